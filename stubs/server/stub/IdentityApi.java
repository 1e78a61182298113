// Part of the backend stand-in (see Server): identity authentication (driver, personal and company fleet captain),
// the user's cars and their claims (driving / ownership rights), car transfers between captains and a captain's drivers.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;

final class IdentityApi {
    /** Auth statuses of the user record: 0/1 none, 2 passed, 3 rejected, 4 under review, 5 expired, 6 supplement under review, 7 supplement rejected. */
    private static final String[] AUTH_NAMES = {"未认证", "未认证", "认证成功", "认证失败", "认证中", "认证过期", "补充资料认证中", "补充资料驳回"};
    /** Car certification: 1 passed, 2 rejected, 3 under review, 4 expired. */
    private static final String[] CAR_AUTH_NAMES = {"未认证", "已认证", "认证驳回", "审核中", "证件过期"};
    /** Claims on a car (a driving or an ownership right): 0 under review, 1 granted, 2 rejected. */
    private static final String[] CLAIM_NAMES = {"授权审核中", "已授权", "授权已驳回"};
    private static final String[] CLAIM_TYPES = {"驾驶权", "产权"};
    private static final String[] CAR_STATES = {"空闲", "运输中", "停用", "冻结"};
    private static final long LONG_TERM = 253402271999000L;
    private static final String[] DRIVER_FIELDS = {"driverName", "idCard", "idCardImage", "idCardBackImage", "drivingLicencesImage",
            "drivingLicencesNumber", "drivingLicensesExpireDate", "employmentCert", "employmentCertImage"};
    private static final String[] PERSON_FIELDS = {"companyName", "idCard", "idCardImage", "idCardBackImage"};
    private static final String[] COMPANY_FIELDS = {"companyName", "contactPhone", "corporationName", "corporationIdCard", "corporationIdCardImage",
            "corporationIdCardBackImage", "licenseExpireDate", "licenseImage", "organizationCode"};
    private static final String[] CAR_FIELDS = {"plateNumber", "plateColor", "licenseNumber", "licenseOwner", "shippingCert", "affiliatedFlag",
            "licenseImage", "licenseBackImage", "licenseExpireImage", "shippingCertImage", "statementImage", "carImage"};

    static void register(Server s) {
        String auth = "user-center-server/member/auth/", car = "order-center-server/app/mycar/manager/",
                driving = "order-center-server/app/driving/", my = "order-center-server/myDriver/";
        s.on(auth + "getAuth", c -> authParam(c, "driver"));
        s.on(auth + "updateAuth", c -> updateAuth(c, "driver", "driverAuthStatus", DRIVER_FIELDS, 0));
        s.on(auth + "getPersonCarOwnerAuth", c -> authParam(c, "owner"));
        s.on(auth + "updatePersonCarOwnerAuth", c -> updateAuth(c, "owner", "carOwnerAuthStatus", PERSON_FIELDS, 1));
        s.on(auth + "getCompanyCarOwnerAuth", c -> authParam(c, "owner"));
        s.on(auth + "updateCompanyCarOwnerAuth", c -> updateAuth(c, "owner", "carOwnerAuthStatus", COMPANY_FIELDS, 2));

        s.on(car + "car_list", c -> page(c, claims(c, cl -> cl.get("status").getAsInt() == 1 && plateLike(c, cl)), cl -> carView(c, cl)));
        s.on(car + "car_list_zc", c -> page(c, claims(c, cl -> cl.get("status").getAsInt() == 1 && owns(c, car(c, cl)) && plateLike(c, cl)),
                cl -> carView(c, cl)));
        s.on(driving + "addCarBossCheck", c -> ownedCount(c) < 5);
        s.on(car + "add", IdentityApi::addCar);
        s.on(car + "authdesc", c -> carView(c, myClaim(c, c.num("id", 0))));
        s.on(car + "getListCarModels", c -> c.st.list("carModels"));
        s.on(driving + "restart_apply", IdentityApi::resetApply);
        s.on(car + "echo/data", c -> {
            JsonObject found = c.st.find("cars", "plateNumber", c.need("plateNumber"));
            return found == null ? null : found.deepCopy();
        });
        s.on(car + "view", c -> carView(c, myClaim(c, c.num("id", 0))));
        s.on(car + "stop", IdentityApi::stopOrEnable);
        s.on(driving + "relieve", IdentityApi::relieve);
        s.on(car + "updateReceivables", c -> {
            JsonObject target = managed(c, car(c, myClaim(c, c.num("carId", 0))));
            target.addProperty("payeeAgent", c.num("payeeAgent", 0));
            return null;
        });
        s.on("order-center-server/app/driverOrderItem/queryOrderItemListByCarIdApp",
                c -> page(c, select(c.st.list("orderItems"), o -> o.get("carId").getAsLong() == c.num("carId", 0)), o -> o));
        s.on(driving + "findListByStatus", c -> page(c, claims(c, cl -> cl.get("status").getAsString().equals(c.need("status"))),
                cl -> claimView(c, cl)));
        s.on(driving + "findHistoryByMemBerId", c -> page(c, newestFirst(claims(c, cl -> true)), cl -> claimView(c, cl)));
        s.on(car + "carAuthType", c -> page(c, claims(c, cl -> cl.get("status").getAsInt() == 1
                && car(c, cl).get("status").getAsString().equals(c.need("carAuthType"))), cl -> carView(c, cl)));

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
            return page(c, select(c.st.list("drivers"), d -> d.get("ownerId").getAsLong() == c.userId()
                    && (str(user(c, d.get("driverId")), "name") + str(user(c, d.get("driverId")), "mobile")).contains(key)), d -> member(c, d));
        });
        s.on(my + "getMyDriverInfo", c -> member(c, myDriver(c, c.num("driverId", 0))));
        s.on(my + "deleteDriverById", IdentityApi::deleteDriver);
        s.on(my + "getMyDriverOrderItemPageList", c -> {
            long driverId = myDriver(c, c.num("driverId", 0)).get("driverId").getAsLong();
            return page(c, select(c.st.list("orderItems"), o -> o.has("driverId") && o.get("driverId").getAsLong() == driverId), o -> o);
        });
        s.on("user-center-server/user/getDriverByMobile", c -> scanView(userByMobile(c, c.need("mobile"))));
        s.on(my + "sendMyDriverMessage", IdentityApi::inviteDrivers);
        s.on(my + "addMyDriver", IdentityApi::agreeInvite);
        s.on(my + "driver/car/manager", IdentityApi::driverCars);
        s.on(my + "driver/jurisdiction", IdentityApi::jurisdiction);
        s.on(my + "driver/authlist", c -> page(c, applications(c, cl -> cl.get("status").getAsInt() == c.num("status", 0)), cl -> applicationView(c, cl)));
        s.on(my + "driver/echo/data", c -> carView(c, application(c, Long.parseLong(c.need("id")))));
        s.on(my + "driver/review", IdentityApi::review);
        s.on(my + "driver/findHistoryByLoginOwner", c -> page(c, newestFirst(applications(c, cl -> cl.get("status").getAsInt() != 0)),
                cl -> applicationView(c, cl)));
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

    // ---- cars and claims ----

    private static List<JsonObject> select(JsonArray list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list) if (p.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        list.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        return list;
    }

    /** The caller's claims that match. */
    private static List<JsonObject> claims(Server.Call c, Predicate<JsonObject> p) {
        return select(c.st.list("myCars"), cl -> cl.get("memberId").getAsLong() == c.userId() && p.test(cl));
    }

    /** Other users' driving claims on the cars the caller owns. */
    private static List<JsonObject> applications(Server.Call c, Predicate<JsonObject> p) {
        return select(c.st.list("myCars"), cl -> cl.get("memberId").getAsLong() != c.userId() && cl.get("type").getAsInt() == 0
                && owns(c, car(c, cl)) && p.test(cl));
    }

    private static JsonObject application(Server.Call c, long id) {
        for (JsonObject cl : applications(c, cl -> cl.get("id").getAsLong() == id)) return cl;
        throw new Server.Fail(400, "授权申请不存在");
    }

    private static boolean plateLike(Server.Call c, JsonObject claim) {
        String plate = c.str("plateNumber");
        return plate == null || car(c, claim).get("plateNumber").getAsString().contains(plate);
    }

    private static JsonObject myClaim(Server.Call c, long id) {
        JsonObject cl = c.st.find("myCars", "id", id);
        if (cl == null || (cl.get("memberId").getAsLong() != c.userId() && !owns(c, car(c, cl)))) throw new Server.Fail(400, "车辆信息不存在");
        return cl;
    }

    private static JsonObject car(Server.Call c, JsonObject claim) {
        return c.st.find("cars", "id", claim.get("carId").getAsLong());
    }

    private static boolean owns(Server.Call c, JsonObject car) {
        return String.valueOf(c.userId()).equals(str(car, "ownerId"));
    }

    private static JsonObject managed(Server.Call c, JsonObject car) {
        if (!owns(c, car)) throw new Server.Fail(400, "您不是该车辆的管理人，无法操作");
        return car;
    }

    private static JsonObject user(Server.Call c, JsonElement id) {
        return c.st.find("users", "userId", id.getAsLong());
    }

    private static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static int ownedCount(Server.Call c) {
        return claims(c, cl -> cl.get("type").getAsInt() == 1 && cl.get("status").getAsInt() < 2).size();
    }

    /** Certification codes as CarInfoActivity reads them for a claim: granted 1, rejected 2, under review 3. */
    private static int claimAuth(JsonObject claim) {
        return new int[] {3, 1, 2}[claim.get("status").getAsInt()];
    }

    /** A car as the user sees it through one claim: id is the claim's, carId the car's. */
    private static JsonObject carView(Server.Call c, JsonObject claim) {
        JsonObject car = car(c, claim), v = car.deepCopy();
        v.addProperty("id", claim.get("id").getAsLong());
        v.addProperty("carId", car.get("id").getAsLong());
        v.addProperty("memberId", claim.get("memberId").getAsLong());
        int type = claim.get("type").getAsInt(), state = car.get("currentCarState").getAsInt(), status = car.get("status").getAsInt();
        v.addProperty("type", type);
        v.addProperty("typeName", CLAIM_TYPES[type]);
        v.addProperty("carInfoType", type);
        v.addProperty("statusName", CAR_AUTH_NAMES[status]);
        v.addProperty("authStatus", claimAuth(claim));
        v.addProperty("authStatusName", CLAIM_NAMES[claim.get("status").getAsInt()]);
        v.addProperty("memo", str(claim, "memo").isEmpty() ? str(car, "memo") : str(claim, "memo"));
        v.addProperty("currentCarStateName", CAR_STATES[state]);
        v.addProperty("userStatus", CAR_AUTH_NAMES[status]);
        v.addProperty("show", owns(c, car));
        JsonObject owner = c.st.find("users", "userId", str(car, "ownerId"));
        v.addProperty("carOwnerName", owner == null ? "" : str(owner, "name"));
        v.addProperty("ownerMobile", owner == null ? "" : str(owner, "mobile"));
        JsonObject driver = c.st.find("users", "userId", type == 0 ? claim.get("memberId").getAsLong() : driverOf(c, car));
        v.addProperty("driverName", driver == null ? "" : str(driver, "name"));
        v.addProperty("driverMobile", driver == null ? "" : str(driver, "mobile"));
        for (int t = 0; t < 2; t++) {
            int k = t;
            List<JsonObject> mine = select(c.st.list("myCars"), cl -> cl.get("carId").equals(car.get("id"))
                    && cl.get("memberId").getAsLong() == c.userId() && cl.get("type").getAsInt() == k);
            String field = t == 0 ? "drivingRights" : "ownershipRight";
            v.addProperty(field + "Status", mine.isEmpty() ? "0" : String.valueOf(claimAuth(mine.get(0))));
            v.addProperty(field + "Name", mine.isEmpty() ? "无" : CLAIM_NAMES[mine.get(0).get("status").getAsInt()]);
        }
        v.addProperty("drivingRightsStatusName", v.get("drivingRightsName").getAsString());
        v.remove("drivingRightsName");
        return v;
    }

    private static long driverOf(Server.Call c, JsonObject car) {
        for (JsonObject cl : select(c.st.list("myCars"), cl -> cl.get("carId").equals(car.get("id")) && cl.get("type").getAsInt() == 0
                && cl.get("status").getAsInt() == 1)) return cl.get("memberId").getAsLong();
        return Long.parseLong(str(car, "ownerId").isEmpty() ? "0" : str(car, "ownerId"));
    }

    /** A claim as the lists of authorisations show it: status and names are the claim's. */
    private static JsonObject claimView(Server.Call c, JsonObject claim) {
        JsonObject v = carView(c, claim);
        v.add("status", claim.get("status"));
        v.addProperty("statusName", CLAIM_NAMES[claim.get("status").getAsInt()]);
        v.addProperty("createdDate", str(claim, "createdDate"));
        JsonObject member = c.st.find("users", "userId", claim.get("memberId").getAsLong());
        v.addProperty("driverName", str(member, "name"));
        v.addProperty("avatar", str(member, "avatar"));
        return v;
    }

    private static JsonObject applicationView(Server.Call c, JsonObject claim) {
        JsonObject v = claimView(c, claim), out = new JsonObject();
        for (String k : new String[] {"id", "driverName", "avatar", "plateNumber", "status", "statusName", "typeName", "createdDate", "memo"}) out.add(k, v.get(k));
        return out;
    }

    /** Adds (or, with carId, re-submits) a car: a new plate becomes the caller's car under review; a plate owned by another
     *  captain becomes a driving claim that captain reviews. */
    private static Object addCar(Server.Call c) {
        int type = (int) c.num("type", -1);
        if (type != 0 && type != 1) throw new Server.Fail(400, "请选择车辆添加方式");
        long carId = c.num("carId", 0);
        JsonObject car = carId > 0 ? c.st.find("cars", "id", carId) : c.st.find("cars", "plateNumber", c.need("plateNumber"));
        if (carId > 0 && car == null) throw new Server.Fail(400, "车辆信息不存在");
        boolean mine = car == null || str(car, "ownerId").isEmpty() || owns(c, car);
        JsonObject found = car, claim = null;
        if (car != null) for (JsonObject cl : claims(c, cl -> cl.get("carId").equals(found.get("id")) && cl.get("type").getAsInt() == type)) claim = cl;
        if (type == 1 && !mine) throw new Server.Fail(400, "该车辆已有车队长，如需转让请联系车队长");
        if (type == 1 && claim == null && ownedCount(c) >= 5) throw new Server.Fail(400, "作为车队长，最多只能添加5辆车");
        if (claim != null && claim.get("status").getAsInt() == 0) throw new Server.Fail(400, "该车辆的申请正在审核中");
        if (car == null) {
            car = new JsonObject();
            car.addProperty("id", c.st.nextId());
            car.addProperty("ownerId", String.valueOf(c.userId()));
            car.addProperty("memberId", c.userId());
            car.addProperty("currentCarState", 0);
            car.addProperty("payeeAgent", 0);
            car.addProperty("capacityTonnage", 0);
            car.addProperty("createdDate", now());
            c.st.list("cars").add(car);
        }
        if (mine) {
            for (String f : CAR_FIELDS) car.addProperty(f, c.need(f));
            car.addProperty("plateColor", c.num("plateColor", 0));
            car.addProperty("affiliatedFlag", c.num("affiliatedFlag", 0));
            car.addProperty("carId", car.get("id").getAsLong());
            car.addProperty("status", 3);
            car.addProperty("memo", "");
            if (str(car, "ownerId").isEmpty() || type == 1) car.addProperty("ownerId", String.valueOf(c.userId()));
        }
        if (claim == null) {
            claim = new JsonObject();
            claim.addProperty("id", c.st.nextId());
            claim.addProperty("carId", car.get("id").getAsLong());
            claim.addProperty("memberId", c.userId());
            claim.addProperty("type", type);
            c.st.list("myCars").add(claim);
        }
        claim.addProperty("status", mine ? 1 : 0);
        claim.addProperty("memo", "");
        claim.addProperty("createdDate", now());
        count(c, c.user);
        return null;
    }

    private static Object resetApply(Server.Call c) {
        JsonObject car = managed(c, car(c, myClaim(c, c.num("id", 0))));
        for (String f : new String[] {"plateNumber", "licenseImage", "shippingCert", "shippingCertImage", "shippingCertExpire",
                "shippingCertFrontSideImage", "axleNumber", "capacityTonnage", "carModelId", "sumCapacityTonnage"}) {
            if (c.str(f) != null) car.addProperty(f, c.str(f));
        }
        car.addProperty("status", 3);
        return null;
    }

    /** stopStatus 0 stops a free car, 1 puts a stopped car back to free. */
    private static Object stopOrEnable(Server.Call c) {
        JsonObject car = managed(c, car(c, myClaim(c, c.num("id", 0))));
        int state = car.get("currentCarState").getAsInt(), stop = (int) c.num("stopStatus", -1);
        if (stop == 0 && state != 0) throw new Server.Fail(400, "当前车辆处于" + CAR_STATES[state] + ",不可停用");
        if (stop == 1 && state != 2) throw new Server.Fail(400, "当前车辆未停用");
        if (stop != 0 && stop != 1) throw new Server.Fail(400, "参数错误");
        car.addProperty("currentCarState", stop == 0 ? 2 : 0);
        return null;
    }

    private static Object relieve(Server.Call c) {
        JsonObject claim = c.st.find("myCars", "id", c.num("id", 0));
        if (claim == null || claim.get("memberId").getAsLong() != c.userId()) throw new Server.Fail(400, "车辆信息不存在");
        JsonObject car = car(c, claim);
        if (car.get("currentCarState").getAsInt() == 1) throw new Server.Fail(400, "车辆运输中，不可解绑");
        c.st.list("myCars").remove(claim);
        if (owns(c, car) && claims(c, cl -> cl.get("carId").equals(car.get("id"))).isEmpty()) car.addProperty("ownerId", "");
        count(c, c.user);
        return null;
    }

    /** Keeps the user's counters (shown by the H5 page) in step. */
    private static void count(Server.Call c, JsonObject user) {
        long id = user.get("userId").getAsLong();
        user.addProperty("myCarCount", select(c.st.list("myCars"), cl -> cl.get("memberId").getAsLong() == id && cl.get("status").getAsInt() == 1).size());
        user.addProperty("myDriverCount", select(c.st.list("drivers"), d -> d.get("ownerId").getAsLong() == id).size());
    }

    // ---- transfers ----

    /** The cars behind the caller's claim ids, each owned by the caller, free and not already offered. */
    private static List<JsonObject> transferCars(Server.Call c, String claimIds) {
        List<JsonObject> cars = new ArrayList<>();
        for (String id : claimIds.split(",")) {
            JsonObject car = managed(c, car(c, myClaim(c, Long.parseLong(id.trim()))));
            String plate = str(car, "plateNumber");
            if (car.get("currentCarState").getAsInt() == 1) throw new Server.Fail(400, "车辆【" + plate + "】运输中，不可转让");
            for (JsonObject t : select(c.st.list("carTransfers"), t -> t.get("status").getAsInt() == 0)) {
                for (JsonElement e : t.getAsJsonArray("carIds")) {
                    if (e.getAsLong() == car.get("id").getAsLong()) throw new Server.Fail(400, "车辆【" + plate + "】正在转让中");
                }
            }
            cars.add(car);
        }
        return cars;
    }

    private static Object applyTransfer(Server.Call c) {
        List<JsonObject> cars = transferCars(c, c.need("carIds"));
        long to = c.num("id", -1);
        JsonObject target = c.st.find("users", "userId", to);
        if (to == c.userId()) throw new Server.Fail(400, "不能将车辆转让给自己");
        if (target == null) throw new Server.Fail(400, "请选择车队长");
        int st = target.get("carOwnerAuthStatus").getAsInt();
        if (st == 0 || st == 1 || st == 3 || st == 4) throw new Server.Fail(400, "对方尚未通过车队长认证");
        JsonObject t = new JsonObject();
        JsonArray ids = new JsonArray();
        List<String> plates = new ArrayList<>();
        for (JsonObject car : cars) {
            ids.add(car.get("id"));
            plates.add(str(car, "plateNumber"));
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
        JsonObject from = c.st.find("users", "userId", t.get("fromId").getAsLong()), v = new JsonObject();
        for (String k : new String[] {"id", "carNames", "images", "content", "status", "createdDate"}) v.add(k, t.get(k));
        v.addProperty("userName", str(from, "name"));
        v.addProperty("mobile", str(from, "mobile"));
        v.addProperty("head", str(from, "avatar"));
        return v;
    }

    /** status 1 agrees: the cars pass to the caller with their ownership; 2 refuses. */
    private static Object verifyTransfer(Server.Call c) {
        JsonObject t = transfer(c, c.num("id", 0));
        int status = (int) c.num("status", 0);
        if (t.get("toId").getAsLong() != c.userId()) throw new Server.Fail(400, "转让申请不存在");
        if (t.get("status").getAsInt() != 0) throw new Server.Fail(400, "该申请已处理");
        if (status != 1 && status != 2) throw new Server.Fail(400, "参数错误");
        t.addProperty("status", status);
        if (status == 2) return null;
        long from = t.get("fromId").getAsLong();
        for (JsonElement id : t.getAsJsonArray("carIds")) {
            JsonObject car = c.st.find("cars", "id", id.getAsLong());
            car.addProperty("ownerId", String.valueOf(c.userId()));
            c.st.list("myCars").asList().removeIf(e -> e.getAsJsonObject().get("carId").equals(id)
                    && (e.getAsJsonObject().get("memberId").getAsLong() == from || e.getAsJsonObject().get("memberId").getAsLong() == c.userId()));
            JsonObject claim = new JsonObject();
            claim.addProperty("id", c.st.nextId());
            claim.addProperty("carId", id.getAsLong());
            claim.addProperty("memberId", c.userId());
            claim.addProperty("type", 1);
            claim.addProperty("status", 1);
            claim.addProperty("memo", "");
            claim.addProperty("createdDate", now());
            c.st.list("myCars").add(claim);
        }
        count(c, c.user);
        count(c, c.st.find("users", "userId", from));
        return null;
    }

    // ---- a captain's drivers ----

    private static JsonObject userByMobile(Server.Call c, String mobile) {
        JsonObject u = c.st.userByMobile(mobile);
        if (u == null) throw new Server.Fail(400, "未找到用户，该手机号未注册");
        return u;
    }

    private static JsonObject scanView(JsonObject u) {
        JsonObject v = new JsonObject();
        for (String k : new String[] {"userId", "name", "mobile", "avatar", "driverAuthStatus", "carOwnerAuthStatus"}) v.add(k, u.get(k));
        v.add("id", u.get("userId"));
        return v;
    }

    private static JsonObject member(Server.Call c, JsonObject relation) {
        JsonObject u = c.st.find("users", "userId", relation.get("driverId").getAsLong()), m = scanView(u);
        m.addProperty("createdDate", str(relation, "createdDate"));
        return m;
    }

    private static JsonObject myDriver(Server.Call c, long driverId) {
        for (JsonObject d : select(c.st.list("drivers"), d -> d.get("ownerId").getAsLong() == c.userId() && d.get("driverId").getAsLong() == driverId)) return d;
        throw new Server.Fail(400, "该司机不是您的司机");
    }

    private static Object deleteDriver(Server.Call c) {
        JsonObject d = myDriver(c, c.num("driverId", 0));
        long driverId = d.get("driverId").getAsLong();
        c.st.list("drivers").remove(d);
        c.st.list("myCars").asList().removeIf(e -> e.getAsJsonObject().get("memberId").getAsLong() == driverId
                && e.getAsJsonObject().get("type").getAsInt() == 0 && owns(c, car(c, e.getAsJsonObject())));
        count(c, c.user);
        count(c, c.st.find("users", "userId", driverId));
        return null;
    }

    /** sendStatus 2 invites the user with that mobile, 1 the users in userIds; each invitee becomes a driver when agreeing. */
    private static Object inviteDrivers(Server.Call c) {
        List<JsonObject> invitees = new ArrayList<>();
        if (c.num("sendStatus", 0) == 2) invitees.add(userByMobile(c, c.need("mobile")));
        else for (JsonElement e : JsonParser.parseString(c.need("userIds")).getAsJsonArray()) {
            JsonObject u = c.st.find("users", "userId", e.getAsLong());
            if (u == null) throw new Server.Fail(400, "未找到用户");
            invitees.add(u);
        }
        if (invitees.isEmpty()) throw new Server.Fail(400, "请选择要添加的司机");
        for (JsonObject u : invitees) {
            long id = u.get("userId").getAsLong();
            if (id == c.userId()) throw new Server.Fail(400, "不能添加自己为司机");
            if (!select(c.st.list("drivers"), d -> d.get("ownerId").getAsLong() == c.userId() && d.get("driverId").getAsLong() == id).isEmpty()) {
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
        JsonObject d = new JsonObject();
        d.addProperty("id", c.st.nextId());
        d.addProperty("ownerId", owner);
        d.addProperty("driverId", c.userId());
        d.addProperty("createdDate", now());
        c.st.list("drivers").add(d);
        count(c, c.st.find("users", "userId", owner));
        return null;
    }

    /** The caller's own cars that the driver may drive (status 1) or may not (status 0); ids are car ids. */
    private static Object driverCars(Server.Call c) {
        long driverId = myDriver(c, c.num("driverId", 0)).get("driverId").getAsLong();
        boolean may = c.num("status", 1) == 1;
        List<JsonObject> cars = select(c.st.list("cars"), car -> owns(c, car) && may == !select(c.st.list("myCars"),
                cl -> cl.get("carId").equals(car.get("id")) && cl.get("memberId").getAsLong() == driverId && cl.get("type").getAsInt() == 0
                        && cl.get("status").getAsInt() == 1).isEmpty());
        return page(c, cars, car -> {
            JsonObject v = car.deepCopy();
            v.addProperty("carId", car.get("id").getAsLong());
            return v;
        });
    }

    private static Object jurisdiction(Server.Call c) {
        long driverId = myDriver(c, c.num("driverId", 0)).get("driverId").getAsLong();
        boolean pass = Boolean.parseBoolean(c.need("drivingPassed"));
        for (JsonElement id : JsonParser.parseString(c.need("ids")).getAsJsonArray()) {
            JsonObject car = managed(c, c.st.find("cars", "id", id.getAsLong()) == null ? new JsonObject() : c.st.find("cars", "id", id.getAsLong()));
            c.st.list("myCars").asList().removeIf(e -> e.getAsJsonObject().get("carId").equals(car.get("id"))
                    && e.getAsJsonObject().get("memberId").getAsLong() == driverId && e.getAsJsonObject().get("type").getAsInt() == 0);
            if (!pass) continue;
            JsonObject claim = new JsonObject();
            claim.addProperty("id", c.st.nextId());
            claim.add("carId", car.get("id"));
            claim.addProperty("memberId", driverId);
            claim.addProperty("type", 0);
            claim.addProperty("status", 1);
            claim.addProperty("memo", "");
            claim.addProperty("createdDate", now());
            c.st.list("myCars").add(claim);
        }
        count(c, c.st.find("users", "userId", driverId));
        return null;
    }

    /** The captain grants or rejects drivers' applications still under review. */
    private static Object review(Server.Call c) {
        boolean pass = Boolean.parseBoolean(c.need("drivingPassed"));
        for (JsonElement id : JsonParser.parseString(c.need("ids")).getAsJsonArray()) {
            JsonObject claim = application(c, id.getAsLong());
            if (claim.get("status").getAsInt() != 0) throw new Server.Fail(400, "该申请已审核");
            claim.addProperty("status", pass ? 1 : 2);
            claim.addProperty("memo", pass ? "" : "车队长驳回了您的申请");
            count(c, c.st.find("users", "userId", claim.get("memberId").getAsLong()));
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
