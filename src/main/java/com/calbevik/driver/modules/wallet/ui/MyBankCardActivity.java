/*
 * Lists the user's bank cards and runs the add and delete flows through presenter callbacks.
 * Adding begins at the menu icon. It is blocked when listSize is above zero; otherwise it checks
 * whether a wallet password exists, with type 1. Deleting begins in bankCardHandleDialog, which
 * records the chosen card and checks with type 2. chekUserWalletPasswordSuccess sends both results
 * to checkIsSetWithdrawPwd. After the password is verified, chenkWalletPasswordSuccess deletes the
 * recorded card, and deleteBankCardSuccess reloads the list, which resets listSize.
 */
package com.calbevik.driver.modules.wallet.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calbevik.driver.R;
import com.calbevik.driver.base.BaseActivity;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.modules.wallet.adapter.MineBankCardAdapter;
import com.calbevik.driver.modules.wallet.bean.BankCardBean;
import com.calbevik.driver.modules.wallet.contract.MyBankCardContract;
import com.calbevik.driver.modules.wallet.presenter.MyBankCardPresenter;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.DialogPayment;
import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.utils.ToastUtil;
import com.calbevik.hfdlib.views.DialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的银行卡
 */
public class MyBankCardActivity extends BaseActivity<MyBankCardPresenter> implements MyBankCardContract.View {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    private MineBankCardAdapter myBankCardAdapter;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    /**
     * Card count from the last list load, 0 until the first load; it decides whether the add icon
     * may open the add flow.
     */
    private int listSize;
    /**
     * Card chosen in the most recent handling dialog; the password-verified callback deletes this
     * card, so it must be set before that callback arrives.
     */
    private BankCardBean bankCardBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("我的银行卡");
        ivMenu.setVisibility(View.VISIBLE);
        ivMenu.setImageResource(R.drawable.icon_add);
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        myBankCardAdapter = new MineBankCardAdapter(R.layout.item_mine_bank_card, new ArrayList<>(), this);
        recycleView.setAdapter(myBankCardAdapter);
    }

    @Override
    protected void initData() {
        mPresenter.getBankCardList(true);

    }

    @Override
    protected void initListener() {
        ivMenu.setOnClickListener(view -> {
            if (listSize > 0) { //添加的银行卡个数，大于0，不能添加，只能查看，删除，
                //进行提示，如果需要修改需要进行删除
                notAddBankCardTips();
            } else {

                // Type 1 is returned by the presenter callback and makes checkIsSetWithdrawPwd
                // open the add-card screen when a password is set.
                mPresenter.chekUserWalletPassword(1, false);
            }


        });
    }

    //非绑定提示
    public void notAddBankCardTips() {
        new DialogBuilder(this)
                .title("提示")
                .message("您的账号已绑定提现卡，若要更换，请点击解绑已绑定的提现卡")
                .sureText("我知道了")
                .build()
                .show();
    }


    @OnClick({R.id.iv_return, R.id.tv_close_account})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;

            //注销账号
            case R.id.tv_close_account:
                // The close-account screen is opened and this one is finished, so going back from
                // it does not return here.
                startActivity(new Intent(this, ApplyCloseAccountActivity.class));
                finish();

                break;

            default:
                break;
        }
    }


    //查看银行卡
    public void bankCardHandleDialog(BankCardBean bankCardBean) {

        // Recorded for the later delete callback, which has no other way to know which card was
        // chosen.
        this.bankCardBean = bankCardBean;

        AlertDialog dialog = new AlertDialog.Builder(this).create();
        Window window = dialog.getWindow();
        // The window is set up after show(), because showing runs the dialog's own setup, which
        // would replace content set earlier.
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setWindowAnimations(R.style.mypopwindow_anim_style);
            window.setContentView(R.layout.popup_bank_card_handle);
            //设置背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent);
            //设置宽度
            WindowManager.LayoutParams attributes = window.getAttributes();
            // The dialog is 85% of the display width, so on a 1080-pixel-wide display it is 918
            // pixels wide after the int cast.
            attributes.width = (int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.85);
            window.setAttributes(attributes);
            // Despite its name, this view shows the card message built from the account number.
            TextView tv_sure = (TextView) window.findViewById(R.id.tv_acct_no);
            TextView tvDelete = (TextView) window.findViewById(R.id.tv_delete);

            TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
            String acctNo = bankCardBean.getAcctNo();
            // For 16 or more characters only the last four are shown. Shorter numbers are shown
            // in full.
            if (acctNo.length() >= 16) {
                // For a 19-character number, substring(15) yields the last four characters, for
                // example "…3456" becomes "3456".
                tv_sure.setText("您可对当前尾号为" + acctNo.substring(acctNo.length() - 4) + "的银行卡进行以下操作");
            } else {
                tv_sure.setText("您可对当前卡号为" + acctNo + "的银行卡进行以下操作");
            }



            tvDelete.setOnClickListener(view -> {
                // Type 2 with true enters the delete flow; the dialog closes at once and the rest
                // runs from presenter callbacks.
                mPresenter.chekUserWalletPassword(2, true);
                dialog.dismiss();

            });

            tvCancel.setOnClickListener(view -> dialog.dismiss());


        }

    }

    /**
     * isDeleteBankCard receives the isSet flag from the password check. If it is false, the user
     * is only asked to set a password. If it is true, type 1 opens the add-card screen and any
     * other type asks for the password, which is checked before the selected card is deleted.
     */
    private void checkIsSetWithdrawPwd(int type, boolean isDeleteBankCard) {
        if (isDeleteBankCard) {
            if (type == 1) {
                startActivity(new Intent(this, AddBankCardActivity.class));

            } else {
                DialogPayment dialogPayment = new DialogPayment(this, 2, "删除银行卡", "");
                dialogPayment.setView(new EditText(this));
                dialogPayment.show();

            }


        } else {
            new DialogBuilder(this)
                    .title("提示")
                    .message("您还没有设置支付/提现密码，是否设置支付/提现密码?")
                    .sureText("前往设置")
                    .cancelText("否")
                    .setSureOnClickListener(view -> {
                        startActivity(new Intent(this, SMSModificationActivity.class)
                                .putExtra("intent_type", 6));

                    })
                    .build()
                    .show();


        }


    }

    public void inputPassword(String pwd) {
        UserBean userInfo = UserUtils.getInstance().getUserInfo();
        // With no stored user, nothing is sent and the delete flow stops without any message.
        if (userInfo != null) {
            mPresenter.chenkWalletPassword(pwd, userInfo.getUserSn(), false);

        }
    }

    @Override
    public void getBankCardListSuccess(List<BankCardBean> list) {

        // A null or empty list shows the empty state; adapter rows keep their previous values.
        listSize = M.checkNullEmpty(list) ? 0 : list.size();
        // When the list is empty the stale adapter rows are not cleared; only the status view
        // switches to the empty state.
        if (M.checkNullEmpty(list)) {
            mMultipleStatusView.showEmpty();
        } else {
            mMultipleStatusView.showContent();
            myBankCardAdapter.setNewData(list);
            myBankCardAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void chekUserWalletPasswordSuccess(int type, boolean isSet) {
        // The type echoed back from the request picks the branch: 1 for add and any other value
        // for delete.
        checkIsSetWithdrawPwd(type, isSet);
    }

    @Override
    public void chenkWalletPasswordSuccess(String token, boolean isSet) {
        // Runs only after the entered password passes the check; the card deleted is the one
        // recorded by bankCardHandleDialog.
        mPresenter.deleteBankCard(bankCardBean.getId(), false);
    }

    @Override
    public void deleteBankCardSuccess() {
        ToastUtil.show("操作成功", this);
        // Reloading updates listSize, so removing the only card sets it to 0 and enables the add
        // icon again.
        mPresenter.getBankCardList(true);
    }

}
