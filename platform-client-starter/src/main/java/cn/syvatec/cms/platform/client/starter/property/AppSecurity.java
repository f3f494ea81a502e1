/*
 * Holds the app.security properties: ignores lists patterns that bypass security, authorities maps
 * web access expressions to patterns, and resources maps resource-server scope expressions to
 * patterns.
 */
package cn.syvatec.cms.platform.client.starter.property;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;

@ConfigurationProperties(prefix = "app.security")
public class AppSecurity {
    /**
     * Empty defaults let both configurations iterate these values when the properties are absent.
     */
    private String[] ignores = new String[]{};
    private Map<String, String[]> authorities = new HashMap<>();
    private Map<String, String[]> resources = new HashMap<>();
    public String[] getIgnores() {
        return ignores;
    }

    public void setIgnores(String[] ignores) {
        this.ignores = ignores;
    }

    public Map<String, String[]> getAuthorities() {
        return authorities;
    }

    public void setAuthorities(Map<String, String[]> authorities) {
        this.authorities = authorities;
    }

    public Map<String, String[]> getResources() {
        return resources;
    }

    public void setResources(Map<String, String[]> resources) {
        this.resources = resources;
    }
}
