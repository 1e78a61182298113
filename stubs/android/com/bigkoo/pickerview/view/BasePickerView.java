// Stand-in for Android-PickerView BasePickerView: a dialog holding the custom layout (or a cancel/title/submit bar) above a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public abstract class BasePickerView {
    protected final PickerOptions options;
    protected final LinearLayout root;
    private final LinearLayout wheels;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        root = new LinearLayout(options.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
        } else {
            LinearLayout bar = new LinearLayout(options.context);
            TextView cancel = barText(bar, options.cancelText, 0);
            barText(bar, options.titleText, 1);
            TextView submit = barText(bar, options.submitText, 0);
            cancel.setOnClickListener(v -> dismiss());
            submit.setOnClickListener(v -> {
                returnData();
                dismiss();
            });
            root.addView(bar);
        }
        wheels = new LinearLayout(options.context);
        root.addView(wheels);
    }

    private TextView barText(LinearLayout bar, String text, int weight) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * options.context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        bar.addView(view, new LinearLayout.LayoutParams(weight == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : 0,
                ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }

    /**
     * The wheels are the platform's NumberPicker, not the library's WheelView.
     */
    protected NumberPicker addWheel(boolean cyclic) {
        NumberPicker wheel = new NumberPicker(options.context);
        wheel.setWrapSelectorWheel(cyclic);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Shows the items' texts on a wheel, keeping the current position where it still exists. */
    protected static void fill(NumberPicker wheel, List<?> items) {
        String[] texts = new String[Math.max(1, items == null ? 0 : items.size())];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = items == null || items.isEmpty() ? "" : String.valueOf(items.get(i));
        }
        int keep = Math.min(wheel.getValue(), texts.length - 1);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(keep);
    }

    public void show() {
        if (dialog == null) {
            // The picker is always a dialog at the bottom of the window; Android-PickerView, when
            // not in dialog mode, adds its view to the activity's decor view instead.
            dialog = new Dialog(options.context);
            dialog.setContentView(root);
            dialog.setCanceledOnTouchOutside(options.outSideCancelable);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /** Reports the wheels' current choice to the select listener. */
    public abstract void returnData();
}
