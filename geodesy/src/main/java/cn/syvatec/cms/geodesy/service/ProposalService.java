package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.ProposalDto;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.List;

/**
 * @类名: ProposalService
 * @描述: 会议提案相关接口
 **/

public interface ProposalService {

    /**
     * description 保存会议提案
     *
     * @param proposalDto 提案实体
     * @return cn.syvatec.cms.geodesy.dto.ProposalDto
     */
    ProposalDto save(ProposalDto proposalDto);

    /**
     * description 修改会议提案状态
     *
     * @param id          提案id
     * @param proposalDto 提案实体
     * @return cn.syvatec.cms.geodesy.dto.ProposalDto
     */
    ProposalDto update(String id, ProposalDto proposalDto);

    /**
     * description 根据id获取实体
     *
     * @param id
     * @return cn.syvatec.cms.geodesy.dto.ProposalDto
     */
    ProposalDto findById(String id);

    /**
     * description 获取所有提案
     *
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.ProposalDto>
     */
    List<ProposalDto> findAll();

    /**
     * description 根据id删除
     *
     * @param id 提案id
     * @return void
     */
    void delete(String id);

    /**
     * description 分页查询提案
     *
     * @param pageable 分页参数
     * @param verify   提案状态
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.ProposalDto>
     */
    LayPage<ProposalDto> findByIsVerify(LayPageable pageable, String verify);

    /**
     * description 修改提案状态
     *
     * @param id 提案id
     * @param proposalDto 提案实体
     * @return cn.syvatec.cms.geodesy.dto.ProposalDto
     */
    ProposalDto setVerify(String id, ProposalDto proposalDto);
}
