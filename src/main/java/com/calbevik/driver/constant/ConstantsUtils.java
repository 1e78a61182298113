/*
 * Sends a driver whose phone is not verified to SMSModificationActivity with intent_type 7, either
 * after a confirm dialog or at once. Both paths start the same screen with the same extra, so a
 * change to that extra has to be made in both places.
 */
package com.calbevik.driver.constant;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import com.calbevik.driver.R;
import com.calbevik.driver.modules.self.ui.SMSModificationActivity;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.hfdlib.views.DialogBuilder;

public class ConstantsUtils {
    public static void intetntBindPhone(Activity mContext) {
        new DialogBuilder(mContext)
                .hideTitle()
                .message("您手机号还未验证，是否前去验证？")
                .setMessageGravity(Gravity.START)
                .sureTextColor(mContext.getResources().getColor(R.color.theme))
                .sureText("去验证")
                .cancelText("先不了")
                .setSureOnClickListener(view -> {
                    // Runs only when the confirm button is tapped.
                    mContext.startActivity(new Intent(mContext, SMSModificationActivity.class).putExtra("intent_type", 7));
                })
                .build()
                .show();
    }
    /**
     * Returns true when it has started verification, so the caller can stop its own order flow,
     * and false when the phone is already checked; getUserInfo() is used without a null check, so
     * user info must already be loaded.
     */
    public static boolean intetntNotBindPhoneWithOrder(Context context) {
        if (!UserUtils.getInstance().getUserInfo().isCheckPhone()){
            context.startActivity(new Intent(context, SMSModificationActivity.class).putExtra("intent_type", 7));
            return true;
        }
        return false;
    }
}
