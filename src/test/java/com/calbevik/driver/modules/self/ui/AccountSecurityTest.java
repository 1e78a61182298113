/*
 * Drives the account screens against the test backend and checks what the backend stored. Covered
 * flows: a login password changed after an SMS code or with the old password, an account deletion
 * request, a phone number change with or without the old phone, phone verification and the profile
 * with its QR card. Each test opens a session, moves from screen to screen with the base class's
 * tap, type, open and follow helpers, and reads SMS codes the backend sent. It then checks the
 * backend's users looked up by mobile, the stored password hash, the issued tokens and the filed
 * applications.
 */
package com.calbevik.driver.modules.self.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.modules.login.AccountTestBase;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;
import com.calbevik.driver.utils.SMUtils;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Login password, account deletion, phone number change and verification, profile and QR card. */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest extends AccountTestBase {
    private static final String DRIVER = "13900000001", NEW = "13900000008";

    /**
     * The backend keeps the uppercased SMUtils hash, so expected passwords are built the same way.
     */
    private static String hash(String pwd) { return SMUtils.hash(pwd).toUpperCase(); }

    /**
     * The dialog's yes button leads to the SMS path and its cancel button to the old-password
     * path.
     */
    private static void choosePasswordChange(int button) {
        tap(open(AccountSecurityActivity.class), R.id.ll_setup_loginPwd);
        tap(ShadowDialog.getLatestDialog().findViewById(button));
    }

    @Test
    public void loginPasswordResetAfterSmsThenLoginAgain() {
        Shell.session(DRIVER);
        choosePasswordChange(R.id.tv_yes);
        SMSModificationActivity verify = follow(SMSModificationActivity.class);
        tap(verify, R.id.tv_getCode);
        type(verify, R.id.et_code, sms(DRIVER));
        tap(verify, R.id.tv_next);
        SetPasswordActivity set = follow(SetPasswordActivity.class);
        type(set, R.id.et_new_pwd, "changed99");
        type(set, R.id.ed_again_new_pwd, "changed99");
        tap(set, R.id.tv_submit);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        // After the reset the login screen opens, and the empty token store shows every session
        // was ended.
        assertEquals(hash("changed99"), state().userByMobile(DRIVER).get("pwd").getAsString());
        assertTrue(state().tokens.isEmpty());
    }

    @Test
    public void loginPasswordChangeByOldPasswordRefusesAWrongOne() {
        Shell.session(DRIVER);
        choosePasswordChange(R.id.tv_cancel);
        SetPasswordActivity set = follow(SetPasswordActivity.class);
        type(set, R.id.et_old_pwd, "driver000");
        type(set, R.id.et_new_pwd, "changed99");
        type(set, R.id.ed_again_new_pwd, "changed99");
        tap(set, R.id.tv_submit);
        // The first old password is refused; after the retry with the right one, the new passwords
        // typed earlier go through.
        waitForToast("原密码错误");
        type(set, R.id.et_old_pwd, "driver123");
        tap(set, R.id.tv_submit);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals(hash("changed99"), state().userByMobile(DRIVER).get("pwd").getAsString());
    }

    @Test
    public void accountDeletionAppliedThenUnderReview() {
        Shell.session(DRIVER);
        tap(open(AccountSecurityActivity.class), R.id.ll_cancel);
        LogOffActivity off = follow(LogOffActivity.class);
        waitFor(() -> "注销".equals(text(off, R.id.tv_submit)));
        tap(off, R.id.tv_submit);
        // In this dialog the cancel button goes ahead with the deletion; the user is then logged
        // out and sent to login.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        waitFor(() -> !UserUtils.getInstance().isLogin());
        startedLoginOverMain();

        Shell.session(DRIVER);
        LogOffActivity again = open(LogOffActivity.class);
        // A second session sees the request under review, with the button disabled.
        waitFor(() -> "注销审核中".equals(text(again, R.id.tv_submit)));
        assertFalse(again.findViewById(R.id.tv_submit).isEnabled());
    }

    @Test
    public void phoneNumberChangedAfterVerifyingTheOldOne() {
        Shell.session(DRIVER);
        tap(open(BasicInfoManageActivity.class), R.id.ll_changephone);
        SMSModificationActivity verify = follow(SMSModificationActivity.class);
        tap(verify, R.id.tv_getCode);
        type(verify, R.id.et_code, sms(DRIVER));
        tap(verify, R.id.tv_next);
        ModifyMobileNumberActivity modify = follow(ModifyMobileNumberActivity.class);
        type(modify, R.id.et_new_mobile, NEW);
        tap(modify, R.id.tv_get_code);
        type(modify, R.id.et_code, sms(NEW));
        tap(modify, R.id.tv_submit);
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertNull(state().userByMobile(DRIVER));
        // The user record moves to the new number and keeps id 1001, while the old number finds no
        // user.
        assertEquals(1001, state().userByMobile(NEW).get("userId").getAsInt());
    }

    /**
     * Without the old phone: verify the new one, then apply with name, ID number and a proof photo. The SMS
     * screen's "原手机号不可用" link is hidden for every type, so the screen is opened by its Intent.
     */
    @Test
    public void phoneChangeApplicationWithoutTheOldPhone() throws Exception {
        Shell.session(DRIVER);
        FixPhoneActivity fix = open(FixPhoneActivity.class);
        type(fix, R.id.et_new_phone, NEW);
        tap(fix, R.id.tv_getCode);
        type(fix, R.id.et_code, sms(NEW));
        tap(fix, R.id.tv_next);
        FixPhoneApplyActivity apply = follow(FixPhoneApplyActivity.class);
        type(apply, R.id.et_name, "张三");
        type(apply, R.id.et_id_card_number, "11010519491231002x");
        type(apply, R.id.et_memo, "原手机号已停用");
        RecyclerView photos = apply.findViewById(R.id.recyclerView);
        // The list starts with one item and grows to two once the picked photo is in.
        tap(photos.getChildAt(0).findViewById(R.id.rl_pic));
        pickPhoto(apply);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        tap(apply, R.id.tv_submit);
        assertEquals(AccountOperationSuccessActivity.class.getName(), started().getComponent().getClassName());
        JsonObject application = state().list("phoneChangeApplications").get(0).getAsJsonObject();
        assertEquals(NEW, application.get("updateAfterMobile").getAsString());
        // The ID number is typed with a lowercase x and stored with an uppercase X.
        assertEquals("11010519491231002X", application.get("idCardNumber").getAsString());
        assertEquals(1, application.getAsJsonArray("certificatePhoto").size());
    }

    @Test
    public void phoneVerifiedBeforeTakingOrders() {
        // Verification is reset to 0 before the session starts, so the session carries the
        // unverified state.
        state().userByMobile("13900000002").addProperty("mobileAuthStatus", 0);
        Shell.session("13900000002");
        SMSModificationActivity a = open(SMSModificationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SMSModificationActivity.class).putExtra("intent_type", 7));
        tap(a, R.id.tv_getCode);
        waitForToast("发送成功");
        type(a, R.id.et_code, sms("13900000002"));
        tap(a, R.id.tv_next);
        waitFor(a::isFinishing);
        // A correct code updates the locally held user info to verified.
        assertEquals(1, UserUtils.getInstance().getUserInfo().getMobileAuthStatus());
    }

    /** Avatar uploaded to OSS, age and gender saved; the QR card carries the user id (read from the drawn image). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void profileSavedAndQrCardShown() throws Exception {
        Shell.session(DRIVER);
        BasicInfoManageActivity a = open(BasicInfoManageActivity.class);
        waitFor(() -> "0".equals(text(a, R.id.et_age)));
        tap(a, R.id.ll_avatar);
        pickPhoto(a);
        waitForToast("上传成功");
        type(a, R.id.et_age, "36");
        tap(a, R.id.rb_woman);
        tap(a, R.id.tv_option);
        waitFor(a::isFinishing);
        JsonObject user = state().userByMobile(DRIVER);
        assertEquals(36, user.get("age").getAsInt());
        // Choosing the woman button saves gender 1; the avatar is stored as a URL under the
        // backend's base.
        assertEquals(1, user.get("gender").getAsInt());
        assertTrue(user.get("avatar").getAsString().startsWith(base()));

        tap(open(BasicInfoManageActivity.class), R.id.ll_qr_code);
        MyQRCodeActivity card = follow(MyQRCodeActivity.class);
        ImageView qr = card.findViewById(R.id.iv_qr_code);
        waitFor(() -> qr.getDrawable() != null);
        // Native graphics mode makes the drawn bitmap hold real pixels, which decode needs to read
        // the user id back.
        assertEquals("type:1,id:1001", decode(qr.getDrawable()));
    }

    /**
     * The drawable must be a BitmapDrawable; the ARGB pixels go through a luminance source and a
     * hybrid binarizer, and the reader throws if it finds no QR code.
     */
    private static String decode(Drawable drawable) throws Exception {
        Bitmap b = ((BitmapDrawable) drawable).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
