// Part of the backend stand-in (see Server): the server side of the IM service. Custom messages for a user
// are recorded and handed to the IM client through Server.im (in-process: the IM stand-in's delivery entry).
package stub;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

public final class ImApi {
    private ImApi() {
    }

    /** Sends a custom IM message to a user; returns whether a connected client took it. */
    public static boolean send(Server s, long userId, String objectName, JsonObject message) {
        JsonObject r = new JsonObject();
        synchronized (s.state) {
            r.addProperty("userId", userId);
            r.addProperty("objectName", objectName);
            r.add("message", message);
            s.state.list("imMessages").add(r);
        }
        boolean delivered = s.im.test(objectName, message.toString().getBytes(StandardCharsets.UTF_8));
        r.addProperty("delivered", delivered);
        return delivered;
    }

    /** The loading ("装货提醒") or unloading ("卸货提醒") reminder for a waybill, sent to its driver. */
    public static boolean remind(Server s, long orderItemId, String title) {
        JsonObject item, content = new JsonObject(), msg = new JsonObject();
        synchronized (s.state) {
            item = s.state.find("orderItems", "id", orderItemId);
            if (item == null) throw new IllegalArgumentException("no waybill " + orderItemId);
            content.addProperty("id", s.state.nextId());
        }
        content.addProperty("title", title);
        content.addProperty("msg", title + ": " + item.get("sn").getAsString());
        content.addProperty("orderItemId", orderItemId);
        msg.add("content", content);
        msg.addProperty("type", "CarryOrderItemId");
        return send(s, item.get("driverId").getAsLong(), "CarryOrderItemId", msg);
    }
}
