/*
 * Covers the app's client side toward the OAuth2 platform. Unauthenticated pages redirect to the
 * platform's authorize endpoint, changes need the CSRF token from the XSRF-TOKEN cookie, and the
 * account page and uploads call the platform through the OAuth2RestTemplate. For those calls,
 * signedInSession puts an access token into a session and binds a MockRestServiceServer to the
 * template, which answers as the platform and verifies each expected request.
 * restoreRequestFactory puts the template's own request factory back after each test. Registration
 * runs against a local HTTP server used as the SMS endpoint, covering how the verification code is
 * sent, limited and consumed.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.property.SmsProperties;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;

import com.sun.net.httpserver.HttpServer;
import org.junit.After;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpSession;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.oauth2.client.OAuth2RestTemplate;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.result.MockMvcResultMatchers;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.security.test.web.servlet.setup.SecurityMockMvcConfigurers.springSecurity;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.header;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.redirectedUrl;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The app as a client of the platform: sign-in, the CSRF token of changes, the account page and
 * uploads through the OAuth2RestTemplate (the platform answered by MockRestServiceServer), and
 * registration with its SMS verification code.
 */
public class PlatformClientTest extends ApiTest {
    /**
     * The shared template whose client context and request factory the tests change.
     */
    @Autowired
    private OAuth2RestTemplate oAuth2RestTemplate;

    /**
     * Its endpoint is pointed at the local SMS server during registration and restored afterwards.
     */
    @Autowired
    private SmsProperties smsProperties;

    @Autowired
    private PasswordEncoder passwordEncoder;

    /**
     * Builds a second MockMvc with only Spring Security applied, so requests go out as a browser
     * page would send them.
     */
    @Autowired
    private WebApplicationContext context;

    /**
     * Set by signedInSession before MockRestServiceServer replaces the template's request factory;
     * it stays null in tests that never bind a mock server.
     */
    private ClientHttpRequestFactory realRequestFactory;

    /**
     * A session whose OAuth2 client context holds an access token, and the platform's side of the
     * rest template.
     */
    private MockHttpSession signedInSession(MockRestServiceServer[] server) {
        // Binding a request with this session to the thread lets a client context scoped to the
        // request or session resolve here, so the token set next belongs to this session. The
        // binding is removed straight after.
        MockHttpServletRequest request = new MockHttpServletRequest();
        MockHttpSession session = new MockHttpSession();
        request.setSession(session);
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request));
        oAuth2RestTemplate.getOAuth2ClientContext().setAccessToken(new DefaultOAuth2AccessToken("token1"));
        RequestContextHolder.resetRequestAttributes();
        // Saved before bindTo, which swaps in a mock request factory; the @After method puts it
        // back.
        realRequestFactory = oAuth2RestTemplate.getRequestFactory();
        // Handed out through the array because the method's return value is the session.
        server[0] = MockRestServiceServer.bindTo(oAuth2RestTemplate).build();
        return session;
    }

    @After
    public void restoreRequestFactory() {
        // Only tests that called signedInSession replaced the factory.
        if (realRequestFactory != null) {
            oAuth2RestTemplate.setRequestFactory(realRequestFactory);
        }
    }

    @Test
    public void pagesWithoutSessionLeadToThePlatformLogin() throws Exception {
        // A member page without a session goes to the local login route, which in turn redirects
        // to the platform's authorize endpoint with client id geodesy.
        mvc.perform(get("/member/index")).andExpect(redirectedUrl("http://localhost/login"));
        mvc.perform(get("/login")).andExpect(result -> assertTrue(result.getResponse().getRedirectedUrl()
                        .startsWith("http://localhost:8090/oauth/authorize?client_id=geodesy")));
    }

    @Test
    public void aChangeNeedsTheTokenOfThePagesCookie() throws Exception {
        // requests as the pages send them, without the tests' own token
        MockMvc pages = MockMvcBuilders.webAppContextSetup(context).apply(springSecurity()).build();
        // The register page sets the XSRF-TOKEN cookie and allows framing only from the same
        // origin. The regex keeps the value between = and the first ;, so XSRF-TOKEN=abc; Path=/
        // gives abc.
        String token = pages.perform(get("/member/public/register")).andExpect(MockMvcResultMatchers.header().string("X-Frame-Options", "SAMEORIGIN"))
                .andReturn().getResponse().getHeader("Set-Cookie").replaceAll("^XSRF-TOKEN=([^;]+);.*", "$1");
        String proposal = "{\"proposalContent\":\"" + unique("建议") + "\"}";
        // Without the token, the change is refused with 403.
        pages.perform(post("/public/proposal").contentType(MediaType.APPLICATION_JSON).content(proposal))
                .andExpect(status().isForbidden());
        // Sending the same value both as the cookie and as the X-XSRF-TOKEN header lets the same
        // request through.
        pages.perform(post("/public/proposal").cookie(new Cookie("XSRF-TOKEN", token)).header("X-XSRF-TOKEN", token)
                .contentType(MediaType.APPLICATION_JSON).content(proposal)).andExpect(status().isOk());
    }

    @Test
    public void signedInPagesKnowTheLoginName() throws Exception {
        // The signed-in user's login name is put into the page model as username.
        mvc.perform(get("/member/index/undo/more").with(user("nj_liaison"))).andExpect(model().attribute("username", "nj_liaison"));
    }

    @Test
    public void accountPageShowsTheMemberOfThePlatformUser() throws Exception {
        // The member's name exists only in the local record; the platform answer below carries
        // just id and username.
        Member member = member("2", null, "张三");
        MockRestServiceServer[] server = new MockRestServiceServer[1];
        MockHttpSession session = signedInSession(server);
        // The account page must ask the platform for the user by username, with the session's
        // token as bearer.
        server[0].expect(requestTo("http://localhost:8090/resource/user/username/" + member.getUsername()))
                .andExpect(header("Authorization", "Bearer token1"))
                .andRespond(withSuccess("{\"id\":\"" + member.getId() + "\",\"username\":\"" + member.getUsername() + "\"}",
                        MediaType.APPLICATION_JSON));
        // The name in the model comes from the local member, so the page joins the platform user
        // with the member record.
        mvc.perform(get("/member/account/info").session(session).with(user(member.getUsername())))
                .andExpect(model().attribute("user", hasProperty("name", is("张三"))))
                .andExpect(content().string(containsString("张三")));
        // Fails if the expected platform request was not made.
        server[0].verify();
    }

    @Test
    public void uploadHandsTheFileToThePlatformStorage() throws Exception {
        MockRestServiceServer[] server = new MockRestServiceServer[1];
        MockHttpSession session = signedInSession(server);
        // The upload must be forwarded as a POST to the platform storage, with the original file
        // name and content.
        server[0].expect(requestTo("http://localhost:8090/public/rest/storage/file/upload"))
                .andExpect(method(HttpMethod.POST))
                .andExpect(MockRestRequestMatchers.content().string(containsString("filename=\"a.txt\"")))
                .andExpect(MockRestRequestMatchers.content().string(containsString("file body")))
                .andRespond(withSuccess("file42", MediaType.TEXT_PLAIN));
        // The platform's answer, here file42, is passed back unchanged as the response body.
        mvc.perform(multipart("/public/rest/member/apply/upload")
                .file(new MockMultipartFile("file", "a.txt", "text/plain", "file body".getBytes())).session(session))
                .andExpect(content().string("file42"));
        server[0].verify();
    }

    @Test
    public void registrationSendsACodeAndCreatesTheAccountOnlyWithIt() throws Exception {
        List<String> sms = new ArrayList<>();
        // Port 0 lets the system pick a free port. Each request's decoded query is recorded in sms
        // and answered with a success JSON.
        HttpServer provider = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        provider.createContext("/", exchange -> {
            sms.add(URLDecoder.decode(exchange.getRequestURI().getRawQuery(), "UTF-8"));
            byte[] answer = "{\"Code\":\"OK\",\"Message\":\"OK\",\"RequestId\":\"r1\",\"BizId\":\"b1\"}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        provider.start();
        String endpoint = smsProperties.getEndpoint();
        // The SMS client is pointed at the local server for this test only. finally restores the
        // endpoint and stops the server even if a request fails.
        smsProperties.setEndpoint("localhost:" + provider.getAddress().getPort());
        String username = unique("reg");
        MockHttpSession session = new MockHttpSession();
        try {
            // 1 means the username is still free; after registering, the same route answers 2.
            mvc.perform(get("/public/rest/member/apply/before/register/" + username)).andExpect(content().string("1"));
            mvc.perform(get("/public/rest/member/apply/verification/number").param("phoneNumber", "13800000000").session(session));
            // no second code for the number within the interval
            mvc.perform(get("/public/rest/member/apply/verification/number").param("phoneNumber", "13800000000").session(session))
                    .andExpect(content().string(startsWith("验证码已发送，请")));
        } finally {
            smsProperties.setEndpoint(endpoint);
            provider.stop(0);
        }
        // The sent code is kept in the session under verificationNumber, which is why every later
        // call reuses this session.
        String code = (String) session.getAttribute("verificationNumber");
        // Only one message reached the server, so the refused second request sent nothing.
        assertEquals(1, sms.size());
        assertTrue(sms.get(0).contains("PhoneNumbers=13800000000"));
        assertTrue(sms.get(0).contains("TemplateCode=SMS_REGISTER"));
        // The template parameter JSON carries the same code that was stored in the session.
        assertTrue(sms.get(0).contains("\"code\":\"" + code + "\""));

        // Makes a code that differs from the real one: code plus 1, except that 999999 would give
        // the seven-digit 1000000 and becomes 100000 instead. For example, 123456 gives 123457.
        String wrong = String.valueOf(Integer.parseInt(code) == 999999 ? 100000 : Integer.parseInt(code) + 1);
        register(session, username, "13800000000", wrong).andExpect(content().string(startsWith("验证码输入不正确")));
        // the code holds only for the phone it was sent to; a missing code is refused too
        register(session, username, "13900000000", code).andExpect(content().string(startsWith("验证码输入不正确")));
        register(session, username, "13800000000", null).andExpect(content().string(startsWith("验证码输入不正确")));
        // None of the refused attempts may create the account.
        assertNull(memberRepo.findByUsername(username));

        // With the right phone and code, the account is created with nature 0 and the password
        // stored encoded.
        register(session, username, "13800000000", code).andExpect(content().string("1"));
        Member member = memberRepo.findByUsername(username);
        assertEquals("0", member.getNature());
        assertTrue(passwordEncoder.matches("pw1", member.getPassword()));
        mvc.perform(get("/public/rest/member/apply/before/register/" + username)).andExpect(content().string("2"));
        // a code registers one account
        String another = unique("reg");
        // Reusing the code for a second username is refused, so a code is spent once it has
        // registered an account.
        register(session, another, "13800000000", code).andExpect(content().string(startsWith("验证码输入不正确")));
        assertNull(memberRepo.findByUsername(another));
    }

    /**
     * Posts the registration form as JSON within the session that holds the sent code; code may be
     * null to test a missing code.
     */
    private ResultActions register(MockHttpSession session, String username, String phone, String code) throws Exception {
        Map<String, String> body = new HashMap<>();
        body.put("registUsername", username);
        body.put("registPassword", "pw1");
        body.put("mobilephone", phone);
        body.put("verification", code);
        return mvc.perform(post("/public/rest/member/apply/register").session(session).contentType(MediaType.APPLICATION_JSON).content(json(body)));
    }
}
