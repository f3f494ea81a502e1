/*
 * Mutable holder for a client's id, secret, grant types and scopes; each getter returns exactly
 * what its setter last stored, and every field stays null until set.
 */
package cn.syvatec.cms.platform.dto;

public class ClientDto {
    private String clientId;
    private String clientSecret;
    /**
     * Grant types and scopes are each a single String, and nothing here splits or checks a
     * multi-value text, so its format is whatever the caller stores.
     */
    private String authorizedGrantTypes;
    private String scopes;


    public String getClientId() {
        return this.clientId;
    }

    public String getClientSecret() {
        return this.clientSecret;
    }

    public String getAuthorizedGrantTypes() {
        return this.authorizedGrantTypes;
    }

    public String getScopes() {
        return this.scopes;
    }

    public void setClientId(final String clientId) {
        this.clientId = clientId;
    }

    public void setClientSecret(final String clientSecret) {
        this.clientSecret = clientSecret;
    }

    public void setAuthorizedGrantTypes(final String authorizedGrantTypes) {
        this.authorizedGrantTypes = authorizedGrantTypes;
    }

    public void setScopes(final String scopes) {
        this.scopes = scopes;
    }
}
