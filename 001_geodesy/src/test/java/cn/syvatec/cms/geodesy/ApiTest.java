package cn.syvatec.cms.geodesy;

import cn.syvatec.cms.geodesy.dao.MemberRepo;
import cn.syvatec.cms.geodesy.model.entity.Member;

import java.util.UUID;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

/**
 * Base of the tests: the whole app on the test database (kept between runs, so a test tells its
 * own rows apart by unique values), MockMvc, and members made straight in the table.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
public abstract class ApiTest {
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
