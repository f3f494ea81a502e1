package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.MeetingDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignMemberDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignPersonDto;
import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @ClassName MeetingService
 **/
public interface MeetingService {

    /**
     * description 分页获取年会列表
     *
     * @param page page
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.MeetingDto>
     */
    LayPage<MeetingDto> page(LayPageable page);

    /**
     * description 编辑年会
     * @param meetingDto 年会信息
     * @return cn.syvatec.cms.geodesy.dto.MeetingDto
     */
    MeetingDto save(MeetingDto meetingDto);

    /**
     * description 获取年会二维码
     *
     * @param response http响应
     * @param id       年会id
     * @return cn.syvatec.cms.geodesy.dto.MeetingDto
     */
    MeetingDto createMeetingQr(HttpServletResponse response, String id);

    /**
     * description 成员签到
     *
     * @param id        年会id
     * @param userId    openId或子id
     * @return java.lang.String
     */
    String memberSign(String id, String userId);

    /**
     * description
     *
     * @param id 年会id
     * @return cn.syvatec.cms.geodesy.dto.MeetingDto
     */
    MeetingDto getMeetingById(String id);

    /**
     * description
     *
     * @param id         年会id
     * @param memberId   成员id
     * @return cn.syvatec.cms.geodesy.dto.MeetingDto
     */
    MeetingDto updateRoomNumber(String id, String memberId);

    /**
     * description
     *
     * @param id 年会id
     * @param name 搜索姓名
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MemberBackboneDto>
     */
    List<MemberBackboneDto> getSignMeetingPerson(String id, String name);

    /**
     * description 保存关联成员信息
     *
     * @param meetingId 年会id
     * @param openId    微信openid
     * @param name      成员姓名
     * @param phone     成员手机号
     * @return java.lang.String
     */
    String personSignUpMeeting(String meetingId, String openId, String name, String phone);

    /**
     * description 根据关联成员openid获取年会成员信息
     *
     * @param openid 微信openid
     * @return cn.syvatec.cms.geodesy.dto.MemberBackboneDto
     */
    MemberBackboneDto getMemberBackboneByOpenid(String openid);

    /**
     * description 根据会议签到地址获取年会详情
     *
     * @param wechatUrl
     * @return cn.syvatec.cms.geodesy.dto.MeetingDto
     */
    MeetingDto getMeetingByMeetingWechatUrl(String wechatUrl);

    /**
     * description 调用会员接口，校验权限
     *
     * @param memberBackboneDto 会员部分关联人对象
     * @param meetingId
     * @return cn.syvatec.cms.geodesy.dto.MemberBackboneDto
     */
    MemberBackboneDto memberBackboneAuthentication(MemberBackboneDto memberBackboneDto, String meetingId);

    /**
     * description 签到
     *
     * @param meetingId
     * @param memberBackboneId
     * @param memberId
     * @return cn.syvatec.cms.geodesy.dto.MeetingSignPersonDto
     */
    MeetingSignPersonDto personSign(String meetingId, String memberBackboneId, String memberId);

    /**
     * Returns every meeting as one plain list, with no paging argument and no filter, unlike
     * page(LayPageable), which wraps results in a LayPage. Callers that only need some meetings
     * must filter the list themselves or use page instead. This signature fixes neither the order
     * of the list nor whether an empty result comes back as an empty list or null, so callers
     * should check for both.
     */
    List<MeetingDto> getAllMeeting();

    /**
     * description 根据成员id和会议id获取签到会员实体
     *
     * @param memberId
     * @param meetingDto
     * @return cn.syvatec.cms.geodesy.dto.MeetingSignMemberDto
     */
    MeetingSignMemberDto getSignMemberByMemberAndMeeting(String memberId, MeetingDto meetingDto);

    /**
     * description 保存签到成员实体
     *
     * @param meetingSignMemberDto
     * @return cn.syvatec.cms.geodesy.dto.MeetingSignMemberDto
     */
    MeetingSignMemberDto saveSignMember(MeetingSignMemberDto meetingSignMemberDto);

    /**
     * description 根据会议id获取签到部分关联人信息
     *
     * @param id
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.MeetingSignPersonDto>
     */
    List<MeetingSignPersonDto> getSignPerson(String id);
}
