// Part of the backend stand-in (see Server): oil-center-server, fuel stations around the driver, prices and
// discounts, fuel orders paid from the driver's oil wallet ("oilBalance" on the user record).
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

final class FuelApi {
    static void register(Server s) {
        s.on("oil-center-server/oil/getCodeName", c -> c.st.obj("oilCodes").get(c.need("codeType")));
        s.on("order-center-server/app/area/getProvinces", c -> c.st.list("oilProvinces"));
        s.on("oil-center-server/oil/oil_station", FuelApi::stations);
        s.on("oil-center-server/oil/findOilStation", c -> {
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : c.st.list("oilStations")) {
                JsonObject v = view(e.getAsJsonObject(), 0, c);
                if (v.get("distince").getAsDouble() <= dbl(c, "distince")) near.add(v);
            }
            return near;
        });
        s.on("oil-center-server/oil/getStationInfo", c -> {
            JsonObject v = view(station(c, c.need("gasId")), (int) c.num("oilNo", 0), c);
            v.addProperty("oilAmout", balance(c.user));
            return v;
        });
        s.on("oil-center-server/oil/calculate", c -> amounts(c.need("gasAmount"), c.need("priceGun"), c.need("priceYfq")));
        s.on("oil-center-server/oil/commitOilOrder", FuelApi::commit);
        s.on("oil-center-server/oil/getOilOrder", c -> {
            long payType = c.num("payType", -1);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : c.st.list("oilOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("userId").getAsLong() == c.userId() && (payType == -1 || o.get("payType").getAsLong() == payType)) mine.add(0, o);
            }
            return page(mine, c);
        });
        s.on("oil-center-server/oil/getOilOrderInfo", c -> {
            JsonObject o = c.st.find("oilOrders", "outerOrderId", c.need("outerOrderId"));
            if (o == null || o.get("userId").getAsLong() != c.userId()) throw new Server.Fail(500, "订单不存在");
            return o;
        });
    }

    /** The station list: name/address search, brand, province, radius and grade filters, nearest or cheapest first, paged. */
    private static JsonObject stations(Server.Call c) {
        int oilNo = (int) c.num("oilNo", 0);
        long distince = c.num("distince", 0), province = c.num("provinceCode", 0);
        String text = c.str("gasNameAndGasAddress");
        List<String> brands = c.all("gasTypes");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : c.st.list("oilStations")) {
            JsonObject st = e.getAsJsonObject(), v = view(st, oilNo, c);
            if (text != null && !text.isEmpty() && !(st.get("gasName").getAsString().contains(text) || st.get("gasAddress").getAsString().contains(text))) continue;
            if (!brands.isEmpty() && !brands.contains("-1") && !brands.contains(st.get("gasType").getAsString())) continue;
            if (province != 0 && st.get("provinceCode").getAsLong() != province) continue;
            if (distince != 0 && v.get("distince").getAsDouble() > distince) continue;
            if (oilNo != 0 && grade(st, oilNo) == null) continue;
            found.add(v);
        }
        Comparator<JsonObject> order = c.num("sort", 1) == 2
                ? Comparator.comparingDouble(v -> v.has("priceYfq") ? v.get("priceYfq").getAsDouble() : v.get("minPrice").getAsDouble())
                : Comparator.comparingDouble(v -> v.get("distince").getAsDouble());
        found.sort(order);
        return page(found, c);
    }

    /** A station as the app shows it: its distance from the driver (km) when given, the chosen grade, one diesel and one petrol price. */
    private static JsonObject view(JsonObject st, int oilNo, Server.Call c) {
        JsonObject v = st.deepCopy();
        if (c.str("driverLatitude") != null) {
            double km = distance(dbl(c, "driverLatitude"), dbl(c, "driverLongitude"),
                    st.get("gasAddressLatitude").getAsDouble(), st.get("gasAddressLongitude").getAsDouble());
            v.addProperty("distince", money(BigDecimal.valueOf(km)));
        }
        JsonObject chosen = grade(st, oilNo);
        double min = Double.MAX_VALUE;
        for (JsonElement e : st.getAsJsonArray("list")) {
            JsonObject g = e.getAsJsonObject();
            min = Math.min(min, g.get("priceYfq").getAsDouble());
            // one diesel (oilType 1) and one petrol row: the chosen grade, else the first of its type
            String[] keys = g.get("oilType").getAsInt() == 1
                    ? new String[] {"chaioilName", "chaiOilTypeName", "chaiPriceYfq"} : new String[] {"qiOilName", "qiOilTypeName", "qiPriceYfq"};
            if (!v.has(keys[2]) || g == chosen) {
                v.add(keys[0], g.get("oilName"));
                v.add(keys[1], g.get("oilTypeName"));
                v.add(keys[2], g.get("priceYfq"));
            }
        }
        v.addProperty("minPrice", min);
        if (chosen != null) {
            for (String k : new String[] {"oilNo", "oilName", "oilTypeName", "priceYfq"}) v.add(k, chosen.get(k));
        }
        return v;
    }

    private static JsonObject grade(JsonObject st, int oilNo) {
        for (JsonElement e : st.getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("oilNo").getAsInt() == oilNo) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject station(Server.Call c, String gasId) {
        JsonObject st = c.st.find("oilStations", "gasId", gasId);
        if (st == null) throw new Server.Fail(500, "油站不存在");
        return st;
    }

    /** The amount entered buys amount / gun price litres, paid at the station's discounted price. */
    private static JsonObject amounts(String gasAmount, String priceGun, String priceYfq) {
        BigDecimal amount = new BigDecimal(gasAmount), gun = new BigDecimal(priceGun);
        if (amount.signum() <= 0 || gun.signum() <= 0) throw new Server.Fail(500, "加油金额不正确");
        BigDecimal pay = amount.multiply(new BigDecimal(priceYfq)).divide(gun, 2, RoundingMode.HALF_UP);
        JsonObject o = new JsonObject();
        o.addProperty("gasAmount", money(amount));
        o.addProperty("gasDiscount", money(amount.subtract(pay)));
        o.addProperty("gasPayAmount", money(pay));
        o.addProperty("priceGun", gun);
        o.addProperty("priceYfq", new BigDecimal(priceYfq));
        return o;
    }

    /** Prices come from the station's own grade, the amount to pay is taken from the oil wallet, and the order is kept. */
    private static Object commit(Server.Call c) {
        JsonObject st = station(c, c.need("gasId"));
        JsonObject g = grade(st, (int) c.num("oilNo", 0));
        if (g == null) throw new Server.Fail(500, "该油站没有此油号");
        String gunNo = c.need("gunsNo");
        boolean gun = false;
        for (JsonElement e : g.getAsJsonArray("gunNos")) gun |= e.getAsJsonObject().get("gunNo").getAsString().equals(gunNo);
        if (!gun) throw new Server.Fail(500, "油枪编号不存在");
        JsonObject a = amounts(c.need("gasAmount"), g.get("priceGun").getAsString(), g.get("priceYfq").getAsString());
        BigDecimal pay = a.get("gasPayAmount").getAsBigDecimal(), balance = BigDecimal.valueOf(balance(c.user));
        if (balance.compareTo(pay) < 0) throw new Server.Fail(500, "油卡余额不足，请先充值");
        c.user.addProperty("oilBalance", money(balance.subtract(pay)));
        JsonObject o = new JsonObject();
        long id = c.st.nextId();
        o.addProperty("id", id);
        o.addProperty("outerOrderId", "OIL" + id);
        o.addProperty("userId", c.userId());
        o.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("payType", 1);
        for (String k : new String[] {"gasId", "gasName", "gasAddress", "thirdType"}) o.add(k, st.get(k));
        for (String k : new String[] {"oilNo", "oilName", "oilType", "priceGun", "priceYfq"}) o.add(k, g.get(k));
        o.addProperty("gunsNo", gunNo);
        for (String k : new String[] {"gasAmount", "gasDiscount", "gasPayAmount"}) o.add(k, a.get(k));
        c.st.list("oilOrders").add(o);
        return null;
    }

    static double balance(JsonObject user) {
        return user.has("oilBalance") ? user.get("oilBalance").getAsDouble() : 0;
    }

    private static double dbl(Server.Call c, String name) {
        String v = c.str(name);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static double money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    private static JsonObject page(List<JsonObject> all, Server.Call c) {
        int size = (int) c.num("pageSize", 20), from = (int) (c.num("pageNumber", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
        JsonObject o = new JsonObject();
        o.add("list", list);
        o.addProperty("total", all.size());
        return o;
    }

    /** Great-circle (haversine) distance in km. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371.0 * Math.asin(Math.sqrt(h));
    }
}
