package cn.syvatec.cms.geodesy.utils;

import cn.syvatec.cms.geodesy.dto.MemberBarsDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;

import java.util.List;
import java.util.Random;

/**
 * Member helpers: per-city bars, verification numbers and member numbers.
 */
public class MemberUtils {

    private static final Random RANDOM = new Random();

    /**
     * Counts the members per city into the bars. The city of a member is the short code of its
     * city's society: nj, cz, sz, wx, ha, yz, lyg, yc, zj, xz, sq, nt, tz. A null list gives all
     * zero.
     */
    public static MemberBarsDto getMemberBars(List<MemberDto> memberDtos) {
        MemberBarsDto bars = new MemberBarsDto();
        if (memberDtos == null) {
            return bars;
        }
        for (MemberDto memberDto : memberDtos) {
            String city = memberDto.getCity();
            if (city == null) {
                continue;
            }
            switch (city) {
                case "nj":
                    bars.setNjMemberCount(bars.getNjMemberCount() + 1);
                    break;
                case "cz":
                    bars.setCzMemberCount(bars.getCzMemberCount() + 1);
                    break;
                case "sz":
                    bars.setSzMemberCount(bars.getSzMemberCount() + 1);
                    break;
                case "wx":
                    bars.setWxMemberCount(bars.getWxMemberCount() + 1);
                    break;
                case "ha":
                    bars.setHaMemberCount(bars.getHaMemberCount() + 1);
                    break;
                case "yz":
                    bars.setYzMemberCount(bars.getYzMemberCount() + 1);
                    break;
                case "lyg":
                    bars.setLygMemberCount(bars.getLygMemberCount() + 1);
                    break;
                case "yc":
                    bars.setYcMemberCount(bars.getYcMemberCount() + 1);
                    break;
                case "zj":
                    bars.setZjMemberCount(bars.getZjMemberCount() + 1);
                    break;
                case "xz":
                    bars.setXzMemberCount(bars.getXzMemberCount() + 1);
                    break;
                case "sq":
                    bars.setSqMemberCount(bars.getSqMemberCount() + 1);
                    break;
                case "nt":
                    bars.setNtMemberCount(bars.getNtMemberCount() + 1);
                    break;
                case "tz":
                    bars.setTzMemberCount(bars.getTzMemberCount() + 1);
                    break;
                default:
                    break;
            }
        }
        return bars;
    }

    /**
     * A random six-digit number, 100000 to 999999.
     */
    public static int createSixNumber() {
        return 100000 + RANDOM.nextInt(900000);
    }

    /**
     * The member number after currentMax: the prefix and a six-digit sequence, so "DW" and
     * "DW000007" give "DW000008"; a null currentMax gives the first, "DW000001".
     */
    public static String getMemberNumber(String prefix, String currentMax) {
        int next = 1;
        if (currentMax != null) {
            next = Integer.parseInt(currentMax.substring(prefix.length())) + 1;
        }
        return prefix + String.format("%06d", next);
    }
}
