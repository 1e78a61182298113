package com.calbevik.driver.modules.self;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Steps the identity, car and driver tests share: a session, clicks, list rows, photo picks, popup menus, dialogs. */
public abstract class IdentityTest extends TestBackend {
    private static int photos;

    /** A session as the login screen leaves it; the camera and storage granted for the photo slots. */
    public static void signIn(String mobile) {
        Shell.session(mobile);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The screen the H5 page's "me" menu opens (loadMeSubPage with this page number). */
    public static <A extends Activity> A mePage(int page, Class<A> type) {
        MainActivity main = Shell.main(new Intent());
        Shell.bridge(main).loadMeSubPage("{\"page\":" + page + "}");
        return next(main, type);
    }

    /** Changes a seeded user's record on the server, e.g. {@code user("13900000002").addProperty("carOwnerAuthStatus", 2)}. */
    public static JsonObject user(String mobile) {
        return state().userByMobile(mobile);
    }

    private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

    /** Each test starts as a fresh process would: no activities kept, and the picture library's double-tap guard, which
     *  reads the (per-test) system clock, forgets the last test's taps. */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        controllers.clear();
        Field lastClick = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
    }

    public static <A extends Activity> A open(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup();
        controllers.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** The user comes back to the activity from the screen it opened. */
    public static void comeBack(Activity a) {
        controllers.get(a).pause().stop().restart().start().resume();
        idle();
    }

    /** Opens the activity started next (waiting for it), which must be of the given type. */
    public static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = Shell.next(from);
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return open(type, intent);
    }

    public static void idle() {
        waitFor(() -> true);
    }

    public static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Lays the window out and answers the list's row. */
    public static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static int rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerView);
        return list.getAdapter().getItemCount();
    }

    /** Taps an upload slot, takes "相册" in the photo dialog and picks a new picture in the gallery. */
    public static void pickPhoto(View uploadView) {
        click(uploadView.findViewById(R.id.rl_pic));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_zp));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + (++photos) + ".jpg");
        try {
            Files.write(file.toPath(), ("picture " + photos).getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        returnPicked(file);
        waitFor(() -> uploadView.findViewById(R.id.ll_show).getVisibility() == View.VISIBLE);
    }

    /** Hands the JPEG file to the listener the app gave the picker, as when the user selects it. */
    public static void returnPicked(File file) {
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setMimeType("image/jpeg");
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picked);
    }

    /** Taps an entry of the popup menu the activity shows last. */
    public static void tapMenu(String label) {
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView menu = content.findViewById(R.id.rv_menu);
        content.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        List<?> items = ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) menu.getAdapter()).getData();
        View item = menu.findViewHolderForAdapterPosition(items.indexOf(label)).itemView;
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Confirms the dialog shown last (DialogBuilder's "sure" or BaseDialog's "confirm"). */
    public static void confirm() {
        waitFor(() -> sure() != null);   // not a loading dialog shown before it
        click(sure());
    }

    private static View sure() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return null;
        return d.findViewById(R.id.tv_yes) != null ? d.findViewById(R.id.tv_yes) : d.findViewById(R.id.tv_confirm);
    }
}
