// Part of the backend stand-in (see Server): opensystem-center-server, the app-pull fingerprints an H5 landing
// page leaves so that the installed app opens the waybill it was about.
package stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class OpenApi {
    private static final String[] DEVICE = {"language", "osVersion", "platform", "screenHeight", "screenWidth", "timezoneOffset"};

    static void register(Server s) {
        // a device fingerprint is matched once: the record is used up
        s.open("opensystem-center-server/api/open/app-pull/fingerprint/match", c -> {
            for (JsonElement e : c.st.list("fingerprints")) {
                JsonObject f = e.getAsJsonObject();
                boolean same = !f.has("used");
                for (String k : DEVICE) same &= f.has(k) && f.get(k).getAsString().equals(c.str(k));
                if (same) {
                    f.addProperty("used", true);
                    return order(f);
                }
            }
            return null;
        });
        s.open("opensystem-center-server/api/open/app-pull/fingerprint/query", c -> {
            JsonObject f = c.st.find("fingerprints", "thirdPartyOrderNo", c.need("thirdPartyOrderNo"));
            return f == null || !f.get("source").getAsString().equals(c.str("source")) ? null : order(f);
        });
        s.open("opensystem-center-server/api/open/app-pull/order/detail", c -> {
            JsonObject item = c.st.find("orderItems", "id", c.need("id"));
            if (item == null) throw new Server.Fail(500, "运单不存在");
            return item;
        });
    }

    private static JsonObject order(JsonObject f) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"orderItemId", "orderItemSn", "callbackUrl"}) o.add(k, f.get(k));
        return o;
    }
}
