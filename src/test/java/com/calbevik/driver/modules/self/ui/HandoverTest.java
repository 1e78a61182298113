/*
 * Covers handing a waybill to another driver by mobile number, taking over a waybill offered to
 * the signed-in driver, and the settlement lists reached from the main page's web bridge. Each
 * test calls driver() from WaybillStepsTest and then drives the screens with IdentityTest's click,
 * row and confirm helpers. Results are checked on screen and in the backend's stored transfer
 * applications and waybills. list() picks a tab page and returns its RecyclerView; apply() reads a
 * waybill's stored transfer application.
 */
package com.calbevik.driver.modules.self.ui;

import static com.calbevik.driver.Shell.bridge;
import static com.calbevik.driver.Shell.open;
import static com.calbevik.driver.modules.order.ui.WaybillStepsTest.driver;
import static com.calbevik.driver.modules.self.IdentityTest.click;
import static com.calbevik.driver.modules.self.IdentityTest.confirm;
import static com.calbevik.driver.modules.self.IdentityTest.row;
import static com.calbevik.driver.modules.order.ui.WaybillStepsTest.menu;
import static com.calbevik.driver.modules.order.ui.WaybillStepsTest.text;
import static com.calbevik.driver.modules.order.ui.WaybillStepsTest.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.order.ui.OrderHandOverHistoryActivity;
import com.calbevik.driver.modules.order.ui.OrderItemDetailsActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Handing a waybill to another driver, taking one over, settlement. */
@RunWith(RobolectricTestRunner.class)
public class HandoverTest extends TestBackend {

    /** The list on a page of the tabbed fragment. */
    private static RecyclerView list(Fragment tabs, int position) {
        ViewPager pages = tabs.getView().findViewById(R.id.viewpager);
        // Selecting the page first gives its fragment a view; getView() would return null
        // otherwise and the lookup would throw.
        pages.setCurrentItem(position);
        return ((FragmentPagerAdapter) pages.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerView);
    }

    private static JsonObject apply(long waybill) {
        // Finds the transfer application whose orderItemId is this waybill id.
        return state().find("orderItemTransferApplies", "orderItemId", waybill);
    }

    /**
     * Waybill 700008 is the only one waiting on the first tab. Its details screen's submit reads
     * "运单交接" and opens the QR screen. Entering the second driver's mobile stores an application
     * with status 20 addressed to user 1002. The waybill then moves to the second page, and its
     * history shows one record.
     */
    @Test
    public void aWaybillWaitingForHandOverGoesToAnotherDriverByMobile() {
        driver();
        ActivityController<OrderItemHandoverActivity> screen = Robolectric.buildActivity(OrderItemHandoverActivity.class).setup();
        OrderItemHandoverActivity a = screen.get();
        Fragment mine = a.getSupportFragmentManager().getFragments().get(0);
        RecyclerView waiting = list(mine, 0);
        waitFor(() -> waiting.getAdapter().getItemCount() == 1);
        click(row(waiting, 0));
        OrderItemDetailsActivity d = open(a, OrderItemDetailsActivity.class);
        // The label is only set once the waybill has loaded, so clicking earlier could hit another
        // action.
        waitFor(() -> text(d, R.id.tv_submit).equals("运单交接"));
        click(d.findViewById(R.id.tv_submit));
        DeliveryReceiptOderQrCodeActivity q = open(d, DeliveryReceiptOderQrCodeActivity.class);
        ((EditText) q.findViewById(R.id.et_input_mobile)).setText("13900000002");
        click(q.findViewById(R.id.btn_submit_mobile));
        toast("操作成功！");
        // Read straight from stored state right after the toast, without waiting.
        assertEquals(20, apply(700008).get("status").getAsInt());
        assertEquals(1002, apply(700008).get("toDriverId").getAsLong());
        waitFor(() -> waiting.getAdapter().getItemCount() == 0); // the lists refresh themselves after a hand-over
        RecyclerView offered = list(mine, 1);
        waitFor(() -> offered.getAdapter().getItemCount() == 1);
        click(row(offered, 0));
        OrderItemDetailsActivity handed = open(a, OrderItemDetailsActivity.class);
        // Waits for the waybill number to be filled so the menu acts on a loaded waybill.
        waitFor(() -> !text(handed, R.id.tv_sn).isEmpty());
        menu(handed, "运单交接历史");
        OrderHandOverHistoryActivity history = open(handed, OrderHandOverHistoryActivity.class);
        RecyclerView records = history.findViewById(R.id.recyclerView);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        assertEquals("张三 交接给 李四，待承接", text(row(records, 0), R.id.tv_title));
    }

    /**
     * The tv_mine_achievement tab switches to the second fragment, whose first page lists one
     * waybill offered by another driver. Tapping handover and confirming takes it over:
     * application 700009 becomes status 21 and waybill 700009 gets driverId 1001.
     */
    @Test
    public void aWaybillHandedToTheDriverIsTakenOverFromTheUndertakingTab() {
        driver();
        OrderItemHandoverActivity a = Robolectric.buildActivity(OrderItemHandoverActivity.class).setup().get();
        click(a.findViewById(R.id.tv_mine_achievement));
        // Index 1 relies on the manager holding the second fragment once its tab has been clicked.
        Fragment offered = a.getSupportFragmentManager().getFragments().get(1);
        RecyclerView waiting = list(offered, 0);
        waitFor(() -> waiting.getAdapter().getItemCount() == 1);
        assertEquals("李四", text(row(waiting, 0), R.id.tv_driver_name));
        click(row(waiting, 0).findViewById(R.id.tv_handover));
        confirm();
        toast("运单承接成功！");
        waitFor(() -> waiting.getAdapter().getItemCount() == 0);
        assertEquals(21, apply(700009).get("status").getAsInt());
        assertEquals(1001, state().find("orderItems", "id", 700009).get("driverId").getAsLong());
    }

    @Test
    public void theMePageOpensSettlementWithPendingAndFinishedWaybills() {
        driver();
        MainActivity main = Shell.main(new Intent());
        // The web bridge's me-page call with page 9 is what opens the settlement screen here.
        bridge(main).loadMeSubPage("{\"page\":9}");
        ReceivedGoodsOrderItemActivity a = open(main, ReceivedGoodsOrderItemActivity.class);
        ViewPager pages = a.findViewById(R.id.viewpager);
        RecyclerView pending = ((FragmentPagerAdapter) pages.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        waitFor(() -> pending.getAdapter().getItemCount() == 1);
        assertEquals("已完成", text(row(pending, 0), R.id.tv_status));
        pages.setCurrentItem(1);
        RecyclerView finished = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.recyclerView);
        waitFor(() -> finished.getAdapter().getItemCount() == 1);
        click(row(finished, 0));
        // Shell.next reads the intent the list started, so the ids passed to the details screen
        // can be checked without opening it.
        Intent detail = Shell.next(a);
        assertEquals(700006, detail.getLongExtra("order_item_id", 0));
        assertEquals(10, detail.getIntExtra("intent_status", 0));
    }
}
