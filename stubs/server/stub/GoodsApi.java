// Part of the backend stand-in (see Server): order-center-server goods sources (hall, search, details, business QR),
// areas, regular lines (list), earnings reminders, the driver's location, and grabbing: free cars, fleet drivers,
// freight payees, waybills created in "orderItems", the grab's outcome, order-QR checks, hand-over applications.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class GoodsApi {
    private static final String SRC = "order-center-server/app/orderSource/", ITEM = "order-center-server/app/driverOrderItem/";
    /** Waybill statuses that keep a car on the road: awaiting acceptance, loading, unloading, take-over, hand-over. */
    static final Set<Integer> BUSY = Set.of(-2, 0, 1, 20, 24);
    private static final double NEARBY_KM = 100;
    private static final int RECENT_HOURS = 72;
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] CARRIED = {"orderCommonId", "orderBusinessId", "orderBrokerId", "orderSn", "brokerOrderSn",
            "businessId", "businessName", "brokerId", "brokerName", "brokerPhone", "consignerName", "consignerPhone",
            "consigneeName", "consigneePhone", "deliveryPlace", "receivePlace", "deliveryLatitude", "deliveryLongitude",
            "receiveLatitude", "receiveLongitude", "cargoType", "carType", "distance", "freightCalcType", "singlePrice",
            "loadFee", "unloadFee", "emptyFreight", "loadDateBegin", "loadDateEnd", "totalTon", "isBrevity",
            "paymentType", "paymentTypeEnum", "freightTonType", "freightTonTypeEnum", "memo"};

    static void register(Server s) {
        s.on("order-center-server/app/area/areajs", c -> c.st.list("areas"));
        s.on(SRC + "getOrderPageList", c -> page(c, hall(c, c.user)));
        s.open(SRC + "getOrderPageListNotLoggedIn", c -> page(c, hall(c, null)));
        s.on(SRC + "getSearchOrderPageList", c -> page(c, search(c)));
        s.open(SRC + "getSearchOrderPageListNotLoggedIn", c -> page(c, search(c)));
        s.on(SRC + "getOrderPageListByBusinessQrcode", c -> {
            JsonObject b = c.st.find("businesses", "id", c.num("userid", -1));
            if (b == null || !b.get("uuid").getAsString().equals(c.str("uuid"))) throw new Server.Fail(500, "二维码已失效");
            return page(c, sources(c, o -> o.get("businessId").getAsLong() == b.get("id").getAsLong()));
        });
        s.on(SRC + "uploadLatitudeAndLongitude", c -> {
            JsonObject at = new JsonObject();
            at.addProperty("latitude", Double.parseDouble(c.need("latitude")));
            at.addProperty("longitude", Double.parseDouble(c.need("longitude")));
            c.st.obj("userLocations").add(String.valueOf(c.userId()), at);
            return null;
        });
        s.on(SRC + "getBroadcastOrderInfo", c -> detail(c, "orderBusinessId"));
        s.on(SRC + "getBrokerOrderInfo", c -> detail(c, "orderBrokerId"));
        s.on(SRC + "getConsignorOrderInfo", c -> detail(c, "commonId"));
        s.on("order-center-server/app/oftenRun/list", c -> mine(c, "regularLines", "userId"));
        s.on("order-center-server/app/earningsWarning/getUserRemind", c -> {
            JsonArray mine = mine(c, "earningsWarnings", "userId");
            return mine.isEmpty() ? null : mine.get(0);
        });
        s.on("order-center-server/app/earningsWarning/deleteRemind", c -> {
            JsonObject w = c.st.find("earningsWarnings", "id", c.need("id"));
            if (w == null || w.get("userId").getAsLong() != c.userId()) throw new Server.Fail(500, "提醒不存在");
            c.st.list("earningsWarnings").remove(w);
            return null;
        });
        s.on("order-center-server/app/grabOrder/queryCarInfoStatusIsOverIsFree", c -> freeCars(c, c.userId(), false));
        s.on("order-center-server/app/grabOrder/queryCarInfoStatusIsOverIsFreeByDriverId",
                c -> freeCars(c, c.num("driverId", -1), true));
        s.on("order-center-server/myDriver/getMyDriverList", c -> mine(c, "myDrivers", "captainId"));
        s.on("order-center-server/app/contacter/orderItemPayee", c -> payees(c, car(c, c.num("carId", -1)), driver(c, c.num("driverId", 0))));
        s.on(ITEM + "insertOrderItem", c -> grab(c, false));
        s.on(ITEM + "insertOrderItemByQRCodeFlag", c -> grab(c, true));
        // the grab is decided when it is made: a waybill of the caller's means success (2), none means taken (3)
        s.on(ITEM + "viewGradOrderItemResult", c -> {
            JsonObject w = c.st.find("orderItems", "id", c.need("id"));
            return w != null && w.has("grabberId") && w.get("grabberId").getAsLong() == c.userId() ? 2 : 3;
        });
        s.on(ITEM + "getGradOrderItemResult", c -> {
            JsonObject w = waybill(c, c.need("id")), r = new JsonObject();
            for (String k : new String[] {"carNumber", "consigneeName", "consigneePhone", "consignerName", "consignerPhone",
                    "deliveryLatitude", "deliveryLongitude", "deliveryPlace", "payeeInfo", "receiveLatitude", "receiveLongitude",
                    "receivePlace", "ton"}) r.add(k, w.get(k));
            return r;
        });
        s.on(ITEM + "scanQrcodeOrderCheck", c -> {
            JsonObject o = c.st.find("goodsSources", "orderCommonId", c.need("orderId")), r = new JsonObject();
            JsonObject u = c.user;
            if (o == null) fail(r, "1", "未查询到该货源");
            else if (!open(o)) fail(r, "2", "该货源已被抢完");
            else if (num(u, "mobileAuthStatus") != 1) fail(r, "3", "请先验证手机号");
            else if (!certified(u, "driverAuthStatus") && !certified(u, "carOwnerAuthStatus")) fail(r, "4", "请先完成司机或车队长认证");
            return r;
        });
        s.on("order-center-server/app/order_item_transfer_apply/apply_qrcode", c -> {
            JsonObject w = waybill(c, c.need("orderItemId"));
            if (w.get("driverId").getAsLong() == c.userId()) throw new Server.Fail(500, "不能交接给自己");
            int status = w.get("status").getAsInt();
            if (status != 0 && status != 1) throw new Server.Fail(500, "该运单当前状态不能交接");
            for (JsonElement e : c.st.list("orderItemTransferApplies")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("orderItemId").equals(w.get("id")) && a.get("status").getAsInt() == 0) throw new Server.Fail(500, "该运单已有待处理的交接申请");
            }
            JsonObject a = new JsonObject();
            a.addProperty("id", c.st.nextId());
            a.add("orderItemId", w.get("id"));
            a.add("fromDriverId", w.get("driverId"));
            a.addProperty("toDriverId", c.userId());
            a.addProperty("status", 0);
            a.addProperty("createdDate", now());
            c.st.list("orderItemTransferApplies").add(a);
            return null;
        });
        // the driver refuses a waybill a dispatcher assigned to him: it is cancelled and its load goes back to the source
        s.on("order-center-server/app/brokerOrder/cancelDispatch", c -> {
            JsonObject w = waybill(c, c.need("id"));
            if (w.get("driverId").getAsLong() != c.userId() || w.get("status").getAsInt() != -2) throw new Server.Fail(500, "该运单不是待您确认的派单");
            w.addProperty("status", 7);
            w.addProperty("statusEnum", "已取消");
            w.addProperty("statusStr", "已取消");
            JsonObject o = w.has("orderCommonId") ? c.st.find("goodsSources", "orderCommonId", w.get("orderCommonId").getAsLong()) : null;
            if (o != null) o.addProperty("leftTon", o.get("leftTon").getAsDouble() + w.get("ton").getAsDouble());
            return null;
        });
    }

    // ---- goods sources

    private static boolean open(JsonObject o) { return o.get("status").getAsInt() == 1 && o.get("leftTon").getAsDouble() > 0; }

    /** Open sources passing the filter, newest first, as the app sees them. */
    private static List<JsonObject> sources(Server.Call c, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.st.list("goodsSources")) {
            JsonObject o = e.getAsJsonObject();
            if (open(o) && keep.test(o)) out.add(view(o));
        }
        out.sort(Comparator.comparing((JsonObject o) -> o.get("createdDate").getAsString()).reversed());
        return out;
    }

    /** A source as served: its publication time from "hoursAgo", a hidden dispatcher phone left out. */
    private static JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.addProperty("createdDate", LocalDateTime.now().minusHours(o.get("hoursAgo").getAsLong()).format(TIME));
        if ("1".equals(str(o, "hidePhoneNum"))) v.remove("brokerPhone");
        v.remove("brokerFriendIds");
        return v;
    }

    /** The hall: order type, origin and destination areas, and the source type (all, nearby, my lines, recent). */
    private static List<JsonObject> hall(Server.Call c, JsonObject user) {
        long orderType = c.num("orderType", 0), from = c.num("deliveryAreaId", 0), to = c.num("receiveAreaId", 0);
        long queryType = c.num("queryType", 0);
        JsonElement at = user == null ? null : c.st.obj("userLocations").get(user.get("userId").getAsString());
        JsonArray lines = user == null ? new JsonArray() : mine(c, "regularLines", "userId");
        List<JsonObject> out = sources(c, o -> (orderType == 0 || o.get("type").getAsLong() == orderType)
                && (from == 0 || inArea(o, "delivery", from)) && (to == 0 || inArea(o, "receive", to))
                && switch ((int) queryType) {
                    case 1 -> at != null && km(at.getAsJsonObject(), o) <= NEARBY_KM;
                    case 2 -> onLine(o, lines);
                    case 3 -> o.get("hoursAgo").getAsLong() <= RECENT_HOURS;
                    default -> true;
                });
        if (queryType == 1 && at != null) out.sort(Comparator.comparingDouble(o -> km(at.getAsJsonObject(), o)));
        return out;
    }

    private static boolean onLine(JsonObject o, JsonArray lines) {
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            long from = l.get("deliveryAreaId").getAsLong(), to = l.get("receiveAreaId").getAsLong();
            if ((from == 0 || inArea(o, "delivery", from)) && (to == 0 || inArea(o, "receive", to))) return true;
        }
        return false;
    }

    /** An area id names a province, a city or a county: the place lies in it when any of its three levels is that id. */
    private static boolean inArea(JsonObject o, String side, long id) {
        for (String level : new String[] {"ProvinceId", "CityId", "AreaId"}) {
            JsonElement v = o.get(side + level);
            if (v != null && v.getAsLong() == id) return true;
        }
        return false;
    }

    private static double km(JsonObject at, JsonObject o) {
        double la1 = Math.toRadians(at.get("latitude").getAsDouble()), la2 = Math.toRadians(o.get("deliveryLatitude").getAsDouble());
        double dLa = la2 - la1, dLo = Math.toRadians(o.get("deliveryLongitude").getAsDouble() - at.get("longitude").getAsDouble());
        double h = Math.pow(Math.sin(dLa / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLo / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** Search by shipper name, dispatcher name, or address (place, nickname or detail); the given filters all apply. */
    private static List<JsonObject> search(Server.Call c) {
        String name = c.str("name"), broker = c.str("brokerName"), place = c.str("placeInfo");
        return sources(c, o -> has(o, name, "businessName") && has(o, broker, "brokerName")
                && has(o, place, "deliveryPlace", "receivePlace", "deliveryPlaceNickname", "receivePlaceNickname",
                "deliveryPlaceDetail", "receivePlaceDetail"));
    }

    private static boolean has(JsonObject o, String text, String... fields) {
        if (text == null || text.isEmpty()) return true;
        for (String f : fields) if (str(o, f) != null && str(o, f).contains(text)) return true;
        return false;
    }

    private static JsonObject page(Server.Call c, List<JsonObject> all) {
        int size = (int) c.num("pageSize", 10), from = (int) Math.min(all.size(), (c.num("pageNumber", 1) - 1) * size);
        JsonArray list = new JsonArray();
        all.subList(from, Math.min(all.size(), from + size)).forEach(list::add);
        JsonObject p = new JsonObject();
        p.add("list", list);
        p.addProperty("total", all.size());
        return p;
    }

    private static JsonObject detail(Server.Call c, String field) {
        JsonObject o = c.st.find("goodsSources", field, c.need("id"));
        if (o == null) throw new Server.Fail(500, "货源不存在");
        return view(o);
    }

    // ---- grabbing

    private static JsonArray mine(Server.Call c, String list, String owner) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.st.list(list)) if (e.getAsJsonObject().get(owner).getAsLong() == c.userId()) out.add(e);
        return out;
    }

    /** The driver a grab is for: the caller (0 or -1), or one of the caller's fleet drivers. */
    private static JsonObject driver(Server.Call c, long id) {
        if (id <= 0 || id == c.userId()) {
            JsonObject d = new JsonObject();
            for (String k : new String[] {"name", "mobile", "avatar"}) d.add(k, c.user.get(k));
            d.add("id", c.user.get("userId"));
            return d;
        }
        for (JsonElement e : mine(c, "myDrivers", "captainId")) if (e.getAsJsonObject().get("id").getAsLong() == id) return e.getAsJsonObject();
        throw new Server.Fail(500, "该司机不是您车队的司机");
    }

    private static JsonObject car(Server.Call c, long carId) {
        JsonObject car = c.st.find("cars", "carId", carId);
        if (car == null || (car.get("ownerId").getAsLong() != c.userId() && !drives(car, c.userId()))) throw new Server.Fail(500, "车辆不存在或您无权使用该车辆");
        return car;
    }

    private static boolean drives(JsonObject car, long driverId) { return contains(car.getAsJsonArray("driverIds"), driverId); }

    private static boolean contains(JsonArray ids, long id) {
        for (JsonElement e : ids) if (e.getAsLong() == id) return true;
        return false;
    }

    private static boolean busy(Server.Call c, long carId) {
        for (JsonElement e : c.st.list("orderItems")) {
            JsonObject w = e.getAsJsonObject();
            if (w.get("carId").getAsLong() == carId && BUSY.contains(w.get("status").getAsInt())) return true;
        }
        return false;
    }

    /** Cars free to take an order: the caller's own or those he may drive, or (fleet) the caller's cars that driver may drive. */
    private static JsonArray freeCars(Server.Call c, long driverId, boolean fleet) {
        String plate = c.str("licensePlateNumber");
        JsonArray out = new JsonArray();
        for (JsonElement e : c.st.list("cars")) {
            JsonObject car = e.getAsJsonObject();
            boolean usable = fleet ? car.get("ownerId").getAsLong() == c.userId() && drives(car, driverId)
                    : car.get("ownerId").getAsLong() == driverId || drives(car, driverId);
            boolean stopped = car.has("currentCarState") && car.get("currentCarState").getAsInt() == 2;   // a stopped car takes no orders
            if (!usable || stopped || busy(c, car.get("carId").getAsLong()) || (plate != null && !car.get("carNumber").getAsString().contains(plate))) continue;
            JsonObject r = new JsonObject();
            for (String k : new String[] {"carId", "carNumber", "capacityTonnage"}) r.add(k, car.get(k));
            JsonObject payee = defaultPayee(payees(c, car, fleet ? driver(c, driverId) : driver(c, 0)));
            r.addProperty("payeeInfo", payee.get("name").getAsString() + "-" + payee.get("mobile").getAsString());
            out.add(r);
        }
        return out;
    }

    /** Who may be paid the freight: the driver (3), the car's owner when another person (4), and payees bound to the car. */
    private static JsonArray payees(Server.Call c, JsonObject car, JsonObject driver) {
        JsonArray out = new JsonArray();
        out.add(payee(driver.get("id").getAsString(), driver, 3));
        JsonObject owner = c.st.find("users", "userId", car.get("ownerId").getAsLong());
        if (owner != null && owner.get("userId").getAsLong() != driver.get("id").getAsLong()) {
            out.add(payee(owner.get("userId").getAsString(), owner, 4));
        }
        for (JsonElement e : c.st.list("payees")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("carId").getAsLong() == car.get("carId").getAsLong()) out.add(payee(p.get("userId").getAsString(), p, p.get("payeeType").getAsInt()));
        }
        String def = car.has("defaultPayeeId") ? car.get("defaultPayeeId").getAsString() : driver.get("id").getAsString();
        boolean found = false;
        for (JsonElement e : out) found |= e.getAsJsonObject().get("userId").getAsString().equals(def);
        for (JsonElement e : out) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("ifDefault", found ? p.get("userId").getAsString().equals(def) : p == out.get(0));
        }
        return out;
    }

    private static JsonObject payee(String userId, JsonObject who, int type) {
        JsonObject p = new JsonObject();
        p.addProperty("userId", userId);
        for (String k : new String[] {"name", "mobile", "avatar"}) p.add(k, who.get(k));
        p.addProperty("payeeType", type);
        return p;
    }

    private static JsonObject defaultPayee(JsonArray payees) {
        for (JsonElement e : payees) if (e.getAsJsonObject().get("ifDefault").getAsBoolean()) return e.getAsJsonObject();
        return payees.get(0).getAsJsonObject();
    }

    /**
     * Grabs a source with a car for a driver: refuses a full or unknown source, a car the caller may not use or that
     * is on another waybill; for a dispatcher's source open to his friends only, a stranger's grab becomes an
     * application (answer 0). Otherwise the waybill is created (status 0, awaiting loading), the source's remaining
     * load lowered by the car's tonnage (per-ton sources) or by one car, and the waybill's id answered.
     */
    private static long grab(Server.Call c, boolean scan) {
        JsonObject o = c.st.find("goodsSources", "orderCommonId", c.need("id"));
        if (o == null) throw new Server.Fail(500, "货源不存在");
        if (!open(o)) throw new Server.Fail(500, "该货源已被抢完");
        JsonObject driver = driver(c, c.num("driverId", 0)), car = car(c, Long.parseLong(c.need("carId")));
        if (busy(c, car.get("carId").getAsLong())) throw new Server.Fail(500, "车辆" + car.get("carNumber").getAsString() + "有未完成的运单，不能接单");
        if (o.has("brokerFriendIds") && !contains(o.getAsJsonArray("brokerFriendIds"), c.userId())) {
            JsonObject a = new JsonObject();
            a.addProperty("id", c.st.nextId());
            a.add("orderCommonId", o.get("orderCommonId"));
            a.addProperty("applicantId", c.userId());
            a.add("driverId", driver.get("id"));
            a.add("carId", car.get("carId"));
            c.st.list("grabApplications").add(a);
            return 0;
        }
        double left = o.get("leftTon").getAsDouble();
        double ton = o.get("freightCalcType").getAsInt() == 0 ? Math.min(left, car.get("capacityTonnage").getAsDouble()) : 1;
        o.addProperty("leftTon", left - ton);
        JsonArray payees = payees(c, car, driver);
        JsonObject payee = defaultPayee(payees);
        for (JsonElement e : payees) if (e.getAsJsonObject().get("userId").getAsString().equals(c.str("payeeId"))) payee = e.getAsJsonObject();
        JsonObject w = new JsonObject();
        long id = c.st.nextId();
        w.addProperty("id", id);
        w.addProperty("orderItemId", id);
        w.addProperty("sn", "YD" + id);
        for (String k : CARRIED) if (o.has(k)) w.add(k, o.get(k));
        w.addProperty("freight", Double.parseDouble(o.get("freight").getAsString()));
        w.add("driverId", driver.get("id"));
        w.add("driverName", driver.get("name"));
        w.add("driverPhone", driver.get("mobile"));
        w.add("carId", car.get("carId"));
        w.add("carNumber", car.get("carNumber"));
        w.add("plateNumber", car.get("carNumber"));
        w.add("capacityTonnage", car.get("capacityTonnage"));
        w.addProperty("ton", ton);
        w.addProperty("leftTon", ton);
        w.add("payeeId", payee.get("userId"));
        w.addProperty("payeeInfo", payee.get("name").getAsString() + "-" + payee.get("mobile").getAsString());
        w.addProperty("status", 0);
        w.addProperty("statusEnum", "待装货");
        w.addProperty("statusStr", "待装货");
        w.addProperty("createdDate", now());
        w.addProperty("grabberId", c.userId());
        w.addProperty("orderType", c.num("orderType", 0));
        w.addProperty("scanQrcodeFlag", scan ? 1 : 0);
        c.st.list("orderItems").add(w);
        return id;
    }

    private static JsonObject waybill(Server.Call c, String id) {
        JsonObject w = c.st.find("orderItems", "id", id);
        if (w == null) throw new Server.Fail(500, "运单不存在");
        return w;
    }

    // ---- small helpers

    private static boolean certified(JsonObject user, String field) {
        long s = num(user, field);
        return s != 0 && s != 1 && s != 3 && s != 4;
    }

    private static void fail(JsonObject r, String code, String message) {
        r.addProperty("failCode", code);
        r.addProperty("failMessage", message);
    }

    private static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    private static long num(JsonObject o, String field) { return str(o, field) == null ? 0 : (long) Double.parseDouble(str(o, field)); }

    private static String now() { return LocalDateTime.now().format(TIME); }
}
