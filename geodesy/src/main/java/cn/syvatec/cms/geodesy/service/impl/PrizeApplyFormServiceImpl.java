/*
 * Handles prize application forms, mapping PrizeApplyFormDto to and from the PrizeApplyForm entity
 * with PrizeApplyFormBuilder and storing them through PrizeApplyFormManager. Update does not look
 * the form up by its own id. It reaches the form through the prize application that
 * PrizeApplyManager finds by process instance id, then copies the dto over it. Reads and delete
 * work by form id, or list all forms.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto;
import cn.syvatec.cms.geodesy.manage.PrizeApplyFormManager;
import cn.syvatec.cms.geodesy.manage.PrizeApplyManager;
import cn.syvatec.cms.geodesy.model.builder.PrizeApplyFormBuilder;
import cn.syvatec.cms.geodesy.model.entity.PrizeApplyForm;
import cn.syvatec.cms.geodesy.service.PrizeApplyFormService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class PrizeApplyFormServiceImpl implements PrizeApplyFormService {
    @Autowired
    private PrizeApplyFormManager prizeApplyFormManager;

    @Autowired
    private PrizeApplyManager prizeApplyManager;

    @Override
    @Transactional
    public PrizeApplyFormDto save(PrizeApplyFormDto prizeApplyFormDto) {
        PrizeApplyForm prizeApplyForm = PrizeApplyFormBuilder.toEntity(prizeApplyFormDto);
        return PrizeApplyFormBuilder.toDto(prizeApplyFormManager.save(prizeApplyForm));
    }

    /**
     * The form is the one of the prize application with this process instance id. Its fields and
     * review fields take the dto's values; the id, the apply time and the applicant stay as stored.
     */
    @Override
    @Transactional
    public PrizeApplyFormDto update(String proid, PrizeApplyFormDto prizeApplyFormDto) {
        // If findByProid returns null, or the application has no form, this chained call throws
        // NullPointerException before anything is written.
        PrizeApplyForm prizeApplyForm = prizeApplyManager.findByProid(proid).getPrizeApplyForm();
        // copyProperties also copies null values, so a partly filled dto clears every stored field
        // it leaves empty, apart from the three protected names.
        BeanUtils.copyProperties(prizeApplyFormDto, prizeApplyForm, "prizeApplyFormId", "formApplyTime", "applyer");
        return PrizeApplyFormBuilder.toDto(prizeApplyFormManager.save(prizeApplyForm));
    }

    @Override
    public PrizeApplyFormDto findById(String id) {
        PrizeApplyForm prizeApplyForm = prizeApplyFormManager.findById(id);
        // An unknown id yields null instead of a dto, so callers have to check the result.
        return prizeApplyForm == null ? null : PrizeApplyFormBuilder.toDto(prizeApplyForm);
    }

    @Override
    @Transactional
    public void delete(String id) {
        prizeApplyFormManager.delete(id);
    }

    @Override
    public List<PrizeApplyFormDto> findAll() {
        return PrizeApplyFormBuilder.toDtoList(prizeApplyFormManager.findAll());
    }
}
