package com.belvarex.mobile.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.net.Uri;

import com.belvarex.mobile.Env;
import com.belvarex.mobile.net.WWWebServices;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HTTPUtilTest {

    private static final String BODY = "<a/>";
    /**
     * The Ł, ó, ź and € here make the UTF-8 decode in assertRequest fail unless the body was sent
     * as UTF-8.
     */
    private static final String TEXT_BODY = "<a>Łódź 5 €</a>";
    private LocalServer server;

    @Before
    public void start() throws Exception {
        server = LocalServer.http();
        // Every reply carries this header, so assertAllReplyHeaders can look for it.
        server.replyHeaders.add("X-Reply", "yes");
    }

    @After
    public void stop() {
        server.close();
        // The Env property is a JVM-wide system property, so a test that sets it would otherwise
        // leak its environment into the next test.
        System.clearProperty(Env.PROPERTY);
    }

    private static List<BasicNameValuePair> headers() {
        return new ArrayList<>(Arrays.asList(new BasicNameValuePair("X-Token", "t1")));
    }

    /**
     * Checks the last request the server recorded; for GET the recorded body is empty, so "" is
     * expected.
     */
    private void assertRequest(String method, String body) {
        assertEquals(method, server.method);
        assertEquals(body, new String(server.requestBody, StandardCharsets.UTF_8));
        assertEquals("t1", server.requestHeaders.getFirst("X-Token"));
    }

    /**
     * The size check needs each call to leave in got exactly the headers this reply sent, even
     * though the list is reused across calls.
     */
    private void assertAllReplyHeaders(List<BasicNameValuePair> got) {
        assertEquals(got.toString(), server.sentHeaders.size(), got.size());
        assertTrue(got.toString(), got.stream().anyMatch(h -> h.getName().equalsIgnoreCase("X-Reply") && h.getValue().equals("yes")));
    }

    private static String read(InputStream in) throws Exception {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void postSendsBodyAndHeadersAndDecodesEachReply() throws Exception {
        String url = server.url("/post");
        // Each pass makes the server compress "hello" with the named encoding, or leave it plain
        // for null, and all four POST helpers must return the decoded text.
        for (String encoding : new String[] { null, "gzip", "deflate" }) {
            server.reply("hello", encoding);
            List<BasicNameValuePair> got = new ArrayList<>();
            assertEquals(encoding, "hello", HTTPUtil.executePostClient(url, TEXT_BODY, headers(), got));
            assertRequest("POST", TEXT_BODY);
            assertAllReplyHeaders(got);
            BufferedReader reader = HTTPUtil.executePostClientStream(url, TEXT_BODY, headers(), got);
            assertEquals(encoding, "hello", reader.lines().collect(Collectors.joining("\n")));
            assertRequest("POST", TEXT_BODY);
            assertAllReplyHeaders(got);
            assertEquals(encoding, "hello", read(HTTPUtil.executePostClientInputStream(url, TEXT_BODY, headers(), got)));
            assertRequest("POST", TEXT_BODY);
            assertAllReplyHeaders(got);
            got.clear();
            assertEquals(encoding, "hello", HTTPUtil.executeSecurePost(url, TEXT_BODY, headers(), got));
            assertAllReplyHeaders(got);
            assertRequest("POST", TEXT_BODY);
        }
        // With a 500 status the string helper returns "" instead of the body.
        server.status = 500;
        assertEquals("", HTTPUtil.executePostClient(url, BODY, headers(), null));
    }

    @Test
    public void getReturnsBodyAndHeadersAndAuthorizesInPsqa() throws Exception {
        String url = server.url("/get");
        List<BasicNameValuePair> got = new ArrayList<>();
        assertEquals("hello", HTTPUtil.executeGet(url, headers(), got));
        assertRequest("GET", "");
        assertAllReplyHeaders(got);
        assertEquals("hello", read(HTTPUtil.openHTTPGetInputStream(url, null, null)));
        assertNull(server.requestHeaders.getFirst("Authorization"));
        // The raw query must reach the server unchanged, including the & and -.
        assertEquals("hello", HTTPUtil.executeGet(server.url("/get?a=1&b=x-y"), null, null));
        assertEquals("a=1&b=x-y", server.requestUri.getRawQuery());

        // Under PSQA the helpers add a Basic Authorization header built from
        // WWWebServices.wirelessAuthHeader, and keep the caller's headers.
        System.setProperty(Env.PROPERTY, "PSQA");
        WWWebServices.wirelessAuthHeader = "cWE6cWE=";
        assertEquals("hello", read(HTTPUtil.openHTTPGetInputStream(url, headers(), got)));
        assertEquals("Basic cWE6cWE=", server.requestHeaders.getFirst("Authorization"));
        assertEquals("t1", server.requestHeaders.getFirst("X-Token"));
        // Clears the recorded headers so the next assertion can only pass on the headers of the
        // new request.
        server.requestHeaders = null;
        assertEquals("hello", read(HTTPUtil.OpenHttpConnectionGet(url)));
        assertEquals("Basic cWE6cWE=", server.requestHeaders.getFirst("Authorization"));

        // On a 404 OpenHttpConnectionGet returns null rather than a stream.
        server.status = 404;
        assertNull(HTTPUtil.OpenHttpConnectionGet(url));
    }

    private static byte[] png(int width, int height) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", png);
        return png.toByteArray();
    }

    @Test
    public void downloadsAnImage() throws Exception {
        server.reply = png(30, 20);
        Bitmap bitmap = HTTPUtil.DownloadImage(server.url("/img.png"));
        assertEquals(30, bitmap.getWidth());
        assertEquals(20, bitmap.getHeight());
        // An empty URL gives null rather than an exception.
        assertNull(HTTPUtil.DownloadImage(""));
    }

    @Test
    public void uploadsAPhotoScaledToFit() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        photo.deleteOnExit();
        java.nio.file.Files.write(photo.toPath(), png(800, 600));
        server.reply("done", null);
        List<BasicNameValuePair> headers = headers();
        List<BasicNameValuePair> got = new ArrayList<>();

        // An 800x600 photo with limits 100 and 200 is scaled by 100/600, so its width becomes
        // 800*100/600 = 133.3, sent as 133, and its height becomes 100.
        assertEquals("done", HTTPUtil.uploadImage(RuntimeEnvironment.getApplication(), server.url("/photo"), Uri.fromFile(photo), 100, 200, headers, got));
        assertEquals("POST", server.method);
        // uploadImage adds Content-Length to the caller's own header list, and its value must
        // match the bytes the server received.
        assertTrue(headers.contains(new BasicNameValuePair("Content-Length", String.valueOf(server.requestBody.length))));
        // ISO-8859-1 maps each byte to one char, so the indexes found in this string are also byte
        // offsets into requestBody.
        String body = new String(server.requestBody, StandardCharsets.ISO_8859_1);
        assertTrue(body, body.startsWith("--WWMobileFormBoundary\r\n"));
        // Skips the blank line that ends the part's headers; the image bytes run up to the closing
        // boundary.
        int start = body.indexOf("\r\n\r\n") + 4;
        int end = body.lastIndexOf("\r\n--WWMobileFormBoundary--");
        BufferedImage sent = ImageIO.read(new ByteArrayInputStream(Arrays.copyOfRange(server.requestBody, start, end)));
        assertEquals(133, sent.getWidth());
        assertEquals(100, sent.getHeight());
        assertAllReplyHeaders(got);

        // A 1500-character reply must come back whole, and null header lists must be accepted.
        String longReply = "done ".repeat(300);
        server.reply(longReply, null);
        assertEquals(longReply, HTTPUtil.uploadImage(RuntimeEnvironment.getApplication(), server.url("/photo"), Uri.fromFile(photo), 100, 200, null, null));
    }

    @Test
    public void httpsTrustsTheQaServerOutsideProductionOnly() throws Exception {
        // A self-signed certificate is accepted only while Env is QA; once the property is
        // cleared, the same POST returns "".
        try (LocalServer qa = LocalServer.https()) {
            qa.reply("secure", null);
            System.setProperty(Env.PROPERTY, "QA");
            assertEquals("secure", HTTPUtil.executePostClient(qa.url("/post"), BODY, headers(), null));
            System.clearProperty(Env.PROPERTY);
            assertEquals("", HTTPUtil.executePostClient(qa.url("/post"), BODY, headers(), null));
        }
    }

    @Test
    public void logsARequest() throws Exception {
        HttpPost post = new HttpPost("http://127.0.0.1/log");
        post.addHeader("X-Token", "t1");
        post.setEntity(new StringEntity(BODY));
        post.getParams().setParameter("retries", 2);
        HTTPUtil.logHttpObject(this, post);
        // LogIt tags log lines with the caller's simple class name, and this test passed itself as
        // the caller.
        String log = ShadowLog.getLogsForTag("HTTPUtilTest").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
        for (String line : new String[] { "URI:http://127.0.0.1/log", "METHOD:POST", "Parameters: {retries=2}", "X-Token: t1", "BODY:\n" + BODY }) {
            assertTrue(log, log.contains(line));
        }
    }

    @Test
    public void encodesUrls() {
        assertEquals("a%20b%26c%2Fd-e_f%C3%A9%E2%82%AC", HTTPUtil.urlParamEncode("a b&c/d-e_fé€"));
        // The expected URL pins the exact output, including lowercase hex in some escapes and
        // uppercase in another, and keeps : / ? = & as they are.
        assertEquals("http://my-host/a%20b?c=d&e_f=%c3%a9%E2%80%93%c5%81", HTTPUtil.encodeURL("http://my-host/a b?c=d&e_f=é\u2013Ł"));
    }
}
