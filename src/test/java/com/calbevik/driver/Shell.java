package com.calbevik.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.web.WebPageFragment;
import com.calbevik.driver.modules.web.inface.SpInterface;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

/** Test helper for the app shell: a session as the login screen leaves it, MainActivity with its H5 page, screens opened. */
public final class Shell {
    private Shell() {
    }

    /** Logs the seeded user in on the stand-in and stores the session as LoginActivity does; consent already given. */
    public static UserBean session(String mobile) {
        JsonObject u = TestBackend.login(mobile);
        UserBean user = new Gson().fromJson(u, UserBean.class);
        UserUtils.getInstance().setUserStatus(false);
        UserUtils.getInstance().setToken(u.get("token").getAsString());
        UserUtils.getInstance().setRongToken(user.getRongCloudToken());
        UserUtils.getInstance().saveUserInfo(user);
        return user;
    }

    /** The screen an activity started latest (waiting for it), created and resumed. */
    public static <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent next = next(from);
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("opened " + next.getComponent().getClassName() + ", expected " + expected.getName());
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** The latest Intent an activity started and not yet taken (waiting for one). */
    public static Intent next(Activity from) {
        TestBackend.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    public static MainActivity main(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    public static WebPageFragment page(FragmentActivity main) {
        return (WebPageFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    public static WebView web(FragmentActivity main) {
        return page(main).getView().findViewById(R.id.web_view);
    }

    /** The bridge the H5 page calls as callAndroid. */
    public static SpInterface bridge(FragmentActivity main) {
        return (SpInterface) shadowOf(web(main)).getJavascriptInterface("callAndroid");
    }

    /** Waits until the app calls the page's JS function and returns its argument (JSON). */
    public static String js(FragmentActivity main, String function) {
        String prefix = "javascript:" + function + "(";
        TestBackend.waitFor(() -> String.valueOf(shadowOf(web(main)).getLastLoadedUrl()).startsWith(prefix));
        String call = shadowOf(web(main)).getLastLoadedUrl();
        return call.substring(prefix.length(), call.length() - 1);
    }
}
