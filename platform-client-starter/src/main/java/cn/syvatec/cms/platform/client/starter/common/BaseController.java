package cn.syvatec.cms.platform.client.starter.common;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;

/**
 * Base of the client's controllers: the signed-in user and the platform's address.
 */
public abstract class BaseController {

    @Value("${app.oauth}")
    private String platformUrl;

    /**
     * The login name of the signed-in user, or null without a sign-in.
     */
    protected String getUsername() {
        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        return authentication == null ? null : authentication.getName();
    }

    /**
     * The base address of the platform server (app.oauth).
     */
    protected String getOauthUrl() {
        return platformUrl;
    }
}
