/*
 * The constructor only stores values. Layout, title, the optional amount and the password watcher
 * are built in onCreate, which runs the first time the dialog is shown. Once the sixth character
 * arrives the dialog closes and dispatches on the context's class. A context that is neither
 * wallet activity receives nothing.
 */
package com.calbevik.driver.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.wallet.ui.AccountOperationActivity;
import com.calbevik.driver.modules.wallet.ui.MyBankCardActivity;

/**
 * 支付密码输入框：显示标题和金额(type 1)，输满6位支付密码后关闭，并把密码交给提现或银行卡界面的 inputPassword。
 * 调用方先 setView 一个 EditText，使对话框窗口可以弹出软键盘。
 */
public class DialogPayment extends AlertDialog {

    private final Context context;
    private final int type;
    private final String title;
    private final String amount;

    public DialogPayment(Context context, int type, String title, String amount) {
        super(context);
        this.context = context;
        this.type = type;
        this.title = title;
        this.amount = amount;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_payment);
        // Clearing this flag lets the dialog window interact with the input method, so a soft
        // keyboard can serve et_pay_password.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        TextView tvAmount = findViewById(R.id.tv_amount);
        tvAmount.setText("¥" + amount);
        // The amount row is shown only for type 1. Any other type still sets the text but hides
        // it.
        tvAmount.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        EditText etPassword = findViewById(R.id.et_pay_password);
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输满6位即提交
                if (s.length() == 6) {
                    // The dialog is dismissed before the host receives the password, so it is
                    // already closing while the host handles it.
                    dismiss();
                    // Only these two activity classes receive the password; for any other context
                    // the six characters are dropped.
                    if (context instanceof AccountOperationActivity) {
                        ((AccountOperationActivity) context).inputPassword(s.toString());
                    } else if (context instanceof MyBankCardActivity) {
                        ((MyBankCardActivity) context).inputPassword(s.toString());
                    }
                }
            }
        });
        // Gives the password field focus, so typed input goes to it as soon as the dialog is up.
        etPassword.requestFocus();
    }
}
