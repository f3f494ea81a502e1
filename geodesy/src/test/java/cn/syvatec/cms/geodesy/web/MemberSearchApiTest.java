/*
 * Checks the public member search routes. It covers the first page of members, exact and like
 * searches of units by unit name and of persons by name (each filtered by the nature code), and
 * paging of the like search. Counts of exactly 1 or 3 rest on the names from unique matching no
 * other members.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;

import org.junit.Test;

import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

public class MemberSearchApiTest extends ApiTest {

    @Test
    public void searchesMembersByNatureAndName() throws Exception {
        String unit = unique("单位");
        String unitId = member("1", unit, null).getId();
        String person = unique("个人");
        // A person member of nature 2 in the same unit; the unit search by that unit name must not
        // count it.
        member("2", unit, person);

        mvc.perform(get("/public/rest/memberSearch/page/1"))
                .andExpect(jsonPath("$[*].id", hasItem(unitId)));
        mvc.perform(get("/public/rest/memberSearch/page/unitSearch").param("nature", "1").param("unitName", unit))
                .andExpect(jsonPath("$.count", is(1))).andExpect(jsonPath("$.data[0].id", is(unitId)));
        mvc.perform(get("/public/rest/memberSearch/page/personSearch").param("nature", "2").param("name", person))
                .andExpect(jsonPath("$.count", is(1)));
        // The first six characters of the person's name still find exactly one member, so the like
        // search matches part of a name.
        mvc.perform(get("/public/rest/memberSearch/page/personSearch/like").param("nature", "2").param("name", person.substring(0, 6)))
                .andExpect(jsonPath("$.count", is(1)));
        // Without unitName the like search still answers 200 and returns units rather than failing
        // on the missing filter.
        mvc.perform(get("/public/rest/memberSearch/page/unitSearch/like").param("nature", "1"))
                .andExpect(status().isOk()).andExpect(jsonPath("$.count", greaterThan(0)));
    }

    @Test
    public void likeSearchAnswersThePageAskedFor() throws Exception {
        String unit = unique("分页");
        for (int i = 0; i < 3; i++) {
            member("1", unit + i, null);
        }
        // Three units share the prefix. Page 2 with limit 2 skips the first two and leaves 1
        // entry, while count still reports all 3.
        mvc.perform(get("/public/rest/memberSearch/page/unitSearch/like").param("nature", "1").param("unitName", unit)
                .param("page", "2").param("limit", "2"))
                .andExpect(jsonPath("$.count", is(3))).andExpect(jsonPath("$.data", hasSize(1)));
    }
}
