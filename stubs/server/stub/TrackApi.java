// Part of the backend stand-in (see Server): order-center-server's transport tracking: the track points of a
// waybill, the freight-platform SDK reports, the check-in records per waybill and type with their fences, and
// base-center-server's front-end log.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

final class TrackApi {
    /** A place counts as reached within this distance (metres) of the waybill's loading or unloading point. */
    static final double FENCE_METRES = 3000;

    static void register(Server s) {
        s.on("order-center-server/position/savePosition", c -> {
            JsonObject item = ownItem(c, c.need("orderItemId")), p = new JsonObject();
            for (String k : new String[] {"positionTime", "latitude", "longitude", "carId", "speed"}) p.addProperty(k, c.str(k));
            if (!item.has("positions")) item.add("positions", new JsonArray());
            item.getAsJsonArray("positions").add(p);
            return null;
        });
        // what the freight-platform SDK answered for a waybill (content is the supervise record as JSON text)
        s.on("order-center-server/getWebSendSuperviseInfo", c -> {
            JsonObject r = new JsonObject();
            for (String k : new String[] {"content", "createdUserId", "dataId", "errmsg", "status", "type"}) r.addProperty(k, c.str(k));
            c.st.list("superviseReports").add(r);
            return null;
        });
        s.open("base-center-server/frontLog/addLog", c -> {
            c.st.list("appLogs").add(c.body.deepCopy());
            return null;
        });
        // 0: no check-in of this type yet on the waybill, 1: already checked in
        s.on("order-center-server/gps/punchingCardRecord/queryStatus",
                c -> record(ownItem(c, c.need("orderItemId")), c.need("checkInType")) == null ? 0 : 1);
        // type 1 = at the loading place, 2 = at the unloading place
        s.on("order-center-server/gps/fence/enterFenceInform", c -> {
            JsonObject item = ownItem(c, c.need("orderItemId"));
            String at = "1".equals(c.need("punchOperationEnum")) ? "delivery" : "receive";
            return metres(item.get(at + "Latitude").getAsDouble(), item.get(at + "Longitude").getAsDouble(),
                    Double.parseDouble(c.need("latitude")), Double.parseDouble(c.need("longitude"))) <= FENCE_METRES;
        });
        s.on("order-center-server/gps/punchingCardRecord/add", TrackApi::checkIn);
        // types 3 / 4: the driver starts / finishes the transport (app link)
        s.on("order-center-server/gps/punchingCardRecord/addByDriver", TrackApi::checkIn);
    }

    private static Object checkIn(Server.Call c) {
        JsonObject item = ownItem(c, c.need("orderItemId"));
        String type = c.need("checkInType");
        if (record(item, type) != null) throw new Server.Fail(500, "已打卡");
        JsonObject r = new JsonObject();
        r.addProperty("id", c.st.nextId());
        for (String k : new String[] {"checkInType", "checkInSource", "checkInLat", "checkInLon", "checkInAddress"}) r.addProperty(k, c.str(k));
        if (!item.has("checkIns")) item.add("checkIns", new JsonArray());
        item.getAsJsonArray("checkIns").add(r);
        return r.get("id").getAsInt();
    }

    private static JsonObject record(JsonObject item, String type) {
        if (!item.has("checkIns")) return null;
        for (var e : item.getAsJsonArray("checkIns")) if (type.equals(e.getAsJsonObject().get("checkInType").getAsString())) return e.getAsJsonObject();
        return null;
    }

    /** The caller's waybill (as its driver). */
    static JsonObject ownItem(Server.Call c, String id) {
        JsonObject item = c.st.find("orderItems", "id", id);
        if (item == null || item.get("driverId").getAsLong() != c.userId()) throw new Server.Fail(500, "运单不存在");
        return item;
    }

    /** Great-circle distance in metres. */
    static double metres(double lat1, double lon1, double lat2, double lon2) {
        double p = Math.toRadians(lat2 - lat1), q = Math.toRadians(lon2 - lon1);
        double h = Math.pow(Math.sin(p / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(q / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
