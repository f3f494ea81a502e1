package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dao.MemberBackboneRepo;
import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.NewsDto;
import cn.syvatec.cms.geodesy.dto.NoticeDto;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.test.context.support.WithMockUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NewsNoticeServiceTest extends ApiTest {
    @Autowired
    private NewsService newsService;
    @Autowired
    private NoticeService noticeService;
    @Autowired
    private MemberBackboneRepo memberBackboneRepo;

    @Test
    public void newsIsReleasedAndWithdrawn() {
        String title = unique("新闻");
        NewsDto news = new NewsDto();
        news.setTitle(title);
        news.setContent("正文");
        String id = newsService.save(news).getId();
        assertEquals(1, newsService.page(new LayPageable(), title).getCount());
        assertEquals(0, newsService.pageReleased(new LayPageable(), title).getCount());

        newsService.updateStatus(id, 1);
        LayPage<NewsDto> released = newsService.pageReleased(new LayPageable(), title);
        assertEquals(1, released.getCount());
        assertNotNull(released.getData().get(0).getReleaseTime());

        newsService.updateStatus(id, 0);
        assertEquals(0, newsService.pageReleased(new LayPageable(), title).getCount());
        assertNull(newsService.findById(id).getReleaseTime());
    }

    @Test
    @WithMockUser("secretary")
    public void noticeKeepsSenderTimeAndRecipients() {
        MemberBackbone backbone = new MemberBackbone();
        backbone.setMember(member("1", unique("单位"), null));
        backbone = memberBackboneRepo.save(backbone);
        MemberBackboneDto backboneRecipient = new MemberBackboneDto();
        backboneRecipient.setMemberBackboneId(backbone.getMemberBackboneId());
        MemberBackboneDto personRecipient = new MemberBackboneDto();
        personRecipient.setMemberDto(new MemberDto());
        personRecipient.getMemberDto().setId(member("2", null, "王五").getId());

        String content = unique("通知");
        NoticeDto notice = new NoticeDto();
        notice.setContent(content);
        notice.setMemberBackbones(Arrays.asList(backboneRecipient, personRecipient));
        noticeService.send(notice);

        LayPage<NoticeDto> page = noticeService.page(new LayPageable(), content.substring(2));
        assertEquals(1, page.getCount());
        NoticeDto sent = noticeService.findById(page.getData().get(0).getId());
        assertEquals("secretary", sent.getSendMan());
        assertNotNull(sent.getSendTime());
        assertEquals(backbone.getMemberBackboneId(), sent.getMemberBackbones().get(0).getMemberBackboneId());
        assertEquals("王五", sent.getMemberBackbones().get(1).getMemberBackboneName());
        assertTrue(noticeService.page(new LayPageable(), "").getCount() > 0);
    }
}
