/*
 * Builds a centred, non-cancelable agreement dialog whose body text carries two clickable spans.
 * onCreate inflates the layout and wires the buttons and spans through initView. It then sizes the
 * window to 85% of the screen width with a transparent background. Both buttons dismiss the dialog
 * before calling the listener, while the span clicks call it without dismissing.
 */
package com.calbevik.hfdlib.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calbevik.hfdlib.R;

/**
 * First-run notice of the user agreement and privacy policy. The two titles in the text are links
 * (onUserProtocol, onPrivacyProtocol); agreeing reports onSure, declining reports onReplace. The
 * dialog cannot be dismissed any other way.
 */
public class PrivacyDialog extends Dialog {
    /**
     * May stay null: the buttons and link spans check it before each call, so the dialog still
     * works without a listener.
     */
    private OnDialogClickListener onDialogClickListener;

    public PrivacyDialog(@NonNull Activity ac) {
        this(ac, R.style.BaseDialog);
    }

    public PrivacyDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public PrivacyDialog setOnDialogListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_privacy);
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);

        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        initView();
        WindowManager.LayoutParams attributes = mWindow.getAttributes();
        // Example: on a screen 1080 pixels wide the dialog is 918 pixels wide, and its height
        // follows the content.
        attributes.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setAttributes(attributes);
    }

    private void initView() {
        TextView tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            this.dismiss();
            if (onDialogClickListener != null) {
                onDialogClickListener.onSure();
            }
        });
        findViewById(R.id.tv_disagree).setOnClickListener(v -> {
            this.dismiss();
            if (onDialogClickListener != null) {
                onDialogClickListener.onReplace();
            }
        });
        String content = getContext().getString(R.string.hfdlib_privacy_content);
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        // The lambdas read the field at click time, so a listener set after the dialog is shown
        // still receives link clicks.
        setLink(builder, content, getContext().getString(R.string.hfdlib_user_protocol), () -> onDialogClickListener.onUserProtocol());
        setLink(builder, content, getContext().getString(R.string.hfdlib_privacy_protocol), () -> onDialogClickListener.onPrivacyProtocol());
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        // ClickableSpan taps only reach onClick once LinkMovementMethod is set, and
        // BufferType.SPANNABLE keeps the spans on the stored text.
        tvContent.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void setLink(SpannableStringBuilder builder, String content, String title, Runnable onClick) {
        // Only the first occurrence of the title becomes a link; if the content string lacks the
        // title, the text is shown without that link.
        int start = content.indexOf(title);
        if (start < 0) {
            return;
        }
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (onDialogClickListener != null) {
                    onClick.run();
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link colour and underline, which are then replaced
                // with hfdlib_link and no underline.
                super.updateDrawState(ds);
                ds.setColor(ContextCompat.getColor(getContext(), R.color.hfdlib_link));
                ds.setUnderlineText(false);
            }
        }, start, start + title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public interface OnDialogClickListener {
        //不同意
        public void onReplace();

        //隐私政策
        public void onPrivacyProtocol();

        //用户协议
        public void onUserProtocol();

        //同意
        public void onSure();
    }
}
