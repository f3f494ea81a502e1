/*
 * Meta-annotation for an application's main class that carries @SpringBootApplication and also
 * switches on the OAuth2 client, binds the SSO and app.security properties, and imports this
 * module's web-security, SSO, token-services, resource-server and rest-template configuration
 * classes.
 */
package cn.syvatec.cms.platform.client.starter;

import cn.syvatec.cms.platform.client.starter.config.AutoConfiguration;
import cn.syvatec.cms.platform.client.starter.config.OAuth2SsoCustomConfiguration;
import cn.syvatec.cms.platform.client.starter.config.ResourceServerConfiguration;
import cn.syvatec.cms.platform.client.starter.config.SsoWebSecurityConfiguration;
import cn.syvatec.cms.platform.client.starter.property.AppSecurity;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.security.oauth2.client.OAuth2SsoProperties;
import org.springframework.boot.autoconfigure.security.oauth2.resource.ResourceServerTokenServicesConfiguration;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Import;
import org.springframework.core.annotation.AliasFor;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableOAuth2Client;

/**
 * Runtime retention is needed so Spring can read this annotation and its meta-annotations by
 * reflection when it processes the main class.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
@Documented
@SpringBootApplication
@EnableOAuth2Client
@EnableConfigurationProperties({OAuth2SsoProperties.class, AppSecurity.class})
@Import({SsoWebSecurityConfiguration.class, OAuth2SsoCustomConfiguration.class, ResourceServerTokenServicesConfiguration.class, ResourceServerConfiguration.class, AutoConfiguration.class})
public @interface PlatformClientStarterApplication {

    // Passes the value on to SpringBootApplication's own exclude, so auto-configuration classes
    // listed here are left out exactly as if they were given there directly; by default nothing is
    // excluded.
    @AliasFor(
            annotation = SpringBootApplication.class
    )
    Class<?>[] exclude() default {};
}
