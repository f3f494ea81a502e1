/*
 * Checks that the QR code MeetingService serves for a meeting is a PNG whose content is the
 * meeting's sign-in address. A meeting is saved, its QR image is written to a mock response, and
 * the image is read back and decoded with ZXing.
 */
package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dto.MeetingDto;

import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletResponse;

import static org.junit.Assert.assertEquals;

public class MeetingServiceTest extends ApiTest {
    @Autowired
    private MeetingService meetingService;

    @Test
    public void qrCodeCarriesTheSignInAddress() throws Exception {
        MeetingDto meeting = new MeetingDto();
        meeting.setMeetingName("年会");
        meeting.setMeetingWechatUrl(unique("https://geodesy.test/meeting/"));
        // The saved copy is kept because its generated id is what the QR request needs.
        meeting = meetingService.save(meeting);

        MockHttpServletResponse response = new MockHttpServletResponse();
        meetingService.createMeetingQr(response, meeting.getMeetingId());
        assertEquals("image/png", response.getContentType());
        // The PNG bytes pass through ImageIO, luminance extraction and binarizing, so
        // MultiFormatReader can locate and decode the symbol without being told its format.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(
                ImageIO.read(new ByteArrayInputStream(response.getContentAsByteArray())))));
        assertEquals(meeting.getMeetingWechatUrl(), new MultiFormatReader().decode(bitmap).getText());
    }
}
