// Part of the backend stand-in (see Server): the driver's wallet (pay-center-server: balance, payment password,
// bank cards, withdrawal, statements, account closing), the Ping An agreement (user-center-server/userProtocol)
// and the wallet views of the order-center-server (collection bills, frozen amounts, a waybill's driver).
// A finished waybill (state list "orderItems", status 6 or 10) is credited to its payee's wallet once.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class WalletApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final int WITHDRAW = 1, FREIGHT = 3;

    static void register(Server s) {
        s.on("pay-center-server/wallet/home/page/driver", WalletApi::home);
        s.on("user-center-server/userProtocol/ifAccountSignPaJst", c -> obj("flag", flag(wallet(c), "signPaJst")));
        s.on("user-center-server/userProtocol/sign", WalletApi::sign);
        s.on("pay-center-server/wallet/chekDiverWalletPassword", c -> wallet(c).has("payPwd"));
        s.on("pay-center-server/wallet/chenkWalletPassword", c -> checkPassword(wallet(c), c.need("passWord")));
        s.on("pay-center-server/wallet/sendWalletPasswordMsg", c -> sms(c, c.user.get("mobile").getAsString()));
        s.on("pay-center-server/wallet/chenkWalletPasswordSmsCodeApp", WalletApi::checkPasswordSms);
        s.on("pay-center-server/wallet/settingWalletPasswordApp", WalletApi::setPassword);
        s.on("pay-center-server/bindBankCard/list", c -> mine(c, "bankCards", o -> true));
        s.on("pay-center-server/bindBankCard/sendVerificationCode", c -> sms(c, c.need("mobile")));
        s.on("pay-center-server/bindBankCard/insert", WalletApi::bindCard);
        s.on("pay-center-server/bindBankCard/delete", c -> c.st.list("bankCards").remove(card(c, c.need("id"))));
        s.on("pay-center-server/bindBankCard/mark", WalletApi::markCard);
        s.on("pay-center-server/bankCardOpeningBank/list", WalletApi::openingBanks);
        s.on("pay-center-server/wallet/driverWithdraw", WalletApi::withdraw);
        s.on("pay-center-server/wallet/viewWithdrawResult", c -> transaction(c, c.need("transactionSn")).get("status"));
        s.on("pay-center-server/pubPayNode/find", c -> c.st.list("payProvinces"));
        s.on("pay-center-server/pubPayCity/find", c -> filter(c.st.list("payCities"), c, "cityNodecode"));
        s.on("pay-center-server/pubPayBanka/find", c -> filter(c.st.list("bankBranches"), c, "bankCitycode", "bankClscode", "bankLname"));
        s.on("pay-center-server/pubPayBanka/getSuperbankcode", WalletApi::superBankCode);
        s.on("pay-center-server/pubPayBanka/getSuperbankcodeByName", c -> filter(c.st.list("banks"), "bankname", c.str("bankName")));
        s.on("pay-center-server/pubApppar/find", c -> filter(c.st.list("bankCodes"), c, "aprCode", "aprShowmsg"));
        s.on("pay-center-server/transaction/queryTransactionDetailListApp", WalletApi::statement);
        s.on("pay-center-server/transaction/queryTransactionDetailApp", c -> transaction(c, c.need("transactionSn")));
        s.on("pay-center-server/transaction/queryPaymentDetailListApp",
                c -> page(c, mine(c, "walletTransactions", o -> num(o, "type") != FREIGHT)));
        s.on("pay-center-server/transaction/queryOilIncomeAndExpenditureDetails", WalletApi::oilStatement);
        s.on("order-center-server/app/orderItem/getOrderItemDriverInfo", WalletApi::driverInfo);
        s.on("order-center-server/app/driverOrderItem/queryOrderItemMoneyListByOwnerIdApp", WalletApi::collectionBills);
        s.on("order-center-server/app/driverOrderItem/queryOrderItemtransactionDetail", WalletApi::collectionBill);
        s.on("order-center-server/app/frozen/getQuarterFrozeInfo", c -> mine(c, "frozenAmounts", o -> true));
        s.on("pay-center-server/acctChangeApi/addAcctChangeRequesApp", WalletApi::closeAccount);
    }

    /** The caller's wallet (opened on first use), with every finished waybill of theirs credited. */
    static JsonObject wallet(Server.Call c) {
        long userId = c.userId();
        JsonObject w = c.st.find("wallets", "userId", userId);
        if (w == null) {
            w = obj("userId", userId);
            w.addProperty("cashAmount", 0);
            w.addProperty("noCashAmount", 0);
            w.addProperty("signPaJst", false);
            w.addProperty("subAcctNo", String.format("3110%011d", userId));
            c.st.list("wallets").add(w);
        }
        if (!w.has("settled")) w.add("settled", new JsonArray());
        JsonArray settled = w.getAsJsonArray("settled");
        for (JsonElement e : c.st.list("orderItems")) {
            JsonObject o = e.getAsJsonObject();
            String id = str(o, "orderItemId") == null ? str(o, "id") : str(o, "orderItemId");
            String payee = str(o, "payeeId") == null || str(o, "payeeId").isEmpty() ? str(o, "driverId") : str(o, "payeeId");
            int status = (int) num(o, "status");
            if ((status != 6 && status != 10) || id == null || !String.valueOf(userId).equals(payee)
                    || settled.contains(new JsonPrimitive(id))) continue;
            settled.add(id);
            double freight = num(o, "payableFreight") > 0 ? num(o, "payableFreight") : num(o, "freight");
            String sn = str(o, "orderItemSn") == null ? str(o, "sn") : str(o, "orderItemSn");
            JsonObject t = record(c, w, FREIGHT, freight, "运费收入", "运单" + sn + "运费结算");
            t.addProperty("businessSn", "YF_" + sn);
            t.addProperty("orderItemId", id);
            t.addProperty("orderItemSn", sn);
            t.addProperty("orderItemList", sn);
            for (String f : new String[]{"driverId", "driverName", "driverPhone", "carNumber", "loadDateBegin", "loadDateEnd",
                    "deliveryPlace", "receivePlace", "deliveryPlaceNickname", "deliveryPlaceDetail", "receivePlaceNickname", "receivePlaceDetail"}) {
                if (o.has(f)) t.add(f, o.get(f));
            }
        }
        return w;
    }

    /** Moves the amount into (income) or out of (expense) the cash balance and records the transaction. */
    private static JsonObject record(Server.Call c, JsonObject w, int type, double amount, String typeEnum, String mark) {
        boolean income = type != WITHDRAW;
        double after = round(num(w, "cashAmount") + (income ? amount : -amount));
        w.addProperty("cashAmount", after);
        JsonObject t = obj("transactionSn", "TX" + c.st.nextId());
        t.addProperty("userId", c.userId());
        t.addProperty("userSn", str(c.user, "userSn"));
        t.addProperty("type", type);
        t.addProperty("typeEnum", typeEnum);
        t.addProperty("flag", income ? 1 : 2);
        t.addProperty("flagEnum", income ? "收入" : "支出");
        t.addProperty("amount", round(amount));
        t.addProperty("afterBalanceAmount", after);
        t.addProperty("status", 1);
        t.addProperty("statusEnum", "成功");
        t.addProperty("mark", mark);
        t.addProperty("millis", System.currentTimeMillis());
        t.addProperty("time", LocalDateTime.now().format(TIME));
        c.st.list("walletTransactions").add(t);
        return t;
    }

    private static JsonObject home(Server.Call c) {
        JsonObject w = wallet(c), out = new JsonObject();
        double cash = num(w, "cashAmount"), noCash = num(w, "noCashAmount"), lock = 0;
        for (JsonElement e : mine(c, "frozenAmounts", o -> true)) lock += num(e.getAsJsonObject(), "quarterFrozeMoney");
        out.addProperty("cashAmount", cash);
        out.addProperty("availableAmount", cash);
        out.addProperty("noCashAmount", noCash);
        out.addProperty("lockAmount", round(lock));
        out.addProperty("totleAmount", round(cash + noCash + lock));
        out.addProperty("oilAmout", num(c.user, "oilBalance"));
        out.addProperty("cardCount", mine(c, "bankCards", o -> true).size());
        JsonArray sub = new JsonArray();
        if (w.has("subAcctNo")) sub.add(w.get("subAcctNo"));
        out.add("subAcctNo", sub);
        out.add("subSmartNo", w.get("subAcctNo"));
        return out;
    }

    private static Object sign(Server.Call c) {
        if (!"pingAnJst".equals(c.need("protocolType"))) throw new Server.Fail(500, "不支持的协议类型");
        JsonObject w = wallet(c);
        w.addProperty("signPaJst", true);
        w.addProperty("signChannel", c.str("signChannel"));
        w.addProperty("signTime", LocalDateTime.now().format(TIME));
        return null;
    }

    private static Object sms(Server.Call c, String mobile) {
        c.st.sendSms(mobile);
        return null;
    }

    private static void checkSms(Server.Call c, String mobile, String code) {
        if (code == null || !code.equals(c.st.sms.get(mobile))) throw new Server.Fail(500, "验证码错误或已失效");
        c.st.sms.remove(mobile);
    }

    private static Object checkPasswordSms(Server.Call c) {
        checkSms(c, c.user.get("mobile").getAsString(), c.need("smsCode"));
        wallet(c).addProperty("pwdSmsChecked", true);
        return null;
    }

    /** Stored as the lower-case MD5 of the six digits (what the withdrawal sends); an MD5 given is kept as is. */
    private static Object setPassword(Server.Call c) {
        JsonObject w = wallet(c);
        if (!flag(w, "pwdSmsChecked")) throw new Server.Fail(500, "请先完成短信验证");
        String pwd = c.need("userPwd"), again = c.str("reputUserPwd");
        if (again != null && !again.equals(pwd)) throw new Server.Fail(500, "两次输入的密码不一致");
        if (!pwd.matches("\\d{6}|[0-9a-fA-F]{32}")) throw new Server.Fail(500, "支付密码须为6位数字");
        w.addProperty("payPwd", pwd.length() == 32 ? pwd.toLowerCase() : md5(pwd));
        w.remove("pwdSmsChecked");
        return null;
    }

    private static boolean checkPassword(JsonObject w, String given) {
        if (!w.has("payPwd")) throw new Server.Fail(500, "请先设置支付密码");
        String stored = w.get("payPwd").getAsString();
        if (!stored.equalsIgnoreCase(given) && !stored.equals(md5(given))) throw new Server.Fail(500, "支付密码错误");
        return true;
    }

    private static Object bindCard(Server.Call c) {
        checkSms(c, c.need("mobile"), c.need("verificationCode"));
        if (!mine(c, "bankCards", o -> true).isEmpty()) throw new Server.Fail(500, "您的账号已绑定提现卡，若要更换，请先解绑已绑定的提现卡");
        JsonObject card = obj("id", c.st.nextId());
        card.addProperty("userId", c.userId());
        for (String f : new String[]{"acctNo", "bankName", "cardOwnerName", "idCard"}) card.addProperty(f, c.need(f));
        card.addProperty("mobile", c.need("mobile"));
        card.addProperty("bankLogo", c.str("bankLogo"));
        card.addProperty("bankBnkcode", c.str("cnapsBranchId"));
        card.addProperty("superBankCode", c.str("eiconBankBranchId"));
        card.addProperty("isDefault", 1);
        card.addProperty("optionTime", LocalDateTime.now().format(TIME));
        c.st.list("bankCards").add(card);
        return null;
    }

    private static JsonObject card(Server.Call c, String id) {
        JsonObject card = c.st.find("bankCards", "id", id);
        if (card == null || num(card, "userId") != c.userId()) throw new Server.Fail(500, "银行卡不存在");
        return card;
    }

    private static Object markCard(Server.Call c) {
        JsonObject card = card(c, c.need("id"));
        for (JsonElement e : mine(c, "bankCards", o -> true)) e.getAsJsonObject().addProperty("isDefault", 0);
        card.addProperty("isDefault", 1);
        return null;
    }

    private static JsonArray openingBanks(Server.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.st.list("banks")) {
            JsonObject b = obj("bankName", str(e.getAsJsonObject(), "bankname"));
            b.addProperty("bankBnkcode", str(e.getAsJsonObject(), "bankno"));
            out.add(b);
        }
        return out;
    }

    /** The head-bank code of the branch named by its code or its name. */
    private static Object superBankCode(Server.Call c) {
        for (JsonElement e : c.st.list("bankBranches")) {
            JsonObject b = e.getAsJsonObject();
            if (b.get("bankBnkcode").getAsString().equals(c.str("bankBnkcode")) || b.get("bankLname").getAsString().equals(c.str("bankLname"))) {
                return b.get("bankDreccode");
            }
        }
        throw new Server.Fail(500, "未找到开户行");
    }

    /** Withdraws to the caller's card: agreement, password, card, the "Money" limits and the cash balance. */
    private static Object withdraw(Server.Call c) {
        JsonObject w = wallet(c);
        if (!flag(w, "signPaJst")) throw new Server.Fail(500, "请先签署平安银行服务协议");
        checkPassword(w, c.need("password"));
        JsonObject card = card(c, c.need("bindBankCardId"));
        double amount = round(Double.parseDouble(c.need("withdrawAmount")));
        Map<String, Double> money = new HashMap<>();
        Map<String, String> text = new HashMap<>();
        for (JsonElement e : c.st.list("settings")) {
            JsonObject s = e.getAsJsonObject();
            if (!"Money".equals(str(s, "group"))) continue;
            text.put(str(s, "code"), str(s, "value"));
            if (str(s, "value").matches("[0-9.]+")) money.put(str(s, "code"), Double.parseDouble(str(s, "value")));
        }
        int supplier = (int) num(c.user, "transportationCapacitySupplierStatus");
        double dayMax = money.getOrDefault(supplier == 0 || supplier == 1 ? "maxWithdrawSingleDayDriver" : "maxWithdrawSingleDayCapacityProvider", 0d);
        double min = money.getOrDefault("MinGetMoney", 0d), maxNum = money.getOrDefault("maxNumWithdrawSingleDay", 0d);
        double interval = money.getOrDefault("withdrawIntervalSingleDay", 0d), nightMax = money.getOrDefault("maxNumWithdrawAtNight", 0d);
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), last = 0;
        double today = 0;
        int count = 0, nightCount = 0;
        for (JsonElement e : mine(c, "walletTransactions", o -> num(o, "type") == WITHDRAW && num(o, "millis") >= dayStart)) {
            long at = (long) num(e.getAsJsonObject(), "millis");
            today += num(e.getAsJsonObject(), "amount");
            count++;
            if (night(text, at)) nightCount++;
            last = Math.max(last, at);
        }
        if (amount <= 0 || amount < min) throw new Server.Fail(500, "单笔提现金额最小" + text.get("MinGetMoney") + "元");
        if (dayMax > 0 && today + amount > dayMax) throw new Server.Fail(500, "单日提现金额最大" + (long) dayMax + "元");
        if (maxNum > 0 && count >= maxNum) throw new Server.Fail(500, "单日提现次数最多" + (long) maxNum + "次");
        if (interval > 0 && System.currentTimeMillis() - last < interval * 60_000) throw new Server.Fail(500, "两次提现间隔不能少于" + (long) interval + "分钟");
        if (nightMax > 0 && night(text, System.currentTimeMillis()) && nightCount >= nightMax) {
            throw new Server.Fail(500, "单日夜间提现次数最多" + (long) nightMax + "次");
        }
        if (amount > num(w, "cashAmount")) throw new Server.Fail(500, "可提现余额不足");
        String acctNo = card.get("acctNo").getAsString();
        JsonObject t = record(c, w, WITHDRAW, amount, "提现", "提现至" + card.get("bankName").getAsString() + "(尾号" + acctNo.substring(Math.max(0, acctNo.length() - 4)) + ")");
        t.addProperty("bindBankCardId", card.get("id").getAsLong());
        return t.get("transactionSn");
    }

    /** Whether the moment falls in the night window (start to next-day end) of the "Money" settings. */
    private static boolean night(Map<String, String> text, long millis) {
        String start = text.get("maxNumWithdrawAtNightStartTime"), end = text.get("maxNumWithdrawAtNightEndTime");
        if (start == null || end == null || start.isEmpty() || end.isEmpty()) return false;
        LocalTime t = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()).toLocalTime();
        LocalTime s = LocalTime.parse(start), e = LocalTime.parse(end);
        return s.isAfter(e) ? !t.isBefore(s) || t.isBefore(e) : !t.isBefore(s) && t.isBefore(e);
    }

    private static JsonObject transaction(Server.Call c, String sn) {
        wallet(c);
        JsonArray found = mine(c, "walletTransactions", o -> sn.equals(str(o, "transactionSn")));
        if (found.isEmpty()) throw new Server.Fail(500, "交易记录不存在");
        return found.get(0).getAsJsonObject();
    }

    /** Income and expenses between two days (whole days, both included), with the sums of the whole range. */
    private static Object statement(Server.Call c) {
        wallet(c);
        ZoneId zone = ZoneId.systemDefault();
        long from = c.num("startTime", 0), to = c.num("endTime", 0);
        long start = from <= 0 ? Long.MIN_VALUE : Instant.ofEpochMilli(from).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli();
        long end = to <= 0 ? Long.MAX_VALUE : Instant.ofEpochMilli(to).atZone(zone).toLocalDate().plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        JsonArray all = mine(c, "walletTransactions", o -> num(o, "millis") >= start && num(o, "millis") < end);
        double income = 0, pay = 0;
        for (JsonElement e : all) {
            if (num(e.getAsJsonObject(), "flag") == 1) income += num(e.getAsJsonObject(), "amount");
            else pay += num(e.getAsJsonObject(), "amount");
        }
        JsonObject out = page(c, all);
        out.addProperty("incomeSum", round(income));
        out.addProperty("paySum", round(pay));
        return out;
    }

    /** The oil wallet's entries: the caller's fuel orders (state list "oilOrders"), newest first. */
    private static Object oilStatement(Server.Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(c, "oilOrders", o -> true)) {
            JsonObject o = e.getAsJsonObject(), t = obj("transactionOilId", (long) num(o, "id"));
            t.addProperty("transactionNumber", str(o, "outerOrderId"));
            t.addProperty("transactionType", "加油消费");
            t.addProperty("date", str(o, "createTime"));
            t.addProperty("typeOfIncomeAndExpenditure", 2);
            t.addProperty("typeOfIncomeAndExpenditureText", "支出");
            t.addProperty("amount", num(o, "gasPayAmount"));
            t.addProperty("mark", str(o, "gasName") + " " + str(o, "oilName"));
            out.add(t);
        }
        return page(c, out).get("list");
    }

    private static Object driverInfo(Server.Call c) {
        String sn = c.need("orderItemSn");
        for (JsonElement e : c.st.list("orderItems")) {
            JsonObject o = e.getAsJsonObject();
            if (!sn.equals(str(o, "orderItemSn")) && !sn.equals(str(o, "sn"))) continue;
            JsonObject d = obj("orderItemId", str(o, "orderItemId") == null ? o.get("id") : o.get("orderItemId"));
            d.add("orderStatus", o.get("status"));
            d.addProperty("orderItemSn", sn);
            for (String f : new String[]{"driverName", "driverPhone", "carNumber"}) d.add(f, o.get(f));
            return d;
        }
        throw new Server.Fail(500, "运单不存在");
    }

    /** Freight the caller (a fleet captain) received as payee of other drivers' waybills, one bill per waybill. */
    private static Object collectionBills(Server.Call c) {
        wallet(c);
        JsonArray out = new JsonArray();
        for (JsonElement e : mine(c, "walletTransactions", o -> num(o, "type") == FREIGHT && num(o, "driverId") != c.userId())) {
            JsonObject t = e.getAsJsonObject(), b = obj("id", (long) num(t, "orderItemId"));
            b.addProperty("paymentDate", str(t, "time"));
            for (String f : new String[]{"driverName", "carNumber", "amount", "orderItemSn"}) b.add(f, t.get(f));
            out.add(b);
        }
        return page(c, out);
    }

    private static Object collectionBill(Server.Call c) {
        wallet(c);
        String id = c.need("orderItemId");
        JsonArray rows = new JsonArray();
        double sum = 0;
        for (JsonElement e : mine(c, "walletTransactions", o -> id.equals(str(o, "orderItemId")))) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("transactionTime", str(t, "time"));
            t.addProperty("transactionType", str(t, "typeEnum"));
            sum += num(t, "amount");
            rows.add(t);
        }
        JsonObject out = obj("transactionSum", round(sum));
        out.add("transactionDetail", rows);
        return out;
    }

    private static Object closeAccount(Server.Call c) {
        String remark = c.need("closeRemark");
        if (remark.length() > 200) throw new Server.Fail(500, "销户备注不能超过200字");
        if (!mine(c, "acctChangeRequests", o -> num(o, "status") == 0).isEmpty()) throw new Server.Fail(500, "您已提交销户申请，请耐心等待审核");
        JsonObject r = obj("id", c.st.nextId());
        r.addProperty("userId", c.userId());
        r.addProperty("closeRemark", remark);
        r.addProperty("userMobile", c.need("userMobile"));
        r.addProperty("images", c.need("images"));
        r.addProperty("status", 0);
        r.addProperty("createTime", LocalDateTime.now().format(TIME));
        c.st.list("acctChangeRequests").add(r);
        return null;
    }

    /** The caller's records of a collection (by "userId"), newest first. */
    private static JsonArray mine(Server.Call c, String list, Predicate<JsonObject> keep) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : c.st.list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (num(o, "userId") == c.userId() && keep.test(o)) found.add(0, o);
        }
        JsonArray out = new JsonArray();
        found.forEach(out::add);
        return out;
    }

    /** One page (pageNumber from 1, pageSize) as {list, total}. */
    private static JsonObject page(Server.Call c, JsonArray all) {
        int size = (int) c.num("pageSize", 10), from = (int) (c.num("pageNumber", 1) - 1) * size;
        JsonArray list = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(all.size(), from + size); i++) list.add(all.get(i));
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("total", all.size());
        return out;
    }

    /** Records whose given fields match the request's parameters of the same names (text contains; absent = any). */
    private static JsonArray filter(JsonArray all, Server.Call c, String... fields) {
        JsonArray out = all;
        for (String f : fields) out = filter(out, f, c.str(f));
        return out;
    }

    private static JsonArray filter(JsonArray all, String field, String value) {
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            if (value == null || value.isEmpty() || String.valueOf(str(e.getAsJsonObject(), field)).contains(value)) out.add(e);
        }
        return out;
    }

    private static JsonObject obj(String field, Object value) {
        JsonObject o = new JsonObject();
        if (value instanceof Number n) o.addProperty(field, n);
        else if (value instanceof Boolean b) o.addProperty(field, b);
        else if (value instanceof JsonElement j) o.add(field, j);
        else o.addProperty(field, value == null ? null : value.toString());
        return o;
    }

    private static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static double num(JsonObject o, String field) {
        String v = str(o, field);
        return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
    }

    private static boolean flag(JsonObject o, String field) { return o.has(field) && o.get(field).getAsBoolean(); }

    private static double round(double v) { return Math.round(v * 100) / 100.0; }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
