/*
 * Stand-in for FineReport, the report server the app's pages link to for printing
 * (fineReportUrl?reportlet=...&param=...): a plain page naming the path and every parameter
 * it was asked for.
 */
package cn.syvatec.cms.stubs;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.HtmlUtils;

@RestController
public class FineReportController {

    @GetMapping(value = "/fineReport/**", produces = "text/html;charset=UTF-8")
    public String report(HttpServletRequest request) {
        StringBuilder page = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"UTF-8\">"
                + "<title>FineReport</title></head><body>\n<h1>")
                .append(HtmlUtils.htmlEscape(request.getRequestURI())).append("</h1>\n<dl>\n");
        for (Map.Entry<String, String[]> parameter : request.getParameterMap().entrySet()) {
            for (String value : parameter.getValue()) {
                page.append("<dt>").append(HtmlUtils.htmlEscape(parameter.getKey())).append("</dt><dd>")
                        .append(HtmlUtils.htmlEscape(value)).append("</dd>\n");
            }
        }
        return page.append("</dl>\n</body></html>\n").toString();
    }
}
