/*
 * Stand-in for the SMS provider (Aliyun Dysms, API version 2017-05-25): the SDK's SendSms request
 * is an RPC-style GET of "/" on the endpoint with the parameters in the query (Action=SendSms,
 * PhoneNumbers, SignName, TemplateCode, TemplateParam, plus the signature, which is not checked).
 * Each message is kept in memory and listed at GET /sms/messages.
 */
package cn.syvatec.cms.stubs;

import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmsController {

    @Autowired
    private ObjectMapper objectMapper;

    private final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();

    /**
     * Records the message and answers as the provider does for a sent one (Code "OK").
     */
    @GetMapping(value = "/", params = "Action=SendSms")
    public Map<String, String> sendSms(@RequestParam(name = "PhoneNumbers") String phoneNumbers,
                                       @RequestParam(name = "SignName") String signName,
                                       @RequestParam(name = "TemplateCode") String templateCode,
                                       @RequestParam(name = "TemplateParam") String templateParam) throws IOException {
        String bizId = UUID.randomUUID().toString().replace("-", "");
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("bizId", bizId);
        message.put("phone", phoneNumbers);
        message.put("signName", signName);
        message.put("templateCode", templateCode);
        message.put("params", objectMapper.readValue(templateParam, Map.class));
        message.put("sentAt", new Date());
        messages.add(message);

        Map<String, String> response = new LinkedHashMap<>();
        response.put("Message", "OK");
        response.put("RequestId", UUID.randomUUID().toString().toUpperCase());
        response.put("BizId", bizId);
        response.put("Code", "OK");
        return response;
    }

    /**
     * The messages sent so far, oldest first.
     */
    @GetMapping("/sms/messages")
    public List<Map<String, Object>> messages() {
        return messages;
    }
}
