/*
 * Drives the member endpoints under /rest/member and the member-manager and signature pages
 * through MockMvc. Each request runs as the user "staff" through call, which also requires status
 * 200. Each test first saves members, applications or backbones through the repositories, then
 * sends one or more requests, then checks the JSON body or reads the database back. The
 * class-level @Transactional rolls each test's rows back afterwards, so the keyword filters and
 * number sequences see only what that test saved.
 */
package cn.syvatec.cms.geodesy.web.rest.member;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dao.MemberBackboneRepo;
import cn.syvatec.cms.geodesy.dao.MemberCompanyApplyRepo;
import cn.syvatec.cms.geodesy.dao.MemberPersonApplyRepo;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;
import cn.syvatec.cms.geodesy.model.entity.MemberCompanyApply;
import cn.syvatec.cms.geodesy.model.entity.MemberPersonApply;

import javax.persistence.EntityManager;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

/**
 * The member manager's and signature pages' jobs through /rest/member, signed in as staff.
 */
@Transactional
public class MemberRestControllerTest extends ApiTest {
    /**
     * The repositories and the entity manager reach the database directly, to save rows before a
     * request and to check what the controller wrote afterwards.
     */
    @Autowired
    private MemberBackboneRepo memberBackboneRepo;
    @Autowired
    private MemberCompanyApplyRepo memberCompanyApplyRepo;
    @Autowired
    private MemberPersonApplyRepo memberPersonApplyRepo;
    /**
     * Lets a test confirm that the stored password is an encoded form that matches the plain text
     * sent, rather than comparing strings.
     */
    @Autowired
    private PasswordEncoder passwordEncoder;
    /**
     * Used to detach saved entities, so that a later request loads them from the database.
     */
    @Autowired
    private EntityManager entityManager;

    @Test
    public void listsMembersByTypeAndKeywordInPages() throws Exception {
        // Five members share the keyword 列表: three of type "1", one of type "2" and one of type
        // "0".
        member("1", "列表单位甲", null);
        member("1", "列表单位乙", null);
        member("1", "列表单位丙", null);
        member("2", null, "列表个人丁");
        member("0", null, "列表注册戊");
        // With limit 2, page 2 of the three type-1 matches holds 3 - 2 = 1 row, while count stays
        // the total of 3.
        call(get("/rest/member/page?nature=1&keyword=列表&page=2&limit=2"))
                .andExpect(jsonPath("$.count").value(3)).andExpect(jsonPath("$.data.length()").value(1));
        // Type "2" narrows the list to the single person member, whose alias is the name given as
        // the third argument.
        call(get("/rest/member/page?nature=2&keyword=列表"))
                .andExpect(jsonPath("$.data[*].alias", contains("列表个人丁")));
        // without a type every member but the registered accounts ("0")
        call(get("/rest/member/page?keyword=列表")).andExpect(jsonPath("$.count").value(4));
    }

    @Test
    public void createsCompanyMemberFromApplicationAfterHighestNumber() throws Exception {
        // The highest company number, DW999990, sets the base, so the new member gets the next
        // one, DW999991.
        Member highest = member("1", "最大单位", null);
        highest.setMemberNo("DW999990");
        memberRepo.saveAndFlush(highest);
        MemberCompanyApply apply = new MemberCompanyApply();
        apply.setUnitName("申请单位");
        // Status "3" is the state the application is in before the member is created from it.
        apply.setApplyStatus("3");
        memberCompanyApplyRepo.saveAndFlush(apply);

        // The alias field carries the application id, and the response replaces it with the unit
        // name and links the application through companyApplyId.
        call(post("/rest/member").contentType(MediaType.APPLICATION_JSON).content("{\"alias\":\"" + apply.getMemberCompanyApplyId()
                + "\",\"nature\":\"1\",\"username\":\"sqdw\",\"password\":\"pw\",\"unitName\":\"申请单位\"}"))
                .andExpect(jsonPath("$.memberNo").value("DW999991")).andExpect(jsonPath("$.alias").value("申请单位"))
                .andExpect(jsonPath("$.companyApplyId").value(apply.getMemberCompanyApplyId()));
        // Creating the member moves the application from status "3" to "4".
        assertEquals("4", memberCompanyApplyRepo.findById(apply.getMemberCompanyApplyId()).get().getApplyStatus());
        // The password is checked through the encoder because it is stored encoded, not as plain
        // text.
        assertTrue(passwordEncoder.matches("pw", memberRepo.findByUsername("sqdw").getPassword()));
    }

    @Test
    public void numbersPersonMembersInTheirOwnSequence() throws Exception {
        // A company number DW999990 exists next to GR999980, yet the person gets GR999981, so
        // person numbers do not follow the company sequence.
        Member highestCompany = member("1", "最大单位", null);
        highestCompany.setMemberNo("DW999990");
        memberRepo.saveAndFlush(highestCompany);
        Member highestPerson = member("2", null, "最大个人");
        highestPerson.setMemberNo("GR999980");
        memberRepo.saveAndFlush(highestPerson);
        MemberPersonApply apply = new MemberPersonApply();
        apply.setName("申请人");
        apply.setApplyStatus("3");
        memberPersonApplyRepo.saveAndFlush(apply);

        call(post("/rest/member").contentType(MediaType.APPLICATION_JSON).content("{\"alias\":\"" + apply.getMemberPersonApplyId()
                + "\",\"nature\":\"2\",\"username\":\"sqr\",\"password\":\"pw\",\"name\":\"申请人\"}"))
                .andExpect(jsonPath("$.memberNo").value("GR999981")).andExpect(jsonPath("$.alias").value("申请人"))
                .andExpect(jsonPath("$.personApplyId").value(apply.getMemberPersonApplyId()));
        // The person application is also moved from status "3" to "4".
        assertEquals("4", memberPersonApplyRepo.findById(apply.getMemberPersonApplyId()).get().getApplyStatus());
    }

    @Test
    public void editsCompanyMemberAndLogsTheOldValues() throws Exception {
        Member company = member("1", "旧单位", null);
        company.setCertificateLevel("乙级");
        company.setCertificateCode("C-1");
        company.setRepresentName("老张");
        memberRepo.saveAndFlush(company);
        // Read before the update, because the PUT changes the username to xdw and the log must
        // show the old one.
        String username = company.getUsername();

        call(put("/rest/member/" + company.getId()).contentType(MediaType.APPLICATION_JSON).content(
                "{\"alias\":\"新单位\",\"username\":\"xdw\",\"certificateLevel\":\"甲级\",\"certificateCode\":\"C-2\",\"representName\":\"小李\",\"city\":\"nj\"}"))
                .andExpect(jsonPath("$.alias").value("新单位")).andExpect(jsonPath("$.certificateCode").value("C-2"));
        // A single log row holds each field's value from before the edit, plus the time of the
        // update.
        call(get("/rest/member/" + company.getId() + "/log")).andExpect(jsonPath("$.count").value(1))
                .andExpect(jsonPath("$.data[0].beforeAlias").value("旧单位"))
                .andExpect(jsonPath("$.data[0].beforeUsername").value(username))
                .andExpect(jsonPath("$.data[0].beforeCertificateLevel").value("乙级"))
                .andExpect(jsonPath("$.data[0].beforeCertificateCode").value("C-1"))
                .andExpect(jsonPath("$.data[0].beforeRepresentName").value("老张"))
                .andExpect(jsonPath("$.data[0].updateTime").isNotEmpty());
        // A second edit adds a second log row.
        call(put("/rest/member/" + company.getId()).contentType(MediaType.APPLICATION_JSON).content("{\"alias\":\"新单位二\",\"username\":\"xdw\"}"));
        // With limit 1, page 2 of the two rows holds one row, and count stays 2.
        call(get("/rest/member/" + company.getId() + "/log?page=2&limit=1")).andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.data.length()").value(1));
    }

    @Test
    public void editsPersonMemberWithTheFieldsOfItsType() throws Exception {
        Member person = member("2", null, "个人");
        Member company = member("1", "单位", null);
        // One body carries fields of both types: email and birthday for persons, certificateCode
        // and city for companies.
        String body = "{\"alias\":\"新名\",\"username\":\"xm\",\"email\":\"a@b.cn\",\"birthday\":\"1980-02-03\",\"certificateCode\":\"C-9\",\"city\":\"sz\"}";

        // For the person, only the fields of its own type are taken, so certificateCode and city
        // stay absent from the response.
        call(put("/rest/member/" + person.getId()).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.alias").value("新名")).andExpect(jsonPath("$.email").value("a@b.cn"))
                .andExpect(jsonPath("$.birthday").isNotEmpty())
                .andExpect(jsonPath("$.certificateCode").doesNotExist()).andExpect(jsonPath("$.city").doesNotExist());
        // For the company it is the reverse: the company fields are stored and email stays absent.
        call(put("/rest/member/" + company.getId()).contentType(MediaType.APPLICATION_JSON).content(body))
                .andExpect(jsonPath("$.certificateCode").value("C-9")).andExpect(jsonPath("$.city").value("sz"))
                .andExpect(jsonPath("$.email").doesNotExist());
    }

    @Test
    public void addsBackbonesToCompanyMemberAndListsThem() throws Exception {
        Member company = member("1", "骨干单位", null);
        // Two backbones are added, with statuses "1" and "2".
        for (String backbone : new String[]{"{\"memberBackboneName\":\"王一\",\"memberBackboneStatus\":\"1\"}",
                "{\"memberBackboneName\":\"王二\",\"memberBackboneStatus\":\"2\"}"}) {
            // The server sets the creation time, because the body does not send one.
            call(post("/rest/member/" + company.getId() + "/backbone").contentType(MediaType.APPLICATION_JSON).content(backbone))
                    .andExpect(jsonPath("$.memberBackboneCreateTime").isNotEmpty());
        }
        call(get("/rest/member/" + company.getId() + "/backbone")).andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.data[*].memberBackboneName", containsInAnyOrder("王一", "王二")));
        // The final path segment filters by status. Status 1 lists only 王一, and the answer is a
        // bare array rather than the count/data shape.
        call(get("/rest/member/" + company.getId() + "/backbone/1"))
                .andExpect(jsonPath("$[*].memberBackboneName", contains("王一")));
    }

    @Test
    public void deletesMemberWithItsBackbones() throws Exception {
        Member company = member("1", "删除单位", null);
        MemberBackbone backbone = new MemberBackbone();
        backbone.setMemberBackboneName("王三");
        backbone.setMember(company);
        memberBackboneRepo.saveAndFlush(backbone);
        // Clearing detaches the member and the backbone, so the delete request reads both from the
        // database instead of reusing these instances.
        entityManager.clear();

        call(delete("/rest/member/" + company.getId()));
        // The flush writes the pending deletes before existsById queries. Afterwards both the
        // member and its backbone are gone.
        memberRepo.flush();
        assertFalse(memberRepo.existsById(company.getId()));
        assertFalse(memberBackboneRepo.existsById(backbone.getMemberBackboneId()));
    }

    @Test
    public void storesSignatureShownOnTheManagePage() throws Exception {
        Member member = member("2", null, "签名个人");
        call(put("/rest/member/" + member.getId() + "/signature").contentType(MediaType.APPLICATION_JSON).content("{\"signature\":\"file-1\"}"));
        // The signature stored by the PUT shows up in the row of the page listing.
        call(get("/rest/member/page?keyword=签名个人")).andExpect(jsonPath("$.data[0].signature").value("file-1"));
    }

    @Test
    public void examineListsApplicationsOfOneStatus() throws Exception {
        MemberCompanyApply company = new MemberCompanyApply();
        company.setUnitName("待审单位");
        // Both applications get the same status, "test", which the filter below selects.
        company.setApplyStatus("test");
        company.setProid("p-1");
        memberCompanyApplyRepo.saveAndFlush(company);
        MemberPersonApply person = new MemberPersonApply();
        person.setName("待审个人");
        person.setApplyStatus("test");
        memberPersonApplyRepo.saveAndFlush(person);

        // Company and person applications are merged into one list. applyer comes from the unit
        // name or the person's name, applyType is "1" or "2", and proid is null for the person,
        // which has none set.
        call(get("/rest/member/examine?status=test")).andExpect(jsonPath("$.count").value(2))
                .andExpect(jsonPath("$.data[*].applyer", containsInAnyOrder("待审单位", "待审个人")))
                .andExpect(jsonPath("$.data[*].applyType", containsInAnyOrder("1", "2")))
                .andExpect(jsonPath("$.data[*].proid", containsInAnyOrder("p-1", null)));
    }

    @Test
    public void pagesRenderForStaffAndRoutesNeedSignIn() throws Exception {
        Member company = member("1", "页面单位", null);
        Member person = member("2", null, "页面个人");
        // Each pair maps a page route to the view name it must render; the edit routes end with
        // the member's type.
        String[][] pages = {{"/member/manager", "/member/manager/memberManager"},
                {"/member/manager/add/member", "/member/manager/addMember"},
                {"/member/manager/edit/member/company/" + company.getId() + "/1", "/member/manager/editCompanyMember"},
                {"/member/manager/edit/member/person/" + person.getId() + "/2", "/member/manager/editPersonMember"},
                {"/member/manager/create/backbone/" + company.getId(), "/member/manager/addBackbone"},
                {"/member/manager/show/backbone/" + company.getId(), "/member/manager/showBackbone"},
                {"/member/manager/show/log/" + company.getId(), "/member/manager/showLog"},
                {"/member/manager/examine", "/member/manager/examine"},
                {"/signature/manage", "signature/signatureManage"},
                {"/signature/upload?id=" + person.getId(), "signature/signatureUpload"}};
        for (String[] page : pages) {
            call(get(page[0])).andExpect(view().name(page[1]));
        }
        // Sent without a user and marked as a script request, so the answer must be 401 rather
        // than a redirect to a login page.
        mvc.perform(get("/rest/member/page").header("X-Requested-With", "XMLHttpRequest")).andExpect(status().isUnauthorized());
    }

    /**
     * Every request through here runs as "staff" and must answer 200; the unauthenticated check
     * calls mvc directly to avoid both.
     */
    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.with(user("staff"))).andExpect(status().isOk());
    }
}
