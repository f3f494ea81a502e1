/*
 * Stand-in for the outside servers of the geodesy app on this machine: the society's platform
 * server (OAuth2 sign-in, users, file storage), the SMS provider and FineReport.
 */
package cn.syvatec.cms.stubs;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class StubsApplication {

    public static void main(String[] args) {
        SpringApplication.run(StubsApplication.class, args);
    }
}
