package com.calbevik.driver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;

import org.junit.After;
import org.robolectric.shadows.ShadowDialog;

/** Screen-test helpers on top of TestBackend (sessions and opened screens: Shell): texts, clicks on a dialog's text. */
public abstract class ScreenTest extends TestBackend {

    /** Lets what the test's clicks posted run (ButterKnife re-enables clicks app-wide from the main looper). */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity started last, opened (Shell.open). */
    protected static <A extends Activity> A next(Activity from, Class<A> type) {
        return Shell.open(from, type);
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
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list's row at this position, once the list has laid it out (the frame clock runs meanwhile). */
    protected static View shownRow(RecyclerView list, int position) {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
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

}
