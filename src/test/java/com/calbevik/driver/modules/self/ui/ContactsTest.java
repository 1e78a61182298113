/*
 * Drives the address book, friend search, regular routes, help centre and feedback screens end to
 * end under Robolectric. Each test signs a user in with Shell.session, builds an activity, clicks
 * or taps its views and follows each launched screen with Shell.open. It then checks toasts,
 * adapter contents and the backend's stored lists through state(). Loads finish asynchronously, so
 * every result is awaited with waitFor instead of being read at once. Private helpers at the end
 * fill in the add-route form, turn the area picker's wheels, reach the feedback tabs' adapters and
 * tap rows in touch-driven popup menus.
 */
package com.calbevik.driver.modules.self.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbevik.driver.R;
import com.calbevik.driver.ScreenTest;
import com.calbevik.driver.Shell;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.self.adapter.AddressBookAdapter;
import com.calbevik.driver.modules.self.adapter.FeedBackReplyAdapter;
import com.calbevik.driver.modules.self.adapter.RegularRunningLineAdapter;
import com.calbevik.driver.modules.self.bean.AddressBookIndexBean;
import com.calbevik.driver.modules.self.ui.frag.FeedBackReplyFragment;
import com.calbevik.driver.utils.UserUtils;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Address book, finding friends, regular routes, help centre and feedback. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends ScreenTest {

    /**
     * The first user adds the second by name through the menu's add-friend item. Success shows as
     * the search screen finishing, the "添加成功" toast, and the book listing that friend with index
     * tag L.
     */
    @Test
    public void searchARegisteredUserAddThemAndSeeThemUnderTheirLetter() {
        Shell.session("13900000001");
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        // The adapter is taken before leaving the book, so the later count check depends on the
        // book refreshing its own list once the friend is added.
        AddressBookAdapter contacts = (AddressBookAdapter) ((RecyclerView) book.findViewById(R.id.recyclerView)).getAdapter();
        // The popup's menu list reacts to touches, not clicks, so its item is reached with tap()
        // rather than performClick.
        book.findViewById(R.id.iv_menu).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(menu.getContentView().findViewById(R.id.rv_menu), "添加好友");
        SearchFriendActivity search = Shell.open(book, SearchFriendActivity.class);
        ((EditText) search.findViewById(R.id.et_search)).setText("李四");
        search.findViewById(R.id.tv_search).performClick();
        shownRow(search.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_agree).performClick();
        // Waiting for the screen to finish comes first, so the toast read next belongs to the
        // completed add.
        waitFor(search::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Starts at zero here and must reach exactly one, so a duplicate row or a failed reload
        // both fail the test.
        waitFor(() -> contacts.getItemCount() == 1);
        AddressBookIndexBean li = contacts.getData().get(0);
        assertEquals("李四 13900000002 L", li.getName() + " " + li.getNumber() + " " + li.getBaseIndexTag());
    }

    /**
     * The second user searches for the first by mobile number, and that pair is already linked in
     * the seeded contacts.
     */
    @Test
    public void addingSomeoneAlreadyInTheAddressBookShowsTheRefusal() {
        Shell.session("13900000002");
        SearchFriendActivity search = Robolectric.buildActivity(SearchFriendActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_search)).setText("13900000001");
        search.findViewById(R.id.tv_search).performClick();
        shownRow(search.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_agree).performClick();
        waitFor(() -> "对方已在您的通讯录中".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the search screen must stay open, unlike the successful add, which closes it.
        assertTrue(!search.isFinishing());
        // The stored contacts still hold exactly one entry, so the refused add wrote nothing.
        assertEquals(1, state().list("contacts").size());
    }

    /**
     * The second user's book opens with the first user as its only row, under Z. Opening the card,
     * tapping submit and confirming "删除" closes the card and empties both the list and the stored
     * contacts.
     */
    @Test
    public void aContactsCardDeletesTheFriend() {
        Shell.session("13900000002");
        AddressBookActivity book = Robolectric.buildActivity(AddressBookActivity.class).setup().get();
        RecyclerView rows = book.findViewById(R.id.recyclerView);
        View zhang = shownRow(rows, 0);
        assertEquals("Z", ((AddressBookAdapter) rows.getAdapter()).getData().get(0).getBaseIndexTag());
        zhang.performClick();
        FriendInfoActivity card = Shell.open(book, FriendInfoActivity.class);
        assertEquals("张三 13900000001", text(card, R.id.tv_friend_name) + " " + text(card, R.id.tv_friend_phone));
        card.findViewById(R.id.tv_submit).performClick();
        clickInDialog("删除");
        waitFor(card::isFinishing);
        // The rows view belongs to the book, so this relies on the book reloading after the card
        // closes.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertTrue(state().list("contacts").isEmpty());
    }

    /**
     * The route list starts with one seeded route. One add with the picker's preset origin shows
     * as row 1 with the expected origin and destination names. A second identical add is refused
     * with "该线路已存在" and leaves its add screen open. Deleting from the edit screen then brings both
     * the list and the stored routes back to one.
     */
    @Test
    public void addARouteSeeItInTheListThenDeleteItAndTheSameRouteTwiceIsRefused() {
        Shell.session("13900000001");
        RegularRunningLineActivity lines = Robolectric.buildActivity(RegularRunningLineActivity.class).setup().get();
        RecyclerView rows = lines.findViewById(R.id.recycleView);
        RegularRunningLineAdapter routes = (RegularRunningLineAdapter) rows.getAdapter();
        waitFor(() -> routes.getItemCount() == 1);
        addRoute(lines);
        waitFor(() -> routes.getItemCount() == 2);
        View added = shownRow(rows, 1);
        assertEquals("上海市闵行区 山东省济南市历下区", text(added, R.id.tv_delivery_area_name) + " " + text(added, R.id.tv_receive_area_name));

        // Same preset origin and same destination wheels as the first add, so this is the same
        // route.
        LineDetailsActivity again = addRoute(lines);
        waitFor(() -> "该线路已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing());

        // Uses the row view captured before the refused add; the edit screen opened from it
        // deletes through tv_option and the confirm dialog.
        added.findViewById(R.id.iv_edit).performClick();
        LineDetailsActivity edit = Shell.open(lines, LineDetailsActivity.class);
        edit.findViewById(R.id.tv_option).performClick();
        clickInDialog("确定");
        waitFor(() -> routes.getItemCount() == 1);
        assertEquals(1, state().list("regularLines").size());
    }

    /**
     * A city with no counties is appended under the province with id 320000 in the stored area
     * tree. Picking it with an empty county wheel must save the city's own id, with the province
     * and city as the name.
     */
    @Test
    public void aCityWithoutCountiesIsSavedAsTheCity() {
        JsonObject city = new JsonObject();
        city.addProperty("id", 320600);
        city.addProperty("name", "南通市");
        // Changed before the session and screen start, so the areas the add screen loads include
        // the new city.
        state().find("areas", "id", 320000).getAsJsonArray("children").add(city);
        Shell.session("13900000001");
        RegularRunningLineActivity lines = Robolectric.buildActivity(RegularRunningLineActivity.class).setup().get();
        // Positions {2, 2, 0} pick the province and the appended city, as the asserted id 320600
        // confirms. The county wheel stays at 0 because it has nothing to turn to.
        addRoute(lines, new int[] {2, 2, 0});
        waitFor(() -> state().list("regularLines").size() == 2);
        JsonObject added = state().list("regularLines").get(1).getAsJsonObject();
        assertEquals("320600 江苏省南通市", added.get("deliveryAreaId").getAsString() + " " + added.get("deliveryAreaName").getAsString());
    }

    /**
     * The first help category opens its article list, titled "运单问题". The first article opens
     * WebViewActivity, which must load the backend's callCenter page for article 101. The test
     * then fetches that URL itself to prove the page carries the article text.
     */
    @Test
    public void helpCentreCategoryOpensItsArticlesPage() throws Exception {
        Shell.session("13900000001");
        CustomerServiceCenterActivity centre = Robolectric.buildActivity(CustomerServiceCenterActivity.class).setup().get();
        centre.findViewById(R.id.ll_help_center).performClick();
        HelpCenterActivity help = Shell.open(centre, HelpCenterActivity.class);
        RecyclerView categories = help.findViewById(R.id.recycleView);
        shownRow(categories, 0).performClick();
        AirtcleListActivity articles = Shell.open(help, AirtcleListActivity.class);
        assertEquals("运单问题", text(articles, R.id.tv_title));
        RecyclerView titles = articles.findViewById(R.id.recycleView);
        shownRow(titles, 0).performClick();
        WebViewActivity page = Shell.open(articles, WebViewActivity.class);
        assertEquals("如何确认装货", text(page, R.id.tv_title));
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertEquals(base() + "/argument/callCenter.html?rticleId=101", url);
        // readAllBytes needs Java 9 or later; try-with-resources closes the HTTP stream even when
        // the assertion fails.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("拍摄磅单"));
        }
    }

    /**
     * Feedback of type "其他问题" with a memo is submitted, and the form finishing marks success. A
     * fresh feedback screen's tv_option opens the replies screen, whose second tab must list that
     * feedback with its content and type.
     */
    @Test
    public void submittedFeedbackIsListedAsNotRepliedYet() {
        Shell.session("13900000001");
        MessageFeedbackActivity feedback = Robolectric.buildActivity(MessageFeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.ll_select_type).performClick();
        clickInDialog("其他问题");
        ((EditText) feedback.findViewById(R.id.et_memo)).setText("油站列表加载慢");
        feedback.findViewById(R.id.tv_submit).performClick();
        waitFor(feedback::isFinishing);

        MessageFeedbackActivity again = Robolectric.buildActivity(MessageFeedbackActivity.class).setup().get();
        again.findViewById(R.id.tv_option).performClick();
        FeedBackReplyActivity replies = Shell.open(again, FeedBackReplyActivity.class);
        ((ViewPager) replies.findViewById(R.id.viewpager)).setCurrentItem(1);
        FeedBackReplyAdapter notReplied = adapter(replies, "未回复");
        waitFor(() -> notReplied.getItemCount() == 1);
        assertEquals("油站列表加载慢 其他问题", notReplied.getData().get(0).getFeedbackContent() + " " + notReplied.getData().get(0).getFeedbackTypeEnum());
    }

    /**
     * The service centre badge shows "1" for one reply that has not been read. Loading that reply
     * in the replied tab marks it read. The badge only hides after the centre is paused and
     * resumed, so the test relies on the count being re-read on resume.
     */
    @Test
    public void theReplyBadgeCountsRepliesUntilTheyAreRead() {
        Shell.session("13900000001");
        ActivityController<CustomerServiceCenterActivity> screen = Robolectric.buildActivity(CustomerServiceCenterActivity.class).setup();
        CustomerServiceCenterActivity centre = screen.get();
        waitFor(() -> centre.findViewById(R.id.tv_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(centre, R.id.tv_count));
        FeedBackReplyActivity replies = Robolectric.buildActivity(FeedBackReplyActivity.class).setup().get();
        FeedBackReplyAdapter replied = adapter(replies, "已回复");
        waitFor(() -> replied.getItemCount() == 1);
        assertEquals("货主确认卸货后一般1个工作日内结算。", replied.getData().get(0).getReplyContent());
        // Without this pause and resume the centre keeps its first count and the badge never
        // hides.
        screen.pause().resume();
        waitFor(() -> centre.findViewById(R.id.tv_count).getVisibility() == View.GONE);
    }

    /** Creates a route on the add screen: the picker's preset (上海 闵行区) to 山东 济南 历下区. */
    private LineDetailsActivity addRoute(RegularRunningLineActivity lines) {
        // A null position array leaves the origin wheels at the picker's preset.
        return addRoute(lines, null);
    }

    /** As above, from the province, city and county at these wheel positions when given. */
    private LineDetailsActivity addRoute(RegularRunningLineActivity lines, int[] from) {
        UserUtils.getInstance().setString("area_js:", ""); // an earlier screen's copy would end the wait before this screen has its lists
        lines.findViewById(R.id.tv_new_line).performClick();
        LineDetailsActivity add = Shell.open(lines, LineDetailsActivity.class);
        // The add screen's picker needs its area lists, and a non-empty value under this key is
        // the sign that they have been written.
        waitFor(() -> !UserUtils.getInstance().getString("area_js:").isEmpty());
        add.findViewById(R.id.ll_delivery_area_name).performClick();
        // The origin wheels turn only when positions are given; otherwise the dialog is confirmed
        // at its preset.
        if (from != null) turnWheels(from);
        clickInDialog("确定");
        add.findViewById(R.id.ll_receive_area_name).performClick();
        // Destination wheels {3, 1, 1} give 山东省济南市历下区, the name the route test asserts.
        turnWheels(new int[] {3, 1, 1});
        clickInDialog("确定");
        // The add screen is returned still open, so a caller can check whether a refusal kept it
        // from finishing.
        add.findViewById(R.id.tv_yes).performClick();
        return add;
    }

    /**
     * Sets wheel i to at[i] in order. A shorter array leaves the lower wheels where the listener
     * put them. A longer array than the dialog's wheel count throws IndexOutOfBoundsException.
     */
    private static void turnWheels(int[] at) {
        List<NumberPicker> wheels = wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>());
        for (int i = 0; i < at.length; i++) { // as a user's turn, so the wheels below follow
            NumberPicker wheel = wheels.get(i);
            // NumberPicker.setValue does not call its change listener, so the old value is kept to
            // pass to the listener by hand.
            int was = wheel.getValue();
            wheel.setValue(at[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, was, at[i]);
        }
    }

    /** The picker's wheels: province, city, county. */
    private static List<NumberPicker> wheels(View root, List<NumberPicker> found) {
        // Depth-first in child order, so wheels come out in layout order; that order is what makes
        // index 0 the province wheel.
        if (root instanceof NumberPicker) found.add((NumberPicker) root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), found);
        return found;
    }

    /**
     * The label "已回复" maps to page 0 and any other label maps to page 1. requireView throws if
     * that page's fragment has no view yet, so callers must have the page shown first.
     */
    private static FeedBackReplyAdapter adapter(FeedBackReplyActivity replies, String tab) {
        ViewPager pager = replies.findViewById(R.id.viewpager);
        int position = "已回复".equals(tab) ? 0 : 1;
        FeedBackReplyFragment page = (FeedBackReplyFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return (FeedBackReplyAdapter) ((RecyclerView) page.requireView().findViewById(R.id.recyclerView)).getAdapter();
    }

    private static String text(View root, int id) {
        // Throws ClassCastException when the id names a view that is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A finger tap on the list row showing the text (lists that listen to touches, not clicks). */
    private static void tap(RecyclerView list, String text) {
        // Only row 0 is checked and tapped, so the wanted text must be in the first row; otherwise
        // this throws an AssertionError.
        View row = shownRow(list, 0);
        if (find(row, text) == null) throw new AssertionError("no \"" + text + "\" in the list");
        // getX and getY are relative to the list, so this is the row's centre in the list's own
        // coordinates, where the touch events are dispatched.
        float x = row.getX() + row.getWidth() / 2f, y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up share one time and one point, so the list sees a tap and not a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }
}
