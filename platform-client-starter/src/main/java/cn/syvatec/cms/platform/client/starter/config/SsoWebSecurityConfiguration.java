/*
 * Builds the SSO client's web-security chain: /login is open, each app.security.authorities entry
 * maps an access expression to path patterns, and any other request must be authenticated. It adds
 * session tracking in a SyvatecSessionRegistryImpl with SyvatecSessionInformationExpiredStrategy
 * for expired sessions, then hands the chain to SsoSecurityConfigurer. The WebSecurity overload
 * lets app.security.ignores skip the filters entirely.
 */
package cn.syvatec.cms.platform.client.starter.config;

import cn.syvatec.cms.platform.client.starter.property.AppSecurity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.ApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.builders.WebSecurity;
import org.springframework.security.config.annotation.web.configuration.WebSecurityConfigurerAdapter;
import org.springframework.security.config.http.SessionCreationPolicy;
import org.springframework.security.core.session.SessionRegistry;
import org.springframework.security.web.csrf.CookieCsrfTokenRepository;

/**
 * 添加session控制
 * maximumSessions 控制同一用户的最大会话数，-1 不限制
 */
@Configuration
public class SsoWebSecurityConfiguration extends WebSecurityConfigurerAdapter {
    private final Logger logger = LoggerFactory.getLogger(SsoWebSecurityConfiguration.class);

    private final ApplicationContext applicationContext;

    private final AppSecurity appSecurity;

    public SsoWebSecurityConfiguration(ApplicationContext applicationContext, AppSecurity appSecurity) {
        this.applicationContext = applicationContext;
        this.appSecurity = appSecurity;
    }

    @Override
    protected void configure(HttpSecurity http) throws Exception {
        // Added before the configured entries because rules match in the order they are added, so
        // /login stays open even if a configured pattern also covers it.
        http.authorizeRequests().antMatchers("/login").permitAll();
        for (Map.Entry<String, String[]> key : appSecurity.getAuthorities().entrySet()) {
            try {
                // The key permitAll, in any letter case, opens its paths; every other key becomes
                // an access expression through processKey.
                if ("permitAll".equalsIgnoreCase(key.getKey())) {
                    http.authorizeRequests().antMatchers(key.getValue()).permitAll().and();
                } else {
                    http.authorizeRequests().antMatchers(key.getValue()).access(processKey(key.getKey()))
                            .and();
                }
            } catch (Exception e) {
                logger.error("app.security.authorities has wrong key or values [{}]", e.getLocalizedMessage());
                throw new IllegalStateException("app.security.authorities has wrong key or values", e);
            }
        }
        // Placed after every pattern rule, so this catch-all only applies to requests that no
        // earlier pattern matched.
        http.authorizeRequests().anyRequest().authenticated();
        http.exceptionHandling().accessDeniedPage("/accessDenied");
        //session 控制管理策略
        http.sessionManagement().sessionCreationPolicy(SessionCreationPolicy.IF_REQUIRED)
                .maximumSessions(-1).expiredSessionStrategy(new SyvatecSessionInformationExpiredStrategy())
                .sessionRegistry(sessionRegistry());
        // the token travels in the cookie XSRF-TOKEN, which the pages' scripts send back as the header X-XSRF-TOKEN;
        // the pages frame pages of their own
        http.csrf().csrfTokenRepository(CookieCsrfTokenRepository.withHttpOnlyFalse())
                .and().headers().frameOptions().sameOrigin();
        // Given the chain last, once the rules and session settings above are in place.
        new SsoSecurityConfigurer(applicationContext).configure(http);
    }

    //处理key
    private String processKey(String key) {
        // For example, the key hasRoleADMIN becomes hasRole('ADMIN'); a key without hasRole, such
        // as isAuthenticated(), is returned unchanged.
        if (key.indexOf("hasRole") >= 0) {
            return key.replace("hasRole", "hasRole('").concat("')");
        }
        return key;
    }

    @Override
    public void configure(WebSecurity web) throws Exception {
        // With no ignores configured the default setup is kept; a failure to register the patterns
        // is only logged, and startup goes on without them.
        if (appSecurity.getIgnores() == null || appSecurity.getIgnores().length == 0) {
            super.configure(web);
            return;
        }
        try {
            web.ignoring().antMatchers(appSecurity.getIgnores());
        } catch (Exception e) {
            logger.error("app.security.ignores has wrong values [{}]", e.getLocalizedMessage());
        }
    }

    @Bean
    public SessionRegistry sessionRegistry() {
        return new SyvatecSessionRegistryImpl();
    }

}
