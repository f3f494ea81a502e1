/*
 * Starts the Spring application either from main or as a WAR in a servlet container; configure
 * gives the builder this same class as its source, so both routes set up the same context and bind
 * the SMS properties class.
 */
package cn.syvatec.cms.geodesy;

import cn.syvatec.cms.geodesy.property.SmsProperties;
import cn.syvatec.cms.platform.client.starter.PlatformClientStarterApplication;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.boot.web.servlet.support.SpringBootServletInitializer;

@PlatformClientStarterApplication
@EnableConfigurationProperties(SmsProperties.class) // 激活短信配置
public class GeodesyApplication extends SpringBootServletInitializer {

    @Override
    protected SpringApplicationBuilder configure(SpringApplicationBuilder builder) {
        return builder.sources(GeodesyApplication.class);
    }

    public static void main(String[] args) {
        SpringApplication.run(GeodesyApplication.class, args);
    }

}
