package cn.syvatec.cms.geodesy.utils;

import cn.syvatec.cms.geodesy.property.SmsProperties;

import java.util.Map;

import com.aliyuncs.DefaultAcsClient;
import com.aliyuncs.IAcsClient;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsRequest;
import com.aliyuncs.dysmsapi.model.v20170525.SendSmsResponse;
import com.aliyuncs.http.ProtocolType;
import com.aliyuncs.profile.DefaultProfile;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.stereotype.Component;

/**
 * SMS sending: a template message goes out through the SMS provider's client, with the keys, endpoint
 * and sign name of SmsProperties.
 */
@Component
public class ShortMessageService {

    private static SmsProperties smsProperties;

    public ShortMessageService(SmsProperties smsProperties) {
        ShortMessageService.smsProperties = smsProperties;
    }

    /**
     * Sends the template to the phone with the params filled in; answers the provider's code
     * ("OK" when sent).
     */
    public static String sendSms(String phone, String templateCode, Map<String, Object> params) {
        try {
            DefaultProfile profile = DefaultProfile.getProfile(smsProperties.getRegionId(),
                    smsProperties.getAccessKeyId(), smsProperties.getAccessKeySecret());
            IAcsClient client = new DefaultAcsClient(profile);
            SendSmsRequest request = new SendSmsRequest();
            request.setSysEndpoint(smsProperties.getEndpoint());
            request.setSysProtocol(ProtocolType.valueOf(smsProperties.getProtocol()));
            request.setPhoneNumbers(phone);
            request.setSignName(smsProperties.getSignName());
            request.setTemplateCode(templateCode);
            request.setTemplateParam(new ObjectMapper().writeValueAsString(params));
            SendSmsResponse response = client.getAcsResponse(request);
            return response.getCode();
        } catch (Exception e) {
            throw new IllegalStateException("短信发送失败: " + e.getMessage(), e);
        }
    }
}
