package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto;

import java.util.List;

/**
 * @类名: PrizeApplyFormSublistService
 * @描述: 奖申报表
 **/
public interface PrizeApplyFormSublistService {

    /**
     * description 保存申报实体
     *
     * @param prizeApplyFormSublistDto
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto
     */
    PrizeApplyFormSublistDto save(PrizeApplyFormSublistDto prizeApplyFormSublistDto);

    /**
     * 工作流审批更新程序
     *
     * @param id                       申报表单项id
     * @param prizeApplyFormSublistDto 申报表单项实体
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto
     */
    PrizeApplyFormSublistDto update(String id, PrizeApplyFormSublistDto prizeApplyFormSublistDto);

    /**
     * description 获取申报表实体
     *
     * @param id
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto
     */
    PrizeApplyFormSublistDto findById(String id);

    /**
     * description 删除申报表实体
     *
     * @param id
     */
    void delete(String id);

    /**
     * description 获取申报表列表
     *
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto>
     */
    List<PrizeApplyFormSublistDto> findAll();

    /**
     * description 根据奖申请表获取申请成员列表
     * @param prizeApplyFormId 奖申请表id
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto>
     */
    List<PrizeApplyFormSublistDto> findByPrizeApplyFormId(String prizeApplyFormId);

}
