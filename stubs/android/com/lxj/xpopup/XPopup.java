// Stand-in for XPopup: builds list popups, an image viewer and custom popups, each shown in a dialog.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

public class XPopup {
    private static boolean lightStatusBar;

    public static void setIsLightStatusBar(boolean light) {
        // Stored, but nothing in this stub reads it, so popups keep the dialog's default status
        // bar.
        lightStatusBar = light;
    }

    public static class Builder {
        private final Context context;
        private View atView;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            return popup.setAtView(atView);
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            return new ListPopup(context, title, data, listener).setGravity(Gravity.CENTER);
        }

        public BasePopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            return new ListPopup(context, title, data, listener).setGravity(Gravity.BOTTOM);
        }

        public BasePopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return new BasePopupView(context) {
                @Override
                protected void onCreate() {
                    ImageView image = new ImageView(getContext());
                    image.setAdjustViewBounds(true);
                    image.setOnClickListener(v -> dismiss());
                    addView(image, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // srcView is not used, so the image appears without the library's zoom from
                    // the source view.
                    loader.loadImage(0, url, image);
                }
            };
        }
    }

    /** A title and one row per item; tapping a row reports it and closes the popup. */
    private static class ListPopup extends BasePopupView {
        private final String title;
        private final String[] data;
        private final OnSelectListener listener;

        ListPopup(Context context, String title, String[] data, OnSelectListener listener) {
            super(context);
            this.title = title;
            this.data = data;
            this.listener = listener;
        }

        @Override
        protected void onCreate() {
            LinearLayout list = new LinearLayout(getContext());
            list.setOrientation(LinearLayout.VERTICAL);
            list.setBackgroundColor(Color.WHITE);
            // Only a null title is left out; an empty title still adds a blank row, where the
            // library hides the title when it is empty.
            if (title != null) {
                list.addView(row(title));
            }
            for (int i = 0; i < data.length; i++) {
                final int position = i;
                TextView row = row(data[i]);
                row.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onSelect(position, data[position]);
                    }
                });
                list.addView(row);
            }
            addView(list);
        }

        private TextView row(String text) {
            TextView row = new TextView(getContext());
            row.setText(text);
            row.setGravity(Gravity.CENTER);
            int pad = (int) (14 * getResources().getDisplayMetrics().density);
            row.setPadding(pad, pad, pad, pad);
            return row;
        }
    }
}
