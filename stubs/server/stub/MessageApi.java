// Part of the backend stand-in (see Server): message-center-server, the message centre (messageType 0 system,
// 1 notice, 2 activity; a message without userId goes to everyone) and what each user has read.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MessageApi {
    static void register(Server s) {
        s.on("message-center-server/message/getUnReadMessage", c -> {
            int[] unread = new int[3];
            for (JsonObject m : mine(c, -1)) if (!read(c, m)) unread[m.get("messageType").getAsInt()]++;
            JsonObject o = new JsonObject();
            o.addProperty("sysMessage", unread[0]);
            o.addProperty("adviceMessage", unread[1]);
            o.addProperty("activityMessage", unread[2]);
            return o;
        });
        s.on("message-center-server/message/getMessageTypeList", c -> {
            List<JsonObject> all = mine(c, (int) c.num("messageType", 0));
            int size = (int) c.num("pageSize", 10), from = (int) Math.min(all.size(), (c.num("pageNumber", 1) - 1) * size);
            JsonArray list = new JsonArray();
            for (JsonObject m : all.subList(from, Math.min(all.size(), from + size))) list.add(m);
            JsonObject page = new JsonObject();
            page.add("list", list);
            page.addProperty("total", all.size());
            return page;
        });
        // marks all of the caller's notices read
        s.on("message-center-server/message/updateAdviceMessage", c -> {
            for (JsonObject m : mine(c, 1)) if (!read(c, m)) readers(m).add(c.userId());
            return null;
        });
    }

    /** The caller's messages of one type (-1: all), newest first. */
    private static List<JsonObject> mine(Server.Call c, int type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("messages")) {
            JsonObject m = e.getAsJsonObject();
            boolean forMe = !m.has("userId") || m.get("userId").getAsLong() == c.userId();
            if (forMe && (type < 0 || m.get("messageType").getAsInt() == type)) out.add(0, m);
        }
        return out;
    }

    private static boolean read(Server.Call c, JsonObject m) {
        for (JsonElement id : readers(m)) if (id.getAsLong() == c.userId()) return true;
        return false;
    }

    private static JsonArray readers(JsonObject m) {
        if (!m.has("readBy")) m.add("readBy", new JsonArray());
        return m.getAsJsonArray("readBy");
    }
}
