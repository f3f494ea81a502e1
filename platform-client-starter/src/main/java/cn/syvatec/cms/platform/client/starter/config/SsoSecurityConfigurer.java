/*
 * Adds OAuth2 SSO login to a given HttpSecurity chain, taking each collaborator from the
 * application context when configure runs. configure first applies a configurer that inserts the
 * code-exchange filter, then registers the entry points that decide how a request without a
 * sign-in is answered. The filter receives the chain's session authentication strategy only when
 * the chain is built, so it follows the chain's own session handling.
 */
package cn.syvatec.cms.platform.client.starter.config;

import java.util.Collections;

import org.springframework.boot.autoconfigure.security.oauth2.client.OAuth2SsoProperties;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.security.config.annotation.SecurityConfigurerAdapter;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.config.annotation.web.configurers.ExceptionHandlingConfigurer;
import org.springframework.security.oauth2.client.OAuth2RestTemplate;
import org.springframework.security.oauth2.client.filter.OAuth2ClientAuthenticationProcessingFilter;
import org.springframework.security.oauth2.provider.token.ResourceServerTokenServices;
import org.springframework.security.web.DefaultSecurityFilterChain;
import org.springframework.security.web.authentication.HttpStatusEntryPoint;
import org.springframework.security.web.authentication.LoginUrlAuthenticationEntryPoint;
import org.springframework.security.web.authentication.preauth.AbstractPreAuthenticatedProcessingFilter;
import org.springframework.security.web.authentication.session.SessionAuthenticationStrategy;
import org.springframework.security.web.util.matcher.MediaTypeRequestMatcher;
import org.springframework.security.web.util.matcher.RequestHeaderRequestMatcher;
import org.springframework.web.accept.ContentNegotiationStrategy;
import org.springframework.web.accept.HeaderContentNegotiationStrategy;

/**
 * Makes a security chain an OAuth2 SSO client of the platform: the login filter at the SSO login
 * path exchanges the authorization code through the OAuth2RestTemplate and loads the user through
 * the ResourceServerTokenServices; pages without a session are sent to that login path, and
 * script requests get 401 instead.
 */
public class SsoSecurityConfigurer {

    /**
     * Source of the SSO properties, the rest template, the token services and the event publisher;
     * each is looked up on every configure call rather than injected.
     */
    private final ApplicationContext applicationContext;

    public SsoSecurityConfigurer(ApplicationContext applicationContext) {
        this.applicationContext = applicationContext;
    }

    /**
     * Must run while the chain is still being configured, since both the applied configurer and
     * the exception handling take effect only when the chain is built.
     */
    public void configure(HttpSecurity http) throws Exception {
        OAuth2SsoProperties sso = this.applicationContext.getBean(OAuth2SsoProperties.class);
        http.apply(new OAuth2ClientAuthenticationConfigurer(oauth2SsoFilter(sso)));
        addAuthenticationEntryPoint(http, sso);
    }

    private OAuth2ClientAuthenticationProcessingFilter oauth2SsoFilter(OAuth2SsoProperties sso) {
        // The filter acts only on requests to the SSO login path, where it exchanges the code for
        // a token and loads the user.
        OAuth2ClientAuthenticationProcessingFilter filter = new OAuth2ClientAuthenticationProcessingFilter(sso.getLoginPath());
        filter.setRestTemplate(this.applicationContext.getBean(OAuth2RestTemplate.class));
        filter.setTokenServices(this.applicationContext.getBean(ResourceServerTokenServices.class));
        // The context is handed over as the publisher of the filter's authentication events.
        filter.setApplicationEventPublisher(this.applicationContext);
        return filter;
    }

    private void addAuthenticationEntryPoint(HttpSecurity http, OAuth2SsoProperties sso) throws Exception {
        ExceptionHandlingConfigurer<HttpSecurity> exceptions = http.exceptionHandling();
        // Reuses the content negotiation the chain shares if there is one; otherwise it negotiates
        // from the Accept header.
        ContentNegotiationStrategy contentNegotiationStrategy = http.getSharedObject(ContentNegotiationStrategy.class);
        if (contentNegotiationStrategy == null) {
            contentNegotiationStrategy = new HeaderContentNegotiationStrategy();
        }
        MediaTypeRequestMatcher preferredMatcher = new MediaTypeRequestMatcher(contentNegotiationStrategy,
                MediaType.APPLICATION_XHTML_XML, new MediaType("image", "*"), MediaType.TEXT_HTML, MediaType.TEXT_PLAIN);
        preferredMatcher.setIgnoredMediaTypes(Collections.singleton(MediaType.ALL));
        // Entry points are tried in the order added. A request that prefers a page is redirected
        // to the login path, even when it also carries X-Requested-With, and only the remaining
        // script requests get 401.
        exceptions.defaultAuthenticationEntryPointFor(new LoginUrlAuthenticationEntryPoint(sso.getLoginPath()), preferredMatcher);
        exceptions.defaultAuthenticationEntryPointFor(new HttpStatusEntryPoint(HttpStatus.UNAUTHORIZED),
                new RequestHeaderRequestMatcher("X-Requested-With", "XMLHttpRequest"));
    }

    private static class OAuth2ClientAuthenticationConfigurer
            extends SecurityConfigurerAdapter<DefaultSecurityFilterChain, HttpSecurity> {

        private final OAuth2ClientAuthenticationProcessingFilter filter;

        OAuth2ClientAuthenticationConfigurer(OAuth2ClientAuthenticationProcessingFilter filter) {
            this.filter = filter;
        }

        @Override
        public void configure(HttpSecurity builder) {
            // Read from the chain while it is being built, so the filter applies the same session
            // strategy as the rest of the chain.
            this.filter.setSessionAuthenticationStrategy(builder.getSharedObject(SessionAuthenticationStrategy.class));
            builder.addFilterAfter(this.filter, AbstractPreAuthenticatedProcessingFilter.class);
        }
    }
}
