/*
 * Shows a centered, full-width prompt with a title, a message and two buttons, and on confirm runs
 * one action chosen by the type given at construction. The constructor builds the window and views
 * at once, so the dialog is complete before show is called. Either button dismisses. Only confirm
 * then dispatches on type: it starts an activity, dials a number cut from the message, or calls a
 * listener that must be set beforehand through setAgreeOrRefuseInter or setCommitOrderInter. Type
 * 4 hides the buttons entirely.
 */
package com.calbevik.driver.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.self.ui.CarInfoActivity;
import com.calbevik.driver.modules.self.ui.DriverAuthActivity;

/**
 * 通用提示框。type决定确认按钮的动作：
 * 0 拨打内容中冒号后的电话；1 放弃认证回到首页；2 去认证；3 去添加车辆；
 * 4 只显示提示(无按钮)；5 同意(agreeTransfer)；6 拒绝(refuseTransfer)；7 确认支付(confirmPay)
 */
public class BaseDialog extends Dialog implements View.OnClickListener {

    private final Context context;
    private final String title;
    private final String message;
    private final String cancel;
    private final String ok;
    private final int type;
    private AgreeOrRefuseInter agreeOrRefuseInter;
    private CommitOrderInter commitOrderInter;

    public BaseDialog(Context context, String title, String message, String cancel, String ok, int type) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.cancel = cancel;
        this.ok = ok;
        this.type = type;
        // requestWindowFeature has to come before setContentView, because Android throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_call_layout);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The width and height edits on lp only take effect once the params are written back here.
        window.setAttributes(lp);
        initView();
    }

    private void initView() {
        TextView tvTitle = findViewById(R.id.tv_dialog_title);
        TextView tvContent = findViewById(R.id.tv_call);
        TextView tvCancel = findViewById(R.id.tv_cancel);
        TextView tvConfirm = findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvContent.setText(message);
        tvCancel.setText(cancel);
        tvConfirm.setText(ok);
        tvCancel.setOnClickListener(this);
        tvConfirm.setOnClickListener(this);
        // Type 4 removes the whole button row, so the click listeners attached above can never
        // fire for that dialog.
        if (type == 4) {
            findViewById(R.id.ll_dialog_button).setVisibility(View.GONE);
        }
    }

    public void setAgreeOrRefuseInter(AgreeOrRefuseInter agreeOrRefuseInter) {
        this.agreeOrRefuseInter = agreeOrRefuseInter;
    }

    public void setCommitOrderInter(CommitOrderInter commitOrderInter) {
        this.commitOrderInter = commitOrderInter;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Dismiss runs for both buttons, before the type check. The dialog therefore closes even
        // when the confirm action below does nothing, for example when a listener is null or the
        // type is unknown.
        if (v.getId() != R.id.tv_confirm) return;
        switch (type) {
            case 0:
                // Takes the text after the last full-width colon and trims it. Example: "ABC：123"
                // gives "123". With no such colon, lastIndexOf returns -1, so the whole trimmed
                // message is used as the number.
                String phone = message.substring(message.lastIndexOf('：') + 1).trim();
                if (!TextUtils.isEmpty(phone)) {
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                }
                break;
            case 1:
                context.startActivity(new Intent(context, MainActivity.class));
                // Finishes the host only when the context is an Activity; any other context just
                // starts the main screen.
                if (context instanceof Activity) ((Activity) context).finish();
                break;
            case 2:
                context.startActivity(new Intent(context, DriverAuthActivity.class));
                break;
            case 3:
                context.startActivity(new Intent(context, CarInfoActivity.class));
                break;
            case 5:
                // With no listener set, confirm for types 5, 6 and 7 only dismisses.
                if (agreeOrRefuseInter != null) agreeOrRefuseInter.agreeTransfer();
                break;
            case 6:
                if (agreeOrRefuseInter != null) agreeOrRefuseInter.refuseTransfer();
                break;
            case 7:
                if (commitOrderInter != null) commitOrderInter.confirmPay();
                break;
            default:
                break;
        }
    }

    public interface AgreeOrRefuseInter {
        void agreeTransfer();

        void refuseTransfer();
    }

    public interface CommitOrderInter {
        void confirmPay();
    }
}
