package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.MemberApplyDto;
import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.MemberUpdateLogDto;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.List;

/**
 * Member type ("nature") travels as a String code. The method docs here give "1" for a unit or
 * company and "2" for a person, so pass those strings, not ints or labels. Several lookups come in
 * pairs that differ only in matching: the ...Containing methods are documented as fuzzy matches,
 * while getMemberByNatureAndUnitName and getMemberByNatureAndName are documented as plain lookups.
 * Choose the one that matches what the caller means. Unit and person members also have separate
 * proid-based creators, createMemberByProid and createPersonMemberByProid, and one cannot stand in
 * for the other. findById and getMemberDtoById share the same signature, but this interface does
 * not promise they behave the same.
 */
public interface MemberService {

    /**
     * 根据类型分页查询，支持名称或编号模糊查询
     *
     * @param nature   类型 1企业  2个人
     * @param keyword  关键字
     * @param pageable 分页参数
     * @return {@link LayPage< MemberDto >}
     */
    LayPage<MemberDto> page(String nature, String keyword, LayPageable pageable);


    /**
     * 根据ID查询成员
     *
     * @param id id
     * @return {@link MemberDto}
     */
    MemberDto findById(String id);

    /**
     * 填写签名(进入下一轮)
     *
     * @param id     人员id
     * @param memberDto 签名信息
     */
    void signature(String id, MemberDto memberDto);

    /**
     * description 保存个人信息
     *
     * @param memberDto
     * @return cn.syvatec.cms.geodesy.dto.MemberDto
     */
    MemberDto save(MemberDto memberDto);

    /**
     * description 查询个人对象
     *
     * @param id
     * @return MemberDto
     */
    MemberDto getMemberDtoById(String id);

    /**
     * description更新（编辑）对象
     *
     * @param id
     * @param memberDto
     * @return cn.syvatec.cms.geodesy.dto.MemberDto
     */
    MemberDto update(String id, MemberDto memberDto);

    /**
     * description 删除成员
     *
     * @param id
     * @return void
     */
    void deleteMember(String id);

    /**
     * description 保存成员实体
     *
     * @param id
     * @param memberBackboneDto
     * @return cn.syvatec.cms.geodesy.dto.MemberBackboneDto
     */
    MemberBackboneDto saveBackbone(String id, MemberBackboneDto memberBackboneDto);

    /**
     * description 根据id获取成员对象
     *
     * @param id
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MemberBackboneDto>
     */
    LayPage<MemberBackboneDto> getMemberBackboneByMember(String id);

    /**
     * description 根据id获取成员对象
     *
     * @param id
     * @param pageable 分页参数
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MemberUpdateLogDto>
     */
    LayPage<MemberUpdateLogDto> getMemberUpdateLogByMemberId(String id, LayPageable pageable);

    /**
     * descrption 获取所有个人或者单位审核列表
     *
     * @param applyStatus 申请状态
     * @param pageable    分页
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MemberApplyDto>
     */
    LayPage<MemberApplyDto> getAllMemberApply(String applyStatus, LayPageable pageable);

    /**
     * description 获取所有成员信息类型
     *
     * @param nature
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    List<MemberDto> getMemberByNature(String nature);

    /**
     * description 根据类型和城市获取成员
     *
     * @param city
     * @param isLiaisonOffice
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    List<MemberDto> getMemberByCityAndIsLiaisonOffice(String city, String isLiaisonOffice);

    /**
     * description 填充联系人user字段
     *
     * @param code
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    List<MemberDto> getMemberByRole(String code);

    /**
     * description
     *
     * @param username
     * @return cn.syvatec.cms.geodesy.dto.MemberDto
     */
    MemberDto getMemberByUsername(String username);

    /**
     * description 分页查询是否为联络处
     *
     * @param isLiaisonOffice
     * @param pageable
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    LayPage<MemberDto> findByIsLiaisonOffice(String isLiaisonOffice, LayPageable pageable);

    /**
     * description 根据成员类型和单位名模糊查询成员
     *
     * @param nature
     * @param unitName
     * @param pageable
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    LayPage<MemberDto> getMemberByNatureAndUnitNameContaining(String nature, String unitName, LayPageable pageable);
    /**
     * description 根据成员类型和成员名模糊查询成员
     *
     * @param nature
     * @param name
     * @param pageable
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    LayPage<MemberDto> getMemberByNatureAndNameContaining(String nature, String name, LayPageable pageable);

    /**
     * description 根据成员类型和单位查询成员
     *
     * @param nature
     * @param unitName
     * @param pageable
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    LayPage<MemberDto> getMemberByNatureAndUnitName(String nature, String unitName, LayPageable pageable);

    /**
     * description 根据成员类型和成员名查询成员
     *
     * @param nature
     * @param name
     * @param pageable
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    LayPage<MemberDto> getMemberByNatureAndName(String nature, String name, LayPageable pageable);

    /**
     * description  小程序处注册用户，返回id
     *
     * @param memberDto
     * @return cn.syvatec.cms.geodesy.dto.MemberDto
     */
    MemberDto register(MemberDto memberDto);

    /**
     * description 根据单位申请所在城市获取联络处成员
     *
     * @param applyId 单位申请id
     * @return cn.syvatec.cms.geodesy.dto.MemberDto
     */
    MemberDto getTaskUserNameByCity(String applyId);

    /**
     * description 根据接口申请id新建/更新单位用户
     *
     * @param proid
     * @return cn.syvatec.cms.geodesy.dto.MemberDto，password 为账号的随机初始密码（明文，仅此一次）
     */
    MemberDto createMemberByProid(String proid);

    /**
     * description 根据接口申请id新建/更新个人用户
     *
     * @param proid
     * @return cn.syvatec.cms.geodesy.dto.MemberDto，password 为账号的随机初始密码（明文，仅此一次）
     */
    MemberDto createPersonMemberByProid(String proid);

    /**
     * Unlike the other LayPage methods in this interface, this one takes no LayPageable. The
     * caller therefore cannot pick the page number or size. The result is a page of
     * MemberBackboneDto, the same type that getMemberBackboneByMember returns.
     */
    LayPage<MemberBackboneDto> getFirstContact(String nature, String unitName);

    /**
     * description 小程序外的地方根据昵称查询对象
     *
     * @param alias
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    List<MemberDto> getMemberByAlias(String alias);

    /**
     * description 获取对应城市获奖所填写的用户余下信息
     *
     * @param applyFormId
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberDto>
     */
    List<MemberDto> getPrizeTaskUserNameByCity(String applyFormId);

    /**
     * description 查找
     *
     * @param memberId
     * @param status
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberBackboneDto>
     */
    List<MemberBackboneDto> getMemberBackboneDtoByStatus(String memberId, String status);

}
