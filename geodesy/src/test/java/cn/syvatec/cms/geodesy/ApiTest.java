package cn.syvatec.cms.geodesy;

import cn.syvatec.cms.geodesy.dao.MemberRepo;
import cn.syvatec.cms.geodesy.model.entity.Member;

import java.util.UUID;

import javax.servlet.http.Cookie;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.autoconfigure.web.servlet.MockMvcBuilderCustomizer;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Import;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;

/**
 * Base of the tests: the whole app on the test database (kept between runs, so a test tells its
 * own rows apart by unique values), MockMvc, whose requests carry a valid CSRF token as the pages'
 * do, and members made straight in the table.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
@Import(ApiTest.PageRequests.class)
public abstract class ApiTest {
    @TestConfiguration
    static class PageRequests {
        @Bean
        MockMvcBuilderCustomizer csrfToken() {
            // the cookie's token sent back in the header, as the pages' script does
            return builder -> builder.defaultRequest(get("/").cookie(new Cookie("XSRF-TOKEN", "token")).header("X-XSRF-TOKEN", "token"));
        }
    }

    @Autowired
    protected MockMvc mvc;

    @Autowired
    protected ObjectMapper objectMapper;

    @Autowired
    protected MemberRepo memberRepo;

    protected static String unique(String prefix) {
        return prefix + UUID.randomUUID().toString().substring(0, 8);
    }

    protected String json(Object value) throws Exception {
        return objectMapper.writeValueAsString(value);
    }

    /**
     * The value at the JSON path of the answer.
     */
    protected <T> T read(ResultActions result, String path) throws Exception {
        return JsonPath.read(result.andReturn().getResponse().getContentAsString(), path);
    }

    /**
     * A member of the nature ("1" unit, "2" person) with the unit name and person name given.
     */
    protected Member member(String nature, String unitName, String name) {
        Member member = new Member();
        member.setUsername(unique("user"));
        member.setPassword("x");
        member.setNature(nature);
        member.setUnitName(unitName);
        member.setName(name);
        member.setAlias(name == null ? unitName : name);
        return memberRepo.save(member);
    }
}
