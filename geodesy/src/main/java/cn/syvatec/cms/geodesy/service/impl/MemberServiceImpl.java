/*
 * Implements the member service on top of the member, backbone, apply, update-log and prize-form
 * managers, turning entities into dtos through the builders. Members have one of two natures: "1"
 * goes with company apply records and the "DW" number series, and "2" goes with person apply
 * records and the "GR" series. save and the two createBy methods take the next member number from
 * the highest existing one and set the linked apply record to status "4" in the same transaction.
 * update logs the old values before overwriting a member. Some paged lookups page in the database,
 * and the rest load a whole list and cut one page out of it with toPage.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.MemberApplyDto;
import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.MemberUpdateLogDto;
import cn.syvatec.cms.geodesy.manage.MemberBackboneManager;
import cn.syvatec.cms.geodesy.manage.MemberCompanyApplyManager;
import cn.syvatec.cms.geodesy.manage.MemberManager;
import cn.syvatec.cms.geodesy.manage.MemberPersonApplyManager;
import cn.syvatec.cms.geodesy.manage.MemberUpdateLogManager;
import cn.syvatec.cms.geodesy.manage.PrizeApplyFormManager;
import cn.syvatec.cms.geodesy.model.builder.MemberBackboneBuilder;
import cn.syvatec.cms.geodesy.model.builder.MemberBuilder;
import cn.syvatec.cms.geodesy.model.builder.MemberUpdateLogBuilder;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;
import cn.syvatec.cms.geodesy.model.entity.MemberCompanyApply;
import cn.syvatec.cms.geodesy.model.entity.MemberPersonApply;
import cn.syvatec.cms.geodesy.model.entity.MemberUpdateLog;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.geodesy.utils.MemberUtils;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = true)
public class MemberServiceImpl implements MemberService {
    @Autowired
    private MemberManager memberManager;

    @Autowired
    private MemberBackboneManager memberBackboneManager;

    @Autowired
    private MemberCompanyApplyManager memberCompanyApplyManager;

    @Autowired
    private MemberPersonApplyManager memberPersonApplyManager;

    @Autowired
    private MemberUpdateLogManager memberUpdateLogManager;

    /**
     * Hashes passwords in save, register and both createBy methods, so the member table only ever
     * receives encoded passwords from this class.
     */
    @Autowired
    private PasswordEncoder passwordEncoder;

    /**
     * Used only to find the applicant of a prize apply form in getPrizeTaskUserNameByCity.
     */
    @Autowired
    private PrizeApplyFormManager prizeApplyFormManager;

    @Override
    public LayPage<MemberDto> page(String nature, String alias, LayPageable layPageable) {
        // LayPageable pages are 1-based and Spring's are 0-based. Page 1 with limit 10 becomes
        // PageRequest.of(0, 10). A page below 1 or a limit below 1 makes PageRequest.of throw.
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<Member> memberPage = memberManager.page(nature, alias, pageable);
        // The total is the count across all pages, not the size of this page, so the table can
        // draw its pager.
        return new LayPage<>(memberPage.getTotalElements(), MemberBuilder.toDtoList(memberPage.getContent()));
    }

    @Override
    public MemberDto findById(String id) {
        Member member = memberManager.getMemberById(id);
        return MemberBuilder.toSimpleDto(member);
    }

    @Override
    @Transactional
    public void signature(String id, MemberDto memberDto) {
        // Only the signature is copied from the dto, and every other field of the stored member
        // stays as loaded.
        Member member = memberManager.getMemberById(id);
        member.setSignature(memberDto.getSignature());
        memberManager.save(member);
    }

    @Override
    @Transactional
    public MemberDto save(MemberDto memberDto) {
        // One row is enough here, because the query sorts member numbers in descending order and
        // only the highest one is needed.
        Pageable pageable = PageRequest.of(0, 1);
        MemberDto md = new MemberDto();
        String nature = memberDto.getNature();
        // the incoming alias carries the id of the apply record
        String applyId = memberDto.getAlias();
        // The caller's dto is changed in place, so after this call its password is the hash, not
        // the plain text. This happens before the nature check, so it also happens when no branch
        // matches.
        memberDto.setPassword(passwordEncoder.encode(memberDto.getPassword()));
        // Any nature other than "1" or "2" saves nothing and returns the empty dto created above.
        if ("1".equals(nature)) {
            // The LIKE pattern matches every number that contains DW, and the descending sort puts
            // the highest first. With no match, MemberUtils gets null and starts the series.
            // Otherwise it gets the current highest number and derives the next one from it.
            Page<Member> memberPage = memberManager.findAllByMemberNoLikeOrderByMemberNoDesc("%DW%", pageable);
            if (memberPage.getContent().size() == 0) {
                memberDto.setMemberNo(MemberUtils.getMemberNumber("DW", null));
            } else {
                MemberDto maxMember = MemberBuilder.toDto(memberPage.getContent().get(0));
                memberDto.setMemberNo(MemberUtils.getMemberNumber("DW", maxMember.getMemberNo()));
            }
            // The alias is replaced with the unit name only after applyId has been read from it,
            // so the order of these steps matters.
            memberDto.setAlias(memberDto.getUnitName());
            memberDto.setCompanyApplyId(applyId);
            md = MemberBuilder.toDto(memberManager.save(MemberBuilder.toEntity(memberDto)));
            // The apply record is loaded by the id that came in as the alias. It is updated after
            // the member save, inside the same transaction, so if either step throws at runtime,
            // both are rolled back.
            MemberCompanyApply memberCompanyApply = memberCompanyApplyManager.getMemberCompanyApplyById(applyId);
            memberCompanyApply.setApplyStatus("4");
            memberCompanyApplyManager.save(memberCompanyApply);

        } else if ("2".equals(nature)) {

            Page<Member> memberPage = memberManager.findAllByMemberNoLikeOrderByMemberNoDesc("%GR%", pageable);
            if (memberPage.getContent().size() == 0) {
                memberDto.setMemberNo(MemberUtils.getMemberNumber("GR", null));
            } else {
                MemberDto maxMember = MemberBuilder.toDto(memberPage.getContent().get(0));
                memberDto.setMemberNo(MemberUtils.getMemberNumber("GR", maxMember.getMemberNo()));
            }
            // For personal members the alias becomes the person's name, the same way units get
            // their unit name above.
            memberDto.setAlias(memberDto.getName());
            memberDto.setPersonApplyId(applyId);
            md = MemberBuilder.toDto(memberManager.save(MemberBuilder.toEntity(memberDto)));
            MemberPersonApply memberPersonApply = memberPersonApplyManager.getMemberPersonApplyById(applyId);
            memberPersonApply.setApplyStatus("4");
            memberPersonApplyManager.save(memberPersonApply);
        }
        return md;
    }

    @Override
    public MemberDto getMemberDtoById(String id) {
        return MemberBuilder.toDto(memberManager.getMemberById(id));
    }

    @Override
    @Transactional
    public MemberDto update(String id, MemberDto memberDto) {
        // The log must be built from this stored state before any setter below runs. Otherwise it
        // would record the new values instead of the old ones.
        Member mem = memberManager.getMemberById(id);

        //修改记录
        MemberUpdateLog memberUpdateLog = new MemberUpdateLog();
        memberUpdateLog.setBeforeAlias(mem.getAlias());
        memberUpdateLog.setBeforeCertificateCode(mem.getCertificateCode());
        memberUpdateLog.setBeforeCertificateLevel(mem.getCertificateLevel());
        memberUpdateLog.setBeforeRepresentName(mem.getRepresentName());
        memberUpdateLog.setBeforeUsername(mem.getUsername());
        memberUpdateLog.setMemberId(mem.getId());
        memberUpdateLog.setUpdateTime(new Date());
        // The log row is saved even if a later step fails. Because both saves share this
        // transaction, a runtime failure afterwards rolls the log back as well.
        memberUpdateLogManager.save(memberUpdateLog);

        // The branch follows the stored nature, not the nature in the dto, so an update cannot
        // move a member between the unit and person field sets.
        String nature = mem.getNature();
        // Fields are copied as they are, so a null in the dto clears the stored value rather than
        // leaving it unchanged.
        mem.setAlias(memberDto.getAlias());
        mem.setUsername(memberDto.getUsername());
        mem.setZipCode(memberDto.getZipCode());
        if ("1".equals(nature)) {
            mem.setUnitAddress(memberDto.getUnitAddress());
            mem.setCertificateLevel(memberDto.getCertificateLevel());
            mem.setCertificateCode(memberDto.getCertificateCode());
            mem.setRepresentName(memberDto.getRepresentName());
            mem.setRepresentPost(memberDto.getRepresentPost());
            mem.setRepresentMobilephone(memberDto.getRepresentMobilephone());
            mem.setCity(memberDto.getCity());
            mem.setUnitType(memberDto.getUnitType());
            mem.setCommittee(memberDto.getCommittee());
            mem.setSro(memberDto.getSro());
            mem.setIsLiaisonOffice(memberDto.getIsLiaisonOffice());
        } else if ("2".equals(nature)) {
            mem.setGender(memberDto.getGender());
            mem.setPostalAddress(memberDto.getPostalAddress());
            mem.setBirthday(memberDto.getBirthday());
            mem.setPoliticCountenance(memberDto.getPoliticCountenance());
            mem.setNativePlace(memberDto.getNativePlace());
            mem.setEducation(memberDto.getEducation());
            mem.setAcademic(memberDto.getAcademic());
            mem.setTechnicalTitle(memberDto.getTechnicalTitle());
            mem.setProfessionalQualification(memberDto.getProfessionalQualification());
            mem.setEmail(memberDto.getEmail());
            mem.setMobilephone(memberDto.getMobilephone());
        }

        return MemberBuilder.toDto(memberManager.save(mem));
    }

    @Override
    @Transactional
    public void deleteMember(String id) {
        memberManager.deleteMember(id);
    }

    @Override
    @Transactional
    public MemberBackboneDto saveBackbone(String id, MemberBackboneDto memberBackboneDto) {
        Member member = memberManager.getMemberById(id);
        memberBackboneDto.setMemberDto(MemberBuilder.toDto(member));
        memberBackboneDto.setMemberBackboneCreateTime(new Date());
        // The member is loaded by id and attached as a dto, and the builder turns it back into the
        // entity link. The creation time is always set here and never taken from the caller.
        return MemberBackboneBuilder.toDto(memberBackboneManager.save(MemberBackboneBuilder.toEntity(memberBackboneDto)));
    }

    @Override
    public LayPage<MemberBackboneDto> getMemberBackboneByMember(String memberId) {
        Member member = memberManager.getMemberById(memberId);
        List<MemberBackbone> backboneList = memberBackboneManager.findAllByMember(member);
        // No paging is applied. The count is simply the number of backbone records returned for
        // the member.
        return new LayPage<>(backboneList.size(), MemberBackboneBuilder.toDtoList(backboneList));
    }

    @Override
    public LayPage<MemberUpdateLogDto> getMemberUpdateLogByMemberId(String memberId, LayPageable layPageable) {
        List<MemberUpdateLog> memberUpdateLogList = memberUpdateLogManager.findAllByMemberId(memberId);
        return toPage(memberUpdateLogList, layPageable, MemberUpdateLogBuilder::toDtoList);
    }

    @Override
    public LayPage<MemberApplyDto> getAllMemberApply(String applyStatus, LayPageable layPageable) {
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        // Each row is an Object array in a fixed column order: apply id, proid, applicant, create
        // time, apply type, apply status.
        Page<Object> applyList = memberManager.findAllMemberApplyByApplyStatus(applyStatus, pageable);
        List<MemberApplyDto> memberApplyDtoList = new ArrayList<>();
        if (applyList != null) {
            for (int i = 0; i < applyList.getContent().size(); i++) {
                Object[] obj = (Object[]) applyList.getContent().get(i);
                MemberApplyDto memberApplyDto = new MemberApplyDto();
                // The apply id and the applicant are called with toString directly, so those
                // columns must be non-null. Only proid is checked for null.
                memberApplyDto.setApplyId(obj[0].toString());
                if (obj[1] != null) {
                    memberApplyDto.setProid(obj[1].toString());
                } else {
                    memberApplyDto.setProid(null);
                }
                memberApplyDto.setApplyer(obj[2].toString());
                memberApplyDto.setCreateTime((Date) obj[3]);
                // String.valueOf turns a null type or status into the text "null" rather than
                // throwing.
                memberApplyDto.setApplyType(String.valueOf(obj[4]));
                memberApplyDto.setApplyStatus(String.valueOf(obj[5]));
                memberApplyDtoList.add(memberApplyDto);

            }
        }
        // If the manager returns no page object at all, the caller gets null instead of an empty
        // page.
        return applyList != null ? new LayPage<>(applyList.getTotalElements(), memberApplyDtoList) : null;
    }


    @Override
    public List<MemberDto> getMemberByNature(String nature) {
        return MemberBuilder.toDtoList(memberManager.findByNature(nature));
    }

    @Override
    public List<MemberDto> getMemberByCityAndIsLiaisonOffice(String city, String isLiaisonOffice) {
        return MemberBuilder.toDtoList(memberManager.findByCityAndIsLiaisonOffice(city, isLiaisonOffice));
    }

    @Override
    public List<MemberDto> getMemberByRole(String code) {
        return MemberBuilder.toDtoList(memberManager.findMemberList(code));
    }


    @Override
    public MemberDto getMemberByUsername(String username) {
        // Returns null when no member has this username. Otherwise the lookup is run again and its
        // result is converted.
        if (memberManager.findByUsername(username) == null) {
            return null;
        } else
            return MemberBuilder.toDto(memberManager.findByUsername(username));
    }

    @Override
    public LayPage<MemberDto> findByIsLiaisonOffice(String isLiaisonOffice, LayPageable layPageable) {
        List<Member> memberList = memberManager.findByIsLiaisonOffice(isLiaisonOffice);
        // Loads every matching member and cuts out the requested page in memory with toPage. The
        // methods below that pass a LayPageable work the same way.
        return toPage(memberList, layPageable, MemberBuilder::toDtoList);
    }

    @Override
    public LayPage<MemberDto> getMemberByNatureAndUnitNameContaining(String nature, String unitName, LayPageable layPageable) {
        List<Member> memberList = memberManager.findByNatureAndUnitNameContaining(nature, unitName);
        return toPage(memberList, layPageable, MemberBuilder::toDtoList);
    }

    @Override
    public LayPage<MemberDto> getMemberByNatureAndNameContaining(String nature, String name, LayPageable layPageable) {
        List<Member> memberList = memberManager.findByNatureAndNameContaining(nature, name);
        return toPage(memberList, layPageable, MemberBuilder::toDtoList);
    }

    @Override
    public LayPage<MemberDto> getMemberByNatureAndUnitName(String nature, String unitName, LayPageable layPageable) {
        List<Member> memberList = memberManager.findByNatureAndUnitName(nature, unitName);
        return toPage(memberList, layPageable, MemberBuilder::toDtoList);
    }

    @Override
    public LayPage<MemberDto> getMemberByNatureAndName(String nature, String name, LayPageable layPageable) {
        List<Member> memberList = memberManager.findByNatureAndName(nature, name);
        return toPage(memberList, layPageable, MemberBuilder::toDtoList);
    }

    @Override
    @Transactional
    public MemberDto register(MemberDto memberDto) {
        // Unlike save, no member number is assigned and no apply record is touched. The dto's
        // password is hashed in place and the rest is stored as given.
        memberDto.setPassword(passwordEncoder.encode(memberDto.getPassword()));
        Member member = MemberBuilder.toEntity(memberDto);
        return MemberBuilder.toDto(memberManager.save(member));
    }

    @Override
    public MemberDto getTaskUserNameByCity(String applyId) {
        // The city comes from the company apply record, which must exist for this id.
        String city = memberCompanyApplyManager.getMemberCompanyApplyById(applyId).getAtCity();
        List<MemberDto> memberDtoList = MemberBuilder.toDtoList(memberManager.findByCityAndIsLiaisonOffice(city, "1"));
        // A result is returned only when exactly one liaison office (flag "1") serves the city.
        // Zero or several matches both give null.
        if (memberDtoList == null || memberDtoList.size() > 1 || memberDtoList.size() == 0) {
            return null;
        } else {
            return memberDtoList.get(0);
        }
    }

    @Override
    @Transactional
    public MemberDto createMemberByProid(String proid) {
        // The apply record must exist for this proid. Its status is changed now but saved only
        // after the member, within the same transaction.
        MemberCompanyApply memberCompanyApply = memberCompanyApplyManager.getMemberCompanyApplyByProid(proid);
        memberCompanyApply.setApplyStatus("4");
        // Looks for a member whose username equals the unit name. If one exists, its id is copied
        // onto a freshly built entity, so the save below is aimed at that member's id. Because the
        // entity is built from scratch, only the fields set in this method carry values.
        Member existingMember = memberManager.findByUsername(memberCompanyApply.getUnitName());
        Member member = new Member();
        if (existingMember != null && existingMember.getId() != null) {
            member.setId(existingMember.getId());
        }
        member.setAlias(memberCompanyApply.getUnitName());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse("2029-06-05 17:01:32");
            member.setExpired(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        member.setEnabled(1);
        Pageable pageable = PageRequest.of(0, 1);
        // Uses the same DW lookup as save: take the highest existing DW number, or pass null when
        // none exists yet.
        Page<Member> memberPage = memberManager.findAllByMemberNoLikeOrderByMemberNoDesc("%DW%", pageable);
        if (memberPage.getContent().size() == 0) {
            member.setMemberNo(MemberUtils.getMemberNumber("DW", null));
        } else {
            MemberDto maxMember = MemberBuilder.toDto(memberPage.getContent().get(0));
            member.setMemberNo(MemberUtils.getMemberNumber("DW", maxMember.getMemberNo()));
        }
        member.setUsername(memberCompanyApply.getUnitName());
        // a random initial password of its own, answered once in the dto for whoever ended the review
        String password = UUID.randomUUID().toString().substring(0, 8);
        member.setPassword(passwordEncoder.encode(password));
        member.setLocked(0);
        member.setCreateAt(new Date());
        member.setUpdateAt(new Date());
        member.setNature("1");
        member.setCompanyApplyId(memberCompanyApply.getMemberCompanyApplyId());
        member.setUnitAddress(memberCompanyApply.getUnitAddress());
        member.setZipCode(memberCompanyApply.getZipCode());
        member.setCertificateLevel(memberCompanyApply.getCertificateLevel());
        member.setCertificateCode(memberCompanyApply.getCertificateCode());
        member.setRepresentMobilephone(memberCompanyApply.getRepresentMobilephone());
        member.setRepresentPost(memberCompanyApply.getRepresentPost());
        member.setRepresentName(memberCompanyApply.getRepresentName());
        member.setRepresentAge(memberCompanyApply.getRepresentAge());
        member.setRepresentFax(memberCompanyApply.getRepresentFax());
        member.setRepresentGender(memberCompanyApply.getRepresentGender());
        member.setRepresentMajor(memberCompanyApply.getRepresentMajor());
        member.setRepresentTelephone(memberCompanyApply.getRepresentTelephone());
        member.setRepresentTitle(memberCompanyApply.getRepresentTitle());
        member.setCity(memberCompanyApply.getAtCity());
        // New unit members always get these fixed flag values: "2" for the liaison office flag and
        // the sro flag, and "4" for the unit type.
        member.setIsLiaisonOffice("2");
        member.setUnitType("4");
        member.setSro("2");
        // The representative's mobile number is also stored as the member's own mobile number.
        member.setMobilephone(memberCompanyApply.getRepresentMobilephone());
        member.setUnitName(memberCompanyApply.getUnitName());
        MemberDto md = MemberBuilder.toDto(memberManager.save(member));
        md.setPassword(password);
        memberCompanyApplyManager.save(memberCompanyApply);
        return md;
    }

    @Override
    @Transactional
    public MemberDto createPersonMemberByProid(String proid) {
        MemberPersonApply memberPersonApply = memberPersonApplyManager.findByProid(proid);
        memberPersonApply.setApplyStatus("4");
        // Mirrors createMemberByProid for person applications, matching an existing member by the
        // applicant's name instead of a unit name.
        Member existingMember = memberManager.findByUsername(memberPersonApply.getName());
        Member member = new Member();
        if (existingMember != null && existingMember.getId() != null) {
            member.setId(existingMember.getId());
        }
        member.setAlias(memberPersonApply.getName());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = sdf.parse("2029-06-05 17:01:32");
            member.setExpired(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        member.setEnabled(1);
        Pageable pageable = PageRequest.of(0, 1);
        // Uses the GR series, chosen the same way as the DW series: highest existing number, or
        // null when none exists.
        Page<Member> memberPage = memberManager.findAllByMemberNoLikeOrderByMemberNoDesc("%GR%", pageable);
        if (memberPage.getContent().size() == 0) {
            member.setMemberNo(MemberUtils.getMemberNumber("GR", null));
        } else {
            MemberDto maxMember = MemberBuilder.toDto(memberPage.getContent().get(0));
            member.setMemberNo(MemberUtils.getMemberNumber("GR", maxMember.getMemberNo()));
        }
        member.setUsername(memberPersonApply.getName());
        // Takes the first 8 characters of a random UUID, which are hex digits. Only the hash is
        // stored, and the plain value is put on the returned dto after the save so the caller can
        // hand it out once.
        String password = UUID.randomUUID().toString().substring(0, 8);
        member.setPassword(passwordEncoder.encode(password));
        member.setLocked(0);
        member.setCreateAt(new Date());
        member.setUpdateAt(new Date());
        member.setNature("2");
        // New personal members are never marked as special experts, and they get the same fixed
        // liaison office, unit type and sro values as unit members.
        member.setIsSpecialExpert("2");
        member.setPersonApplyId(memberPersonApply.getMemberPersonApplyId());
        member.setName(memberPersonApply.getName());
        member.setGender(memberPersonApply.getGender());
        member.setBirthday(memberPersonApply.getBirthday());
        member.setPoliticCountenance(memberPersonApply.getPoliticCountenance());
        member.setNation(memberPersonApply.getNation());
        member.setNativePlace(memberPersonApply.getNativePlace());
        member.setEducation(memberPersonApply.getEducation());
        member.setAcademic(memberPersonApply.getAcademic());
        member.setStudyMajor(memberPersonApply.getStudyMajor());
        member.setEngagedMajor(memberPersonApply.getEngagedMajor());
        member.setTechnicalTitle(memberPersonApply.getTechnicalTitle());
        member.setProfessionalQualification(memberPersonApply.getProfessionalQualification());
        member.setWorkPost(memberPersonApply.getWorkPost());
        member.setWorkUnitName(memberPersonApply.getWorkUnitName());
        member.setPostalAddress(memberPersonApply.getPostalAddress());
        member.setMobilephone(memberPersonApply.getMobilephone());
        member.setEmail(memberPersonApply.getEmail());
        member.setIsLiaisonOffice("2");
        member.setUnitType("4");
        member.setSro("2");
        MemberDto md = MemberBuilder.toDto(memberManager.save(member));
        md.setPassword(password);
        memberPersonApplyManager.save(memberPersonApply);
        return md;
    }

    @Override
    public LayPage<MemberBackboneDto> getFirstContact(String nature, String unitName) {
        // The name is turned into a LIKE pattern. A null or empty name gives "%", which matches
        // every unit, and "abc" gives "%abc%".
        if (StringUtils.isEmpty(unitName)) {
            unitName = "%";
        } else {
            unitName = "%" + unitName + "%";
        }
        List<MemberBackboneDto> dtos = new ArrayList<>();

        // Nature "1" returns only unit backbone contacts and "2" only personal members. Any other
        // value, including null, returns both lists, with unit contacts first.
        if ("1".equals(nature)) {
            //查找企业联系人
            List<MemberBackboneDto> unitMembers = MemberBackboneBuilder.toDtoList(memberBackboneManager.findByMemberUnitName(unitName));
            dtos.addAll(unitMembers);
        } else if ("2".equals(nature)) {
            //查询个人联系人
            List<MemberBackboneDto> personalMembers = getPersonalMembers(unitName);
            dtos.addAll(personalMembers);
        } else {
            //查找企业联系人
            List<MemberBackboneDto> unitMembers = MemberBackboneBuilder.toDtoList(memberBackboneManager.findByMemberUnitName(unitName));
            dtos.addAll(unitMembers);
            //查询个人联系人
            List<MemberBackboneDto> personalMembers = getPersonalMembers(unitName);
            dtos.addAll(personalMembers);
        }
        // The whole result is returned as one page, so the total always equals the number of
        // entries in it.
        return new LayPage<>(dtos.size(), dtos);
    }

    @Override
    public List<MemberDto> getMemberByAlias(String alias) {
        return MemberBuilder.toDtoList(memberManager.findByAlias(alias));
    }

    @Override
    public List<MemberDto> getPrizeTaskUserNameByCity(String applyFormId) {
        // The applicant stored on the prize form is looked up as a member username, so it must
        // match an existing member for the city lookup to work.
        String applyer = prizeApplyFormManager.findById(applyFormId).getApplyer();
        String city = memberManager.findByUsername(applyer).getCity();
        List<MemberDto> memberDtoList = MemberBuilder.toDtoList(memberManager.findByCityAndIsLiaisonOffice(city, "1"));
        // As in getTaskUserNameByCity, only a single liaison office in the city counts. That one
        // member is wrapped in a new list, and any other count gives null.
        if (memberDtoList == null || memberDtoList.size() > 1 || memberDtoList.size() == 0) {
            return null;
        } else {
            List<MemberDto> list = new ArrayList<>();
            list.add(memberDtoList.get(0));
            return list;
        }
    }

    @Override
    public List<MemberBackboneDto> getMemberBackboneDtoByStatus(String memberId, String status) {
        Member member = memberManager.getMemberById(memberId);
        // An unknown member id gives null rather than an empty list.
        if (member == null) {
            return null;
        }
        return MemberBackboneBuilder.toDtoList(memberBackboneManager.getMemberBackboneByMemberBackboneStatus(member, status));
    }

    /**
     * The page (1-based) of the list that layPageable asks for, turned into dtos, with the count of
     * the whole list.
     */
    private <E, D> LayPage<D> toPage(List<E> list, LayPageable layPageable, Function<List<E>, List<D>> toDtos) {
        // Both ends are capped at the list size, so a page past the end gives an empty slice but
        // still the full total. With 25 items and limit 10, page 3 gives from 20 and to 25, so
        // five items. Page 4 gives from 25 and to 25, so none. Page must be at least 1, because a
        // negative start makes subList throw.
        int from = Math.min((layPageable.getPage() - 1) * layPageable.getLimit(), list.size());
        int to = Math.min(from + layPageable.getLimit(), list.size());
        // subList is a view of the loaded list, and only that slice goes through the dto
        // conversion.
        return new LayPage<>(list.size(), toDtos.apply(list.subList(from, to)));
    }

    private List<MemberBackboneDto> getPersonalMembers(String unitName) {
        // Receives the LIKE pattern built in getFirstContact and searches only members of nature
        // "2".
        List<Member> members = memberManager.findByNatureAndUnitNameContainingAndEnabled("2", unitName);
        List<MemberBackboneDto> personalMembers = new ArrayList<>();
        if (!CollectionUtils.isEmpty(members)) {
            // Each person becomes a minimal backbone dto: the member's alias as the contact name,
            // plus a nested member dto that carries only the id, unit name and nature. Adding the
            // dto to the list before filling it is harmless, because the list holds the same
            // object.
            members.stream().forEach(member -> {
                MemberBackboneDto memberBackboneDto = new MemberBackboneDto();
                personalMembers.add(memberBackboneDto);
                memberBackboneDto.setMemberBackboneName(member.getAlias());
                MemberDto memberDto = new MemberDto();
                memberDto.setId(member.getId());
                memberDto.setUnitName(member.getUnitName());
                memberDto.setNature(member.getNature());
                memberBackboneDto.setMemberDto(memberDto);
            });
        }
        return personalMembers;
    }
}
