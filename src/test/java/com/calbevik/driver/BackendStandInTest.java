/*
 * Checks rules of the TestBackend server that the screen tests rely on. Protected paths answer by
 * the AuthC header token, unknown paths get a 404 envelope, and the STS endpoint issues
 * credentials with which the OSS client can upload an object and read it back. post and json are
 * the raw HTTP helpers; client builds an OSS client from an STS reply with a chosen security
 * token.
 */
package com.calbevik.driver;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The backend stand-in's own rules: the AuthC check, the envelope, unknown paths, the OSS upload. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendStandInTest extends TestBackend {

    @Test
    public void protectedPathNeedsAKnownToken() throws Exception {
        String path = "user-center-server/driver/user/getUserInfoById";
        // json reads getInputStream, which throws for an HTTP status of 400 or above. A refused
        // token therefore comes back as a 403 code inside a successful HTTP reply.
        assertEquals(403, json(post(path, null)).get("code").getAsInt());
        assertEquals(403, json(post(path, "no-such-token")).get("code").getAsInt());
        JsonObject ok = json(post(path, token("13900000001")));
        assertEquals(200, ok.get("code").getAsInt());
        assertEquals("13900000001", ok.getAsJsonObject("data").get("mobile").getAsString());
        assertFalse(ok.getAsJsonObject("data").has("pwd"));
        // After reset, the token issued before it is refused.
        reset();
        assertEquals(403, json(post(path, ok.getAsJsonObject("data").get("token").getAsString())).get("code").getAsInt());

        HttpURLConnection unknown = post("order-center-server/no/such/path", null);
        // An unknown path, unlike a refused token, fails at the HTTP level, so its envelope is
        // read from the error stream.
        assertEquals(404, unknown.getResponseCode());
        assertTrue(new String(unknown.getErrorStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"code\":404"));
    }

    @Test
    public void ossUploadWithTheStsCredentialsIsServedBack() throws Exception {
        // A plain GET. The reply's data holds the bucket, dir, endpoint, security token, access
        // key pair and expiration.
        HttpURLConnection sts = (HttpURLConnection) new URL(base() + "/base-center-server/sts/oss_signature").openConnection();
        JsonObject data = json(sts).getAsJsonObject("data");
        byte[] bytes = "picture".getBytes(StandardCharsets.UTF_8);
        String key = data.get("dir").getAsString() + "a.jpeg";
        client(data, data.get("securityToken").getAsString()).putObject(new PutObjectRequest(data.get("bucket").getAsString(), key, bytes));

        HttpURLConnection get = (HttpURLConnection) new URL(data.get("endpoint").getAsString() + "/" + key).openConnection();
        // Reading endpoint/key back returns exactly the uploaded bytes.
        assertArrayEquals(bytes, get.getInputStream().readAllBytes());

        try {
            // The same key pair with a different security token must be refused with 403.
            client(data, "forged").putObject(new PutObjectRequest(data.get("bucket").getAsString(), key, bytes));
            throw new AssertionError("upload with a forged security token was accepted");
        } catch (ServiceException e) {
            assertEquals(403, e.getStatusCode());
        }
        HttpURLConnection missing = (HttpURLConnection) new URL(data.get("endpoint").getAsString() + "/nothing.jpeg").openConnection();
        assertEquals(404, missing.getResponseCode());
        // A missing key gives 404 with an XML error body naming NoSuchKey.
        assertTrue(new String(missing.getErrorStream().readAllBytes(), StandardCharsets.UTF_8).contains("<Code>NoSuchKey</Code>"));
    }

    private static OSSClient client(JsonObject sts, String securityToken) {
        ClientConfiguration conf = new ClientConfiguration();
        // No retries, so a refused upload fails on the first attempt with its status.
        conf.setMaxErrorRetry(0);
        // The endpoint comes from the driver.ossEndpoint system property, while the credentials
        // come from the STS reply.
        return new OSSClient(RuntimeEnvironment.getApplication(), System.getProperty("driver.ossEndpoint"),
                new OSSFederationCredentialProvider() {
                    @Override
                    public OSSFederationToken getFederationToken() {
                        // A new federation token is built on each call from the reply's key pair
                        // and expiration plus the given security token.
                        return new OSSFederationToken(sts.get("accessKeyId").getAsString(), sts.get("accessKeySecret").getAsString(),
                                securityToken, sts.get("expiration").getAsLong());
                    }
                }, conf);
    }

    private static HttpURLConnection post(String path, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        // Needed before getOutputStream. The caller then reads the status or body from the
        // returned connection.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
        if (token != null) c.setRequestProperty("AuthC", token);
        c.getOutputStream().write("{}".getBytes(StandardCharsets.UTF_8));
        return c;
    }

    private static JsonObject json(HttpURLConnection c) throws Exception {
        try (InputStream in = c.getInputStream()) {
            // Parses the reply as a Gson object; a status of 400 or above throws before parsing.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
