package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto;

import java.util.List;

/**
 * @类名:MemberCompanyApplyService
 * @描述:起草单位企业申报表
 **/
public interface MemberCompanyApplyService {
    /**
     * description 添加单位信息
     * @param memberCompanyApplyDto
     * @return cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto
     */
    MemberCompanyApplyDto save(MemberCompanyApplyDto memberCompanyApplyDto);

    /**
     * description 修改/审核
     * @param id 单位申请id
     * @param memberCompanyApplyDto 申请实体
     * @return cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto
     */
    MemberCompanyApplyDto update(String id, MemberCompanyApplyDto memberCompanyApplyDto);

    /**
     * description 根据申请状态查找单位申请
     * @param applyStatus 申请状态
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto>
     */
    List<MemberCompanyApplyDto> getAllCompanyApplyByApplyStatus(String applyStatus);

    /**
     * description
     * @param id 单位申请id
     * @return cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto
     */
    MemberCompanyApplyDto getCompanyApplyById(String id);

    /**
     * description
     * @param proid 流程id
     * @return cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto
     */
    MemberCompanyApplyDto getMemberCompanyApplyByProid(String proid);

    /**
     * description 获取所有单位申请
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto>
     */
    List<MemberCompanyApplyDto> getAllCompanyApply();
}
