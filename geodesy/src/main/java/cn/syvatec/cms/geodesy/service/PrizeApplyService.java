package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.PrizeApplyDto;

import java.util.List;

/**
 * 奖申请相关Service
 */
public interface PrizeApplyService {

    /**
     * description 保存奖申请
     *
     * @param prizeApplyDto
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyDto
     */
    PrizeApplyDto save(PrizeApplyDto prizeApplyDto);

    /**
     * 工作流审批更新程序
     *
     * @param id            流程实例ID
     * @param prizeApplyDto
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyDto
     */
    PrizeApplyDto update(String id, PrizeApplyDto prizeApplyDto);

    /**
     * description 获取奖申请实体
     *
     * @param id
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyDto
     */
    PrizeApplyDto findById(String id);

    /**
     * description 获取奖申请实体
     *
     * @param proid id
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyDto
     */
    PrizeApplyDto findByProid(String proid);

    /**
     * description 获取奖申请列表
     *
     * @param memberId
     * @return List<PrizeApplyDto>
     */
    List<PrizeApplyDto> findByMemberId(String memberId);

    /**
     * description 获取奖申请列表
     *
     * @return List<PrizeApplyDto>
     */
    List<PrizeApplyDto> findAll();

    /**
     * description 删除领奖入口
     *
     * @param id 奖申请id
     */
    void delete(String id);

    /**
     * description 工作流驳回
     *
     * @param id            流程实例id
     * @param prizeApplyDto 奖申请实体
     * @return cn.syvatec.cms.geodesy.dto.PrizeApplyDto
     */
    PrizeApplyDto updateApplyStatus(String id, PrizeApplyDto prizeApplyDto);


}
