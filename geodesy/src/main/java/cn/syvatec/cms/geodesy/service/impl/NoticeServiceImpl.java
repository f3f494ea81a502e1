/*
 * Sends notices to a chosen set of recipients, and also deletes, fetches and pages them. Sending
 * converts the dto with NoticeBuilder and fills in the send time and sender. It then resolves each
 * recipient entry into a MemberBackbone through MemberBackboneManager or a Member through
 * MemberManager, and saves once through NoticeManager. Reads map back through NoticeBuilder, and
 * paging uses its summary dtos with the total count.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.NoticeDto;
import cn.syvatec.cms.geodesy.manage.MemberBackboneManager;
import cn.syvatec.cms.geodesy.manage.MemberManager;
import cn.syvatec.cms.geodesy.manage.NoticeManager;
import cn.syvatec.cms.geodesy.model.builder.NoticeBuilder;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;
import cn.syvatec.cms.geodesy.model.entity.Notice;
import cn.syvatec.cms.geodesy.service.NoticeService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = true)
public class NoticeServiceImpl implements NoticeService {
    @Autowired
    private NoticeManager noticeManager;

    @Autowired
    private MemberBackboneManager memberBackboneManager;

    @Autowired
    private MemberManager memberManager;

    /**
     * Stamps the send time and, when the notice names none, the signed-in user as sender. The
     * recipients come as MemberBackboneDto the way NoticeBuilder gives them back: an entry with a
     * backbone id is a backbone person, one without it but with memberDto.id a person member.
     */
    @Override
    @Transactional
    public void send(NoticeDto noticeDto) {
        Notice notice = NoticeBuilder.toEntity(noticeDto);
        notice.setSendAt(new Date());
        // A sender already present is kept; only a null or empty one is replaced. With no
        // authentication in the security context the sender stays null.
        if (StringUtils.isEmpty(notice.getSendMan())) {
            Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
            notice.setSendMan(authentication == null ? null : authentication.getName());
        }
        // The recipient lists are always rebuilt from these lookups, so they replace whatever
        // recipients toEntity may have set on the entity.
        List<MemberBackbone> memberBackbones = new ArrayList<>();
        List<Member> members = new ArrayList<>();
        if (!CollectionUtils.isEmpty(noticeDto.getMemberBackbones())) {
            for (MemberBackboneDto backboneDto : noticeDto.getMemberBackbones()) {
                // The backbone id takes precedence, so an entry carrying both ids becomes only a
                // backbone person. An entry with neither is skipped without error. For example,
                // entries {backbone b1}, {member m1} and {none} give one backbone and one member.
                if (!StringUtils.isEmpty(backboneDto.getMemberBackboneId())) {
                    // Each entry costs one manager lookup. Repeated entries are added as many
                    // times as they appear, because nothing here removes duplicates.
                    memberBackbones.add(memberBackboneManager.findById(backboneDto.getMemberBackboneId()));
                } else if (backboneDto.getMemberDto() != null && !StringUtils.isEmpty(backboneDto.getMemberDto().getId())) {
                    members.add(memberManager.getMemberById(backboneDto.getMemberDto().getId()));
                }
            }
        }
        notice.setMemberBackbones(memberBackbones);
        notice.setMembers(members);
        // Both lists are set before the single save, so the notice and its recipients are written
        // together in this transaction.
        noticeManager.save(notice);
    }

    @Override
    @Transactional
    public void delete(String noticeId) {
        noticeManager.delete(noticeId);
    }

    @Override
    public NoticeDto findById(String noticeId) {
        return NoticeBuilder.toDto(noticeManager.findById(noticeId));
    }

    /**
     * The filter is matched against the notice content; an empty one lists all.
     */
    @Override
    public LayPage<NoticeDto> page(LayPageable layPageable, String content) {
        // Pages arrive 1-based and PageRequest is 0-based: page 1 with limit 20 becomes
        // PageRequest.of(0, 20). A page or limit below 1 makes PageRequest.of throw
        // IllegalArgumentException.
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<Notice> noticePage = noticeManager.page(pageable, content);
        return new LayPage<>(noticePage.getTotalElements(), NoticeBuilder.toSimpleDtos(noticePage.getContent()));
    }
}
