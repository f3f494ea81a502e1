package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.MeetingDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignMemberDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignPersonDto;
import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.manage.MeetingManager;
import cn.syvatec.cms.geodesy.manage.MeetingSignMemberManager;
import cn.syvatec.cms.geodesy.manage.MeetingSignPersonManager;
import cn.syvatec.cms.geodesy.manage.MemberBackboneManager;
import cn.syvatec.cms.geodesy.manage.MemberManager;
import cn.syvatec.cms.geodesy.model.builder.MeetingBuilder;
import cn.syvatec.cms.geodesy.model.builder.MeetingSignMemberBuilder;
import cn.syvatec.cms.geodesy.model.builder.MeetingSignPersonBuilder;
import cn.syvatec.cms.geodesy.model.builder.MemberBackboneBuilder;
import cn.syvatec.cms.geodesy.model.entity.Meeting;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignPerson;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;
import cn.syvatec.cms.geodesy.service.MeetingService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * Meetings: a member unit signs up for a meeting (MeetingSignMember, keyed by member id and meeting),
 * its backbone staff sign in under that record (MeetingSignPerson, isSign "1" signed in, "0"
 * signed up only). The mini-program scans the meeting's QR code, whose text is the meeting's
 * sign-in address (meetingWechatUrl), and binds a backbone person to its openid.
 */
@Service
@Transactional(readOnly = true)
public class MeetingServiceImpl implements MeetingService {
    @Autowired
    private MeetingManager meetingManager;

    @Autowired
    private MeetingSignMemberManager meetingSignMemberManager;

    @Autowired
    private MeetingSignPersonManager meetingSignPersonManager;

    @Autowired
    private MemberBackboneManager memberBackboneManager;

    @Autowired
    private MemberManager memberManager;

    @Override
    public LayPage<MeetingDto> page(LayPageable layPageable) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<Meeting> meetingPage = meetingManager.page(pageable);
        return new LayPage<>(meetingPage.getTotalElements(), MeetingBuilder.toDtoList(meetingPage.getContent()));
    }

    @Override
    @Transactional
    public MeetingDto save(MeetingDto meetingDto) {
        Meeting meeting = MeetingBuilder.toEntity(meetingDto);
        if (meeting.getMeetingCreateTime() == null) {
            meeting.setMeetingCreateTime(new Date());
        }
        return MeetingBuilder.toDto(meetingManager.save(meeting));
    }

    @Override
    public MeetingDto createMeetingQr(HttpServletResponse response, String id) {
        Meeting meeting = meetingManager.getMeetingById(id);
        try {
            BitMatrix bitMatrix = new QRCodeWriter().encode(meeting.getMeetingWechatUrl(), BarcodeFormat.QR_CODE, 300, 300,
                    Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            response.setContentType("image/png");
            MatrixToImageWriter.writeToStream(bitMatrix, "PNG", response.getOutputStream());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException("二维码生成失败: " + e.getMessage(), e);
        }
        return MeetingBuilder.toDto(meeting);
    }

    /**
     * Signs in the backbone person bound to this openid, or with this backbone id, under its own
     * unit; answers the id of the sign-in record, or null when no such person is known.
     */
    @Override
    @Transactional
    public String memberSign(String id, String userId) {
        MemberBackbone memberBackbone = memberBackboneManager.getMemberBackboneByOpenid(userId);
        if (memberBackbone == null) {
            memberBackbone = memberBackboneManager.findById(userId);
        }
        if (memberBackbone == null) {
            return null;
        }
        return personSign(id, memberBackbone.getMemberBackboneId(), memberBackbone.getMember().getId()).getSignPersonId();
    }

    @Override
    public MeetingDto getMeetingById(String id) {
        return MeetingBuilder.toDto(meetingManager.getMeetingById(id));
    }

    /**
     * Counts the rooms ordered by the units signed up for the meeting (the given member among
     * them) against its totals, so the remaining numbers follow every booking and cancellation.
     */
    @Override
    @Transactional
    public MeetingDto updateRoomNumber(String id, String memberId) {
        Meeting meeting = meetingManager.getMeetingById(id);
        int standardRooms = 0;
        int singleRooms = 0;
        for (MeetingSignMember meetingSignMember : meetingSignMemberManager.findByMeeting(meeting)) {
            standardRooms += meetingSignMember.getStandardRoomOrder();
            singleRooms += meetingSignMember.getSingleRoomOrder();
        }
        meeting.setStandardRoomsReserveNumber(meeting.getStandardRoomsAllNumber() - standardRooms);
        meeting.setSingleRoomsReserveNumber(meeting.getSingleRoomsAllNumber() - singleRooms);
        return MeetingBuilder.toDto(meetingManager.save(meeting));
    }

    /**
     * The people signed up for the meeting whose name contains the given one (all for an empty
     * name), as backbone records with sign (isSign) and company filled in.
     */
    @Override
    public List<MemberBackboneDto> getSignMeetingPerson(String id, String name) {
        List<MemberBackboneDto> memberBackboneDtos = new ArrayList<>();
        for (MeetingSignPerson meetingSignPerson : findSignPersons(meetingManager.getMeetingById(id))) {
            if (!StringUtils.isEmpty(name) && (meetingSignPerson.getSignPersonName() == null
                    || !meetingSignPerson.getSignPersonName().contains(name))) {
                continue;
            }
            MemberBackboneDto memberBackboneDto = MemberBackboneBuilder.toDto(meetingSignPerson.getMemberBackbone());
            if (memberBackboneDto == null) {
                memberBackboneDto = new MemberBackboneDto();
                memberBackboneDto.setMemberBackboneName(meetingSignPerson.getSignPersonName());
                memberBackboneDto.setMemberBackboneGender(meetingSignPerson.getSignPersonGender());
                memberBackboneDto.setMemberBackbonePhone(meetingSignPerson.getSignPersonPhone());
            }
            memberBackboneDto.setSign(meetingSignPerson.getIsSign());
            memberBackboneDto.setCompany(meetingSignPerson.getSignPersonCompany());
            memberBackboneDtos.add(memberBackboneDto);
        }
        return memberBackboneDtos;
    }

    /**
     * Signs up (isSign "0") the backbone person bound to the openid under its unit, with the name
     * and phone given; answers the id of the record, or null when the meeting or the openid is
     * unknown.
     */
    @Override
    @Transactional
    public String personSignUpMeeting(String meetingId, String openId, String name, String phone) {
        Meeting meeting = meetingManager.getMeetingById(meetingId);
        MemberBackbone memberBackbone = memberBackboneManager.getMemberBackboneByOpenid(openId);
        if (meeting == null || memberBackbone == null) {
            return null;
        }
        MeetingSignPerson meetingSignPerson = getOrCreateSignPerson(meeting, memberBackbone.getMember(), memberBackbone);
        meetingSignPerson.setSignPersonName(name);
        meetingSignPerson.setSignPersonPhone(phone);
        if (meetingSignPerson.getIsSign() == null) {
            meetingSignPerson.setIsSign("0");
        }
        return meetingSignPersonManager.save(meetingSignPerson).getSignPersonId();
    }

    @Override
    public MemberBackboneDto getMemberBackboneByOpenid(String openid) {
        return MemberBackboneBuilder.toDto(memberBackboneManager.getMemberBackboneByOpenid(openid));
    }

    @Override
    public MeetingDto getMeetingByMeetingWechatUrl(String wechatUrl) {
        return MeetingBuilder.toDto(meetingManager.getMeetingByWechatUrl(wechatUrl));
    }

    /**
     * Looks the person up among the backbone staff of the company member named by company, by
     * name and certificate number, and binds the openid to it (taking it from any other backbone,
     * since an openid belongs to one backbone). An unknown meeting or person gives an empty dto.
     */
    @Override
    @Transactional
    public MemberBackboneDto memberBackboneAuthentication(MemberBackboneDto memberBackboneDto, String meetingId) {
        if (meetingManager.getMeetingById(meetingId) == null) {
            return new MemberBackboneDto();
        }
        for (Member member : memberManager.findByNatureAndUnitName("1", memberBackboneDto.getCompany())) {
            for (MemberBackbone memberBackbone : memberBackboneManager.findAllByMember(member)) {
                if (memberBackboneDto.getMemberBackboneName().equals(memberBackbone.getMemberBackboneName())
                        && memberBackboneDto.getMemberBackboneNumber().equals(memberBackbone.getMemberBackboneNumber())) {
                    MemberBackbone bound = memberBackboneManager.getMemberBackboneByOpenid(memberBackboneDto.getOpenid());
                    if (bound != null && !bound.getMemberBackboneId().equals(memberBackbone.getMemberBackboneId())) {
                        bound.setOpenid(null);
                        memberBackboneManager.save(bound);
                    }
                    memberBackbone.setOpenid(memberBackboneDto.getOpenid());
                    return MemberBackboneBuilder.toDto(memberBackboneManager.save(memberBackbone));
                }
            }
        }
        return new MemberBackboneDto();
    }

    /**
     * Signs the backbone in at the meeting under the member's sign-up record, which is made when
     * the member has none. An unknown meeting, backbone or member gives an empty dto.
     */
    @Override
    @Transactional
    public MeetingSignPersonDto personSign(String meetingId, String memberBackboneId, String memberId) {
        Meeting meeting = meetingManager.getMeetingById(meetingId);
        MemberBackbone memberBackbone = memberBackboneManager.findById(memberBackboneId);
        Member member = memberManager.getMemberById(memberId);
        if (meeting == null || memberBackbone == null || member == null) {
            return new MeetingSignPersonDto();
        }
        MeetingSignPerson meetingSignPerson = getOrCreateSignPerson(meeting, member, memberBackbone);
        meetingSignPerson.setIsSign("1");
        return MeetingSignPersonBuilder.toDto(meetingSignPersonManager.save(meetingSignPerson));
    }

    @Override
    public List<MeetingDto> getAllMeeting() {
        return MeetingBuilder.toDtoList(meetingManager.getAllMeeting());
    }

    /**
     * The member's sign-up for the meeting, or null when it has none.
     */
    @Override
    public MeetingSignMemberDto getSignMemberByMemberAndMeeting(String memberId, MeetingDto meetingDto) {
        Meeting meeting = meetingManager.getMeetingById(meetingDto.getMeetingId());
        List<MeetingSignMember> meetingSignMembers = meetingSignMemberManager.findByMemberIdAndMeeting(memberId, meeting);
        return meetingSignMembers.isEmpty() ? null : MeetingSignMemberBuilder.toDto(meetingSignMembers.get(0));
    }

    @Override
    @Transactional
    public MeetingSignMemberDto saveSignMember(MeetingSignMemberDto meetingSignMemberDto) {
        MeetingSignMember meetingSignMember = MeetingSignMemberBuilder.toEntity(meetingSignMemberDto);
        meetingSignMember.setMeeting(meetingManager.getMeetingById(meetingSignMemberDto.getMeetingDto().getMeetingId()));
        if (meetingSignMember.getSignTime() == null) {
            meetingSignMember.setSignTime(new Date());
        }
        return MeetingSignMemberBuilder.toDto(meetingSignMemberManager.save(meetingSignMember));
    }

    @Override
    public List<MeetingSignPersonDto> getSignPerson(String id) {
        return MeetingSignPersonBuilder.toDtoList(findSignPersons(meetingManager.getMeetingById(id)));
    }

    private List<MeetingSignPerson> findSignPersons(Meeting meeting) {
        List<MeetingSignPerson> meetingSignPersons = new ArrayList<>();
        for (MeetingSignMember meetingSignMember : meetingSignMemberManager.findByMeeting(meeting)) {
            meetingSignPersons.addAll(meetingSignPersonManager.findByMeetingSignMember(meetingSignMember));
        }
        return meetingSignPersons;
    }

    /**
     * The backbone's record under the member's sign-up for the meeting; both are made when missing,
     * the person with the backbone's details and the member's unit name.
     */
    private MeetingSignPerson getOrCreateSignPerson(Meeting meeting, Member member, MemberBackbone memberBackbone) {
        List<MeetingSignMember> meetingSignMembers = meetingSignMemberManager.findByMemberIdAndMeeting(member.getId(), meeting);
        MeetingSignMember meetingSignMember;
        if (meetingSignMembers.isEmpty()) {
            meetingSignMember = new MeetingSignMember();
            meetingSignMember.setMemberId(member.getId());
            meetingSignMember.setMeeting(meeting);
            meetingSignMember.setSignTime(new Date());
            meetingSignMember = meetingSignMemberManager.save(meetingSignMember);
        } else {
            meetingSignMember = meetingSignMembers.get(0);
        }
        MeetingSignPerson meetingSignPerson = meetingSignPersonManager.getMeetingSignPerson(meetingSignMember, memberBackbone);
        if (meetingSignPerson == null) {
            meetingSignPerson = new MeetingSignPerson();
            meetingSignPerson.setMeetingSignMember(meetingSignMember);
            meetingSignPerson.setMemberBackbone(memberBackbone);
            meetingSignPerson.setSignPersonName(memberBackbone.getMemberBackboneName());
            meetingSignPerson.setSignPersonGender(memberBackbone.getMemberBackboneGender());
            meetingSignPerson.setSignPersonPhone(memberBackbone.getMemberBackbonePhone());
            meetingSignPerson.setSignPersonCompany(member.getUnitName());
            meetingSignPerson.setOpenid(memberBackbone.getOpenid());
        }
        return meetingSignPerson;
    }
}
