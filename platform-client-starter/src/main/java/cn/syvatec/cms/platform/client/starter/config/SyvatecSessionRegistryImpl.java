package cn.syvatec.cms.platform.client.starter.config;

import org.springframework.security.core.session.SessionRegistryImpl;

/**
 * Session registry of the SSO chain: keeps the sessions of each signed-in user, so that
 * maximumSessions and the expired-session strategy can act on them.
 */
public class SyvatecSessionRegistryImpl extends SessionRegistryImpl {
}
