/*
 * Manages paper submissions, each tied to a member and to a Flowable process instance. A new
 * submission is built with PaperSubmitBuilder, linked to the member loaded through MemberManager,
 * and stored by PaperSubmitManager. Resubmission rewrites the content fields and status, then
 * renames the process instance after the new title through Flowable's RuntimeService. A
 * status-only change touches just applyStatus. Reads return dtos or dto lists by id, process
 * instance, member or for all papers.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.PaperSubmitDto;
import cn.syvatec.cms.geodesy.manage.MemberManager;
import cn.syvatec.cms.geodesy.manage.PaperSubmitManager;
import cn.syvatec.cms.geodesy.model.builder.PaperSubmitBuilder;
import cn.syvatec.cms.geodesy.model.entity.PaperSubmit;
import cn.syvatec.cms.geodesy.service.PaperSubmitService;

import java.util.List;

import org.flowable.engine.RuntimeService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * update and updateApplyStatus find the paper by its process instance id (proid).
 */
@Service
@Transactional(readOnly = true)
public class PaperSubmitServiceImpl implements PaperSubmitService {
    @Autowired
    private PaperSubmitManager paperSubmitManager;

    @Autowired
    private MemberManager memberManager;

    @Autowired
    private RuntimeService runtimeService;

    @Override
    @Transactional
    public PaperSubmitDto save(PaperSubmitDto paperSubmitDto, String memberId) {
        PaperSubmit paperSubmit = PaperSubmitBuilder.toEntity(paperSubmitDto);
        // The member always comes from the memberId argument, replacing any member toEntity may
        // have set from the dto.
        paperSubmit.setMember(memberManager.getMemberById(memberId));
        return PaperSubmitBuilder.toDto(paperSubmitManager.save(paperSubmit));
    }

    @Override
    @Transactional
    public PaperSubmitDto update(String proid, PaperSubmitDto paperSubmitDto) {
        PaperSubmit paperSubmit = paperSubmitManager.findByProid(proid);
        paperSubmit.setPaperSubmitItem(paperSubmitDto.getPaperSubmitItem());
        paperSubmit.setPaperTitle(paperSubmitDto.getPaperTitle());
        paperSubmit.setPaperAbstract(paperSubmitDto.getPaperAbstract());
        paperSubmit.setPaperFile(paperSubmitDto.getPaperFile());
        // The dto's status is written as given, so a resubmission also stores whatever status the
        // caller chose.
        paperSubmit.setApplyStatus(paperSubmitDto.getApplyStatus());
        // 重新提交时流程实例与首次提交一样以论文题目命名
        runtimeService.setProcessInstanceName(proid, paperSubmitDto.getPaperTitle());
        // The rename runs before save. If Flowable throws, for example because no process instance
        // has this proid, the unchecked exception leaves the method before save is called and
        // Spring rolls back this transaction.
        return PaperSubmitBuilder.toDto(paperSubmitManager.save(paperSubmit));
    }

    @Override
    @Transactional
    public PaperSubmitDto updateApplyStatus(String proid, PaperSubmitDto paperSubmitDto) {
        PaperSubmit paperSubmit = paperSubmitManager.findByProid(proid);
        // Only applyStatus is written here; the content fields and the process instance name keep
        // their current values.
        paperSubmit.setApplyStatus(paperSubmitDto.getApplyStatus());
        return PaperSubmitBuilder.toDto(paperSubmitManager.save(paperSubmit));
    }

    @Override
    public PaperSubmitDto findById(String id) {
        return PaperSubmitBuilder.toDto(paperSubmitManager.findById(id));
    }

    @Override
    public PaperSubmitDto findByProid(String proid) {
        return PaperSubmitBuilder.toDto(paperSubmitManager.findByProid(proid));
    }

    @Override
    public List<PaperSubmitDto> findByMemberId(String memberId) {
        return PaperSubmitBuilder.toDtoList(paperSubmitManager.findByMemberId(memberId));
    }

    @Override
    public List<PaperSubmitDto> findAll() {
        return PaperSubmitBuilder.toDtoList(paperSubmitManager.findAll());
    }

    @Override
    @Transactional
    public void delete(String id) {
        paperSubmitManager.delete(id);
    }
}
