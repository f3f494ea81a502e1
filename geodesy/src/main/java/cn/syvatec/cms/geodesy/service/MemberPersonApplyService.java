package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto;

import java.util.List;

/**
 * @类名:MemberPersonApplyService
 * @描述:成员个人申请表
 **/
public interface MemberPersonApplyService {
    /**
     * description 添加个人申请信息
     * @param memberPersonApplyDto 表单信息
     * @return cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto
     */
    MemberPersonApplyDto save(MemberPersonApplyDto memberPersonApplyDto);

    /**
     * description 根据申请状态查找个人申请信息
     * @param applyStatus 状态
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto>
     */
    List<MemberPersonApplyDto> getAllPersonApplyByApplyStatus(String applyStatus);

    /**
     * description
     * @param id id
     * @return cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto
     */
    MemberPersonApplyDto getMemberPersonApplyDtoById(String id);

    /**
     * description
     * @param proid 流程id
     * @return cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto
     */
    MemberPersonApplyDto getMemberPersonApplyDtoByProid(String proid);

    /**
     * description 获取所有
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto>
     */
    List<MemberPersonApplyDto> getAllPersonApply();
}
