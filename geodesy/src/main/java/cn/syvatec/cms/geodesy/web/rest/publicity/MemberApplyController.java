/*
 * Public endpoints for member sign-up and membership applications. Person and company applications
 * are saved by their services. Uploaded files are forwarded as multipart to the OAuth server's
 * storage endpoint. Registration is a two-call sequence in one HTTP session: getVerificationNumber
 * stores a six-digit code with its phone number in the session and sends it by SMS, and saveMember
 * only registers when both the code and the phone match. The lastSent map limits SMS sends per
 * phone number across all sessions.
 */
package cn.syvatec.cms.geodesy.web.rest.publicity;

import cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto;
import cn.syvatec.cms.geodesy.property.SmsProperties;
import cn.syvatec.cms.geodesy.service.MemberCompanyApplyService;
import cn.syvatec.cms.geodesy.service.MemberPersonApplyService;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.geodesy.service.WorkFlowService;
import cn.syvatec.cms.geodesy.utils.MemberUtils;
import cn.syvatec.cms.geodesy.utils.ShortMessageService;
import cn.syvatec.cms.platform.client.starter.common.BaseController;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.security.oauth2.client.OAuth2RestTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

/**
 * 成员申请表
 *
 * @goal 成员申请表
 */
@RestController
@RequestMapping(value = "/public/rest/member/apply")
public class MemberApplyController extends BaseController {

    /**
     * 同一手机号两次发送验证码的最短间隔（毫秒）
     */
    private static final long RESEND_INTERVAL = 60 * 1000;

    /**
     * 间隔内发送过验证码的手机号及其发送时间
     */
    private final Map<String, Long> lastSent = new ConcurrentHashMap<>();

    /**
     * Supplies the SMS template codes. Only the "register" entry is used.
     */
    @Autowired
    private SmsProperties smsProperties;

    @Autowired
    private MemberCompanyApplyService memberCompanyApplyService;
    @Autowired
    private MemberPersonApplyService memberPersonApplyService;
    @Autowired
    private WorkFlowService workFlowService;
    @Autowired
    private MemberService memberService;

    /**
     * Carries the forwarded upload request.
     */
    @Autowired
    private OAuth2RestTemplate oAuth2RestTemplate;

    /**
     * 个人成员申请表
     *
     * @goal addPerson
     */
    @PostMapping(value = "/person")
    public MemberPersonApplyDto savePersonApply(@RequestBody MemberPersonApplyDto memberPersonApplyDto) {
      // The body is saved as received. Validation, if any, belongs to the service.
      return memberPersonApplyService.save(memberPersonApplyDto);
    }

    /**
     * 单位成员申请表
     *
     * @goal addCompany
     */
    @PostMapping(value = "/company")
    public MemberCompanyApplyDto saveCompanyApply(@RequestBody MemberCompanyApplyDto memberCompanyApplyDto) {
      return memberCompanyApplyService.save(memberCompanyApplyDto);
    }



    /**
     * 单位成员申请修改
     *
     * @goal updateCompany
     */
    @PutMapping(value = "/company/{id}")
    public MemberCompanyApplyDto update(@PathVariable(name = "id") String id,
                                        @RequestBody MemberCompanyApplyDto memberCompanyApplyDto) {
        // Only company applications have an update endpoint here.
        return memberCompanyApplyService.update(id, memberCompanyApplyDto);
    }

    /**
     * 资源文件上传
     *
     * @goal 资源文件上传
     */
    @PostMapping(value = "/upload")
    public String systemUpload(@RequestParam("file") MultipartFile file) throws IOException {
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // ByteArrayResource has no file name of its own. Overriding getFilename makes the
        // multipart part carry the client's original name, so it is sent as a file.
        body.add("file", new ByteArrayResource(file.getBytes()) {
            @Override
            public String getFilename() {
                return file.getOriginalFilename();
            }
        });
        // Posts to the storage path appended to getOauthUrl() and returns the remote response body
        // as a plain string, unparsed.
        return oAuth2RestTemplate.postForObject(getOauthUrl().concat("/public/rest/storage/file/upload"), body, String.class);
    }

    /**
     * 注册页面用户名是否已存在判断
     */
    @GetMapping(value = "/before/register/{name}")
    public String beforeRegister(@PathVariable(name = "name") String name) {
       String userName ="";
        try {
            // Java guarantees UTF-8 support, so the catch below is not expected to run. If it did,
            // the lookup would still go ahead with userName unchanged.
            userName = URLDecoder.decode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        MemberDto member = memberService.getMemberByUsername(userName);
        // Returns "1" when the name is free and "2" when a member already uses it.
        if(member==null){
            return "1";
        }else {
            return "2";
        }
    }

    /**
     * 注册页面保存账户信息的保存
     */
    @PostMapping(value = "/register")
    public String saveMember(HttpServletRequest request,@RequestBody MemberDto memberDto ) {
        //通过session获取验证码是否正确：验证码只对发送它的手机号有效，注册成功后失效
        HttpSession session = request.getSession();
        String verificationNumber=(String)session.getAttribute("verificationNumber");
        // A null submitted code fails equals and leads to the error message. Both session
        // attributes are written together in getVerificationNumber, so a present code means a
        // stored phone. A code sent to another number is refused.
        if(verificationNumber != null && verificationNumber.equals(memberDto.getVerification())
                && session.getAttribute("verificationPhone").equals(memberDto.getMobilephone())){
            memberDto.setCreateAt(new Date());
            memberDto.setNature("0");
            // New self-registered accounts get nature "0", enabled 1 and a creation time of now.
            // Password and username are copied from the regist* fields.
            memberDto.setEnabled(1);
            memberDto.setPassword(memberDto.getRegistPassword());
            memberDto.setUsername(memberDto.getRegistUsername());
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                // The expiry date is fixed by the constant string. On a ParseException the trace
                // is printed and expired stays unset, while registration still goes on.
                Date date = sdf.parse("2029-06-05 17:01:32");
                memberDto.setExpired(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            memberService.register(memberDto);
            // Removing the code after register makes it single-use. A second submit with the same
            // code fails because verificationNumber is now null.
            session.removeAttribute("verificationNumber");
        }else {
            return "验证码输入不正确，请重新输入";
        }
        // "1" means success. Any failure of the check returns the message above instead.
        return "1";
    }

    /**
     * 注册页面点击“发送验证码”实现后台获取验证码以及发送
     */
    @GetMapping(value = "/verification/number")
    public String getVerificationNumber(HttpServletRequest request,@RequestParam String phoneNumber) {
        // Accepts only "1" followed by exactly ten digits, e.g. "12345" fails and nothing is sent
        // or recorded.
        if (!phoneNumber.matches("1\\d{10}")) {
            return "手机号格式不正确";
        }
        //同一手机号在间隔内只发送一次
        long now = System.currentTimeMillis();
        // Drops entries at least RESEND_INTERVAL old before checking, e.g. an entry from t=0 still
        // blocks at t=59 999 ms but is removed at t=60 000 ms.
        lastSent.values().removeIf(sent -> now - sent >= RESEND_INTERVAL);
        // putIfAbsent is atomic, so of two concurrent requests for the same number only one
        // proceeds. The limit is per phone number, not per session.
        if (lastSent.putIfAbsent(phoneNumber, now) != null) {
            // With the 60 000 ms interval the message shows 60 seconds.
            return "验证码已发送，请" + RESEND_INTERVAL / 1000 + "秒后再试";
        }
        //将验证码及其手机号存入session
        HttpSession session = request.getSession();
        //获取随机的六位数 验证码
        String verificationNumber = String.valueOf(MemberUtils.createSixNumber());
        session.removeAttribute("verificationNumber");
        session.setAttribute("verificationNumber", verificationNumber);
        // Storing the phone next to the code lets saveMember bind the code to this number. A new
        // request in the same session replaces both.
        session.setAttribute("verificationPhone", phoneNumber);
        Map<String, Object> params = new HashMap<>();
        params.put("code", verificationNumber);
        String templateCode = smsProperties.getVerification().get("register");
        // The lastSent entry is already recorded at this point. If sending throws, the number
        // stays blocked until the interval passes.
        ShortMessageService.sendSms(phoneNumber, templateCode, params);
        return "验证码发送成功";
    }
}
