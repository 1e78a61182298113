// Stand-in for the adscope common library's HTTP request builder, sent with HttpURLConnection.
package xyz.adscope.common.v2.conn.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;

import xyz.adscope.common.v2.conn.IBaseHttpResponseCallback;
import xyz.adscope.common.v2.log.SDKLog;

public class CommonRequestBuilder {

    public final RequestMethod method;
    public final String url;
    public final IBaseHttpResponseCallback callback;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public byte[] body;

    public CommonRequestBuilder(RequestMethod method, String url, IBaseHttpResponseCallback callback) {
        this.method = method;
        this.url = url;
        this.callback = callback;
    }

    public CommonRequestBuilder appendHeader(Map<String, String> headers) {
        if (headers != null) {
            this.headers.putAll(headers);
        }
        return this;
    }

    public CommonRequestBuilder setBody(byte[] body) {
        this.body = body;
        return this;
    }

    /**
     * Sends the request on the calling thread and hands the status and body to the callback.
     */
    public void execute() {
        HttpURLConnection connection = null;
        int code = -1;
        byte[] response = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method.name());
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            if (body != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                in.close();
            }
            response = bytes.toByteArray();
        } catch (Exception e) {
            SDKLog.stack(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        if (callback != null) {
            callback.onResponse(code, response);
        }
    }
}
