/*
 * Unit tests for MemberUtils. Member numbers are the prefix plus a six-digit counter one past the
 * current maximum, and the city bars count members per city code.
 */
package cn.syvatec.cms.geodesy.utils;

import cn.syvatec.cms.geodesy.dto.MemberBarsDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class MemberUtilsTest {

    @Test
    public void numbersAfterTheCurrentMaximum() {
        // With no current maximum, numbering starts at 1. Otherwise the digits after the prefix go
        // up by one and are zero-padded to six, so GR000099 becomes GR000100.
        assertEquals("DW000001", MemberUtils.getMemberNumber("DW", null));
        assertEquals("DW000008", MemberUtils.getMemberNumber("DW", "DW000007"));
        assertEquals("GR000100", MemberUtils.getMemberNumber("GR", "GR000099"));
    }

    @Test
    public void countsMembersPerCity() {
        List<MemberDto> members = new ArrayList<>();
        // The null city must be skipped without error, and bj must leave the four checked counts
        // unchanged.
        for (String city : new String[]{"nj", "nj", "lyg", "tz", "bj", null}) {
            MemberDto memberDto = new MemberDto();
            memberDto.setCity(city);
            members.add(memberDto);
        }
        MemberBarsDto bars = MemberUtils.getMemberBars(members);
        assertEquals(2, bars.getNjMemberCount());
        assertEquals(1, bars.getLygMemberCount());
        assertEquals(1, bars.getTzMemberCount());
        assertEquals(0, bars.getSzMemberCount());
        // A null list gives zero counts rather than an exception.
        assertEquals(0, MemberUtils.getMemberBars(null).getNjMemberCount());
    }
}
