/*
 * Shows a centered dialog asking the user to read and accept a third-party bank's service
 * agreement, with the agreement title inside the message made tappable. Taps are reported through
 * OnDialogClickListener: the title span calls onUserProtocol, and the confirm button calls onSure
 * and then dismisses. The listener is optional and is set by chaining setOnDialogListener before
 * show.
 */
package com.calbevik.hfdlib.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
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

public class PingAnDialog extends Dialog {
    private Activity ac;
    private String driverName;

    /**
     * Delegates to the theme constructor with BaseDialog, then keeps the activity and the name.
     */
    public PingAnDialog(@NonNull Activity ac, String driverName) {
        this(ac, R.style.BaseDialog);
        this.ac = ac;
        this.driverName = driverName;
    }

    private OnDialogClickListener onDialogClickListener;

    public PingAnDialog setOnDialogListener(OnDialogClickListener listener) {
        this.onDialogClickListener = listener;
        return this;
    }

    public PingAnDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dialog_pingan_protocol);
        // Unlike the two bottom sheets, this one is cancelable from the start by back press and
        // outside touch.
        this.setCanceledOnTouchOutside(true);//外部是否能点击
        this.setCancelable(true);//系统的返回键是否能点击

        Window mWindow = this.getWindow();//获得dialog的window窗口
        mWindow.setGravity(Gravity.CENTER);//设置dialog在屏幕中间
        initView();
        //设置window属性
        WindowManager.LayoutParams attributes = mWindow.getAttributes();//获得window窗口的属性
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;//设置窗口宽度为充满全屏
        //设置窗口高度
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置窗口高度为包裹内容
        //dialog背景透明
        mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mWindow.setAttributes(attributes);
        mWindow.setWindowAnimations(R.style.anim_menu_bottombar);
    }

    private void initView() {
        TextView driv=findViewById(R.id.tv_driver_title);
        driv.setText("司机师傅,辛苦了");
        TextView tv_des = findViewById(R.id.tv_user_protocol);
        TextView tv_sure = findViewById(R.id.tv_sure);
        // onSure runs before dismiss; with no listener set, the button only dismisses.
        tv_sure.setOnClickListener((v) -> {
            //签署
            if (onDialogClickListener != null) {
                onDialogClickListener.onSure();
            }
            this.dismiss();
        });
        //定义一个Spannable对象
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("平台钱包第三方合作方“平安银行”需要您认真阅读并同意如下协议：《平安银行“产业结算通”会员服务协议》，以免影响您的后续提现。");
        //设置一个点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    //平安协议
                    if (onDialogClickListener != null) {
                        onDialogClickListener.onUserProtocol();
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    // Colors the span text and removes the default link underline each time the
                    // span is drawn.
                    ds.setColor(Color.parseColor("#ED970F"));
                    ds.setUnderlineText(false);//下划线
                }
            };
            // The offsets index characters of the appended text: 31 is the opening 《 and the end
            // 50 is exclusive, so the span stops at the closing 》 at 49. Editing the message means
            // recomputing both numbers.
            spannableStringBuilder.setSpan(clickableSpan, 31, 50, 0);
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
            tv_des.setMovementMethod(LinkMovementMethod.getInstance());//开始响应用户点击事件
            tv_des.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
    }

    @Override
    public void show() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(getContext(), R.color.white));
        }
        super.show();
    }

    /**
     * Only onSure and onUserProtocol are called by this dialog, but implementers must still supply
     * all four methods.
     */
    public interface OnDialogClickListener {
        public void onReplace();

        //点击协议
        public void onPrivacyProtocol();

        //平安协议
        public void onUserProtocol();

        //签署
        public void onSure();
    }
}
