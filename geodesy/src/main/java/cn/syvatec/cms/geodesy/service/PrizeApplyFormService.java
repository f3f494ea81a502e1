package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto;

import java.util.List;

/**
 * Two kinds of id meet here. update takes a workflow process-instance id, while findById and
 * delete take the form's own id, so the two cannot be swapped.
 */
public interface PrizeApplyFormService {

    /**
     * description 保存申报表实体
     *
     * @param prizeApplyFormDto
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto
     */
    PrizeApplyFormDto save(PrizeApplyFormDto prizeApplyFormDto);

    /**
     * 工作流审批更新程序
     *
     * @param id                 流程实例ID
     * @param prizeApplyFormDto 申报表单实体
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto
     */
    PrizeApplyFormDto update(String id, PrizeApplyFormDto prizeApplyFormDto);

    /**
     * description根据id获取申报表实体
     *
     * @param id
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto
     */
    PrizeApplyFormDto findById(String id);

    /**
     * description 删除奖申请表实体
     *
     * @param id
     */
    void delete(String id);

    /**
     * description 获取奖申请表实体列表
     *
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto>
     */
    List<PrizeApplyFormDto> findAll();


}
