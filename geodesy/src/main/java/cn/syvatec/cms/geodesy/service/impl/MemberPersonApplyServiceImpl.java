/*
 * Handles person membership applications, mapping MemberPersonApplyDto to and from the
 * MemberPersonApply entity with MemberPersonApplyBuilder and leaving storage and queries to
 * MemberPersonApplyManager. Only save runs in a writable transaction. The lookups by id, by
 * process instance id and by apply status, and the full listing, run under the class-level
 * read-only one. No update method is offered, so stored rows change here only through save.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto;
import cn.syvatec.cms.geodesy.manage.MemberPersonApplyManager;
import cn.syvatec.cms.geodesy.model.builder.MemberPersonApplyBuilder;
import cn.syvatec.cms.geodesy.model.entity.MemberPersonApply;
import cn.syvatec.cms.geodesy.service.MemberPersonApplyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class MemberPersonApplyServiceImpl implements MemberPersonApplyService {
    @Autowired
    private MemberPersonApplyManager memberPersonApplyManager;

    @Override
    @Transactional
    public MemberPersonApplyDto save(MemberPersonApplyDto memberPersonApplyDto) {
        MemberPersonApply memberPersonApply = MemberPersonApplyBuilder.toEntity(memberPersonApplyDto);
        // The dto is rebuilt from the entity the manager's save returns, so values the store fills
        // in are visible to the caller.
        return MemberPersonApplyBuilder.toDto(memberPersonApplyManager.save(memberPersonApply));
    }

    @Override
    public List<MemberPersonApplyDto> getAllPersonApplyByApplyStatus(String applyStatus) {
        return MemberPersonApplyBuilder.toDtoList(memberPersonApplyManager.getAllPersonApplyByApplyStatus(applyStatus));
    }

    @Override
    public MemberPersonApplyDto getMemberPersonApplyDtoById(String id) {
        return MemberPersonApplyBuilder.toDto(memberPersonApplyManager.getMemberPersonApplyById(id));
    }

    @Override
    public MemberPersonApplyDto getMemberPersonApplyDtoByProid(String proid) {
        // The process instance lookup goes through the manager's findByProid, and its result is
        // mapped like the id lookup above.
        return MemberPersonApplyBuilder.toDto(memberPersonApplyManager.findByProid(proid));
    }

    @Override
    public List<MemberPersonApplyDto> getAllPersonApply() {
        return MemberPersonApplyBuilder.toDtoList(memberPersonApplyManager.getAllPersonApply());
    }
}
