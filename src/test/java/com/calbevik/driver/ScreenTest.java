package com.calbevik.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Screen-test helpers on top of TestBackend: a signed-in session, texts, clicks on a dialog's text, the next screen. */
public abstract class ScreenTest extends TestBackend {

    /** Logs the seeded user in on the server and keeps the session in the app, as the login screen does. */
    protected static void signIn(String mobile) {
        JsonObject user = login(mobile);
        UserUtils.getInstance().setToken(user.get("token").getAsString());
        UserUtils.getInstance().saveUserInfo(new Gson().fromJson(user, UserBean.class));
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Clicks the view showing exactly this text in the dialog shown last. */
    protected static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = find(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        view.performClick();
    }

    protected static View find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the screen the activity started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) throw new AssertionError("started " + intent.getComponent());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
