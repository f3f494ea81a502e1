/*
 * Declares saving member update log entries and listing them by member id string.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.MemberUpdateLog;

import java.util.List;

public interface MemberUpdateLogManager {
    MemberUpdateLog save(MemberUpdateLog memberUpdateLog);

    List<MemberUpdateLog> findAllByMemberId(String memberId);
}
