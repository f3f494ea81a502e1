/*
 * Checks PageBuilder.build, which converts each element of a page through a static toDto looked up
 * on the given class by the given element type, and keeps the paging data.
 */
package cn.syvatec.cms.platform.client.starter.common;

import java.util.Arrays;

import org.junit.Test;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;

import static org.junit.Assert.assertEquals;

public class PageBuilderTest {

    public static class LengthBuilder {
        /**
         * The only converter: it maps "a" to 1 and "bcd" to 3.
         */
        public static Integer toDto(String entity) {
            return entity.length();
        }
    }

    @Test
    public void convertsTheContentAndKeepsThePaging() throws Exception {
        // Page index 1 of size 2, with 7 elements in total; the content is just this page's two
        // items.
        Page<String> page = new PageImpl<>(Arrays.asList("a", "bcd"), PageRequest.of(1, 2), 7);
        Page<Integer> built = PageBuilder.build(page, LengthBuilder.class, String.class);
        assertEquals(Arrays.asList(1, 3), built.getContent());
        assertEquals(7, built.getTotalElements());
        assertEquals(page.getPageable(), built.getPageable());
    }

    /**
     * LengthBuilder has no toDto(Integer), so the lookup by the stated type fails even though the
     * content holds strings.
     */
    @Test(expected = NoSuchMethodException.class)
    public void failsWithoutAToDtoForTheClass() throws Exception {
        PageBuilder.build(new PageImpl<>(Arrays.asList("a")), LengthBuilder.class, Integer.class);
    }
}
