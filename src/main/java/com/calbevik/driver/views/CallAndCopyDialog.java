/*
 * Shows a bottom-anchored, full-width sheet holding a phone number and three actions: open the
 * dialer with that number, copy it to the clipboard with a short toast, or close. All wiring
 * happens in the constructor, and each of the three actions dismisses the sheet.
 */
package com.calbevik.driver.views;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.calbevik.driver.R;

/**
 * 底部弹框：拨打或复制电话号码
 */
public class CallAndCopyDialog extends Dialog {

    public CallAndCopyDialog(Context context, String phone) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_call_and_copy);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(lp);

        ((TextView) findViewById(R.id.tv_phone)).setText(phone);
        findViewById(R.id.tv_call_phone).setOnClickListener(v -> {
            // ACTION_DIAL only pre-fills the dialer and does not place the call, so no call
            // permission is involved.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            dismiss();
        });
        findViewById(R.id.tv_copy_phone).setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // "phone" is only the clip's label; the clip content is the number exactly as passed
            // in.
            cm.setPrimaryClip(ClipData.newPlainText("phone", phone));
            Toast.makeText(context, "已复制", Toast.LENGTH_SHORT).show();
            dismiss();
        });
        findViewById(R.id.tv_cancel_call).setOnClickListener(v -> dismiss());
    }
}
