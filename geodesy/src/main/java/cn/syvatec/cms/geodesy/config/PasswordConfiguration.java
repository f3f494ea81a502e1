/*
 * Exposes BCrypt as the application's PasswordEncoder bean, so any injected encoder hashes and
 * matches passwords with BCrypt at its default strength.
 */
package cn.syvatec.cms.geodesy.config;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.security.crypto.bcrypt.BCryptPasswordEncoder;
import org.springframework.security.crypto.password.PasswordEncoder;

@Configuration
public class PasswordConfiguration {

    @Bean
    public PasswordEncoder passwordEncoder() {
        return new BCryptPasswordEncoder();
    }
}
