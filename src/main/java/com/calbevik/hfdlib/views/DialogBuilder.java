/*
 * Builds an Android Dialog from options held in fields; each setter stores one value and returns
 * the builder so calls can chain. The constructor inflates the content layout once, and build()
 * fills in and attaches that one view. build() applies the title, message and button texts, and
 * shows or hides the lines and buttons according to which button texts are non-blank. It then
 * wires button clicks that run the caller's listener before cancelling the dialog, and sizes the
 * window to 80% of the screen width.
 */
package com.calbevik.hfdlib.views;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.calbevik.hfdlib.M;
import com.calbevik.hfdlib.R;

/**
 * 描述：用于创建弹出框
 */
public class DialogBuilder {

    private Context context;
    /**
     * No setter changes the theme, so every build uses R.style.BaseDialog.
     */
    private int themeResId = R.style.BaseDialog;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;
    private CharSequence title;//标题
    private CharSequence message;//内容
    private CharSequence cancelText;//取消
    private CharSequence sureText;//确定
    private View.OnClickListener sureClickListener;//确定点击事件
    private View.OnClickListener cancelClickListener;//取消点击事件
    private View.OnClickListener messageClickListener;//内容的点击事件
    private View layout;//布局
    private boolean titleIsClickable = false;//title是否可能点击
    private boolean isShowMenuClose = false;//是否显示关闭按钮
    /**
     * -1 means no colour is applied, and setText only uses it for tv_yes; it goes straight to
     * setTextColor, so callers pass a resolved colour int.
     */
    private int sureColor = -1;//确定按钮的文字颜色
    private int MessageGravity = Gravity.CENTER;//Message的显示位置
    private boolean hideTitle = false; //是否显示标题


    /**
     * Inflated with a null parent, so the sizing comes from setContentView in build, which uses
     * MATCH_PARENT by WRAP_CONTENT.
     */
    public DialogBuilder(Context context, int recourseId) {
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(recourseId, null);
    }

    public DialogBuilder(Context context, boolean isClickable) {
        this(context, R.layout.dialog_base);
        this.titleIsClickable = isClickable;
    }

    public DialogBuilder(Context context) {
        this(context, R.layout.dialog_base);
    }

    /**
     * The Boolean is unboxed into the field, so passing null throws a NullPointerException.
     */
    public DialogBuilder setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public DialogBuilder setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public DialogBuilder title(CharSequence title) {
        // The title is checked as a String (null stays null). When M.isEmpty returns true, 提示 is stored instead.
        this.title = M.isEmpty(title == null ? null : title.toString()) ? "提示" : title;
        return this;
    }

    /**
     * 隐藏标题
     *
     * @return DialogBuilder
     */
    public DialogBuilder hideTitle() {
        // This only hides tv_title after build's setText has run, and nothing on this builder
        // turns it back on.
        this.hideTitle = true;
        return this;
    }

    public DialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    public DialogBuilder cancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /**
     * This is only the starting gravity: build switches it to CENTER whenever the message fits on
     * one line.
     */
    public DialogBuilder setMessageGravity(int MessageGravity) {
        this.MessageGravity = MessageGravity;
        return this;
    }

    public DialogBuilder sureText(CharSequence sureText) {
        this.sureText = sureText;
        return this;
    }

    public DialogBuilder sureTextColor(int colorId) {
        this.sureColor = colorId;
        return this;
    }

    public DialogBuilder setMenuCloseShow() {
        this.isShowMenuClose = true;
        return this;
    }

    public DialogBuilder setSureOnClickListener(View.OnClickListener clickListener) {
        this.sureClickListener = clickListener;
        return this;
    }

    public DialogBuilder setCancelOnClickListener(View.OnClickListener clickListener) {
        this.cancelClickListener = clickListener;
        return this;
    }

    public DialogBuilder setMessageClickListener(View.OnClickListener clickListener) {
        this.messageClickListener = clickListener;
        return this;
    }

    public Dialog build() {
        final Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        dialog.setContentView(layout, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));

        final TextView tv_message = layout.findViewById(R.id.tv_message);
        View lineH = layout.findViewById(R.id.lineH);
        View lineV = layout.findViewById(R.id.lineV);
        View tv_yes = layout.findViewById(R.id.tv_yes);
        View ll_bottom = layout.findViewById(R.id.ll_bottom);
        View iv_close = layout.findViewById(R.id.iv_close);
        TextView tv_cancel = layout.findViewById(R.id.tv_cancel);
        LinearLayout ll_top = layout.findViewById(R.id.ll_top);

        // setText touches the view only when the text is non-blank, so an unset title leaves
        // tv_title as the layout defines it.
        setText(title, R.id.tv_title);
        if (hideTitle) {
            layout.<TextView>findViewById(R.id.tv_title).setVisibility(View.GONE);
        }
        tv_message.setText(message);
        tv_message.setGravity(MessageGravity);
        setText(cancelText, R.id.tv_cancel);
        setText(sureText, R.id.tv_yes);

        iv_close.setVisibility(isShowMenuClose ? View.VISIBLE : View.GONE);
        iv_close.setOnClickListener(v -> dialog.dismiss());

        //线的显示隐藏
        if ((isValid(cancelText) || isValid(sureText)) && lineH != null) {
            lineH.setVisibility(View.VISIBLE);
        }
        if (isValid(cancelText) && isValid(sureText) && lineV != null) {
            lineV.setVisibility(View.VISIBLE);
        }
        // With exactly one button text, the other button is hidden and the remaining one gets
        // bg_bottom_other; e.g. sureText "OK" with no cancelText hides tv_cancel. With neither
        // text, only lineV is hidden here.
        if (!isValid(cancelText) || !isValid(sureText)) {
            if (lineV != null) {
                lineV.setVisibility(View.GONE);
            }
            if (isValid(cancelText)) {
                if (tv_yes != null)
                    tv_yes.setVisibility(View.GONE);
                if (tv_cancel != null) {
                    tv_cancel.setBackground(context.getResources().getDrawable(R.drawable.bg_bottom_other));
                }
            } else if (isValid(sureText)) {
                if (tv_cancel != null) {
                    tv_cancel.setVisibility(View.GONE);
                }
                if (tv_yes != null) {
                    tv_yes.setBackground(context.getResources().getDrawable(R.drawable.bg_bottom_other));
                }
            }
        }
        // With no button text at all, the bottom bar and lineH are removed and ll_top gets the
        // layout_license_corner background instead.
        if (!isValid(cancelText) && !isValid(sureText)) {
            if (lineH != null)
                lineH.setVisibility(View.GONE);
            if (ll_bottom != null)
                ll_bottom.setVisibility(View.GONE);
            if (ll_top != null)
                ll_top.setBackground(context.getResources().getDrawable(R.drawable.layout_license_corner));
        }


        //监听器
        if (tv_message != null) {
            // title() replaces blank input with 提示, so this smaller 16dip message size applies
            // only when title() was never called.
            if (!isValid(title)) {
                tv_message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            }
            // Runs before every draw and returns true so that drawing goes ahead; once the
            // laid-out text has a single line, gravity becomes CENTER and overrides
            // MessageGravity.
            tv_message.getViewTreeObserver().addOnPreDrawListener(() -> {
                if (tv_message.getLineCount() == 1) {
                    tv_message.setGravity(Gravity.CENTER);
                }
                return true;
            });
        }
        if (tv_yes != null) {
            // The caller's listener runs first, and then cancel() closes the dialog, so callers
            // need not dismiss it themselves.
            tv_yes.setOnClickListener(v -> {
                if (sureClickListener != null)
                    sureClickListener.onClick(v);
                dialog.cancel();
            });
        }
        if (tv_cancel != null) {
            tv_cancel.setOnClickListener(v -> {
                if (cancelClickListener != null)
                    cancelClickListener.onClick(v);
                dialog.cancel();
            });
        }
        //dialog设置宽度为屏幕宽度的0.8
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // E.g. a screen 1080 pixels wide gives a dialog 864 pixels wide; the transparent window
        // background lets the layout's own background shape show.
        params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        return dialog;
    }

    /**
     * Null or blank text leaves the view untouched, so its visibility stays as the layout XML sets
     * it; an id absent from the layout is ignored.
     */
    private void setText(CharSequence text, int id) {
        if (isValid(text)) {
            TextView textView = this.layout.findViewById(id);
            if (textView != null) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
                if (sureColor != -1 && id == R.id.tv_yes) {
                    textView.setTextColor(sureColor);
                }
            }
        }
    }

    /**
     * Whitespace-only text counts as empty; e.g. "  " trims to "" and is invalid.
     */
    private boolean isValid(CharSequence charSequence) {
        return charSequence != null && !"".equals(charSequence.toString().trim());
    }

}
