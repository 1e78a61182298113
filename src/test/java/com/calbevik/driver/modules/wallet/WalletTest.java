/*
 * Robolectric tests of the wallet screens for the seeded driver, each opening screens the way a
 * user reaches them and checking both the shown text and the server's JSON state. Before each test
 * a session is opened for MOBILE and the static isAddBank flag is cleared. The helpers fall into
 * three groups: seeding (wallet, ready, withdrawn), which puts a wallet, payment password, card
 * and past withdrawals into state(); screen paths (openWallet, cashOut, smsCode, pay, payRefused),
 * which carry a job to its result or refusal; and local row, idle, click and type helpers, which
 * lay out the window and run the main looper. The expected sums follow from two waybills of
 * 2,720.00 each, 5,440.00 in all.
 */
package com.calbevik.driver.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import com.calbevik.driver.ScreenTest;
import com.calbevik.driver.Shell;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.self.IdentityTest;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.self.ui.SetPasswordActivity;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.ui.AccountOperationActivity;
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;
import com.calbevik.driver.modules.wallet.ui.AddBankCardActivity;
import com.calbevik.driver.modules.wallet.ui.AddCompanyBankCardActivity;
import com.calbevik.driver.modules.wallet.ui.ApplyCloseAccountActivity;
import com.calbevik.driver.modules.wallet.ui.BankListActivity;
import com.calbevik.driver.modules.wallet.ui.BranchBankListActivity;
import com.calbevik.driver.modules.wallet.ui.ConsumeDetailedActivity;
import com.calbevik.driver.modules.wallet.ui.ConsumptionDetailsActivity;
import com.calbevik.driver.modules.wallet.ui.FrozenAmountDetailActivity;
import com.calbevik.driver.modules.wallet.ui.MyBankCardActivity;
import com.calbevik.driver.modules.wallet.ui.MyWalletActivity;
import com.calbevik.driver.modules.wallet.ui.OilGasPayDetailActivity;
import com.calbevik.driver.modules.wallet.ui.RechargeExclusiveAccountActivity;
import com.calbevik.driver.modules.wallet.ui.RechargeWithdrawalDetailsActivity;
import com.calbevik.driver.modules.wallet.ui.SubstituteDriverCollectionBillActivity;
import com.calbevik.driver.modules.wallet.ui.SubstituteDriverCollectionBillInfoActivity;
import com.calbevik.driver.utils.MD5;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet jobs, each from where the user starts it, against the backend stand-in; then the rules they rest on.
 * The seeded driver 13900000001 has two finished waybills (700005, 700006: 2,720.00 each), 60.00 frozen and 500.00 of oil.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends ScreenTest {
    /**
     * The wallet helpers address this driver by userId 1001.
     */
    private static final String MOBILE = "13900000001";

    @Before
    public void session() {
        Shell.session(MOBILE);
        // isAddBank is static, so it is set back to false before each test so one test's value
        // does not reach the next.
        UserUtils.isAddBank = false;
    }

    // "Me" page 2 opens the wallet with the settled freight; the unsigned bank agreement is offered and signed.
    @Test
    public void walletFromTheMePageSignsTheBankAgreement() {
        MainActivity main = Shell.main(new Intent());
        // The bridge call with page 2 is what opens the wallet from the main screen.
        Shell.bridge(main).loadMeSubPage("{\"page\":2}");
        MyWalletActivity wallet = Shell.open(main, MyWalletActivity.class);
        // The total is the 5,440.00 of freight plus the 60.00 frozen: 2,720.00 + 2,720.00 + 60.00
        // = 5,500.00. The 500.00 of oil is shown apart and not counted in it.
        waitFor(() -> "5,500.00".equals(text(wallet, R.id.tv_totalAccount)));
        assertEquals("60.00", text(wallet, R.id.tv_amount_lock));
        assertEquals("500.00", text(wallet, R.id.tv_oil_gas_amount));
        // The unsigned wallet shows the agreement dialog once loaded; its confirm button signs,
        // and the server then stores signPaJst as true.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> wallet().get("signPaJst").getAsBoolean());
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("平安服务协议"));
    }

    // Withdraw part of the balance with the payment password; the result page polls the outcome.
    @Test
    public void withdrawPartOfTheBalance() {
        ready();
        AccountOperationActivity screen = cashOut();
        // The withdrawable amount is the freight alone, 5440.00; the frozen 60.00 is excluded.
        assertEquals("5440.00", text(screen, R.id.tv_account_amount));
        type(screen, R.id.et_amount, "300");
        AccountOperationSuccessActivity result = pay(screen, "123456");
        waitFor(() -> "提现成功".equals(text(result, R.id.tv_account_operation_success)));
        // 5,440 − 300 leaves a cashAmount of 5,140 on the server.
        assertEquals(5140.0, wallet().get("cashAmount").getAsDouble(), 0.001);
    }

    // No payment password yet: the SMS code (type 1), then the password is set.
    @Test
    public void setThePaymentPassword() {
        ready();
        // Without a payPwd the cash-out button brings up the dialog offering to set one.
        wallet().remove("payPwd");
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_cash_out);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "前往设置") != null);
        clickInDialog("前往设置");
        SMSModificationActivity sms = next(wallet, SMSModificationActivity.class);
        SetPasswordActivity set = smsCode(sms, MOBILE, SetPasswordActivity.class);
        type(set, R.id.et_new_pwd, "246810");
        type(set, R.id.ed_again_new_pwd, "246810");
        click(set, R.id.tv_submit);
        waitFor(() -> wallet().has("payPwd"));
        // The server keeps the MD5 of the new password, never the digits themselves.
        assertEquals(MD5.getMD5("246810"), wallet().get("payPwd").getAsString());
    }

    // Add a debit card from "my bank cards": bank from the bank list, SMS code to the card's phone (type 4), card bound.
    @Test
    public void addABankCard() {
        // A payment password is set but no card is bound, since ready() is not called.
        wallet().addProperty("payPwd", MD5.getMD5("123456"));
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        click(cards, R.id.iv_menu);
        AddBankCardActivity add = next(cards, AddBankCardActivity.class);
        type(add, R.id.et_card_owner_name, "张三");
        type(add, R.id.et_id_card, "11010519491231002X");
        // The account number is typed with spaces; it is stored without them.
        type(add, R.id.et_acct_no, "6222 0212 3456 7890");
        type(add, R.id.et_mobile, "13900000009");
        click(add, R.id.ll_bank_name);
        // The bank list's intent is taken from the started activities, and its result is handed
        // back with receiveResult.
        Intent pick = shadowOf(add).getNextStartedActivity();
        BankListActivity banks = Robolectric.buildActivity(BankListActivity.class, pick).setup().get();
        // The search narrows the list to a single bank before row 0 is picked.
        type(banks, R.id.et_search, "工商");
        RecyclerView list = banks.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        click(banks, R.id.tv_option);
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(banks).getResultIntent());
        assertEquals("中国工商银行", text(add, R.id.tv_bank_name));
        click(add, R.id.tv_submit);
        SMSModificationActivity sms = next(add, SMSModificationActivity.class);
        AccountOperationSuccessActivity done = smsCode(sms, "13900000009", AccountOperationSuccessActivity.class);
        assertEquals("操作成功", text(done, R.id.tv_account_operation_success));
        JsonObject card = state().list("bankCards").get(0).getAsJsonObject();
        assertEquals("6222021234567890", card.get("acctNo").getAsString());
        // The code stored with the card is the one the picked bank carried.
        assertEquals("102100099996", card.get("superBankCode").getAsString());
    }

    // The screens nothing starts: branches of a bank in a city, and the corporate card form with its pickers.
    @Test
    public void branchListAndCompanyCardForm() {
        // The extras give the city code, bank code and bank name the branch list is built for.
        Intent branch = new Intent().putExtra("intent_city_code", "5840").putExtra("intent_bank_code", "102").putExtra("intent_bank_card_name", "中国工商银行");
        BranchBankListActivity branches = Robolectric.buildActivity(BranchBankListActivity.class, branch).setup().get();
        RecyclerView list = branches.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        click(branches, R.id.tv_option);
        // The picked branch comes back in the result intent as its name and its branch code.
        assertEquals("中国工商银行深圳分行营业部", shadowOf(branches).getResultIntent().getStringExtra("intent_bank_card_name"));
        assertEquals("102584000002", shadowOf(branches).getResultIntent().getStringExtra("intent_bank_bankBnkcode"));

        AddCompanyBankCardActivity company = Robolectric.buildActivity(AddCompanyBankCardActivity.class).setup().get();
        // idle lets the form finish loading before its fields are tapped.
        idle();
        click(company, R.id.tv_bank_branch_name);
        // Tapping the branch field opens the city picker dialog.
        assertTrue(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "城市选择") != null);
        click(company, R.id.ll_bank_name);
        // Tapping the bank field starts the bank list.
        assertEquals(BankListActivity.class.getName(), shadowOf(company).getNextStartedActivity().getComponent().getClassName());
    }

    // "Me" page 2 with "addBank" forwards to the bound card (19 digits), which is deleted; "+" then adds one.
    @Test
    public void deleteTheBankCard() {
        ready();
        // A 19-digit number replaces the seeded card's, so the dialog's tail of four digits comes
        // from a longer number: 8135.
        state().list("bankCards").get(0).getAsJsonObject().addProperty("acctNo", "6217003310002468135");
        MainActivity main = Shell.main(new Intent());
        // With content "addBank" the wallet goes straight on to the card list.
        Shell.bridge(main).loadMeSubPage("{\"page\":2,\"content\":\"addBank\"}");
        MyWalletActivity wallet = Shell.open(main, MyWalletActivity.class);
        MyBankCardActivity cards = next(wallet, MyBankCardActivity.class);
        // This screen's list uses the id recycleView, not recyclerView.
        RecyclerView list = cards.findViewById(R.id.recycleView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        idle();
        Dialog handle = ShadowDialog.getLatestDialog();
        assertEquals("您可对当前尾号为8135的银行卡进行以下操作", ((TextView) handle.findViewById(R.id.tv_acct_no)).getText().toString());
        handle.findViewById(R.id.tv_delete).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password) != null);
        // The card is still stored while the password is pending, so nothing is deleted before it
        // is entered.
        assertEquals(1, state().list("bankCards").size());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText("123456");
        waitFor(() -> state().list("bankCards").isEmpty());
        waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // With the only card gone, the status view shows the empty message, and the menu button
        // leads to adding a card.
        waitFor(() -> find(cards.findViewById(R.id.multiple_status_view), "暂无数据") != null);
        click(cards, R.id.iv_menu);
        next(cards, AddBankCardActivity.class);
    }

    // The statement lists the freight and the withdrawal with their sums; a row opens its detail with the waybill's driver.
    @Test
    public void statementAndDetail() {
        ready();
        // The withdrawal of 250 also credits the two freight records first, giving three records
        // in all.
        withdrawn(250);
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.ll_consume_detailed);
        ConsumeDetailedActivity statement = next(wallet, ConsumeDetailedActivity.class);
        RecyclerView list = statement.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        // Income is 2,720 + 2,720 = 5,440 and the money out is the single withdrawal of 250.
        assertEquals("5440.00", text(statement, R.id.tv_income));
        assertEquals("250.00", text(statement, R.id.tv_pay));
        // Row 0 is the withdrawal, whose millis is now, ahead of the freight records dated a
        // minute earlier.
        assertEquals("提现", ((TextView) row(list, 0).findViewById(R.id.tv_type_enum)).getText().toString());
        // Row 1 is the freight for 700006, the record whose balance after it is 5,440, so the
        // detail shows ¥5440.00 and YD700006.
        row(list, 1).performClick();
        ConsumptionDetailsActivity detail = next(statement, ConsumptionDetailsActivity.class);
        waitFor(() -> "¥5440.00".equals(text(detail, R.id.tv_current_balance)));
        waitFor(() -> "鲁A66666".equals(text(detail, R.id.tv_car_number)));
        assertEquals("YD700006", text(detail, R.id.tv_order_sn));
    }

    // The oil wallet's statement lists the fuel orders; a row opens its detail from the row's values.
    @Test
    public void oilStatement() {
        // The order belongs to user 1001 and is shown with its amount of 480.5 rounded to two
        // places.
        state().list("oilOrders").add(JsonParser.parseString("{\"userId\":1001,\"outerOrderId\":\"OIL900001\",\"gasName\":\"中石化深圳站\","
                + "\"oilName\":\"0#柴油\",\"gasPayAmount\":480.5,\"payType\":1,\"createTime\":\"2024-05-01 10:00:00\"}"));
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.ll_oil_gas_consume_detailed);
        OilGasPayDetailActivity statement = next(wallet, OilGasPayDetailActivity.class);
        RecyclerView list = statement.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("¥480.50", ((TextView) row(list, 0).findViewById(R.id.tv_amount)).getText().toString());
        row(list, 0).performClick();
        ConsumptionDetailsActivity detail = next(statement, ConsumptionDetailsActivity.class);
        assertEquals("OIL900001", text(detail, R.id.tv_transaction_sn));
        assertEquals("¥480.50", text(detail, R.id.tv_amount));
    }

    // Recharge and withdrawal records list the withdrawal as money out.
    @Test
    public void rechargeAndWithdrawalRecords() {
        ready();
        // withdrawn also credits freight, but only the withdrawal row is listed here, as money out
        // with a minus sign.
        withdrawn(120);
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.ll_recharge_withdrawal_details);
        RechargeWithdrawalDetailsActivity records = next(wallet, RechargeWithdrawalDetailsActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("- ¥120.00", ((TextView) row(list, 0).findViewById(R.id.tv_amount)).getText().toString());
    }

    // Freight collected as payee of another driver's finished waybill is a collection bill; its detail sums it.
    @Test
    public void collectionBills() {
        // Setting status 6 on waybill 800001 is what puts it in this driver's collection bills.
        state().find("orderItems", "id", 800001).addProperty("status", 6);
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.ll_era_driver_collection_bill);
        SubstituteDriverCollectionBillActivity bills = next(wallet, SubstituteDriverCollectionBillActivity.class);
        RecyclerView list = bills.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李四", ((TextView) row(list, 0).findViewById(R.id.tv_driver_name)).getText().toString());
        row(list, 0).performClick();
        SubstituteDriverCollectionBillInfoActivity info = next(bills, SubstituteDriverCollectionBillInfoActivity.class);
        // The detail shows the bill's sum with a space after the currency sign and grouping
        // commas.
        waitFor(() -> "¥ 3,200.00".equals(text(info, R.id.tv_transaction_sum)));
    }

    // The frozen amounts by role.
    @Test
    public void frozenAmounts() {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.ll_mine_freeze_amount);
        FrozenAmountDetailActivity frozen = next(wallet, FrozenAmountDetailActivity.class);
        RecyclerView list = frozen.findViewById(R.id.recyclerView);
        // The wallet's 60.00 frozen appears as one row, under the driver's role.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("司机冻结金额", ((TextView) row(list, 0).findViewById(R.id.tv_frozen_amount_name)).getText().toString());
        assertEquals("¥60.00", ((TextView) row(list, 0).findViewById(R.id.tv_frozen_amount)).getText().toString());
    }

    // The recharge account shows the Ping An sub-account and copies it.
    @Test
    public void rechargeAccountIsShownAndCopied() {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.ll_recharge_exclusive_account);
        RechargeExclusiveAccountActivity account = next(wallet, RechargeExclusiveAccountActivity.class);
        // The sub-account from wallet() is shown with spaces but copied to the clipboard as plain
        // digits.
        assertEquals("31 1000 0000 0100 1", text(account, R.id.tv_card_number));
        click(account, R.id.ll_card_num);
        ClipboardManager clip = (ClipboardManager) account.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("311000000001001", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aWalletWithoutASubAccountOpensAndWarnsOnRecharge() {
        // Removing subAcctNo leaves the wallet openable; only the recharge account refuses, with a
        // toast.
        wallet().remove("subAcctNo");
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.ll_recharge_exclusive_account);
        assertEquals("未获取到关联银行卡", ShadowToast.getTextOfLatestToast());
    }

    // From "my bank cards", the close-account request with a proof photo on OSS, a remark and consent is filed.
    @Test
    public void applyToCloseTheAccount() throws IOException {
        // Camera and storage permissions are granted up front so the photo picker can be started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class).setup().get();
        click(cards, R.id.tv_close_account);
        ApplyCloseAccountActivity apply = next(cards, ApplyCloseAccountActivity.class);
        click(apply, R.id.tv_submit);
        // Submitting with no photo is refused with a toast before anything is sent.
        assertEquals("请上传至少一张销户凭证照片！", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = apply.findViewById(R.id.recyclerView);
        // Row 0 of the photo grid is the slot that starts picking.
        row(photos, 0).findViewById(R.id.rl_pic).performClick();
        idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_zp).performClick();
        idle();
        // The picker screen from the picture library is what the dialog's button starts.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(apply).getNextStartedActivity().getComponent().getClassName());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "close.jpg");
        Files.write(file.toPath(), "proof".getBytes());
        // returnPicked delivers the written file as the picked photo, and the grid goes from one
        // row to two.
        IdentityTest.returnPicked(file);
        waitFor(() -> photos.getAdapter().getItemCount() == 2);
        type(apply, R.id.et_memo, "不再使用平台钱包");
        click(apply, R.id.ll_agree_operate);
        click(apply, R.id.tv_submit);
        AccountOperationSuccessActivity done = next(apply, AccountOperationSuccessActivity.class);
        assertEquals("销户申请", text(done, R.id.tv_title));
        JsonObject request = state().list("acctChangeRequests").get(0).getAsJsonObject();
        assertEquals(MOBILE, request.get("userMobile").getAsString());
        // The stored image address must begin with base(), so the proof was uploaded before the
        // request was filed.
        assertTrue(request.get("images").getAsString().startsWith(base()));
    }

    // Refusals come from the server with its message, and nothing moves: wrong password, over the balance, below the minimum.
    @Test
    public void withdrawalRefusals() {
        ready();
        AccountOperationActivity screen = cashOut();
        type(screen, R.id.et_amount, "100");
        // The wrong password, an amount over the 5,440 balance and one below 10 are each refused
        // with the server's message, and no screen is started.
        payRefused(screen, "654321", "支付密码错误");
        type(screen, R.id.et_amount, "6000");
        payRefused(screen, "123456", "可提现余额不足");
        type(screen, R.id.et_amount, "5");
        payRefused(screen, "123456", "单笔提现金额最小10元");
        // The balance is untouched, and only the two freight records exist, so no refusal wrote a
        // withdrawal.
        assertEquals(5440.0, wallet().get("cashAmount").getAsDouble(), 0.001);
        assertEquals(2, state().list("walletTransactions").size());
    }

    // The daily count limit of the "Money" settings, shown on the withdrawal screen, is enforced; so is the signed agreement.
    @Test
    public void dailyCountAndAgreementAreRequired() {
        ready();
        // Three withdrawals of 10 today use up the day's limit of three.
        for (int i = 0; i < 3; i++) withdrawn(10);
        AccountOperationActivity screen = cashOut();
        assertEquals("3、单日提现次数最多3次", text(screen, R.id.tv_withdraw3));
        type(screen, R.id.et_amount, "10");
        payRefused(screen, "123456", "单日提现次数最多3次");
        // The list now holds two freight records and three withdrawals at indexes 0 to 4; removing
        // index 4 leaves two today, so the count no longer blocks and the unsigned agreement is
        // refused next.
        state().list("walletTransactions").remove(4);
        wallet().addProperty("signPaJst", false);
        payRefused(screen, "123456", "请先签署平安银行服务协议");
    }

    // A waybill is credited once however often the wallet is read; a wrong SMS code binds no card.
    @Test
    public void freightIsCreditedOnceAndAWrongCodeBindsNoCard() {
        // Reading the wallet twice must not credit the freight twice: the balance stays 5,440
        // rather than 10,880.
        openWallet();
        MyWalletActivity again = openWallet();
        assertEquals("5,500.00", text(again, R.id.tv_totalAccount));
        assertEquals(5440.0, wallet().get("cashAmount").getAsDouble(), 0.001);
        // Type 4 is the card-binding code, sent to the card's own mobile.
        Intent intent = new Intent().putExtra("intent_type", 4).putExtra("intent_bean",
                new BankCardBean("张三", "11010519491231002X", "13900000009", "中国工商银行", "", "6222021234567890", "102100099996", ""));
        SMSModificationActivity sms = Robolectric.buildActivity(SMSModificationActivity.class, intent).setup().get();
        click(sms, R.id.tv_getCode);
        waitFor(() -> state().sms.containsKey("13900000009"));
        // The typed code is chosen to differ from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        type(sms, R.id.et_code, "000000".equals(state().sms.get("13900000009")) ? "111111" : "000000");
        click(sms, R.id.tv_next);
        waitFor(() -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(state().list("bankCards").isEmpty());
        // After the wrong code no card is stored and no next screen is started.
        assertNull(shadowOf(sms).getNextStartedActivity());
    }

    // --- preconditions in the server's state ---

    private static JsonObject wallet() {
        // Returns the wallet of user 1001 if the state has one; otherwise it creates one with zero
        // balances, an unsigned agreement and a sub-account, and adds it. Adding it means later
        // calls return the same object, so changes made through it stay in the state.
        for (JsonElement e : state().list("wallets")) {
            if (e.getAsJsonObject().get("userId").getAsLong() == 1001) return e.getAsJsonObject();
        }
        JsonObject w = JsonParser.parseString("{\"userId\":1001,\"cashAmount\":0,\"noCashAmount\":0,\"signPaJst\":false,"
                + "\"subAcctNo\":\"311000000001001\"}").getAsJsonObject();
        state().list("wallets").add(w);
        return w;
    }

    /** Agreement signed, payment password 123456 and a bound card. */
    private static void ready() {
        // The card's number ends in 7890, which cashOut waits to see as the card label.
        JsonObject w = wallet();
        w.addProperty("signPaJst", true);
        w.addProperty("payPwd", MD5.getMD5("123456"));
        state().list("bankCards").add(JsonParser.parseString("{\"id\":500001,\"userId\":1001,\"acctNo\":\"6222021234567890\","
                + "\"bankName\":\"中国工商银行\",\"cardOwnerName\":\"张三\",\"mobile\":\"13900000001\",\"isDefault\":1}"));
    }

    /** A withdrawal made earlier today, recorded as the server records one, after the seeded freight is credited. */
    private static void withdrawn(double amount) {
        // The has("settled") guard lets only the first call write the two waybill ids and the two
        // freight records. Later calls add withdrawals only, so the freight is never written
        // twice.
        JsonObject w = wallet();
        if (!w.has("settled")) {
            w.add("settled", JsonParser.parseString("[\"700005\",\"700006\"]"));
            w.addProperty("cashAmount", 5440);
            for (String id : new String[]{"700005", "700006"}) {
                JsonObject t = JsonParser.parseString("{\"userId\":1001,\"type\":3,\"typeEnum\":\"运费收入\",\"flag\":1,\"flagEnum\":\"收入\","
                        + "\"status\":1,\"amount\":2720,\"time\":\"2024-05-01 08:00:00\",\"carNumber\":\"鲁A66666\",\"driverId\":1001}").getAsJsonObject();
                t.addProperty("transactionSn", "TX" + id);
                t.addProperty("orderItemId", id);
                t.addProperty("businessSn", "YF_YD" + id);
                // Balances run in order: 2,720 after 700005 and 5,440 after 700006.
                t.addProperty("afterBalanceAmount", "700005".equals(id) ? 2720 : 5440);
                // The freight records are dated a minute back, so a withdrawal stamped now sorts
                // before them.
                t.addProperty("millis", System.currentTimeMillis() - 60_000);
                state().list("walletTransactions").add(t);
            }
        }
        JsonObject t = JsonParser.parseString("{\"userId\":1001,\"type\":1,\"typeEnum\":\"提现\",\"flag\":2,\"flagEnum\":\"支出\",\"status\":1}").getAsJsonObject();
        t.addProperty("transactionSn", "TX" + state().nextId());
        t.addProperty("amount", amount);
        t.addProperty("millis", System.currentTimeMillis());
        t.addProperty("time", "2024-05-02 09:00:00");
        // The withdrawal lowers cashAmount and records the new balance, e.g. 5,440 − 250 = 5,190
        // after withdrawn(250).
        w.addProperty("cashAmount", w.get("cashAmount").getAsDouble() - amount);
        t.addProperty("afterBalanceAmount", w.get("cashAmount").getAsDouble());
        state().list("walletTransactions").add(t);
    }

    // --- the screens ---

    private static MyWalletActivity openWallet() {
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The wallet counts as loaded once its total is no longer 0.00, so this only suits wallets
        // with some money.
        waitFor(() -> !"0.00".equals(text(wallet, R.id.tv_totalAccount)));
        return wallet;
    }

    private static AccountOperationActivity cashOut() {
        MyWalletActivity wallet = openWallet();
        click(wallet, R.id.tv_cash_out);
        AccountOperationActivity screen = next(wallet, AccountOperationActivity.class);
        // Waiting for the card label makes sure the bound card from ready() has loaded before an
        // amount is entered.
        waitFor(() -> "尾号7890储蓄卡".equals(text(screen, R.id.tv_acct_no)));
        return screen;
    }

    /** Sends the code, types what the server sent to the mobile and goes on to the next screen. */
    private static <A extends Activity> A smsCode(SMSModificationActivity sms, String mobile, Class<A> then) {
        click(sms, R.id.tv_getCode);
        waitFor(() -> state().sms.containsKey(mobile));
        // The code typed is the one the server stored for that mobile, so it always matches.
        type(sms, R.id.et_code, state().sms.get(mobile));
        click(sms, R.id.tv_next);
        return next(sms, then);
    }

    private static AccountOperationSuccessActivity pay(AccountOperationActivity screen, String password) {
        // Submitting opens the password dialog; setting its text is enough to go on, and the
        // success screen must follow.
        click(screen, R.id.tv_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText(password);
        return next(screen, AccountOperationSuccessActivity.class);
    }

    private static void payRefused(AccountOperationActivity screen, String password, String message) {
        click(screen, R.id.tv_submit);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_pay_password)).setText(password);
        waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // A refusal starts no screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    /** Lays the window out and answers the list's row. */
    private static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        // The root is measured and laid out at 1080 by 1920 so the list binds holders. Only
        // positions that fit on that screen get one; for others findViewHolderForAdapterPosition
        // returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted work and replies reach the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        idle();
        // performClick returns true only when a click listener handled the click, so a view with
        // no listener fails the test. The idle calls around it let the screen settle first and let
        // the click's effects run after.
        assertTrue(a.findViewById(id).performClick());
        idle();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
        // idle after setText lets work posted by the field's watchers run before the next step.
        idle();
    }
}
