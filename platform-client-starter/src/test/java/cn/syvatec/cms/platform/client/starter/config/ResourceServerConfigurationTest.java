/*
 * Starts a client with a replaced token service and checks that each path in
 * app.security.resources requires the scope named in its key. The test service turns any bearer
 * value into an authentication whose only scope is that value, so "Bearer read" carries scope
 * read. Because no route exists, an allowed request ends in 404, while a refused one ends in 403.
 */
package cn.syvatec.cms.platform.client.starter.config;

import cn.syvatec.cms.platform.client.starter.PlatformClientStarterApplication;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Primary;
import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.oauth2.common.DefaultOAuth2AccessToken;
import org.springframework.security.oauth2.common.OAuth2AccessToken;
import org.springframework.security.oauth2.provider.OAuth2Authentication;
import org.springframework.security.oauth2.provider.OAuth2Request;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * The bearer-token chain of a client with two resource entries (app.security.resources): each path
 * asks for the scope of its own entry.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = ResourceServerConfigurationTest.Client.class, properties = {
        "app.security.resources.hasScoperead=/read/**",
        "app.security.resources.hasScopewrite=/write/**",
        "security.oauth2.client.client-id=client",
        "security.oauth2.resource.user-info-uri=http://localhost/me"})
@AutoConfigureMockMvc
public class ResourceServerConfigurationTest {

    /**
     * A client whose platform knows the tokens "read" and "write", each of its own scope.
     */
    @PlatformClientStarterApplication
    static class Client {
        @Bean
        @Primary
        ResourceServerTokenServices tokens() {
            return new ResourceServerTokenServices() {
                @Override
                public OAuth2Authentication loadAuthentication(String token) {
                    // The token string becomes the request's single scope, under the configured
                    // client id, with the request marked approved.
                    OAuth2Request request = new OAuth2Request(null, "client", null, true, Collections.singleton(token),
                            null, null, null, null);
                    // Every token signs in as "user" with no authorities, so only the scope
                    // decides access.
                    return new OAuth2Authentication(request, new UsernamePasswordAuthenticationToken("user", "n/a", Collections.emptyList()));
                }

                @Override
                public OAuth2AccessToken readAccessToken(String token) {
                    // Wraps the value as it is, without any token store.
                    return new DefaultOAuth2AccessToken(token);
                }
            };
        }
    }

    @Autowired
    private MockMvc mvc;

    @Test
    public void eachResourceAsksForTheScopeOfItsOwnEntry() throws Exception {
        // no route answers, so an allowed request ends in 404
        mvc.perform(get("/read/a").header("Authorization", "Bearer read")).andExpect(status().isNotFound());
        // The read token lacks scope write. The caller is signed in but not allowed, so the answer
        // is 403 rather than 401.
        mvc.perform(get("/write/a").header("Authorization", "Bearer read")).andExpect(status().isForbidden());
        mvc.perform(get("/write/a").header("Authorization", "Bearer write")).andExpect(status().isNotFound());
        mvc.perform(get("/read/a").header("Authorization", "Bearer write")).andExpect(status().isForbidden());
    }
}
