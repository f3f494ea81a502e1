/*
 * Spring Boot binds properties under the sms prefix to these fields through the setters. regionId
 * and protocol start with defaults that configuration may replace, and the other strings stay null
 * when not configured. The verification map starts empty, so looking up a purpose that was not
 * configured yields null rather than an error.
 */
package cn.syvatec.cms.geodesy.property;

import java.util.HashMap;
import java.util.Map;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * SMS settings (sms.*): the provider's keys, endpoint and sign name, and the template code of each
 * purpose, such as verification.register.
 */
@ConfigurationProperties(prefix = "sms")
public class SmsProperties {
    private String accessKeyId;
    private String accessKeySecret;
    /**
     * Default used when sms.region-id is absent; relaxed binding also accepts sms.regionId.
     */
    private String regionId = "cn-hangzhou";
    private String endpoint;
    /**
     * Default protocol text; this class does not check it against any list of protocols.
     */
    private String protocol = "HTTPS";
    private String signName;
    /**
     * Maps a purpose name to a template code; setVerification replaces the whole map rather than
     * merging.
     */
    private Map<String, String> verification = new HashMap<>();

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getSignName() {
        return signName;
    }

    public void setSignName(String signName) {
        this.signName = signName;
    }

    public Map<String, String> getVerification() {
        return verification;
    }

    public void setVerification(Map<String, String> verification) {
        this.verification = verification;
    }
}
