/*
 * Exercises the message centre, the notice list, a system message's detail, and what tapping a
 * pushed notification opens. It uses the backend's messages list and Robolectric's record of
 * started activities. Tests that need a user call Shell.session first, and the logged-out test
 * does not. A tap on a push is made by handing the push client's notificationClicked a hand-built
 * message, then reading the activities it starts.
 */
package com.calbevik.driver.modules.main.ui;

import static com.calbevik.driver.Shell.js;
import static com.calbevik.driver.Shell.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.TestBackend;
import com.google.gson.JsonElement;

import io.rong.push.RongPushClient;
import io.rong.push.notification.PushNotificationMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The message centre and opening a pushed notification. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest extends TestBackend {

    /**
     * The generic findViewById infers TextView here, so callers read text without a cast.
     */
    private static TextView text(android.app.Activity a, int id) {
        return a.findViewById(id);
    }

    /**
     * Counts messages of messageType 1 that have no readBy field. It walks the list while holding
     * state()'s lock, because marking messages read happens in requests that run while the test
     * waits.
     */
    private static int unreadNotices() {
        int n = 0;
        synchronized (state()) {
            for (JsonElement e : state().list("messages")) {
                if (e.getAsJsonObject().get("messageType").getAsInt() == 1 && !e.getAsJsonObject().has("readBy")) n++;
            }
        }
        return n;
    }

    @Test
    public void noticesAreListedAndMarkedRead() {
        Shell.session("13900000001");
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Both the title and the notice badge are filled only once the backend's reply arrives,
        // hence the wait.
        waitFor(() -> "消息(4)".contentEquals(text(centre, R.id.tv_title).getText()));
        assertEquals("2", text(centre, R.id.tv_message_notice_count).getText().toString());

        centre.findViewById(R.id.ll_message_notice).performClick();
        NotificationListActivity list = open(centre, NotificationListActivity.class);
        RecyclerView rv = list.findViewById(R.id.rv);
        // Opening the list both loads the two notices and marks them read on the backend, so the
        // wait covers both.
        waitFor(() -> rv.getAdapter().getItemCount() == 2 && unreadNotices() == 0);
        // measure(0, 0) is an unspecified size. The explicit layout to 480×1600 is what creates
        // the rows that findViewByPosition returns.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        View first = rv.getLayoutManager().findViewByPosition(0);
        // newest first: the fuel message shows its text and opens its waybill
        assertEquals("运单YD700001已分配油费", ((TextView) first.findViewById(R.id.tv_content)).getText().toString());
        first.performClick();
        Intent waybill = Shell.next(list);
        // 0 is the default, so a missing order_item_id extra fails the check.
        assertEquals(700001L, waybill.getLongExtra("order_item_id", 0));
    }

    @Test
    public void systemMessageOpensItsDetail() {
        Shell.session("13900000001");
        // form 0 opens the list for system messages; the tapped push below opens it with form 1.
        NotificationListActivity list = Robolectric.buildActivity(NotificationListActivity.class,
                new Intent().putExtra("form", 0)).setup().get();
        RecyclerView rv = list.findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 1600);
        rv.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_check_detail).performClick();
        SystemMsgDetailActivity detail = open(list, SystemMsgDetailActivity.class);
        assertEquals("系统升级通知", text(detail, R.id.tv_title).getText().toString());
        assertEquals("系统将于今晚23:00升级维护。", text(detail, R.id.tv_content).getText().toString().trim());
    }

    @Test
    public void loggedOutTheCentreAsksToLogIn() {
        // No session is created, so the centre shows its login view and a tap on the system entry
        // goes to SignActivity.
        MessageActivity centre = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertEquals(View.VISIBLE, centre.findViewById(R.id.loginview).getVisibility());
        centre.findViewById(R.id.ll_message_system).performClick();
        assertTrue(Shell.next(centre).getComponent().getClassName().endsWith("SignActivity"));
    }

    @Test
    public void tappedNotificationOpensTheNoticeList() {
        Shell.session("13900000001");
        Shell.main(new Intent());
        Application app = RuntimeEnvironment.getApplication();
        RongPushClient.notificationClicked(new PushNotificationMessage("0", "您有一条新的通知", "", "system", "1001",
                PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE));
        // The tap records two starts: the notice list with form 1, then the message centre.
        Intent top = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationListActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(1, top.getIntExtra("form", -1));
        assertEquals(MessageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedOilNoticeReachesTheH5Page() {
        Shell.session("13900000001");
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).setup();
        // the start's own calls to the page (session, H5 version) are done before the tap
        waitFor(() -> "1.0.0".equals(UserUtils.getInstance().getString("DriverWebVersion"))
                && "D1001".equals(UserUtils.getInstance().getUserInfo().getUserSn()));
        Application app = RuntimeEnvironment.getApplication();
        RongPushClient.notificationClicked(new PushNotificationMessage("OilNotice", "油卡申请已通过", "", "system", "1001",
                PushNotificationMessage.PushSourceType.FROM_OFFLINE_MESSAGE));
        // The tap starts MainActivity again, carrying the message type as an extra.
        Intent reopened = shadowOf(app).getNextStartedActivity();
        assertEquals("OilNotice", reopened.getStringExtra("messageType"));
        running.newIntent(reopened); // singleTask: the running MainActivity gets it
        // js returns what was passed to the page's pushNotificationInfo; here it is only the
        // clicked flag.
        assertEquals("{\"isClick\":true}", js(running.get(), "pushNotificationInfo"));
    }
}
