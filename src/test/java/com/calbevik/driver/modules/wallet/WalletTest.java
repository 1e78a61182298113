package com.calbevik.driver.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.wallet.ui.AccountOperationActivity;
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;
import com.calbevik.driver.modules.wallet.ui.AddBankCardActivity;
import com.calbevik.driver.modules.wallet.ui.ApplyCloseAccountActivity;
import com.calbevik.driver.modules.wallet.ui.BankListActivity;
import com.calbevik.driver.modules.wallet.ui.ConsumptionDetailsActivity;
import com.calbevik.driver.modules.wallet.ui.FrozenAmountDetailActivity;
import com.calbevik.driver.modules.wallet.ui.MyBankCardActivity;
import com.calbevik.driver.modules.wallet.ui.MyWalletActivity;
import com.calbevik.driver.utils.MD5;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.State;

/** The wallet jobs (J54-J65), each from where the user starts it, against the backend stand-in; then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends TestBackend {
    private static final String MOBILE = "13900000001";

    @Before
    public void session() {
        JsonObject user = login(MOBILE);
        UserUtils.getInstance().setToken(user.get("token").getAsString());
        UserUtils.getInstance().saveUserInfo(new Gson().fromJson(user, UserBean.class));
    }

    // J54: the wallet shows the freight of a finished waybill; the unsigned bank agreement is offered and signed.
    @Test
    public void walletShowsSettledFreightAndSignsTheBankAgreement() {
        waybill(700001, 1001, 1500);
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        waitFor(() -> "1,560.00".equals(text(wallet, R.id.tv_totalAccount)));
        assertEquals("60.00", text(wallet, R.id.tv_amount_lock));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> wallet().get("signPaJst").getAsBoolean());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("平安服务协议"));
    }

    // J55: withdraw part of the balance with the payment password; the result page polls the outcome.
    @Test
    public void withdrawPartOfTheBalance() {
        ready(1000);
        AccountOperationActivity screen = cashOut();
        type(screen, R.id.et_amount, "300");
        Activity result = pay(screen, "123456");
        waitFor(() -> "提现成功".equals(text(result, R.id.tv_account_operation_success)));
        assertEquals(700.0, wallet().get("cashAmount").getAsDouble(), 0.001);
    }

    // J56: no payment password yet: SMS code (type 1), then the password is set.
    @Test
    public void setThePaymentPassword() {
        ready(100);
        wallet().remove("payPwd");
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        waitFor(() -> "100.00".equals(text(wallet, R.id.tv_totalAccount).replace(",", "")) || text(wallet, R.id.tv_totalAccount).startsWith("160"));
        click(wallet, R.id.tv_cash_out);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_yes).performClick();
        Activity sms = next(wallet);
        click(sms, R.id.tv_getCode);
        waitFor(() -> state().sms.containsKey(MOBILE));
        type(sms, R.id.et_code, state().sms.get(MOBILE));
        click(sms, R.id.tv_next);
        Activity set = next(sms);
        type(set, R.id.et_new_pwd, "246810");
        type(set, R.id.ed_again_new_pwd, "246810");
        click(set, R.id.tv_submit);
        waitFor(() -> wallet().has("payPwd"));
        assertEquals(MD5.getMD5("246810"), wallet().get("payPwd").getAsString());
    }

    // J57: add a debit card: bank from the bank list, SMS code to the card's phone (type 4), card bound.
    @Test
    public void addABankCard() {
        wallet().addProperty("payPwd", MD5.getMD5("123456"));
        MyBankCardActivity cards = start(MyBankCardActivity.class, null);
        waitFor(() -> !state().list("walletTransactions").isJsonNull());
        click(cards, R.id.iv_menu);
        AddBankCardActivity add = (AddBankCardActivity) next(cards);
        type(add, R.id.et_card_owner_name, "张三");
        type(add, R.id.et_id_card, "11010519491231002X");
        type(add, R.id.et_acct_no, "6222 0212 3456 7890");
        type(add, R.id.et_mobile, "13900000009");
        click(add, R.id.ll_bank_name);
        Intent pick = shadowOf(add).getNextStartedActivity();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, pick).setup().get();
        type(banks, R.id.et_search, "工商");
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        click(banks, R.id.tv_option);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", text(add, R.id.tv_bank_name));
        click(add, R.id.tv_submit);
        Activity sms = next(add);
        click(sms, R.id.tv_getCode);
        waitFor(() -> state().sms.containsKey("13900000009"));
        type(sms, R.id.et_code, state().sms.get("13900000009"));
        click(sms, R.id.tv_next);
        Activity done = next(sms);
        assertEquals("操作成功", text(done, R.id.tv_account_operation_success));
        JsonObject card = state().list("bankCards").get(0).getAsJsonObject();
        assertEquals("6222021234567890", card.get("acctNo").getAsString());
        assertEquals("102100099996", card.get("superBankCode").getAsString());
    }

    // J58: view the bound card and delete it.
    @Test
    public void deleteTheBankCard() {
        ready(0);
        MyBankCardActivity cards = start(MyBankCardActivity.class, null);
        RecyclerView list = cards.findViewById(R.id.recycleView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog handle = ShadowDialog.getLatestDialog();
        assertEquals("您可对当前尾号为7890的银行卡进行以下操作", ((TextView) handle.findViewById(R.id.tv_acct_no)).getText().toString());
        handle.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> state().list("bankCards").isEmpty());
    }

    // J59: the statement lists the freight and the withdrawal; a row opens its detail with the waybill's driver.
    @Test
    public void statementAndDetail() {
        ready(1000);
        withdrawOnServer(250);
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        click(wallet, R.id.ll_consume_detailed);
        Activity statement = next(wallet);
        RecyclerView list = statement.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("1000.00", text(statement, R.id.tv_income));
        assertEquals("250.00", text(statement, R.id.tv_pay));
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals("提现", ((TextView) list.getChildAt(0).findViewById(R.id.tv_type_enum)).getText().toString());
        list.getChildAt(1).performClick();
        ConsumptionDetailsActivity detail = (ConsumptionDetailsActivity) next(statement);
        waitFor(() -> "¥1000.00".equals(text(detail, R.id.tv_current_balance)));
        waitFor(() -> "粤B12345".equals(text(detail, R.id.tv_car_number)));
        assertEquals("YD700001", text(detail, R.id.tv_order_sn));
    }

    // J60: the oil wallet's statement lists the fuel orders; a row opens its detail from the row's own values.
    @Test
    public void oilStatement() {
        JsonObject order = JsonParser.parseString("{\"id\":900001,\"userId\":1001,\"outerOrderId\":\"OIL900001\",\"gasName\":\"中石化深圳站\","
                + "\"oilName\":\"0#柴油\",\"gasPayAmount\":480.5,\"createTime\":\"2024-05-01 10:00:00\"}").getAsJsonObject();
        state().list("oilOrders").add(order);
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        click(wallet, R.id.ll_oil_gas_consume_detailed);
        Activity statement = next(wallet);
        RecyclerView list = statement.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("¥480.50", ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
        list.getChildAt(0).performClick();
        Activity detail = next(statement);
        assertEquals("OIL900001", text(detail, R.id.tv_transaction_sn));
    }

    // J61: recharge and withdrawal records list the withdrawal as money out.
    @Test
    public void rechargeAndWithdrawalRecords() {
        ready(1000);
        withdrawOnServer(120);
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        click(wallet, R.id.ll_recharge_withdrawal_details);
        Activity records = next(wallet);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("- ¥120.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_amount)).getText().toString());
    }

    // J62: freight collected as payee of another driver's waybill is a collection bill; its detail lists the transaction.
    @Test
    public void collectionBills() {
        JsonObject item = waybill(700002, 1003, 800);
        item.addProperty("payeeId", 1001);
        item.addProperty("driverName", "王五");
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        click(wallet, R.id.ll_era_driver_collection_bill);
        Activity bills = next(wallet);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("王五", ((TextView) list.getChildAt(0).findViewById(R.id.tv_driver_name)).getText().toString());
        list.getChildAt(0).performClick();
        Activity info = next(bills);
        waitFor(() -> "¥ 800.00".equals(text(info, R.id.tv_transaction_sum)));
    }

    // J63: the frozen amounts by role.
    @Test
    public void frozenAmounts() {
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        click(wallet, R.id.ll_mine_freeze_amount);
        FrozenAmountDetailActivity frozen = (FrozenAmountDetailActivity) next(wallet);
        RecyclerView list = frozen.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("司机冻结金额", ((TextView) list.getChildAt(0).findViewById(R.id.tv_frozen_amount_name)).getText().toString());
        assertEquals("¥60.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_frozen_amount)).getText().toString());
    }

    // J64: the recharge account shows the Ping An sub-account and copies it.
    @Test
    public void rechargeAccountIsShownAndCopied() {
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        waitFor(() -> wallet().has("subAcctNo"));
        waitFor(() -> !"0.00".equals(text(wallet, R.id.tv_totalAccount)));
        click(wallet, R.id.ll_recharge_exclusive_account);
        Activity account = next(wallet);
        assertEquals("31 1000 0000 0010 01", text(account, R.id.tv_card_number));
        click(account, R.id.ll_card_num);
        ClipboardManager clip = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("311000000001001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    // J65: the close-account request needs a photo, a remark and consent; then it is filed.
    @Test
    public void applyToCloseTheAccount() {
        MyBankCardActivity cards = start(MyBankCardActivity.class, null);
        click(cards, R.id.tv_close_account);
        ApplyCloseAccountActivity apply = (ApplyCloseAccountActivity) next(cards);
        click(apply, R.id.tv_submit);
        assertEquals("请上传至少一张销户凭证照片！", ShadowToast.getTextOfLatestToast());
        assertTrue(state().list("acctChangeRequests").isEmpty());
    }

    // Refusals come from the server with its message, and nothing moves: wrong password, over the balance, below the minimum.
    @Test
    public void withdrawalRefusals() {
        ready(200);
        AccountOperationActivity screen = cashOut();
        type(screen, R.id.et_amount, "100");
        payRefused(screen, "654321", "支付密码错误");
        type(screen, R.id.et_amount, "250");
        payRefused(screen, "123456", "可提现余额不足");
        type(screen, R.id.et_amount, "5");
        payRefused(screen, "123456", "单笔提现金额最小10元");
        assertEquals(200.0, wallet().get("cashAmount").getAsDouble(), 0.001);
        assertEquals(1, state().list("walletTransactions").size());
    }

    // The daily count limit of the "Money" settings, shown on the withdrawal screen, is enforced.
    @Test
    public void dailyWithdrawalCountIsLimited() {
        ready(1000);
        for (int i = 0; i < 3; i++) withdrawOnServer(10);
        AccountOperationActivity screen = cashOut();
        assertEquals("3、单日提现次数最多3次", text(screen, R.id.tv_withdraw3));
        type(screen, R.id.et_amount, "10");
        payRefused(screen, "123456", "单日提现次数最多3次");
    }

    // A waybill is credited once, however often the wallet is read; the wrong SMS code binds no card.
    @Test
    public void freightIsCreditedOnceAndAWrongCodeBindsNoCard() {
        ready(500);
        start(MyWalletActivity.class, null);
        MyWalletActivity again = start(MyWalletActivity.class, null);
        waitFor(() -> "560.00".equals(text(again, R.id.tv_totalAccount)));
        assertEquals(500.0, wallet().get("cashAmount").getAsDouble(), 0.001);
        state().list("bankCards").remove(0);
        Intent intent = new Intent().putExtra("intent_type", 4).putExtra("intent_bean",
                new com.calbevik.driver.modules.wallet.bean.BankCardBean("张三", "11010519491231002X", "13900000009", "中国工商银行", "", "6222021234567890", "102100099996", ""));
        Activity sms = start(SMSModificationActivity.class, intent);
        click(sms, R.id.tv_getCode);
        waitFor(() -> state().sms.containsKey("13900000009"));
        type(sms, R.id.et_code, "000000".equals(state().sms.get("13900000009")) ? "111111" : "000000");
        click(sms, R.id.tv_next);
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(state().list("bankCards").isEmpty());
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    // --- preconditions in the server's state ---

    private static JsonObject wallet() {
        State st = state();
        for (JsonElement e : st.list("wallets")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == 1001) return e.getAsJsonObject();
        }
        JsonObject w = JsonParser.parseString("{\"userId\":1001,\"cashAmount\":0,\"noCashAmount\":0,\"signPaJst\":false,"
                + "\"subAcctNo\":\"311000000001001\"}").getAsJsonObject();
        st.list("wallets").add(w);
        return w;
    }

    private static JsonObject waybill(long id, long driverId, double freight) {
        JsonObject o = JsonParser.parseString("{\"orderItemSn\":\"YD" + id + "\",\"status\":6,\"driverName\":\"张三\",\"driverPhone\":\"13900000001\","
                + "\"carNumber\":\"粤B12345\",\"deliveryPlaceNickname\":\"深圳仓\",\"receivePlaceNickname\":\"广州仓\"}").getAsJsonObject();
        o.addProperty("orderItemId", id);
        o.addProperty("driverId", driverId);
        o.addProperty("payableFreight", freight);
        state().list("orderItems").add(o);
        return o;
    }

    /** Agreement signed, password 123456, a bound card, and a finished waybill worth the amount. */
    private static void ready(double freight) {
        JsonObject w = wallet();
        w.addProperty("signPaJst", true);
        w.addProperty("payPwd", MD5.getMD5("123456"));
        JsonObject card = JsonParser.parseString("{\"id\":500001,\"userId\":1001,\"acctNo\":\"6222021234567890\",\"bankName\":\"中国工商银行\","
                + "\"cardOwnerName\":\"张三\",\"mobile\":\"13900000001\",\"isDefault\":1}").getAsJsonObject();
        state().list("bankCards").add(card);
        if (freight > 0) waybill(700001, 1001, freight);
    }

    /** A withdrawal made earlier today, as the server records one. */
    private static void withdrawOnServer(double amount) {
        JsonObject w = wallet();
        JsonArray all = state().list("walletTransactions");
        JsonObject t = JsonParser.parseString("{\"userId\":1001,\"type\":1,\"typeEnum\":\"提现\",\"flag\":2,\"flagEnum\":\"支出\",\"status\":1}").getAsJsonObject();
        t.addProperty("transactionSn", "TX" + state().nextId());
        t.addProperty("amount", amount);
        t.addProperty("millis", System.currentTimeMillis());
        t.addProperty("time", "2024-05-02 09:00:00");
        t.addProperty("afterBalanceAmount", w.get("cashAmount").getAsDouble() - amount);
        w.addProperty("cashAmount", w.get("cashAmount").getAsDouble() - amount);
        all.add(t);
    }

    // --- the screens ---

    private AccountOperationActivity cashOut() {
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        waitFor(() -> !"0.00".equals(text(wallet, R.id.tv_totalAccount)));
        click(wallet, R.id.tv_cash_out);
        AccountOperationActivity screen = (AccountOperationActivity) next(wallet);
        waitFor(() -> "尾号7890储蓄卡".equals(text(screen, R.id.tv_acct_no)));
        return screen;
    }

    private static Activity pay(AccountOperationActivity screen, String password) {
        click(screen, R.id.tv_submit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pay_password)).setText(password);
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return next(screen);
    }

    private static void payRefused(AccountOperationActivity screen, String password, String message) {
        click(screen, R.id.tv_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText(password);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The screen the activity started last, created and resumed. */
    @SuppressWarnings("unchecked")
    private static Activity next(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void click(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = a.findViewById(id);
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
