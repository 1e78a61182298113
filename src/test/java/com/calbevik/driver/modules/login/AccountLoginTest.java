/*
 * Drives the account screens under Robolectric against the test backend, whose state (issued
 * tokens, SMS codes sent to each mobile, user records) the tests read back through state() to see
 * what the server kept. Each test opens a screen with open, fills fields with type, presses with
 * tap, and moves on with follow or started, which take the app's activity starts in the order they
 * were made. Every login success is checked the same way by loggedInAs. Passwords are compared as
 * the upper-case SMUtils hash held in the backend's user record.
 */
package com.calbevik.driver.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.login.bean.BindWeChatBean;
import com.calbevik.driver.modules.login.ui.ConfirmPasswordActivity;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.login.ui.RegisterActivity;
import com.calbevik.driver.modules.login.ui.SignActivity;
import com.calbevik.driver.modules.login.ui.VerificationCodeActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.self.ui.SetPasswordActivity;
import com.calbevik.driver.utils.SMUtils;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Choose, log in (three modes), register, reset a forgotten password, bind WeChat. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginTest extends AccountTestBase {
    /**
     * DRIVER must already be registered with password driver123, because login succeeds with it
     * and registration refuses it. NEW must be unregistered, so that registration and the WeChat
     * bind can create it.
     */
    private static final String DRIVER = "13900000001", NEW = "13900000009";

    /**
     * Waits until the password-login option is visible, so that no tap lands before the screen has
     * set up its modes. It then taps rl_select once, so that every caller starts from the same
     * state.
     */
    private static LoginActivity loginScreen() {
        LoginActivity a = open(LoginActivity.class);
        waitFor(() -> a.findViewById(R.id.rl_pwdLogin).getVisibility() == View.VISIBLE);
        tap(a, R.id.rl_select);
        return a;
    }

    /**
     * Upper-cases the SMUtils digest so that it can equal the pwd field of the backend record. For
     * example, hash("truck2024") is compared with userByMobile(NEW).get("pwd").
     */
    private static String hash(String pwd) { return SMUtils.hash(pwd).toUpperCase(); }

    /**
     * Waits for the asynchronous login to finish, then checks the stored mobile. It also checks
     * that the stored token is a key in the backend's tokens map, so a login that kept a token the
     * backend never issued fails here.
     */
    private static void loggedInAs(String mobile) {
        waitFor(() -> UserUtils.getInstance().isLogin());
        assertEquals(mobile, UserUtils.getInstance().getUserInfo().getMobile());
        assertTrue(state().tokens.containsKey(UserUtils.getInstance().getToken()));
    }

    @Test
    public void signOffersLoginAndRegister() {
        SignActivity sign = open(SignActivity.class);
        tap(sign, R.id.tv_login);
        // The sign screen finishes when it hands over to login, so the register choice is tried on
        // a newly opened SignActivity.
        assertTrue(sign.isFinishing());
        follow(LoginActivity.class);
        tap(open(SignActivity.class), R.id.tv_join);
        follow(RegisterActivity.class);
    }

    @Test
    public void passwordLoginStoresTheTokenAndOpensMain() {
        LoginActivity a = loginScreen();
        tap(a, R.id.rl_pwdLogin);
        type(a, R.id.et_mobile, DRIVER);
        type(a, R.id.et_Pwd, "driver123");
        tap(a, R.id.tv_submit);
        loggedInAs(DRIVER);
        // started() consumes the next recorded start, so MainActivity must be the first screen
        // started after submit.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        LoginActivity a = loginScreen();
        tap(a, R.id.rl_pwdLogin);
        type(a, R.id.et_mobile, DRIVER);
        type(a, R.id.et_Pwd, "driver124");
        tap(a, R.id.tv_submit);
        // waitForToast compares the latest toast exactly, so the message must reach the user
        // unchanged.
        waitForToast("账号或密码错误");
        assertFalse(UserUtils.getInstance().isLogin());
        assertFalse(a.isFinishing());
    }

    /** Account mode (the server's first) needs password and SMS code; SMS mode the code alone. */
    @Test
    public void accountAndSmsModesCheckTheIssuedCode() {
        LoginActivity a = loginScreen();
        type(a, R.id.et_mobile, DRIVER);
        type(a, R.id.et_Pwd, "driver123");
        // No mode is tapped here, so the screen is in its starting mode and its own get-code
        // button is used.
        tap(a, R.id.tv_getCodeAccount);
        String code = sms(DRIVER);
        // Types a code that surely differs from the issued one: 111111 if the backend issued
        // 000000, otherwise 000000. This way the rejection path runs whatever code is drawn.
        type(a, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        tap(a, R.id.tv_submit);
        waitForToast("验证码错误");
        // The retry on the same screen succeeds, so a rejected attempt leaves the issued code
        // usable.
        type(a, R.id.et_code, code);
        tap(a, R.id.tv_submit);
        loggedInAs(DRIVER);

        // Logs out first, so the second loggedInAs can only pass on a new login.
        UserUtils.getInstance().logout();
        LoginActivity b = loginScreen();
        tap(b, R.id.rl_codeLogin);
        type(b, R.id.et_mobile, DRIVER);
        tap(b, R.id.tv_getCode);
        // In SMS mode the code is typed into et_Pwd, the field that account mode uses for the
        // password.
        type(b, R.id.et_Pwd, sms(DRIVER));
        tap(b, R.id.tv_submit);
        loggedInAs(DRIVER);
    }

    /** The password leaves the app only as the upper-case SM3 hash, which is what the server keeps. */
    @Test
    public void registerThenLoggedIn() {
        RegisterActivity taken = open(RegisterActivity.class);
        type(taken, R.id.et_mobile, DRIVER);
        tap(taken, R.id.btn_getCode);
        // A registered mobile is refused as soon as a code is requested.
        waitForToast("该手机号已注册");

        // Opens a new screen instead of reusing taken, so no field state from the refused attempt
        // carries over.
        RegisterActivity a = open(RegisterActivity.class);
        type(a, R.id.et_mobile, NEW);
        tap(a, R.id.btn_getCode);
        type(a, R.id.et_code, sms(NEW));
        type(a, R.id.et_pwd, "truck2024");
        type(a, R.id.et_againPwd, "truck2024");
        tap(a, R.id.rl_select);
        tap(a, R.id.tv_submit);
        loggedInAs(NEW);
        assertTrue(UserUtils.getInstance().isNewUser());
        assertTrue(a.isFinishing());
        // Compares through hash(), so this fails if the record held the typed text.
        assertEquals(hash("truck2024"), state().userByMobile(NEW).get("pwd").getAsString());
    }

    /** A finger on the laid-out agreement tick agrees; resetting the login password asks for no old one. */
    @Test
    public void agreementTickTakesATouchAndAResetAsksNoOldPassword() {
        RegisterActivity a = open(RegisterActivity.class);
        View tick = a.findViewById(R.id.iv_state);
        int[] at = new int[2];
        tick.getLocationInWindow(at);
        // Centre of the tick in window coordinates. For example, a 60×60 tick at (40, 900) gives
        // (70, 930). Dispatching there through the decor view goes through real hit-testing, not
        // performClick.
        float x = at[0] + tick.getWidth() / 2f, y = at[1] + tick.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View screen = a.getWindow().getDecorView();
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        waitFor(() -> true);
        // Agreement is seen through sl_submit's background, which must be a ColorDrawable in the
        // theme colour after the touch.
        assertEquals(a.getColor(R.color.theme), ((ColorDrawable) a.findViewById(R.id.sl_submit).getBackground()).getColor());

        SetPasswordActivity reset = open(SetPasswordActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetPasswordActivity.class).putExtra("intent_type", 3));
        assertFalse(reset.findViewById(R.id.et_old_pwd).isShown());
    }

    @Test
    public void forgottenPasswordResetThenLoggedInWithTheNewOne() {
        // Nothing is typed on the verification screen, so the mobile entered here must be carried
        // over by the retrieve-password start.
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.et_mobile, DRIVER);
        tap(login, R.id.tv_retrievePwd);
        VerificationCodeActivity verify = follow(VerificationCodeActivity.class);
        tap(verify, R.id.tv_getCode);
        type(verify, R.id.et_code, sms(DRIVER));
        tap(verify, R.id.tv_submit);
        ConfirmPasswordActivity confirm = follow(ConfirmPasswordActivity.class);
        type(confirm, R.id.et_pwd, "newpass88");
        type(confirm, R.id.et_againPwd, "newpass88");
        tap(confirm, R.id.tv_submit);
        loggedInAs(DRIVER);
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(hash("newpass88"), state().userByMobile(DRIVER).get("pwd").getAsString());
    }

    /** A WeChat account bound to a new mobile sets a password; bound to a registered one it logs straight in. */
    @Test
    public void weChatBindThenSetPasswordOrLogIn() {
        VerificationCodeActivity a = open(VerificationCodeActivity.class, weChat("wx-new"));
        type(a, R.id.et_mobile, NEW);
        tap(a, R.id.tv_getCode);
        type(a, R.id.et_code, sms(NEW));
        tap(a, R.id.tv_submit);
        ConfirmPasswordActivity confirm = follow(ConfirmPasswordActivity.class);
        // Binding wx-new creates NEW's record before any password exists, so pwd is JSON null
        // until the confirm step.
        assertTrue(state().userByMobile(NEW).get("pwd").isJsonNull());
        type(confirm, R.id.et_pwd, "wechat2024");
        type(confirm, R.id.et_againPwd, "wechat2024");
        tap(confirm, R.id.tv_submit);
        loggedInAs(NEW);

        UserUtils.getInstance().logout();
        // wx-driver is bound to the registered DRIVER: there is no password step, the bind logs in
        // directly and stores the openId on DRIVER's record.
        VerificationCodeActivity b = open(VerificationCodeActivity.class, weChat("wx-driver"));
        type(b, R.id.et_mobile, DRIVER);
        tap(b, R.id.tv_getCode);
        type(b, R.id.et_code, sms(DRIVER));
        tap(b, R.id.tv_submit);
        loggedInAs(DRIVER);
        assertEquals("wx-driver", state().userByMobile(DRIVER).get("openId").getAsString());
    }

    /**
     * Builds the bind-flow intent: the type string plus a BindWeChatBean parsed from JSON that
     * holds only openId. The openId is spliced into the JSON text as is, so it must be a plain
     * token like the ones used here.
     */
    private static Intent weChat(String openId) {
        return new Intent(RuntimeEnvironment.getApplication(), VerificationCodeActivity.class)
                .putExtra("intent_type", "bind_we_chat")
                .putExtra("intent_bean", new Gson().fromJson("{\"openId\":\"" + openId + "\"}", BindWeChatBean.class));
    }
}
