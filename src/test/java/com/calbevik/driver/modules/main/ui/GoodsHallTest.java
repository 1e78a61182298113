/*
 * Checks the goods-source hall, its search screen and a source's detail against the seeded test
 * backend, with each test signing the user in first. The public helpers here are also imported by
 * ScanTest, so a change to them affects both. Lists are compared as order ids read from the
 * SourceOfGoodsAdapter's data. Each filter change is followed by waiting until the id list
 * matches, because results arrive asynchronously. The expected ids and their order come from the
 * backend's seed.
 */
package com.calbevik.driver.modules.main.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.login.bean.UserBean;
import com.calbevik.driver.modules.main.adapter.SourceOfGoodsAdapter;
import com.calbevik.driver.modules.main.bean.Order;
import com.calbevik.driver.modules.order.ui.OrderDetailsActivity;
import com.calbevik.driver.utils.UserUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

/** The goods-source hall with its area pickers and source types, the search, a source's detail. */
@RunWith(RobolectricTestRunner.class)
public class GoodsHallTest extends TestBackend {

    /** Signs the seeded user in as the login screen would; the caller may change the server's record first. */
    public static UserBean signIn(String mobile) {
        // Grants location, camera and storage up front, so screens that check these permissions go
        // on as if the user had allowed them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Shell.session(mobile);
    }

    /** Lays the window out and answers the list's row. */
    public static View row(RecyclerView list, int position) {
        // Measures and lays out the whole window at a fixed 1080×1920, because a RecyclerView
        // creates view holders only during layout. Without this, findViewHolderForAdapterPosition
        // returns null and reading itemView throws.
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void clickRow(RecyclerView list, int position) {
        // Idles after the click so that posted work, and any request the click starts, runs before
        // the caller checks.
        row(list, position).performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        // Moves the clock on a second first, as AccountTestBase.tap does, so a repeated click on
        // the same id is not dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        a.findViewById(id).performClick();
        idle();
    }

    public static void idle() { waitFor(() -> true); }

    public static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    static List<Long> ids(RecyclerView list) {
        List<Long> out = new ArrayList<>();
        // Reads ids straight from the adapter's data, so rows that are not laid out are counted
        // too.
        for (Order o : ((SourceOfGoodsAdapter) list.getAdapter()).getData()) out.add(o.getOrderCommonId());
        return out;
    }

    /**
     * Opens the area popup for one side and picks province, city and county by position, in that
     * order. For example, 3, 1, 0 picks the fourth province, its second city, then the county
     * list's first entry.
     */
    private static void pickArea(FindOrderActivity a, int side, int province, int city, int county) {
        click(a, side);
        View popup = a.popupWindow.getContentView();
        clickRow(popup.findViewById(R.id.rv_province), province);
        clickRow(popup.findViewById(R.id.rv_city), city);
        clickRow(popup.findViewById(R.id.rv_county), county);
    }

    @Test
    public void hallListsOpenSourcesForTheChosenAreasAndTypes() {
        signIn("13900000001");
        FindOrderActivity a = Robolectric.buildActivity(FindOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Unfiltered, the hall lists the seed's four open sources.
        waitFor(() -> ids(list).size() == 4);

        pickArea(a, R.id.tv_start_address, 3, 1, 0);           // 山东省 / 济南市 / whole city
        waitFor(() -> ids(list).equals(List.of(900001L, 900003L)));
        assertEquals("济南市", text(a, R.id.tv_start_address));
        pickArea(a, R.id.tv_end_address, 3, 2, 1);             // 山东省 / 青岛市 / 黄岛区
        waitFor(() -> ids(list).equals(List.of(900001L)));
        assertEquals("黄岛区", text(a, R.id.tv_end_address));

        // The swap exchanges both areas and their labels, so the end label now shows the former
        // start city.
        click(a, R.id.iv_change_address);                      // Qingdao -> Jinan: nothing goes that way
        waitFor(() -> ids(list).isEmpty());
        assertEquals("济南市", text(a, R.id.tv_end_address));
    }

    /** The source types: my regular lines (Jinan to Qingdao only) and recent ones (the last three days). */
    @Test
    public void sourceTypesFollowMyLinesAndRecency() {
        signIn("13900000001");
        FindOrderActivity a = Robolectric.buildActivity(FindOrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> ids(list).size() == 4);
        // Positions index the dialog's rv_search list. The result for 3 is not contained in the
        // result for 2, so a new type replaces the previous one instead of narrowing it.
        pickSourceType(a, 2);                                  // 常跑线路
        waitFor(() -> ids(list).equals(List.of(900001L)));
        assertEquals("常跑", text(a, R.id.tv_goods_source_type));
        pickSourceType(a, 3);                                  // 近期订单
        // Recent sources come back in the backend's order, not in id order.
        waitFor(() -> ids(list).equals(List.of(900002L, 900001L, 900004L)));
    }

    private static void pickSourceType(FindOrderActivity a, int position) {
        click(a, R.id.tv_goods_source_type);
        clickRow(ShadowDialog.getLatestDialog().findViewById(R.id.rv_search), position);
    }

    @Test
    public void searchFindsSourcesByShipperAndKeepsHistory() {
        signIn("13900000001");
        GoodsSourceSearchActivity a = Robolectric.buildActivity(GoodsSourceSearchActivity.class).setup().get();
        ((TextView) a.findViewById(R.id.et_search)).setText("鲁中");
        click(a, R.id.tv_search);
        RecyclerView list = a.findViewById(R.id.rv_order_list);
        waitFor(() -> ids(list).size() == 2);
        assertTrue(ids(list).containsAll(List.of(900001L, 900003L)));
        assertEquals(List.of("鲁中"), UserUtils.getInstance().getSearchHistory(1001));
    }

    @Test
    public void aRowOpensTheDispatcherSourceDetail() {
        signIn("13900000001");
        FindOrderActivity hall = Robolectric.buildActivity(FindOrderActivity.class).setup().get();
        RecyclerView list = hall.findViewById(R.id.recyclerView);
        waitFor(() -> ids(list).size() == 4);
        // Finds the row by id, so the test does not depend on list order.
        clickRow(list, ids(list).indexOf(900002L));
        // Opens the activity the hall started from the row click.
        OrderDetailsActivity d = Shell.open(hall, OrderDetailsActivity.class);
        waitFor(() -> "孙发货".equals(text(d, R.id.tv_consigner_name)));
        assertEquals("王调度", text(d, R.id.tv_agent_name));
        assertEquals("DD920002", text(d, R.id.tv_broker_order_sn));
        assertEquals("其中油费占比10%", text(d, R.id.tv_oil_detail_top));
        assertEquals("立即抢单", text(d, R.id.tv_yes));
    }
}
