/*
 * Walks news and notices through their staff routes with MockMvc; each request carries a mock user
 * named staff and, for writes, a JSON body. A news item starts as a draft with released 0. The
 * status route releases it, setting releaseTime, or withdraws it, and the paged title search
 * matches part of a title. Notices go to contacts chosen from the contacts search, either
 * backbones by id or person members by their member id. They keep the sender and the order of
 * recipients.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dao.MemberBackboneRepo;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.notNullValue;
import static org.hamcrest.Matchers.nullValue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * News and notices through the routes their pages call, signed in: news drafted, edited, released,
 * withdrawn, found by title and deleted; notices sent to picked contacts, found, viewed and deleted.
 */
public class NewsNoticeTest extends ApiTest {
    @Autowired
    private MemberBackboneRepo memberBackboneRepo;

    /**
     * Adds a signed-in mock user named staff; the notice detail later reports this name as the
     * sender.
     */
    private MockHttpServletRequestBuilder staff(MockHttpServletRequestBuilder request) {
        return request.with(user("staff"));
    }

    /**
     * Signs the request as staff and sends the given object serialised to JSON.
     */
    private MockHttpServletRequestBuilder body(MockHttpServletRequestBuilder request, Object body) throws Exception {
        return staff(request).contentType(MediaType.APPLICATION_JSON).content(json(body));
    }

    /**
     * Creates a draft news item, checks that it is not released and returns its id read from the
     * response.
     */
    private String news(String title) throws Exception {
        Map<String, String> news = new HashMap<>();
        news.put("title", title);
        news.put("content", "<p>正文</p>");
        return read(mvc.perform(body(post("/rest/news"), news)).andExpect(jsonPath("$.released", is(0))), "$.id");
    }

    @Test
    public void newsIsDraftedEditedReleasedWithdrawnAndDeleted() throws Exception {
        mvc.perform(staff(get("/news/create"))).andExpect(status().isOk());
        String mark = unique("新闻");
        String id = news(mark);
        // The edit page for an id renders with that id in its content.
        mvc.perform(staff(get("/news/edit/" + id))).andExpect(content().string(containsString(id)));

        Map<String, String> edit = new HashMap<>();
        edit.put("title", mark + "改");
        edit.put("content", "<p>改</p>");
        // Editing a draft must leave it unreleased and without a release time, as the next check
        // shows.
        mvc.perform(body(put("/rest/news/" + id), edit)).andExpect(status().isOk());
        mvc.perform(staff(get("/rest/news/" + id))).andExpect(jsonPath("$.title", is(mark + "改")))
                .andExpect(jsonPath("$.released", is(0))).andExpect(jsonPath("$.releaseTime", nullValue()));

        // Status 1 releases the item and sets its release time; status 0 below withdraws it again.
        mvc.perform(staff(put("/rest/news/status/" + id)).param("status", "1")).andExpect(status().isOk());
        mvc.perform(staff(get("/rest/news/page")).param("title", mark)).andExpect(jsonPath("$.count", is(1)))
                .andExpect(jsonPath("$.data[0].released", is(1))).andExpect(jsonPath("$.data[0].releaseTime", notNullValue()));

        mvc.perform(staff(put("/rest/news/status/" + id)).param("status", "0")).andExpect(status().isOk());
        mvc.perform(staff(get("/rest/news/" + id))).andExpect(jsonPath("$.released", is(0)));

        // A second item whose title also contains mark. Deleting it leaves the edited item as the
        // only match, and that item is found by mark even though its title now ends in 改, so the
        // filter matches part of a title.
        String other = news(mark + "另");
        mvc.perform(staff(delete("/rest/news/" + other))).andExpect(status().isOk());
        mvc.perform(staff(get("/rest/news/page")).param("title", mark)).andExpect(jsonPath("$.count", is(1)))
                .andExpect(jsonPath("$.data[0].id", is(id)));
    }

    @Test
    public void titleFilterNarrowsAndPages() throws Exception {
        String mark = unique("筛选");
        for (int i = 0; i < 3; i++) {
            news(mark + i);
        }
        news(unique("其他"));
        // Three titles contain mark and one does not. Page 2 with limit 2 holds only the third
        // match, and count stays 3.
        mvc.perform(staff(get("/rest/news/page")).param("title", mark).param("page", "2").param("limit", "2"))
                .andExpect(jsonPath("$.count", is(3))).andExpect(jsonPath("$.data", hasSize(1)));
        // An empty title filters nothing, so at least the four items made here are counted.
        mvc.perform(staff(get("/rest/news/page")).param("title", "")).andExpect(jsonPath("$.count", greaterThan(3)));
    }

    @Test
    public void noticeGoesToPickedContactsAndIsFoundViewedAndDeleted() throws Exception {
        String unitName = unique("单位");
        Member unit = member("1", unitName, null);
        Member person = member("2", unitName, "王五");
        MemberBackbone first = backbone(unit, "张三");
        MemberBackbone second = backbone(unit, "李四");
        // Dropping the first two characters shows that the unit name is matched by part. Nature 1
        // counts 2, matching the two backbones made for the unit; nature 2 finds the one person
        // member.
        mvc.perform(staff(get("/rest/notice/contacts")).param("nature", "1").param("unitName", unitName.substring(2)))
                .andExpect(jsonPath("$.count", is(2)));
        mvc.perform(staff(get("/rest/notice/contacts")).param("nature", "2").param("unitName", unitName.substring(2)))
                .andExpect(jsonPath("$.count", is(1))).andExpect(jsonPath("$.data[0].memberDto.id", is(person.getId())));
        // with no unit name every enabled person member is offered, also one that has no unit name
        Member noUnit = member("2", null, unique("赵六"));
        mvc.perform(staff(get("/rest/notice/contacts")).param("nature", "2").param("unitName", ""))
                .andExpect(jsonPath("$.data[*].memberDto.id", hasItems(person.getId(), noUnit.getId())));

        String content = unique("会议通知");
        Map<String, Object> notice = new HashMap<>();
        notice.put("content", content);
        // Two recipients are backbones picked by id and the third is a person member picked by its
        // member id. The detail below keeps this order.
        notice.put("memberBackbones", Arrays.asList(
                Collections.singletonMap("memberBackboneId", first.getMemberBackboneId()),
                Collections.singletonMap("memberBackboneId", second.getMemberBackboneId()),
                Collections.singletonMap("memberDto", Collections.singletonMap("id", person.getId()))));
        mvc.perform(body(post("/rest/notice"), notice)).andExpect(status().isOk());

        // Searching by a later part of the content finds the notice, and its id is read from the
        // single hit.
        String id = read(mvc.perform(staff(get("/rest/notice/page")).param("content", content.substring(4)))
                .andExpect(jsonPath("$.count", is(1))), "$.data[0].id");
        mvc.perform(staff(get("/rest/notice/page")).param("content", "")).andExpect(jsonPath("$.count", greaterThan(0)));
        // The sender is the signed-in user, a send time is set on saving, and all three recipients
        // come back with the person member last.
        mvc.perform(staff(get("/rest/notice/" + id))).andExpect(jsonPath("$.sendMan", is("staff")))
                .andExpect(jsonPath("$.sendTime", notNullValue())).andExpect(jsonPath("$.memberBackbones", hasSize(3)))
                .andExpect(jsonPath("$.memberBackbones[2].memberDto.id", is(person.getId())));
        // The notice view page also renders for that id.
        mvc.perform(staff(get("/notice/" + id))).andExpect(status().isOk());

        mvc.perform(staff(delete("/rest/notice/" + id))).andExpect(status().isOk());
        // After the delete, even the full content finds nothing.
        mvc.perform(staff(get("/rest/notice/page")).param("content", content)).andExpect(jsonPath("$.count", is(0)));
    }

    /**
     * Saves a backbone of the member with the given name and status 1; the contacts counts above
     * rely on these two backbones.
     */
    private MemberBackbone backbone(Member member, String name) {
        MemberBackbone backbone = new MemberBackbone();
        backbone.setMember(member);
        backbone.setMemberBackboneName(name);
        backbone.setMemberBackboneStatus("1");
        return memberBackboneRepo.save(backbone);
    }
}
