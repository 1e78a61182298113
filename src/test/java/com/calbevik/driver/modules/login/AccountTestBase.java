package com.calbevik.driver.modules.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.calbevik.driver.R;
import com.calbevik.driver.ScreenTest;
import com.calbevik.driver.modules.login.ui.LoginActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Screen steps the account tests share: open, type, tap, follow to the next screen, read the SMS code. */
public abstract class AccountTestBase extends ScreenTest {
    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen the app started last and checks it is the one expected. */
    protected static <T extends Activity> T follow(Class<T> screen) {
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** The next activity start the app made (waiting for it). */
    protected static Intent started() {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** After a logout: LoginActivity and a fresh MainActivity under it, started together. */
    protected static void startedLoginOverMain() {
        assertEquals(Set.of(MainActivity.class.getName(), LoginActivity.class.getName()),
                Set.of(started().getComponent().getClassName(), started().getComponent().getClassName()));
    }

    protected static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a view; the app ignores a second tap on the same id within a second, so the clock moves on first. */
    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        waitFor(() -> true);
    }

    /** Waits for the server to issue a code to the mobile and returns it, as the user reads it on the phone. */
    protected static String sms(String mobile) {
        String[] code = new String[1];
        waitFor(() -> (code[0] = state().sms.get(mobile)) != null);
        return code[0];
    }

    protected static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", last was " + ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Picks a photo from the gallery in the PhotoDialog the screen shows: the picker (PictureSelector) opens and
     * returns one PNG file to the listener the app gave it, as when the user selects it.
     */
    protected static void pickPhoto(Activity a) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_zp));
        assertEquals("com.luck.picture.lib.basic.PictureSelectorSupporterActivity", started().getComponent().getClassName());
        File file = new File(a.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = LocalMedia.create();
        media.setRealPath(file.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }
}
