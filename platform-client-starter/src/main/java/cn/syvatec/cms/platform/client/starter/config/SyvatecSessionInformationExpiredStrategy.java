/*
 * Answers a request whose session has been marked expired by writing a plain message, asking the
 * browser to reload after one second, and telling it to delete each cookie the request carried. It
 * then flushes the response so that these headers are committed.
 */
package cn.syvatec.cms.platform.client.starter.config;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.security.web.session.SessionInformationExpiredEvent;
import org.springframework.security.web.session.SessionInformationExpiredStrategy;

public class SyvatecSessionInformationExpiredStrategy implements SessionInformationExpiredStrategy {
    protected final Log logger = LogFactory.getLog(SyvatecSessionInformationExpiredStrategy.class);

    public void onExpiredSessionDetected(SessionInformationExpiredEvent event) throws IOException, ServletException {
        HttpServletResponse response = event.getResponse();
        HttpServletRequest request = event.getRequest();
        // The reload one second later arrives without the deleted cookies, and so without the old
        // session.
        response.setHeader("Refresh", "1");
        response.getWriter().println("This session has been expired (possibly due to multiple concurrent logins being attempted as the same user).");
        // getCookies returns null when the request has no cookies.
        if (request.getCookies() != null) {
            for (Cookie cookie : request.getCookies()) {
                if (this.logger.isDebugEnabled()) {
                    this.logger.debug("delete cookie:" + cookie.getName());
                }

                // A max age of 0 makes the browser delete the cookie once this response reaches
                // it.
                cookie.setMaxAge(0);
                // a request's cookie carries no path: the app's cookies are set for the context path
                cookie.setPath(request.getContextPath() + "/");
                response.addCookie(cookie);
            }
        }

        response.flushBuffer();
    }
}
