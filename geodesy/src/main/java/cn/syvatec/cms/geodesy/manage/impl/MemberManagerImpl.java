/*
 * Service over the member repository for paged and filtered member searches, saves, deletes and
 * single lookups by id or username. Search inputs are normalised before the derived queries run. A
 * null alias or name becomes an empty string, so the Containing match adds no text of its own, and
 * an empty nature widens page to every nature except "0". The methods run in the read-write
 * transaction set on the class.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.MemberRepo;
import cn.syvatec.cms.geodesy.manage.MemberManager;
import cn.syvatec.cms.geodesy.model.entity.Member;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = false)
public class MemberManagerImpl implements MemberManager {

    @Autowired
    private MemberRepo memberRepo;

    @Override
    public Page<Member> page(String nature, String alias, Pageable pageable) {
        // Turning null into "" makes the Containing match a LIKE '%%', so the alias adds no text
        // condition.
        if (alias == null) {
            alias = "";
        }
        // isEmpty is true for both null and "". For example, page(null, "abc", p) searches each
        // nature other than "0" whose alias contains "abc", and page("1", null, p) searches nature
        // "1" with any alias.
        if (StringUtils.isEmpty(nature)) {
            return memberRepo.findByNatureNotAndAliasContaining("0", alias, pageable);
        } else {
            return memberRepo.findByNatureAndAliasContaining(nature, alias, pageable);
        }
    }

    @Override
    @Transactional
    public Member save(Member member) {
        return memberRepo.save(member);
    }

    @Override
    public Page<Member> findAllByMemberNoLikeOrderByMemberNoDesc(String memberNo,Pageable pageable){
        // Like, unlike Containing, adds no wildcards, so memberNo must carry its own, such as
        // "A%". Results come with the highest member number first.
        return memberRepo.findAllByMemberNoLikeOrderByMemberNoDesc(memberNo,pageable);

    }

    @Override
    public Member getMemberById(String id) {
        // Returns null rather than throwing when the id is unknown.
        Optional<Member> optionalMember = memberRepo.findById(id);
        return optionalMember.isPresent() ? optionalMember.get() : null;
    }

    @Override
    @Transactional
    public void deleteMember(String id) {
        memberRepo.deleteById(id);
    }

    @Override
    public Page<Object> findAllMemberApplyByApplyStatus(String applyStatus, Pageable pageable) {
        // Passes the status and page through; the rows come back as untyped Object values, so
        // callers cast them to whatever the repository query selects.
        return memberRepo.findAllMemberApplyByApplyStatus(applyStatus, pageable);
    }

    @Override
    public List<Member> findByNature(String nature) {
        return memberRepo.findByNature(nature);
    }

    @Override
    public List<Member> findByCityAndIsLiaisonOffice(String city, String isLiaisonOffice) {
        return memberRepo.findByCityAndIsLiaisonOffice(city, isLiaisonOffice);
    }

    @Override
    public List<Member> findMemberList(String code) {
        return memberRepo.findMemberList(code);
    }

    @Override
    public Member findByUsername(String username) {
        return memberRepo.findByUsername(username);
    }

    @Override
    public List<Member> findByIsLiaisonOffice(String isLiaisonOffice) {
        return memberRepo.findByIsLiaisonOffice(isLiaisonOffice);
    }

    @Override
    public List<Member> findByUnitNameContaining(String unitName) {
        // A null unitName is passed on unchanged here, unlike in findByNatureAndUnitNameContaining
        // below.
        return memberRepo.findByUnitNameContaining(unitName);
    }

    /**
     * A null unitName (the search left empty) matches every member of the nature, as in page.
     */
    @Override
    public List<Member> findByNatureAndUnitNameContaining(String nature,String unitName) {
        return memberRepo.findByNatureAndUnitNameContaining(nature, unitName == null ? "" : unitName);
    }

    /**
     * Always adds enabled = 1, so only members with that flag are listed. The pattern "%" (no unit
     * name given) lists them all, also those without a unit name, which LIKE would leave out.
     */
    @Override
    public List<Member> findByNatureAndUnitNameContainingAndEnabled(String nature,String unitName) {
        if ("%".equals(unitName)) {
            return memberRepo.findByNatureAndEnabled(nature, 1);
        }
        // Any other value goes to LIKE as written, so the caller supplies the wildcards, such as
        // "%Bureau%" for a substring.
        return memberRepo.findByNatureAndUnitNameLikeAndEnabled(nature,unitName,1);
    }

    /**
     * A null name (the search left empty) matches every member of the nature, as in page.
     */
    @Override
    public List<Member> findByNatureAndNameContaining(String nature,String name) {
        return memberRepo.findByNatureAndNameContaining(nature, name == null ? "" : name);
    }

    @Override
    public List<Member> findByNatureAndUnitName(String nature,String unitName) {
        return memberRepo.findByNatureAndUnitName(nature,unitName);
    }

    @Override
    public List<Member> findByNatureAndName(String nature,String name) {
        return memberRepo.findByNatureAndName(nature,name);
    }

    @Override
    public List<Member> findByAlias(String alias) {
        return memberRepo.findByAlias(alias);
    }


}
