/*
 * Makes the application an OAuth2 resource server whose protected paths come from
 * app.security.resources: each key names an #oauth2 expression and each value lists the Ant
 * patterns it guards. Spring Security calls configure while building the resource-server filter
 * chain, and an absent or empty map, or an entry Spring rejects, stops startup with an exception.
 */
package cn.syvatec.cms.platform.client.starter.config;

import cn.syvatec.cms.platform.client.starter.exception.NoResouceFoundException;
import cn.syvatec.cms.platform.client.starter.property.AppSecurity;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.config.annotation.web.builders.HttpSecurity;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.config.annotation.web.configuration.ResourceServerConfigurerAdapter;
import org.springframework.util.CollectionUtils;

@Configuration
@EnableResourceServer
public class ResourceServerConfiguration extends ResourceServerConfigurerAdapter {
    private final Logger logger = LoggerFactory.getLogger(ResourceServerConfiguration.class);

    private final AppSecurity appSecurity;

    public ResourceServerConfiguration(AppSecurity appSecurity) {
        this.appSecurity = appSecurity;
    }

    @Override
    public void configure(HttpSecurity http) {
        if(appSecurity.getResources() !=null && !CollectionUtils.isEmpty(appSecurity.getResources().entrySet())) {
            for (Map.Entry<String, String[]> key : appSecurity.getResources().entrySet()) {
                try {
                    // requestMatchers adds the patterns to the set this chain handles, so other
                    // requests fall to other chains; authorizeRequests then applies the expression
                    // to those same patterns.
                    http.requestMatchers().antMatchers(key.getValue())
                            .and().authorizeRequests().antMatchers(key.getValue())
                            .access("#oauth2".concat(".").concat(processKey(key.getKey())));
                } catch (Exception e) {
                    logger.error("app.security.resources has wrong key or values [{}]",e.getLocalizedMessage());
                    throw new IllegalStateException("app.security.resources has wrong key or values", e);
            }
        }
    }else{
            throw new NoResouceFoundException("app.security.resource is required");
        }
    }
    /**
     * For example, the key hasScoperead becomes hasScope('read'), giving #oauth2.hasScope('read');
     * a key without hasScope, such as isOAuth(), is returned unchanged.
     */
    private String processKey(String key) {
        if (key.indexOf("hasScope") < 0) {
            return key;
        }
        return key.replace("hasScope", "hasScope('").concat("')");
    }

}
