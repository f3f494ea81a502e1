/*
 * Stand-in for the platform server's sign-in: an OAuth2 authorization server for the app's client
 * (authorization code, scope api, approved without asking, tokens in memory), a login form for
 * the platform_user rows, and bearer-token access to /resource/**. The storage routes, the SMS
 * provider's route and FineReport need no sign-in.
 */
package cn.syvatec.cms.stubs;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.security.oauth2.config.annotation.configurers.ClientDetailsServiceConfigurer;
import org.springframework.security.oauth2.config.annotation.web.configuration.AuthorizationServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableAuthorizationServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;
import org.springframework.security.oauth2.config.annotation.web.configurers.AuthorizationServerSecurityConfigurer;

@Configuration
public class SecurityConfiguration extends WebSecurityConfigurerAdapter {

    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        http.authorizeRequests()
                .antMatchers("/", "/public/**", "/sms/**", "/fineReport/**").permitAll()
                .anyRequest().authenticated()
                .and().formLogin()
                .and().csrf().ignoringAntMatchers("/public/**")
                // the app's pages may show a report or a stored file in a frame
                .and().headers().frameOptions().disable();
    }

    @Configuration
    @EnableAuthorizationServer
    public static class AuthorizationServerConfiguration extends AuthorizationServerConfigurerAdapter {

        @Autowired
        private PasswordEncoder passwordEncoder;

        @Value("${stubs.client-id}")
        private String clientId;

        @Value("${stubs.client-secret}")
        private String clientSecret;

        @Value("${stubs.redirect-uris}")
        private String[] redirectUris;

        @Override
        public void configure(AuthorizationServerSecurityConfigurer security) {
            security.passwordEncoder(passwordEncoder);
        }

        @Override
        public void configure(ClientDetailsServiceConfigurer clients) throws Exception {
            clients.inMemory()
                    .withClient(clientId)
                    .secret(passwordEncoder.encode(clientSecret))
                    .authorizedGrantTypes("authorization_code")
                    .scopes("api")
                    .autoApprove(true)
                    .redirectUris(redirectUris);
        }
    }

    @Configuration
    @EnableResourceServer
    public static class ResourceServerConfiguration extends ResourceServerConfigurerAdapter {

        @Override
        public void configure(HttpSecurity http) throws Exception {
            http.antMatcher("/resource/**").authorizeRequests().anyRequest().authenticated();
        }
    }
}
