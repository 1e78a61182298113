// Part of the backend stand-in (see Server): order-center-server, the driver's running waybills ("orderItems"):
// lists, detail, loading, unloading, cancel, delete, hand-over to another driver, the waybill's log and fees.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class WaybillApi {
    private static final String P = "order-center-server/app/driverOrderItem/";
    private static final String T = "order-center-server/app/order_item_transfer_apply/";
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** The status texts the app shows; -2 is a dispatch waiting for the driver, 20-24 are hand-over states. */
    private static final Map<Integer, String> STATUS = Map.ofEntries(Map.entry(-2, "待接单"), Map.entry(0, "待装货"),
            Map.entry(1, "待卸货"), Map.entry(3, "待审核"), Map.entry(4, "调度员已驳回"), Map.entry(5, "货主已驳回"),
            Map.entry(6, "已完成"), Map.entry(7, "已取消"), Map.entry(8, "装货超时"), Map.entry(10, "已结算"),
            Map.entry(20, "待承接"), Map.entry(21, "已承接"), Map.entry(22, "已拒绝"), Map.entry(23, "承接超时"), Map.entry(24, "待交接"));

    static void register(Server s) {
        s.on(P + "queryOrderItemListApp", WaybillApi::list);
        s.on(P + "queryOrderItemIsWaitAcceptListApp", c -> page(c, mine(c, w -> status(w) == -2)));
        s.on(P + "queryDriverOrderItemSettlementListApp", c -> page(c, mine(c, w -> (status(w) == 6 || status(w) == 10)
                && String.valueOf(w.get("invoiceStatus")).equals(c.need("invoiceStatus")))));
        s.on(P + "getOrderItemDetailsByIdApp", c -> view(c, c.need("id")));
        s.on(P + "getOrderItemIsWaitAcceptDetailsByIdApp", c -> step(c, "id", -2));
        s.on("order-center-server/app/orderItemLog/queryOrderItemLog", c -> {
            JsonObject w = view(c, c.need("id"));
            return page(c, newest(filter(c.st.list("orderItemLogs"), l -> same(l, "orderItemId", w.get("id").getAsString()))));
        });
        s.on(P + "getExpenseDetails", WaybillApi::expense);
        s.on(P + "getLoadingInfo", c -> info(step(c, "id", 1, 3, 4, 5, 6, 10)));
        s.on(P + "getUnLoadingInfo", c -> info(step(c, "id", 1, 3, 4, 5, 6, 10)));
        s.on(P + "confirmLoading", c -> {
            JsonObject w = step(c, "id", 0);
            w.addProperty("originalTon", ton(c, "originalTon"));
            w.addProperty("originalTonImageUrl", c.need("originalTonImageUrl"));
            w.addProperty("gpsStartLonlat", c.str("gpsStartLonlat"));
            w.addProperty("gpsStartTime", now());
            move(c, w, 1, "确认装货", "装货" + w.get("originalTon").getAsDouble() + "吨，" + c.str("locationName"));
            return null;
        });
        s.on(P + "updateConfirmLoading", c -> {
            JsonObject w = step(c, "id", 1);
            w.addProperty("originalTon", ton(c, "originalTon"));
            w.addProperty("originalTonImageUrl", c.need("originalTonImageUrl"));
            log(c, w, "修改装货信息", "装货" + w.get("originalTon").getAsDouble() + "吨");
            return null;
        });
        s.on(P + "confirmUnloading", c -> {
            JsonObject w = step(c, "id", 1), sheet = grabSheet(c, w);
            w.addProperty("currentTon", ton(c, "currentTon"));
            w.addProperty("image", c.need("image"));
            w.addProperty("gpsEndLonlat", c.str("gpsEndLonlat"));
            w.addProperty("gpsEndTime", now());
            move(c, w, 3, "确认卸货", "卸货" + w.get("currentTon").getAsDouble() + "吨，" + c.str("locationName"));
            return sheet;
        });
        s.on(P + "updateLoadingAndUnLoadingInfo", c -> {
            JsonObject w = step(c, "id", 4, 5);
            w.addProperty("originalTon", ton(c, "originalTon"));
            w.addProperty("currentTon", ton(c, "currentTon"));
            w.addProperty("originalTonImageUrl", c.need("originalTonImageUrl"));
            w.addProperty("image", c.need("image"));
            w.addProperty("rejecteReason", "");
            move(c, w, 3, "修改装卸货信息", "装货" + w.get("originalTon").getAsDouble() + "吨，卸货" + w.get("currentTon").getAsDouble() + "吨");
            return null;
        });
        s.on("order-center-server/app/reason/queryReasonByType",
                c -> filter(c.st.list("reasons"), r -> String.valueOf(r.get("type")).equals(c.need("type"))));
        s.on("order-center-server/app/clientBrokerReceiptOrder/cancelOrderItem", c -> {
            JsonObject w = step(c, "id", 0), source = source(c, w);
            JsonObject r = c.st.find("reasons", "id", c.need("reasonId"));
            if (r == null) throw new Server.Fail(400, "请选择取消原因");
            String memo = c.str("reasonMemo");
            move(c, w, 7, "取消运单", r.get("content").getAsString() + (memo == null || memo.isEmpty() ? "" : "：" + memo));
            source.addProperty("leftTon", source.get("leftTon").getAsDouble() + w.get("ton").getAsDouble());
            return null;
        });
        s.on(P + "deleteOrderItem", c -> {
            JsonObject w = c.st.find("orderItems", "sn", c.need("orderItemSn"));
            if (w == null || w.has("deleteReason") || !same(w, "driverId", c.userId())) throw new Server.Fail(400, "运单不存在");
            if (status(w) != 3 && status(w) != 6) throw new Server.Fail(400, "当前运单状态不能删除");
            if (c.need("deleteReason").length() > 20) throw new Server.Fail(400, "删除原因不能超过20字");
            w.addProperty("deleteReason", c.need("deleteReason"));
            return null;
        });
        s.on(P + "continueToGrabOrders", c -> {
            JsonObject w = view(c, c.need("id"));
            return grabSheet(c, w);
        });
        s.on(T + "apply_mobile", WaybillApi::handOver);
        s.on(T + "list", c -> {
            boolean apply = Boolean.parseBoolean(c.need("apply"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : filter(c.st.list("orderItemTransferApplies"), a -> same(a, apply ? "fromDriverId" : "toDriverId", c.userId())
                    && same(a, "status", c.need("status")))) {
                out.add(transferView(c, a));
            }
            return page(c, newest(out));
        });
        s.on(T + "accept", WaybillApi::accept);
        s.on(T + "getOrderItemDetailsByIdApp", c -> transferView(c, transfer(c, c.need("id"))));
        s.on(T + "transfer_list", c -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : filter(c.st.list("orderItemTransferApplies"), a -> same(a, "orderItemId", c.need("orderItemId")))) {
                JsonObject h = new JsonObject();
                h.addProperty("id", a.get("id").getAsLong());
                h.addProperty("createdDate", a.get("createdDate").getAsString());
                h.addProperty("content", name(c, a.get("fromDriverId")) + " 交接给 " + name(c, a.get("toDriverId")) + "，" + STATUS.get(status(a)));
                out.add(h);
            }
            return page(c, newest(out));
        });
    }

    private static Object list(Server.Call c) {
        String status = c.str("status");
        List<JsonObject> out = mine(c, w -> status == null || status.isEmpty()
                || ("-1".equals(status) ? List.of(0, 1, 4, 5).contains(status(w)) : String.valueOf(status(w)).equals(status)));
        out.removeIf(w -> !has(w, c.str("sn"), "sn") || !has(w, c.str("consigner"), "consignerName", "consignerPhone", "deliveryPlace")
                || !has(w, c.str("consignee"), "consigneeName", "consigneePhone", "receivePlace")
                || !has(w, c.str("place"), "deliveryPlace", "receivePlace", "deliveryPlaceNickname", "receivePlaceNickname")
                || !has(w, c.str("name"), "businessName") || !has(w, c.str("carNumber"), "carNumber"));
        return page(c, out);
    }

    /** The caller's waybills (as driver) that pass the test, newest first. */
    private static List<JsonObject> mine(Server.Call c, Predicate<JsonObject> test) {
        return newest(filter(c.st.list("orderItems"), w -> !w.has("deleteReason") && same(w, "driverId", c.userId()) && test.test(w)));
    }

    private static List<JsonObject> filter(JsonArray all, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : all) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> newest(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    private static JsonObject page(Server.Call c, List<JsonObject> all) {
        int size = (int) c.num("pageSize", 10), from = (int) Math.min(all.size(), (c.num("pageNumber", 1) - 1) * size);
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        all.subList(from, Math.min(all.size(), from + size)).forEach(list::add);
        out.add("list", list);
        out.addProperty("total", all.size());
        return out;
    }

    /** The caller's waybill named by the parameter, if its status allows the step; refused with the server's message otherwise. */
    private static JsonObject step(Server.Call c, String param, Integer... allowed) {
        JsonObject w = c.st.find("orderItems", "id", c.need(param));
        if (w == null || w.has("deleteReason") || !same(w, "driverId", c.userId())) throw new Server.Fail(400, "运单不存在");
        if (List.of(allowed).contains(status(w))) return w;
        if (status(w) == 0 && List.of(allowed).contains(1)) throw new Server.Fail(400, "运单尚未装货，请先确认装货");
        throw new Server.Fail(400, "运单" + STATUS.getOrDefault(status(w), "当前状态") + "，不能进行该操作");
    }

    /** A waybill as the caller may see it: its driver sees it as it is, a driver it is handed to sees the hand-over. */
    private static JsonObject view(Server.Call c, String id) {
        JsonObject w = c.st.find("orderItems", "id", id);
        if (w != null && w.has("deleteReason")) w = null;
        if (w != null && same(w, "driverId", c.userId())) return w;
        JsonObject a = w == null ? null : latest(c, id, a1 -> same(a1, "toDriverId", c.userId()) || same(a1, "fromDriverId", c.userId()));
        if (a == null) throw new Server.Fail(400, "运单不存在");
        return transferView(c, a);
    }

    private static JsonObject latest(Server.Call c, String orderItemId, Predicate<JsonObject> test) {
        List<JsonObject> all = filter(c.st.list("orderItemTransferApplies"), a -> same(a, "orderItemId", orderItemId) && test.test(a));
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** The hand-over named by its waybill's id (as the app sends it) or by its own id, where the caller takes part. */
    private static JsonObject transfer(Server.Call c, String id) {
        Predicate<JsonObject> mine = a -> same(a, "toDriverId", c.userId()) || same(a, "fromDriverId", c.userId());
        JsonObject a = latest(c, id, mine);
        if (a == null) a = c.st.find("orderItemTransferApplies", "id", id);
        if (a == null || !mine.test(a)) throw new Server.Fail(400, "交接记录不存在");
        return a;
    }

    /** The waybill of a hand-over with the hand-over's status and the handing driver. */
    private static JsonObject transferView(Server.Call c, JsonObject a) {
        JsonObject v = c.st.find("orderItems", "id", a.get("orderItemId").getAsString()).deepCopy();
        JsonObject from = c.st.find("users", "userId", a.get("fromDriverId").getAsString());
        v.addProperty("orderItemId", v.get("id").getAsLong());
        v.addProperty("status", status(a));
        v.addProperty("statusEnum", STATUS.get(status(a)));
        v.addProperty("oldDriverId", from.get("userId").getAsLong());
        v.addProperty("oldDriverName", from.get("name").getAsString());
        v.addProperty("oldDriverMobile", from.get("mobile").getAsString());
        v.addProperty("plateNumber", v.get("carNumber").getAsString());
        return v;
    }

    private static Object handOver(Server.Call c) {
        JsonObject w = step(c, "orderItemId", 0, 1);
        JsonObject to = c.st.userByMobile(c.need("mobile"));
        if (to == null) throw new Server.Fail(400, "该手机号未注册");
        if (same(to, "userId", c.userId())) throw new Server.Fail(400, "不能交接给自己");
        JsonObject a = latest(c, w.get("id").getAsString(), a1 -> status(a1) == 20 || status(a1) == 24);
        if (a != null && status(a) == 20) throw new Server.Fail(400, "运单已在交接中，等待对方承接");
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", c.st.nextId());
            a.addProperty("orderItemId", w.get("id").getAsLong());
            a.addProperty("fromDriverId", c.userId());
            c.st.list("orderItemTransferApplies").add(a);
        }
        a.addProperty("toDriverId", to.get("userId").getAsLong());
        a.addProperty("status", 20);
        a.addProperty("createdDate", now());
        log(c, w, "发起运单交接", "交接给" + to.get("name").getAsString());
        return null;
    }

    /** Takes over (or refuses) a hand-over; the handing driver may refuse one still waiting for its receiver. */
    private static Object accept(Server.Call c) {
        boolean yes = Boolean.parseBoolean(c.need("accept"));
        JsonObject a = transfer(c, c.need("orderItemTransFerApplyId"));
        boolean receiver = same(a, "toDriverId", c.userId()) && status(a) == 20;
        if (!(receiver || (!yes && same(a, "fromDriverId", c.userId()) && status(a) == 24)))
            throw new Server.Fail(400, "交接" + STATUS.get(status(a)) + "，不能进行该操作");
        JsonObject w = c.st.find("orderItems", "id", a.get("orderItemId").getAsString());
        if (yes && status(w) != 0 && status(w) != 1) throw new Server.Fail(400, "运单" + STATUS.get(status(w)) + "，不能承接");
        a.addProperty("status", yes ? 21 : 22);
        if (yes) {
            w.addProperty("driverId", c.userId());
            w.addProperty("driverName", c.user.get("name").getAsString());
            w.addProperty("driverPhone", c.user.get("mobile").getAsString());
        }
        log(c, w, yes ? "承接运单" : "拒绝交接", c.user.get("name").getAsString());
        return null;
    }

    private static Object expense(Server.Call c) {
        JsonObject w = step(c, "id", 3, 4, 5, 6, 10), out = new JsonObject();
        Duration d = Duration.between(LocalDateTime.parse(w.get("gpsStartTime").getAsString(), TIME),
                LocalDateTime.parse(w.get("gpsEndTime").getAsString(), TIME));
        out.addProperty("id", w.get("id").getAsLong());
        out.addProperty("timeLength", d.toHours() + "小时" + d.toMinutesPart() + "分");
        out.addProperty("distance", String.format("%.2f", w.get("distance").getAsDouble()));
        out.addProperty("originalTon", String.format("%.2f", w.get("originalTon").getAsDouble()));
        out.addProperty("currentTon", String.format("%.2f", w.get("currentTon").getAsDouble()));
        out.addProperty("finalFreight", String.format("%.2f", w.get("singlePrice").getAsDouble()));
        out.addProperty("driverAmount", String.format("%.2f", w.get("freight").getAsDouble()));
        out.addProperty("freightCalcType", w.get("freightCalcType").getAsInt());
        return out;
    }

    private static JsonObject info(JsonObject w) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"id", "originalTon", "originalTonImageUrl", "currentTon", "image"}) out.add(f, w.get(f));
        return out;
    }

    /** The goods source the waybill was grabbed from. */
    private static JsonObject source(Server.Call c, JsonObject w) {
        JsonObject o = c.st.find("goodsSources", "orderCommonId", w.get("orderCommonId").getAsString());
        if (o == null) throw new Server.Fail(400, "货源不存在");
        return o;
    }

    /** What is left of the waybill's goods source for another trip. */
    private static JsonObject grabSheet(Server.Call c, JsonObject w) {
        JsonObject o = source(c, w), out = new JsonObject();
        out.addProperty("id", o.get("orderCommonId").getAsLong());
        out.addProperty("type", o.get("type").getAsInt());
        out.addProperty("leftTon", o.get("leftTon").getAsDouble());
        out.addProperty("tempLeftTon", o.get("leftTon").getAsDouble());
        return out;
    }

    private static double ton(Server.Call c, String name) {
        double t = Double.parseDouble(c.need(name));
        if (t <= 0) throw new Server.Fail(400, "吨数必须大于0");
        return t;
    }

    private static void move(Server.Call c, JsonObject w, int status, String operator, String memo) {
        w.addProperty("status", status);
        w.addProperty("statusEnum", STATUS.get(status));
        w.addProperty("statusStr", STATUS.get(status));
        log(c, w, operator, memo);
    }

    /** Writes a line of the waybill's transport log. */
    private static void log(Server.Call c, JsonObject w, String operator, String memo) {
        JsonObject l = new JsonObject();
        l.addProperty("id", c.st.nextId());
        l.addProperty("orderItemId", w.get("id").getAsLong());
        l.addProperty("createdDate", now());
        l.addProperty("operator", operator);
        l.addProperty("memo", memo);
        c.st.list("orderItemLogs").add(l);
    }

    private static String name(Server.Call c, JsonElement userId) {
        JsonObject u = userId == null ? null : c.st.find("users", "userId", userId.getAsString());
        return u == null ? "" : u.get("name").getAsString();
    }

    private static boolean has(JsonObject w, String keyword, String... fields) {
        if (keyword == null || keyword.isEmpty()) return true;
        for (String f : fields) if (w.has(f) && !w.get(f).isJsonNull() && w.get(f).getAsString().contains(keyword)) return true;
        return false;
    }

    private static boolean same(JsonObject o, String field, Object value) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && e.getAsString().equals(String.valueOf(value));
    }

    private static int status(JsonObject o) { return o.get("status").getAsInt(); }

    private static String now() { return LocalDateTime.now().format(TIME); }
}
