// Part of the backend stand-in (see Server): identity authentication (driver, personal and company fleet captain),
// the user's cars and the applications for driving or ownership rights on them, car transfers between captains and a
// captain's drivers. Cars are the shared "cars" records (carId, carNumber, ownerId, driverIds, defaultPayeeId, ...) that
// grabbing uses too; a captain's drivers are the shared "myDrivers" records.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.function.Predicate;

final class IdentityApi {
    /** Car certification: 1 passed, 2 rejected, 3 under review, 4 expired. */
    private static final String[] CAR_AUTH_NAMES = {"未认证", "已认证", "认证驳回", "审核中", "证件过期"};
    /** Applications for a right on a car: 0 under review, 1 granted, 2 rejected. */
    private static final String[] APPLY_NAMES = {"授权审核中", "已授权", "授权已驳回"};
    private static final String[] APPLY_TYPES = {"驾驶权", "产权"};
    private static final String[] CAR_STATES = {"空闲", "运输中", "停用"};
    private static final long LONG_TERM = 253402271999000L;
    private static final String[] DRIVER_FIELDS = {"driverName", "idCard", "idCardImage", "idCardBackImage", "drivingLicencesImage",
            "drivingLicencesNumber", "drivingLicensesExpireDate", "employmentCert", "employmentCertImage"};
    private static final String[] PERSON_FIELDS = {"companyName", "idCard", "idCardImage", "idCardBackImage"};
    private static final String[] COMPANY_FIELDS = {"companyName", "contactPhone", "corporationName", "corporationIdCard", "corporationIdCardImage",
            "corporationIdCardBackImage", "licenseExpireDate", "licenseImage", "organizationCode"};
    private static final String[] CAR_FIELDS = {"licenseNumber", "licenseOwner", "shippingCert", "licenseImage", "licenseBackImage",
            "licenseExpireImage", "shippingCertImage", "statementImage", "carImage"};

    static void register(Server s) {
        String auth = "user-center-server/member/auth/", car = "order-center-server/app/mycar/manager/",
                driving = "order-center-server/app/driving/", my = "order-center-server/myDriver/";
        s.on(auth + "getAuth", c -> authParam(c, "driver"));
        s.on(auth + "updateAuth", c -> updateAuth(c, "driver", "driverAuthStatus", DRIVER_FIELDS, 0));
        s.on(auth + "getPersonCarOwnerAuth", c -> authParam(c, "owner"));
        s.on(auth + "updatePersonCarOwnerAuth", c -> updateAuth(c, "owner", "carOwnerAuthStatus", PERSON_FIELDS, 1));
        s.on(auth + "getCompanyCarOwnerAuth", c -> authParam(c, "owner"));
        s.on(auth + "updateCompanyCarOwnerAuth", c -> updateAuth(c, "owner", "carOwnerAuthStatus", COMPANY_FIELDS, 2));

        s.on(car + "car_list", c -> page(c, select(c.st.list("cars"), k -> (owns(c, k) || drives(k, c.userId())) && plateLike(c, k)),
                k -> carView(c, k, null)));
        s.on(car + "car_list_zc", c -> page(c, select(c.st.list("cars"), k -> owns(c, k) && plateLike(c, k)), k -> carView(c, k, null)));
        s.on(driving + "addCarBossCheck", c -> select(c.st.list("cars"), k -> owns(c, k)).size() < 5);
        s.on(car + "add", IdentityApi::addCar);
        s.on(car + "authdesc", c -> view(c, c.num("id", 0)));
        s.on(car + "getListCarModels", c -> c.st.list("carModels"));
        s.on(driving + "restart_apply", IdentityApi::resetApply);
        s.on(car + "echo/data", c -> {
            JsonObject k = c.st.find("cars", "carNumber", c.need("plateNumber"));
            return k == null ? null : carView(c, k, null);
        });
        s.on(car + "view", c -> view(c, c.num("id", 0)));
        s.on(car + "stop", IdentityApi::stopOrEnable);
        s.on(driving + "relieve", IdentityApi::relieve);
        s.on(car + "updateReceivables", c -> {
            JsonObject k = managed(c, myCar(c, c.num("carId", 0)));
            if (c.num("payeeAgent", 0) == 1) k.addProperty("defaultPayeeId", k.get("ownerId").getAsString());
            else k.remove("defaultPayeeId");
            return null;
        });
        s.on("order-center-server/app/driverOrderItem/queryOrderItemListByCarIdApp",
                c -> page(c, select(c.st.list("orderItems"), w -> num(w, "carId", -1) == myCar(c, c.num("carId", 0)).get("carId").getAsLong()), w -> w));
        s.on(driving + "findListByStatus", c -> page(c, applies(c, a -> a.get("memberId").getAsLong() == c.userId()
                && a.get("status").getAsString().equals(c.need("status"))), a -> applyView(c, a)));
        s.on(driving + "findHistoryByMemBerId", c -> page(c, applies(c, a -> a.get("memberId").getAsLong() == c.userId()), a -> applyView(c, a)));
        s.on(car + "carAuthType", c -> page(c, select(c.st.list("cars"), k -> (owns(c, k) || drives(k, c.userId()))
                && String.valueOf(num(k, "status", 1)).equals(c.need("carAuthType"))), k -> carView(c, k, null)));

        s.on(car + "checkCarZrStatus", c -> {
            transferCars(c, c.need("carIds"));
            return null;
        });
        s.on(car + "applicationCar", IdentityApi::applyTransfer);
        s.on(car + "zcCarList", c -> page(c, select(c.st.list("carTransfers"),
                t -> t.get("toId").getAsLong() == c.userId() && t.get("status").getAsInt() == 0), t -> transferView(c, t)));
        s.on(car + "zc_desc", c -> transferView(c, transfer(c, c.num("id", 0))));
        s.on(car + "verify", IdentityApi::verifyTransfer);

        s.on(my + "getMyDriverPageList", c -> {
            String key = c.str("searchCondition") == null ? "" : c.str("searchCondition");
            return page(c, select(c.st.list("myDrivers"), d -> d.get("captainId").getAsLong() == c.userId()
                    && (str(d, "name") + str(d, "mobile")).contains(key)), d -> d);
        });
        s.on(my + "getMyDriverInfo", c -> myDriver(c, c.num("driverId", 0)));
        s.on(my + "deleteDriverById", IdentityApi::deleteDriver);
        s.on(my + "getMyDriverOrderItemPageList", c -> {
            long driverId = myDriver(c, c.num("driverId", 0)).get("id").getAsLong();
            return page(c, select(c.st.list("orderItems"), w -> num(w, "driverId", -1) == driverId), w -> w);
        });
        // the address book's drivers (contact type 3) to invite, and its certified fleet captains to take over cars
        s.on("order-center-server/app/contacter/getContacterUserTypeList", c -> contacters(c, (k, u) -> k.get("type").getAsLong() == c.num("type", 0)));
        s.on("order-center-server/app/contacter/getContacterUserBossTypeList", c -> contacters(c, (k, u) -> {
            int st = u.get("carOwnerAuthStatus").getAsInt();
            return st != 0 && st != 1 && st != 3 && st != 4;
        }));
        s.on("user-center-server/user/getDriverByMobile", c -> person(userByMobile(c, c.need("mobile"))));
        s.on(my + "sendMyDriverMessage", IdentityApi::inviteDrivers);
        s.on(my + "addMyDriver", IdentityApi::agreeInvite);
        s.on(my + "driver/car/manager", IdentityApi::driverCars);
        s.on(my + "driver/jurisdiction", IdentityApi::jurisdiction);
        s.on(my + "driver/authlist", c -> page(c, applications(c, a -> a.get("status").getAsInt() == c.num("status", 0)), a -> applicationView(c, a)));
        s.on(my + "driver/echo/data", c -> applyView(c, application(c, Long.parseLong(c.need("id")))));
        s.on(my + "driver/review", IdentityApi::review);
        s.on(my + "driver/findHistoryByLoginOwner", c -> page(c, applications(c, a -> a.get("status").getAsInt() != 0), a -> applicationView(c, a)));
    }

    // ---- authentication ----

    private static JsonObject record(Server.Call c, String kind) {
        JsonObject all = c.st.obj("authRecords");
        String key = kind + ":" + c.userId();
        if (!all.has(key)) all.add(key, new JsonObject());
        return all.getAsJsonObject(key);
    }

    private static JsonObject authParam(Server.Call c, String kind) {
        JsonObject out = record(c, kind).deepCopy();
        for (String k : new String[] {"driverAuthStatus", "carOwnerAuthStatus", "carAuthType", "userId"}) out.add(k, c.user.get(k));
        if (out.has("drivingLicensesExpireDate")) out.addProperty("drivingLicensesExpireDateStr", day(out.get("drivingLicensesExpireDate").getAsLong()));
        if (out.has("licenseExpireDate")) out.addProperty("licenseExpireDate", day(out.get("licenseExpireDate").getAsLong()));
        return out;
    }

    /** Stores the submitted form and puts the user's status under review (supplement review when it had passed before). */
    private static Object updateAuth(Server.Call c, String kind, String statusField, String[] fields, int carAuthType) {
        int status = c.user.get(statusField).getAsInt();
        if (status == 4) throw new Server.Fail(400, "认证信息审核中，请耐心等待");
        if (status == 2) throw new Server.Fail(400, "您已认证通过，无需重复提交");
        JsonObject rec = record(c, kind);
        for (String k : rec.keySet().toArray(new String[0])) rec.remove(k);
        for (String f : fields) rec.addProperty(f, c.need(f));
        rec.addProperty("submitTime", now());
        c.user.addProperty(statusField, status >= 5 ? 6 : 4);
        if (carAuthType > 0) c.user.addProperty("carAuthType", carAuthType);
        return null;
    }

    private static String day(long millis) {
        return millis == LONG_TERM ? "长期" : new SimpleDateFormat("yyyy年MM月dd日").format(new Date(millis));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---- cars and applications ----

    private static List<JsonObject> select(JsonArray list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** Applications that match, newest first. */
    private static List<JsonObject> applies(Server.Call c, Predicate<JsonObject> p) {
        List<JsonObject> out = select(c.st.list("carApplies"), p);
        out.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return out;
    }

    /** Other users' applications for driving the caller's cars. */
    private static List<JsonObject> applications(Server.Call c, Predicate<JsonObject> p) {
        return applies(c, a -> a.get("memberId").getAsLong() != c.userId() && a.get("type").getAsInt() == 0 && owns(c, car(c, a)) && p.test(a));
    }

    private static JsonObject application(Server.Call c, long id) {
        for (JsonObject a : applications(c, a -> a.get("id").getAsLong() == id)) return a;
        throw new Server.Fail(400, "授权申请不存在");
    }

    private static JsonObject car(Server.Call c, JsonObject apply) {
        return c.st.find("cars", "carId", apply.get("carId").getAsLong());
    }

    /** A car the caller owns or drives. */
    private static JsonObject myCar(Server.Call c, long carId) {
        JsonObject k = c.st.find("cars", "carId", carId);
        if (k == null || !(owns(c, k) || drives(k, c.userId()))) throw new Server.Fail(400, "车辆信息不存在");
        return k;
    }

    /** The detail behind an id: one of the caller's applications, else one of the caller's cars. */
    private static JsonObject view(Server.Call c, long id) {
        JsonObject a = c.st.find("carApplies", "id", id);
        if (a != null && (a.get("memberId").getAsLong() == c.userId() || owns(c, car(c, a)))) return applyView(c, a);
        return carView(c, myCar(c, id), null);
    }

    private static boolean plateLike(Server.Call c, JsonObject car) {
        String plate = c.str("plateNumber");
        return plate == null || str(car, "carNumber").contains(plate);
    }

    private static boolean owns(Server.Call c, JsonObject car) {
        return car != null && num(car, "ownerId", 0) == c.userId();
    }

    static boolean drives(JsonObject car, long userId) {
        if (car.has("driverIds")) for (JsonElement e : car.getAsJsonArray("driverIds")) if (e.getAsLong() == userId) return true;
        return false;
    }

    private static void setDriver(JsonObject car, long userId, boolean may) {
        if (!car.has("driverIds")) car.add("driverIds", new JsonArray());
        car.getAsJsonArray("driverIds").asList().removeIf(e -> e.getAsLong() == userId);
        if (may) car.getAsJsonArray("driverIds").add(userId);
    }

    private static JsonObject managed(Server.Call c, JsonObject car) {
        if (!owns(c, car)) throw new Server.Fail(400, "您不是该车辆的车主，无法操作");
        return car;
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static long num(JsonObject o, String k, long def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && !o.get(k).getAsString().isEmpty() ? o.get(k).getAsLong() : def;
    }

    private static JsonObject user(Server.Call c, long id) {
        return c.st.find("users", "userId", id);
    }

    /** 2 stopped by its owner, 1 on the road with a waybill, else 0 free. */
    private static int state(Server.Call c, JsonObject car) {
        if (num(car, "currentCarState", 0) == 2) return 2;
        for (JsonElement e : c.st.list("orderItems")) {
            JsonObject w = e.getAsJsonObject();
            if (num(w, "carId", -1) == car.get("carId").getAsLong() && GoodsApi.BUSY.contains((int) num(w, "status", -1))) return 1;
        }
        return 0;
    }

    /** An application's status in the certification codes CarInfoActivity reads: granted 1, rejected 2, under review 3. */
    private static String applyAuth(JsonObject apply) {
        return String.valueOf(new int[] {3, 1, 2}[apply.get("status").getAsInt()]);
    }

    /** The caller's latest application of a type on the car, or null. */
    private static JsonObject latest(Server.Call c, JsonObject car, int type) {
        for (JsonObject a : applies(c, a -> a.get("carId").equals(car.get("carId")) && a.get("memberId").getAsLong() == c.userId()
                && a.get("type").getAsInt() == type)) return a;
        return null;
    }

    /** A car in the fields of the app's Car bean, as the caller sees it; with an application, id and statuses are the application's. */
    private static JsonObject carView(Server.Call c, JsonObject car, JsonObject apply) {
        JsonObject v = car.deepCopy();
        long carId = car.get("carId").getAsLong();
        int status = (int) num(car, "status", 1), state = state(c, car);
        v.addProperty("id", apply == null ? carId : apply.get("id").getAsLong());
        v.addProperty("plateNumber", str(car, "carNumber"));
        v.addProperty("ownerId", str(car, "ownerId"));
        v.addProperty("status", status);
        v.addProperty("statusName", CAR_AUTH_NAMES[status]);
        int type = apply != null ? apply.get("type").getAsInt() : owns(c, car) ? 1 : 0;
        v.addProperty("type", type);
        v.addProperty("typeName", APPLY_TYPES[type]);
        v.addProperty("carInfoType", type);
        v.addProperty("authStatus", apply == null ? 1 : Integer.parseInt(applyAuth(apply)));
        v.addProperty("authStatusName", APPLY_NAMES[apply == null ? 1 : apply.get("status").getAsInt()]);
        v.addProperty("memo", apply == null ? str(car, "memo") : str(apply, "memo"));
        v.addProperty("currentCarState", state);
        v.addProperty("currentCarStateName", CAR_STATES[state]);
        v.addProperty("userStatus", CAR_AUTH_NAMES[status]);
        v.addProperty("show", owns(c, car));
        v.addProperty("payeeAgent", str(car, "defaultPayeeId").equals(str(car, "ownerId")) ? 1 : 0);
        JsonObject owner = user(c, num(car, "ownerId", 0)), driver = user(c, apply != null && type == 0 ? apply.get("memberId").getAsLong()
                : car.has("driverIds") && car.getAsJsonArray("driverIds").size() > 0 ? car.getAsJsonArray("driverIds").get(0).getAsLong() : num(car, "ownerId", 0));
        v.addProperty("carOwnerName", str(owner, "name"));
        v.addProperty("ownerMobile", str(owner, "mobile"));
        v.addProperty("driverName", str(driver, "name"));
        v.addProperty("driverMobile", str(driver, "mobile"));
        JsonObject drivingApply = latest(c, car, 0), ownershipApply = latest(c, car, 1);
        boolean mayDrive = owns(c, car) || drives(car, c.userId());
        v.addProperty("drivingRightsStatus", mayDrive ? "1" : drivingApply == null ? "0" : applyAuth(drivingApply));
        v.addProperty("drivingRightsStatusName", mayDrive ? "已授权" : drivingApply == null ? "无" : APPLY_NAMES[drivingApply.get("status").getAsInt()]);
        v.addProperty("ownershipRightStatus", owns(c, car) ? "1" : ownershipApply == null ? "0" : applyAuth(ownershipApply));
        v.addProperty("ownershipRightName", owns(c, car) ? "本人" : str(owner, "name"));
        for (JsonObject w : select(c.st.list("orderItems"), w -> num(w, "carId", -1) == carId && state == 1)) {
            v.add("snCurrentWaybill", w.get("sn"));
            v.add("orderItemId", w.get("id"));
        }
        return v;
    }

    /** An application as the lists of authorisations show it: status and names are the application's. */
    private static JsonObject applyView(Server.Call c, JsonObject apply) {
        JsonObject v = carView(c, car(c, apply), apply), member = user(c, apply.get("memberId").getAsLong());
        v.add("status", apply.get("status"));
        v.addProperty("statusName", APPLY_NAMES[apply.get("status").getAsInt()]);
        v.addProperty("createdDate", str(apply, "createdDate"));
        v.addProperty("driverName", str(member, "name"));
        v.addProperty("driverMobile", str(member, "mobile"));
        v.addProperty("avatar", str(member, "avatar"));
        return v;
    }

    private static JsonObject applicationView(Server.Call c, JsonObject apply) {
        JsonObject v = applyView(c, apply), out = new JsonObject();
        for (String k : new String[] {"id", "driverName", "avatar", "plateNumber", "status", "statusName", "typeName", "createdDate", "memo"}) out.add(k, v.get(k));
        return out;
    }

    private static JsonObject apply(Server.Call c, JsonObject car, int type, int status) {
        JsonObject a = new JsonObject();
        a.addProperty("id", c.st.nextId());
        a.add("carId", car.get("carId"));
        a.addProperty("memberId", c.userId());
        a.addProperty("type", type);
        a.addProperty("status", status);
        a.addProperty("memo", "");
        a.addProperty("createdDate", now());
        c.st.list("carApplies").add(a);
        return a;
    }

    /** Adds (or, with carId, re-submits) a car. A new plate becomes the caller's car, its papers under review; a plate
     *  another owner has becomes an application to drive it, which that owner reviews. */
    private static Object addCar(Server.Call c) {
        int type = (int) c.num("type", -1);
        if (type != 0 && type != 1) throw new Server.Fail(400, "请选择车辆添加方式");
        long carId = c.num("carId", 0);
        JsonObject car = carId > 0 ? c.st.find("cars", "carId", carId) : c.st.find("cars", "carNumber", c.need("plateNumber"));
        if (carId > 0 && car == null) throw new Server.Fail(400, "车辆信息不存在");
        boolean mine = car == null || num(car, "ownerId", 0) == 0 || owns(c, car);
        if (type == 1 && !mine) throw new Server.Fail(400, "该车辆已有车主，如需转让请联系车主");
        if (type == 1 && (car == null || !owns(c, car)) && select(c.st.list("cars"), k -> owns(c, k)).size() >= 5) {
            throw new Server.Fail(400, "作为车队长，最多只能添加5辆车");
        }
        if (!mine) {
            if (drives(car, c.userId())) throw new Server.Fail(400, "您已可驾驶该车辆");
            JsonObject open = latest(c, car, type);
            if (open != null && open.get("status").getAsInt() == 0) throw new Server.Fail(400, "该车辆的申请正在审核中");
            apply(c, car, type, 0);
            return null;
        }
        if (car == null) {
            car = new JsonObject();
            car.addProperty("carId", c.st.nextId());
            car.addProperty("capacityTonnage", 0);
            car.add("driverIds", new JsonArray());
            car.addProperty("createdDate", now());
            c.st.list("cars").add(car);
        }
        car.addProperty("carNumber", c.need("plateNumber"));
        car.addProperty("ownerId", c.userId());
        car.addProperty("memberId", c.userId());
        for (String f : CAR_FIELDS) car.addProperty(f, c.need(f));
        car.addProperty("plateColor", c.num("plateColor", 0));
        car.addProperty("affiliatedFlag", c.num("affiliatedFlag", 0));
        car.addProperty("status", 3);
        car.addProperty("memo", "");
        apply(c, car, type, 1);
        count(c, c.user);
        return null;
    }

    private static Object resetApply(Server.Call c) {
        JsonObject car = managed(c, myCar(c, c.num("id", 0)));
        for (String f : new String[] {"licenseImage", "shippingCert", "shippingCertImage", "shippingCertExpire", "shippingCertFrontSideImage",
                "axleNumber", "capacityTonnage", "carModelId", "sumCapacityTonnage"}) {
            if (c.str(f) != null) car.addProperty(f, c.str(f));
        }
        if (c.str("plateNumber") != null) car.addProperty("carNumber", c.str("plateNumber"));
        car.addProperty("status", 3);
        return null;
    }

    /** stopStatus 0 stops a free car, 1 puts a stopped car back to work. */
    private static Object stopOrEnable(Server.Call c) {
        JsonObject car = managed(c, myCar(c, c.num("id", 0)));
        int state = state(c, car), stop = (int) c.num("stopStatus", -1);
        if (stop == 0 && state != 0) throw new Server.Fail(400, "当前车辆处于" + CAR_STATES[state] + ",不可停用");
        if (stop == 1 && state != 2) throw new Server.Fail(400, "当前车辆未停用");
        if (stop != 0 && stop != 1) throw new Server.Fail(400, "参数错误");
        car.addProperty("currentCarState", stop == 0 ? 2 : 0);
        return null;
    }

    /** Unbinds the caller from the car: an owner gives it up, a driver loses the right to drive it. */
    private static Object relieve(Server.Call c) {
        JsonObject car = myCar(c, c.num("id", 0));
        if (state(c, car) == 1) throw new Server.Fail(400, "车辆运输中，不可解绑");
        if (owns(c, car)) car.addProperty("ownerId", 0);
        setDriver(car, c.userId(), false);
        count(c, c.user);
        return null;
    }

    /** Keeps the user's counters (shown by the H5 page) in step. */
    private static void count(Server.Call c, JsonObject user) {
        long id = user.get("userId").getAsLong();
        user.addProperty("myCarCount", select(c.st.list("cars"), k -> num(k, "ownerId", 0) == id || drives(k, id)).size());
        user.addProperty("myDriverCount", select(c.st.list("myDrivers"), d -> d.get("captainId").getAsLong() == id).size());
    }

    // ---- transfers ----

    /** The caller's own cars by id, each free and not already offered to someone. */
    private static List<JsonObject> transferCars(Server.Call c, String carIds) {
        List<JsonObject> cars = new ArrayList<>();
        for (String id : carIds.split(",")) {
            JsonObject car = managed(c, myCar(c, Long.parseLong(id.trim())));
            String plate = str(car, "carNumber");
            if (state(c, car) == 1) throw new Server.Fail(400, "车辆【" + plate + "】运输中，不可转让");
            for (JsonObject t : select(c.st.list("carTransfers"), t -> t.get("status").getAsInt() == 0)) {
                for (JsonElement e : t.getAsJsonArray("carIds")) {
                    if (e.equals(car.get("carId"))) throw new Server.Fail(400, "车辆【" + plate + "】正在转让中");
                }
            }
            cars.add(car);
        }
        return cars;
    }

    private static Object applyTransfer(Server.Call c) {
        List<JsonObject> cars = transferCars(c, c.need("carIds"));
        long to = c.num("id", -1);
        JsonObject target = user(c, to);
        if (to == c.userId()) throw new Server.Fail(400, "不能将车辆转让给自己");
        if (target == null) throw new Server.Fail(400, "请选择车队长");
        int st = target.get("carOwnerAuthStatus").getAsInt();
        if (st == 0 || st == 1 || st == 3 || st == 4) throw new Server.Fail(400, "对方尚未通过车队长认证");
        JsonObject t = new JsonObject();
        JsonArray ids = new JsonArray();
        List<String> plates = new ArrayList<>();
        for (JsonObject car : cars) {
            ids.add(car.get("carId"));
            plates.add(str(car, "carNumber"));
        }
        t.addProperty("id", c.st.nextId());
        t.addProperty("fromId", c.userId());
        t.addProperty("toId", to);
        t.add("carIds", ids);
        t.addProperty("carNames", String.join(",", plates));
        t.addProperty("images", c.str("images") == null ? "" : c.str("images"));
        t.addProperty("content", c.str("content") == null ? "" : c.str("content"));
        t.addProperty("status", 0);
        t.addProperty("createdDate", now());
        c.st.list("carTransfers").add(t);
        return null;
    }

    private static JsonObject transfer(Server.Call c, long id) {
        JsonObject t = c.st.find("carTransfers", "id", id);
        if (t == null || (t.get("toId").getAsLong() != c.userId() && t.get("fromId").getAsLong() != c.userId())) {
            throw new Server.Fail(400, "转让申请不存在");
        }
        return t;
    }

    private static JsonObject transferView(Server.Call c, JsonObject t) {
        JsonObject from = user(c, t.get("fromId").getAsLong()), v = new JsonObject();
        for (String k : new String[] {"id", "carNames", "images", "content", "status", "createdDate"}) v.add(k, t.get(k));
        v.addProperty("userName", str(from, "name"));
        v.addProperty("mobile", str(from, "mobile"));
        v.addProperty("head", str(from, "avatar"));
        return v;
    }

    /** status 1 agrees: the cars pass to the caller; 2 refuses. */
    private static Object verifyTransfer(Server.Call c) {
        JsonObject t = transfer(c, c.num("id", 0));
        int status = (int) c.num("status", 0);
        if (t.get("toId").getAsLong() != c.userId()) throw new Server.Fail(400, "转让申请不存在");
        if (t.get("status").getAsInt() != 0) throw new Server.Fail(400, "该申请已处理");
        if (status != 1 && status != 2) throw new Server.Fail(400, "参数错误");
        t.addProperty("status", status);
        if (status == 2) return null;
        for (JsonElement id : t.getAsJsonArray("carIds")) {
            JsonObject car = c.st.find("cars", "carId", id.getAsLong());
            car.addProperty("ownerId", c.userId());
            car.remove("defaultPayeeId");
            setDriver(car, c.userId(), false);
        }
        count(c, c.user);
        count(c, user(c, t.get("fromId").getAsLong()));
        return null;
    }

    // ---- a captain's drivers ----

    private static JsonObject userByMobile(Server.Call c, String mobile) {
        JsonObject u = c.st.userByMobile(mobile);
        if (u == null) throw new Server.Fail(400, "未找到用户，该手机号未注册");
        return u;
    }

    /** The caller's contacts (not blacklisted) that match, as AddressBookBean reads them. */
    private static List<JsonObject> contacters(Server.Call c, BiPredicate<JsonObject, JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : select(c.st.list("contacts"), k -> k.get("ownerId").getAsLong() == c.userId() && num(k, "defriend", 0) == 0)) {
            JsonObject u = user(c, k.get("userId").getAsLong());
            if (u == null || !p.test(k, u)) continue;
            JsonObject v = new JsonObject();
            for (String f : new String[] {"id", "userId", "type"}) v.add(f, k.get(f));
            for (String f : new String[] {"name", "mobile"}) v.add(f, u.get(f));
            v.add("avater", u.get("avatar"));
            v.addProperty("namePinyin", ContactsApi.initials(str(u, "name")));
            out.add(v);
        }
        return out;
    }

    /** A user as Member / ScanBean read one: id is the userId. */
    private static JsonObject person(JsonObject u) {
        JsonObject v = new JsonObject();
        v.add("id", u.get("userId"));
        for (String k : new String[] {"name", "mobile", "avatar"}) v.add(k, u.get(k));
        return v;
    }

    private static JsonObject myDriver(Server.Call c, long driverId) {
        for (JsonObject d : select(c.st.list("myDrivers"), d -> d.get("captainId").getAsLong() == c.userId() && d.get("id").getAsLong() == driverId)) return d;
        throw new Server.Fail(400, "该司机不是您的司机");
    }

    private static Object deleteDriver(Server.Call c) {
        JsonObject d = myDriver(c, c.num("driverId", 0));
        long driverId = d.get("id").getAsLong();
        c.st.list("myDrivers").remove(d);
        for (JsonObject car : select(c.st.list("cars"), k -> owns(c, k))) setDriver(car, driverId, false);
        count(c, c.user);
        count(c, user(c, driverId));
        return null;
    }

    /** sendStatus 2 invites the user with that mobile, 1 the users in userIds; each invitee becomes a driver on agreeing. */
    private static Object inviteDrivers(Server.Call c) {
        List<JsonObject> invitees = new ArrayList<>();
        if (c.num("sendStatus", 0) == 2) invitees.add(userByMobile(c, c.need("mobile")));
        else for (JsonElement e : JsonParser.parseString(c.need("userIds")).getAsJsonArray()) {
            JsonObject u = user(c, e.getAsLong());
            if (u == null) throw new Server.Fail(400, "未找到用户");
            invitees.add(u);
        }
        if (invitees.isEmpty()) throw new Server.Fail(400, "请选择要添加的司机");
        for (JsonObject u : invitees) {
            long id = u.get("userId").getAsLong();
            if (id == c.userId()) throw new Server.Fail(400, "不能添加自己为司机");
            if (!select(c.st.list("myDrivers"), d -> d.get("captainId").getAsLong() == c.userId() && d.get("id").getAsLong() == id).isEmpty()) {
                throw new Server.Fail(400, str(u, "name") + "已是您的司机");
            }
            if (!select(c.st.list("driverInvites"), i -> i.get("ownerId").getAsLong() == c.userId() && i.get("driverId").getAsLong() == id
                    && i.get("status").getAsInt() == 0).isEmpty()) continue;
            JsonObject invite = new JsonObject();
            invite.addProperty("id", c.st.nextId());
            invite.addProperty("ownerId", c.userId());
            invite.addProperty("ownerName", str(c.user, "name"));
            invite.addProperty("driverId", id);
            invite.addProperty("status", 0);
            invite.addProperty("createdDate", now());
            c.st.list("driverInvites").add(invite);
        }
        return null;
    }

    /** The invited driver agrees to drive for the captain whose userId is given. */
    private static Object agreeInvite(Server.Call c) {
        long owner = c.num("userId", 0);
        List<JsonObject> open = select(c.st.list("driverInvites"), i -> i.get("ownerId").getAsLong() == owner
                && i.get("driverId").getAsLong() == c.userId() && i.get("status").getAsInt() == 0);
        if (open.isEmpty()) throw new Server.Fail(400, "邀请不存在或已处理");
        open.forEach(i -> i.addProperty("status", 1));
        JsonObject d = person(c.user);
        d.addProperty("captainId", owner);
        c.st.list("myDrivers").add(d);
        count(c, user(c, owner));
        return null;
    }

    /** The caller's own cars that the driver may drive (status 1) or may not (status 0); ids are car ids. */
    private static Object driverCars(Server.Call c) {
        long driverId = myDriver(c, c.num("driverId", 0)).get("id").getAsLong();
        boolean may = c.num("status", 1) == 1;
        return page(c, select(c.st.list("cars"), k -> owns(c, k) && drives(k, driverId) == may), k -> carView(c, k, null));
    }

    /** The captain grants (drivingPassed) or takes away the driver's right to drive the cars with these ids. */
    private static Object jurisdiction(Server.Call c) {
        long driverId = myDriver(c, c.num("driverId", 0)).get("id").getAsLong();
        boolean pass = Boolean.parseBoolean(c.need("drivingPassed"));
        for (JsonElement id : JsonParser.parseString(c.need("ids")).getAsJsonArray()) {
            setDriver(managed(c, c.st.find("cars", "carId", id.getAsLong())), driverId, pass);
        }
        count(c, user(c, driverId));
        return null;
    }

    /** The captain grants or rejects drivers' applications still under review. */
    private static Object review(Server.Call c) {
        boolean pass = Boolean.parseBoolean(c.need("drivingPassed"));
        for (JsonElement id : JsonParser.parseString(c.need("ids")).getAsJsonArray()) {
            JsonObject a = application(c, id.getAsLong());
            if (a.get("status").getAsInt() != 0) throw new Server.Fail(400, "该申请已审核");
            a.addProperty("status", pass ? 1 : 2);
            a.addProperty("memo", pass ? "" : "车主驳回了您的申请");
            long member = a.get("memberId").getAsLong();
            if (pass) setDriver(car(c, a), member, true);
            count(c, user(c, member));
        }
        return null;
    }

    // ---- lists ----

    /** A page of BaseListDto {list, total} (pageNumber from 1, pageSize); the view function maps each record of the page. */
    private static JsonObject page(Server.Call c, List<JsonObject> all, Function<JsonObject, JsonObject> view) {
        int size = (int) Math.max(1, c.num("pageSize", 20)), from = (int) Math.max(0, (c.num("pageNumber", 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (JsonObject o : all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))) list.add(view.apply(o));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", all.size());
        return out;
    }
}
