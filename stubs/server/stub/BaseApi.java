// Part of the backend stand-in (see Server): base-center-server, settings, app versions and the STS signature.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

final class BaseApi {
    static void register(Server s) {
        s.open("base-center-server/settings/get", c -> setting(c, c.need("group"), c.need("code")));
        s.open("base-center-server/settings/findByGroups", c -> settings(c, c.need("group"), null));
        s.open("base-center-server/settings/findByGroupAndCodes",
                c -> settings(c, c.need("group"), Arrays.asList(c.need("codes").split(","))));
        s.open("base-center-server/settings/getAppVersionControl", c -> c.st.obj("appVersions").get(c.need("group")));
        // fetched with a plain HttpURLConnection, without the AuthC header
        s.open("base-center-server/sts/oss_signature", BaseApi::signature);
    }

    private static JsonObject setting(Server.Call c, String group, String code) {
        JsonArray all = settings(c, group, List.of(code));
        return all.isEmpty() ? null : all.get(0).getAsJsonObject();
    }

    private static JsonArray settings(Server.Call c, String group, List<String> codes) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.st.list("settings")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("group").getAsString().equals(group) && (codes == null || codes.contains(o.get("code").getAsString()))) out.add(o);
        }
        return out;
    }

    /** Temporary OSS credentials; the security token is recorded so the bucket accepts uploads made with it. */
    private static JsonObject signature(Server.Call c) {
        JsonObject oss = c.st.obj("oss"), out = new JsonObject();
        String token = UUID.randomUUID().toString();
        long expiration = System.currentTimeMillis() / 1000 + 3600;
        c.st.obj("stsTokens").addProperty(token, expiration);
        out.addProperty("accessKeyId", oss.get("accessKeyId").getAsString());
        out.addProperty("accessKeySecret", oss.get("accessKeySecret").getAsString());
        out.addProperty("securityToken", token);
        out.addProperty("expiration", expiration);
        out.addProperty("bucket", oss.get("bucket").getAsString());
        out.addProperty("dir", oss.get("dir").getAsString());
        out.addProperty("endpoint", c.base + "/" + oss.get("bucket").getAsString());
        return out;
    }
}
