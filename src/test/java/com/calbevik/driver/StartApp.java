/*
 * Drives the app from its launcher activity through every screen it starts until one whose simple
 * name is MainActivity, with the in-process backend that TestBackend sets up, and dumps what that
 * screen shows. run launches once; if the latest dialog is still showing, as the consent dialog is
 * on a first run, it captures it, clicks its confirm view, finishes the main screen and launches
 * again, so the second pass runs with consent given. show prints each visible text and web page
 * URL under a root view through the recursive print, then draws the root into a bitmap and writes
 * it as a PNG under target.
 */
package com.calbevik.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.calbevik.driver.modules.login.ui.FirstActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (not a test; its name keeps it out of `mvn test`): the backend stand-in, then the app from its
 * launcher, FirstActivity -> (AdSplashActivity) -> MainActivity, twice: the first run shows the consent dialog,
 * which is accepted. Prints each screen's visible texts and writes target/start-*.png.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp extends TestBackend {

    @Test
    public void run() throws Exception {
        System.out.println("backend stand-in: " + base());
        Activity main = launch();
        // getLatestDialog is null when no dialog was created in this sandbox, and a dialog already
        // dismissed fails isShowing, so either case skips the consent branch.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            show("first run: consent dialog", consent.getWindow().getDecorView(), "start-consent");
            consent.findViewById(com.calbevik.hfdlib.R.id.tv_sure).performClick();
            // A condition that is always true makes waitFor idle the main looper exactly once, so
            // work posted by the click runs before the activity is finished.
            waitFor(() -> true);
            main.finish();
            System.out.println("consent given; starting again from the launcher");
            main = launch();
        }
        show(main.getClass().getSimpleName(), main.getWindow().getDecorView(), "start");
    }

    /** Starts the launcher activity and follows the screens it opens until MainActivity. */
    private Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() drives create, start and resume, so a screen that starts the next activity in
        // those callbacks has done so before the loop waits for it.
        Activity a = Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
        while (true) {
            System.out.println("screen: " + a.getClass().getSimpleName());
            // A screen that never starts another activity makes the waitFor below fail with an
            // AssertionError after 30 s instead of looping forever.
            if (a.getClass().getSimpleName().equals("MainActivity")) return a;
            Activity from = a;
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            // The wait only peeks; getNextStartedActivity removes the intent from the shadow's
            // queue, so the same intent is never followed twice.
            Intent next = shadowOf(from).getNextStartedActivity();
            try {
                // asSubclass throws ClassCastException if the started component is not an
                // Activity.
                a = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static void show(String title, View root, String png) throws Exception {
        System.out.println("== " + title);
        print(root);
        // A view that was never laid out reports 0, which createBitmap rejects, so each side is at
        // least 1 px; a 0x0 root yields a 1x1 white picture.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File out = new File("target", png + ".png");
        // The path is relative to the working directory; try-with-resources closes the stream even
        // when compress throws.
        try (FileOutputStream o = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        System.out.println("picture: " + out.getAbsolutePath());
    }

    private static void print(View v) {
        // Returning here drops the whole subtree of an invisible or gone view, even children that
        // are themselves marked visible.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) System.out.println("  " + ((TextView) v).getText());
        if (v instanceof WebView) System.out.println("  [web page] " + shadowOf((WebView) v).getLastLoadedUrl());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
