// Part of the backend stand-in (see Server): the Alibaba OSS bucket the app uploads pictures to. PUT stores an
// object (with a security token the STS path issued), GET returns it; errors are OSS's XML.
package stub;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

final class OssApi {
    static void register(Server s) {
        s.open(s.state.obj("oss").get("bucket").getAsString() + "/*", c -> {
            if ("PUT".equals(c.method)) {
                String token = c.header("x-oss-security-token");
                if (token == null || !c.st.obj("stsTokens").has(token)) return error(403, "InvalidAccessKeyId", "unknown security token");
                c.st.objects.put(c.path, c.bytes);
                String md5 = String.format("%032X", new BigInteger(1, MessageDigest.getInstance("MD5").digest(c.bytes)));
                return new Server.Raw(200, "text/plain", new byte[0], Map.of("ETag", "\"" + md5 + "\""));
            }
            byte[] b = c.st.objects.get(c.path);
            if (b == null) return error(404, "NoSuchKey", "The specified key does not exist.");
            return new Server.Raw(200, c.path.endsWith(".pdf") ? "application/pdf" : "image/jpeg", b, Map.of());
        });
    }

    private static Server.Raw error(int status, String code, String message) {
        String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>" + message + "</Message></Error>";
        return new Server.Raw(status, "application/xml", xml.getBytes(), Map.of());
    }
}
