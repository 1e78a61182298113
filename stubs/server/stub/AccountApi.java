// Part of the backend stand-in (see Server): user-center-server, users and their sessions.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class AccountApi {
    private static final String U = "user-center-server/";

    static void register(Server s) {
        s.on(U + "driver/user/getUserInfoById", c -> State.view(c.user));
        s.on(U + "driver/user/getUserInfo", c -> State.view(c.user));
        s.on(U + "driver/user/updateUserInfo", c -> {
            for (String k : new String[] {"age", "avatar", "gender"}) c.user.add(k, c.body.get(k));
            return null;
        });

        // SMS codes; the user reads them on the phone (a run reads them at debug/sms)
        s.open(U + "sms/sendLoginMsg", c -> send(c, registered(c, c.need("mobile"))));
        s.open(U + "sms/sendResetPwdSms", c -> send(c, registered(c, c.need("mobile"))));
        s.open(U + "sms/sendRegisterMsg", c -> send(c, fresh(c, c.need("mobile"))));
        s.open(U + "sms/sendBindWechatMsg", c -> send(c, c.need("mobile")));
        s.on(U + "sms/sendResetOldMobileSms", c -> send(c, mobile(c.user)));
        s.on(U + "sms/sendResetNewMobileSms", c -> send(c, fresh(c, c.need("mobile"))));
        s.on(U + "business/user/mobileValidateGetCode", c -> send(c, mobile(self(c))));

        s.open(U + "login/login", AccountApi::login);
        s.on(U + "login/signOut", c -> {
            c.st.tokens.remove(c.token);
            return null;
        });
        s.open(U + "user/addUser", c -> {
            String mobile = fresh(c, c.need("mobile"));
            code(c, mobile, c.str("smsCode"));
            return State.view(newUser(c, mobile, c.need("pwd"), null));
        });

        // forgotten password: the code is checked, then used again with the new password
        s.open(U + "user/checkSmsCode", c -> {
            String mobile = registered(c, c.need("mobile"));
            checked(c).addProperty(mobile, check(c, mobile, c.str("smsCode")));
            return null;
        });
        s.open(U + "user/resetUserPwd", c -> {
            JsonObject user = c.st.userByMobile(registered(c, c.need("mobile")));
            code(c, mobile(user), c.str("smsCode"));
            return setPwd(c, user, c.need("newPwd"));
        });
        // logged in: after checkSmsCode on the user's own mobile, or with the old password
        s.on(U + "user/resetUserPwdBySmsCode", c -> {
            if (checked(c).remove(mobile(c.user)) == null) throw new Server.Fail(400, "请先验证手机号");
            c.st.sms.remove(mobile(c.user));
            return setPwd(c, c.user, c.need("newPwd"));
        });
        s.on(U + "user/resetUserPwdByOldPwd", c -> {
            if (!c.need("oldPwd").equals(pwd(c.user))) throw new Server.Fail(400, "原密码错误");
            return setPwd(c, c.user, c.need("newPwd"));
        });

        // WeChat: 465 = the openId has no account yet, 466 = its account has no password yet
        s.open(U + "wechat/weChatLogin", c -> {
            JsonObject user = c.st.find("users", "openId", c.need("openId"));
            if (user == null) throw new Server.Fail(465, "微信未绑定手机号");
            if (pwd(user) == null) throw new Server.Fail(466, "请设置登录密码");
            return session(c, user);
        });
        s.open(U + "wechat/bindWeChat", c -> {
            String mobile = c.need("mobile");
            JsonElement params = JsonParser.parseString(c.need("wechatParame"));
            String openId = params.getAsJsonObject().get("openId").getAsString();
            code(c, mobile, c.str("smsCode"));
            JsonObject user = c.st.userByMobile(mobile);
            if (user == null) user = newUser(c, mobile, null, openId);
            user.addProperty("openId", openId);
            return pwd(user) != null;
        });
        s.open(U + "wechat/weChatSetPwd", c -> {
            JsonObject user = c.st.find("users", "openId", c.need("openId"));
            if (user == null) throw new Server.Fail(465, "微信未绑定手机号");
            user.addProperty("pwd", c.need("pwdNew"));
            return session(c, user);
        });

        // account deletion: 0 normal, 1 under review, 3 rejected (the review is the platform's)
        s.on(U + "user/getApplyDelStatus", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("applyDelStatus", c.user.has("applyDelStatus") ? c.user.get("applyDelStatus").getAsInt() : 0);
            o.add("applyDelRejectReason", c.user.get("applyDelRejectReason"));
            return o;
        });
        s.on(U + "user/applyDel", c -> {
            if (c.user.has("applyDelStatus") && c.user.get("applyDelStatus").getAsInt() == 1) {
                throw new Server.Fail(400, "注销申请审核中");
            }
            c.user.addProperty("applyDelStatus", 1);
            signOut(c, c.user);
            return "注销申请已提交";
        });

        // new mobile: verify the old one, then the new one's code changes it (or a manual application)
        s.on(U + "user/checkResetUserOldMobileSmsCode", c -> {
            checked(c).addProperty("old:" + c.userId(), check(c, mobile(c.user), c.str("code")));
            return null;
        });
        s.on(U + "user/resetUserMobile", c -> {
            if (checked(c).remove("old:" + c.userId()) == null) throw new Server.Fail(400, "请先验证原手机号");
            String mobile = fresh(c, c.need("mobile"));
            code(c, mobile, c.str("code"));
            c.user.addProperty("mobile", mobile);
            signOut(c, c.user);
            return null;
        });
        s.on(U + "sms/checkResetNewMobileSms", c -> {
            String mobile = c.need("mobile");
            check(c, mobile, c.str("smsCode"));
            checked(c).addProperty("new:" + c.userId(), mobile);
            return null;
        });
        s.on(U + "driver/user/applyToModifyPhoneNumber", c -> {
            JsonElement mobile = checked(c).get("new:" + c.userId());
            if (mobile == null || !mobile.getAsString().equals(c.str("updateAfterMobile"))) {
                throw new Server.Fail(400, "请先验证新手机号");
            }
            JsonObject apply = c.body.deepCopy();
            JsonArray photos = new JsonArray();
            JsonElement given = apply.get("certificatePhoto");
            if (given != null && given.isJsonArray()) for (JsonElement p : given.getAsJsonArray()) if (!p.isJsonNull()) photos.add(p);
            if (photos.isEmpty()) throw new Server.Fail(400, "请上传凭证照片");
            apply.add("certificatePhoto", photos);
            apply.addProperty("userId", c.userId());
            apply.addProperty("status", 0);
            c.st.list("phoneChangeApplications").add(apply);
            return null;
        });

        // phone verification before taking orders
        s.on(U + "business/user/mobileValidate", c -> {
            JsonObject user = self(c);
            code(c, mobile(user), c.str("code"));
            user.addProperty("mobileAuthStatus", 1);
            return null;
        });
    }

    /** loginType 1 = password, 2 = SMS code, 3 = both; the password arrives as the upper-case SM3 hash (pwdNew). */
    private static Object login(Server.Call c) {
        String mobile = c.need("mobile");
        JsonObject user = c.st.userByMobile(mobile);
        if (user == null) throw new Server.Fail(400, "该手机号未注册");
        long type = c.num("loginType", 1);
        if (type != 2 && (pwd(user) == null || !pwd(user).equals(c.str("pwdNew")))) {
            throw new Server.Fail(400, "账号或密码错误");
        }
        if (type != 1) code(c, mobile, c.str("smsCode"));
        return session(c, user);
    }

    private static JsonObject session(Server.Call c, JsonObject user) {
        c.st.login(user);
        return State.view(user);
    }

    private static Object setPwd(Server.Call c, JsonObject user, String hash) {
        user.addProperty("pwd", hash);
        signOut(c, user);
        return null;
    }

    /** Every session of the user ends. */
    private static void signOut(Server.Call c, JsonObject user) {
        long id = user.get("userId").getAsLong();
        c.st.tokens.values().removeIf(v -> v == id);
    }

    private static JsonObject newUser(Server.Call c, String mobile, String pwd, String openId) {
        long id = c.st.nextId();
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("mobile", mobile);
        u.addProperty("pwd", pwd);
        u.addProperty("openId", openId);
        u.addProperty("name", "");
        u.addProperty("avatar", "");
        u.addProperty("userSn", "D" + id);
        for (String k : new String[] {"authStatus", "driverAuthStatus", "carOwnerAuthStatus", "brokerAuthStatus", "brokerAuthType",
                "carAuthType", "transportationCapacitySupplierStatus", "userAuthSucessType", "myCarCount", "myDriverCount"}) {
            u.addProperty(k, 0);
        }
        u.addProperty("mobileAuthStatus", 1);
        u.addProperty("rongCloudId", String.valueOf(id));
        u.addProperty("rongCloudToken", "rc-" + id);
        u.addProperty("totleAmount", "0.00");
        u.addProperty("avgScore", "5.0");
        c.st.list("users").add(u);
        return u;
    }

    private static Object send(Server.Call c, String mobile) {
        c.st.sendSms(mobile);
        return null;
    }

    /** Checks the last code sent to the mobile without using it up. */
    private static boolean check(Server.Call c, String mobile, String code) {
        if (code == null || !code.equals(c.st.sms.get(mobile))) throw new Server.Fail(400, "验证码错误");
        return true;
    }

    /** Checks the code and uses it up. */
    private static void code(Server.Call c, String mobile, String code) {
        check(c, mobile, code);
        c.st.sms.remove(mobile);
    }

    /** Codes checked in a first step, read by the step that follows. */
    private static JsonObject checked(Server.Call c) { return c.st.obj("accountChecked"); }

    private static JsonObject self(Server.Call c) {
        if (c.userId() != c.num("userId", c.userId())) throw new Server.Fail(400, "用户不匹配");
        return c.user;
    }

    private static String registered(Server.Call c, String mobile) {
        if (c.st.userByMobile(mobile) == null) throw new Server.Fail(400, "该手机号未注册");
        return mobile;
    }

    private static String fresh(Server.Call c, String mobile) {
        if (c.st.userByMobile(mobile) != null) throw new Server.Fail(400, "该手机号已注册");
        return mobile;
    }

    private static String mobile(JsonObject user) { return user.get("mobile").getAsString(); }

    private static String pwd(JsonObject user) {
        JsonElement p = user.get("pwd");
        return p == null || p.isJsonNull() ? null : p.getAsString();
    }
}
