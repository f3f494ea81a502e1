/*
 * Handles company membership applications, converting between MemberCompanyApplyDto and the
 * MemberCompanyApply entity with MemberCompanyApplyBuilder and leaving storage and queries to
 * MemberCompanyApplyManager. The class-level read-only transaction covers the lookups by id, by
 * process instance id (proid), by apply status and the full listing. Only save and update open a
 * writable transaction of their own. Every result goes back to the caller as a dto or dto list
 * built from what the manager returns.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto;
import cn.syvatec.cms.geodesy.manage.MemberCompanyApplyManager;
import cn.syvatec.cms.geodesy.model.builder.MemberCompanyApplyBuilder;
import cn.syvatec.cms.geodesy.model.entity.MemberCompanyApply;
import cn.syvatec.cms.geodesy.service.MemberCompanyApplyService;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class MemberCompanyApplyServiceImpl implements MemberCompanyApplyService {
    @Autowired
    private MemberCompanyApplyManager memberCompanyApplyManager;

    @Override
    @Transactional
    public MemberCompanyApplyDto save(MemberCompanyApplyDto memberCompanyApplyDto) {
        // The returned dto is built from the entity the manager's save hands back, not from this
        // input entity, so values set while storing appear in the result.
        MemberCompanyApply memberCompanyApply = MemberCompanyApplyBuilder.toEntity(memberCompanyApplyDto);
        return MemberCompanyApplyBuilder.toDto(memberCompanyApplyManager.save(memberCompanyApply));
    }

    /**
     * The form's fields and review fields take the dto's values; the id, the apply time, the
     * process instance and the creating user stay as stored.
     */
    @Override
    @Transactional
    public MemberCompanyApplyDto update(String id, MemberCompanyApplyDto memberCompanyApplyDto) {
        // The stored entity is loaded first so the four excluded properties can keep their values.
        // Copying onto a new entity would leave them empty.
        MemberCompanyApply memberCompanyApply = memberCompanyApplyManager.getMemberCompanyApplyById(id);
        // copyProperties also copies null values, so a dto field left null clears the matching
        // stored field. Only the listed names are protected from this.
        BeanUtils.copyProperties(memberCompanyApplyDto, memberCompanyApply,
                "memberCompanyApplyId", "applyCreateTime", "proid", "createUser");
        return MemberCompanyApplyBuilder.toDto(memberCompanyApplyManager.save(memberCompanyApply));
    }

    @Override
    public List<MemberCompanyApplyDto> getAllCompanyApplyByApplyStatus(String applyStatus) {
        // The status string is passed to the manager unchanged; this method does no checking or
        // normalising of it.
        return MemberCompanyApplyBuilder.toDtoList(memberCompanyApplyManager.getAllCompanyApplyByApplyStatus(applyStatus));
    }

    @Override
    public MemberCompanyApplyDto getCompanyApplyById(String id) {
        return MemberCompanyApplyBuilder.toDto(memberCompanyApplyManager.getMemberCompanyApplyById(id));
    }

    @Override
    public MemberCompanyApplyDto getMemberCompanyApplyByProid(String proid) {
        return MemberCompanyApplyBuilder.toDto(memberCompanyApplyManager.getMemberCompanyApplyByProid(proid));
    }

    @Override
    public List<MemberCompanyApplyDto> getAllCompanyApply() {
        return MemberCompanyApplyBuilder.toDtoList(memberCompanyApplyManager.getAllCompanyApply());
    }
}
