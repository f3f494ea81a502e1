package cn.syvatec.cms.platform.client.starter.config;

import org.springframework.context.annotation.Configuration;

/**
 * The SSO customisation of spring-security-oauth2-autoconfigure, imported by
 * PlatformClientStarterApplication: a web security adapter that is the annotated application
 * class itself gets the SSO login as well. The starter's own chain is SsoWebSecurityConfiguration,
 * which adds the SSO login through SsoSecurityConfigurer.
 */
@Configuration
public class OAuth2SsoCustomConfiguration
        extends org.springframework.boot.autoconfigure.security.oauth2.client.OAuth2SsoCustomConfiguration {
}
