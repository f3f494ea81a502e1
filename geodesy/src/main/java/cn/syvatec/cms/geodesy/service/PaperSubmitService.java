package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.PaperSubmitDto;

import java.util.List;

/**
 * 论文奖申请Service
 */
public interface PaperSubmitService {

    /**
     * description 保存论文奖申请
     *
     * @param paperSubmitDto 论文奖申请实体
     * @param memberId 提交论文的成员id
     * @return cn.syvatec.cms.geodesy.dto.PaperSubmitDto
     */
    PaperSubmitDto save(PaperSubmitDto paperSubmitDto, String memberId);

    /**
     * 工作流审批更新程序
     *
     * @param id             流程实例ID
     * @param paperSubmitDto 论文奖申请实体
     * @return cn.syvatec.cms.geodesy.dto.PaperSubmitDto
     */
    PaperSubmitDto update(String id, PaperSubmitDto paperSubmitDto);

    /**
     * description 工作流驳回
     *
     * @param id             流程实例id
     * @param paperSubmitDto 论文奖申请实体
     * @return cn.syvatec.cms.geodesy.dto.PaperSubmitDto
     */
    PaperSubmitDto updateApplyStatus(String id, PaperSubmitDto paperSubmitDto);

    /**
     * description 获取论文奖申请实体
     *
     * @param id id
     * @return cn.syvatec.cms.geodesy.dto.PaperSubmitDto
     */
    PaperSubmitDto findById(String id);

    /**
     * 获取论文奖信息
     *
     * @param proid 实例id
     * @return cn.syvatec.cms.geodesy.dto.PaperSubmitDto
     */
    PaperSubmitDto findByProid(String proid);

    /**
     * 根据成员获取论文信息
     *
     * @param memberId 成员id
     * @return List<PaperSubmitDto>
     */
    List<PaperSubmitDto> findByMemberId(String memberId);

    /**
     * 获取申请论文列表
     *
     * @return List<PaperSubmitDto>
     */
    List<PaperSubmitDto> findAll();

    /**
     * 删除论文
     *
     * @param id 论文id
     */
    void delete(String id);

}
