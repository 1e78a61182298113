/*
 * Checks the driver's waybill screens against backend data prepared by WaybillStepsTest.driver():
 * the upload screen's status tabs with a row's operation button, and the search screen with its
 * saved history. Rows are reached through helpers shared from IdentityTest and WaybillStepsTest.
 * Each list count is polled with waitFor because the adapters fill asynchronously.
 */
package com.calbevik.driver.modules.main.ui;

import static com.calbevik.driver.modules.order.ui.WaybillStepsTest.driver;
import static com.calbevik.driver.modules.self.IdentityTest.click;
import static com.calbevik.driver.modules.self.IdentityTest.row;
import static com.calbevik.driver.modules.order.ui.WaybillStepsTest.text;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.main.adapter.OrderItemFragmentAdapter;
import com.calbevik.driver.modules.order.ui.LoadingActivity;
import com.calbevik.driver.utils.UserUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The driver's waybills by status, and searching them. */
@RunWith(RobolectricTestRunner.class)
public class WaybillListTest extends TestBackend {

    /**
     * Gets the tab's fragment from the pager's OrderItemFragmentAdapter and returns its
     * RecyclerView; the fragment's view must already exist, so only tabs the pager has created can
     * be read.
     */
    private static RecyclerView page(ViewPager pages, int position) {
        return ((OrderItemFragmentAdapter) pages.getAdapter()).getItem(position).getView().findViewById(R.id.recyclerView);
    }

    @Test
    public void theUploadScreenOpensOnTheRunningWaybillsAndARowStartsLoading() {
        driver();
        UpLoadActivity a = Robolectric.buildActivity(UpLoadActivity.class).setup().get();
        ViewPager pages = a.findViewById(R.id.viewpager);
        // The screen opens on tab 2, the running waybills, which hold four rows in the seeded
        // data.
        assertEquals(2, pages.getCurrentItem());
        RecyclerView running = page(pages, 2);
        waitFor(() -> running.getAdapter().getItemCount() == 4);
        // Row 3 is waiting to load and offers 装货, while row 2 offers 卸货; the button text follows
        // the waybill's status.
        View waiting = row(running, 3);
        assertEquals("待装货", text(waiting, R.id.tv_order_status));
        assertEquals("装货", text(waiting, R.id.tv_operate));
        assertEquals("卸货", text(row(running, 2), R.id.tv_operate));
        click(waiting.findViewById(R.id.tv_operate));
        Intent load = Shell.next(a);
        assertEquals(LoadingActivity.class.getName(), load.getComponent().getClassName());
        // Tapping 装货 starts LoadingActivity with that row's waybill item id, 700001.
        assertEquals(700001, load.getLongExtra("order_item_id", 0));
        // Tab 1 holds the dispatched waybills: a single row for the named customer.
        pages.setCurrentItem(1);
        RecyclerView dispatched = page(pages, 1);
        waitFor(() -> dispatched.getAdapter().getItemCount() == 1);
        assertEquals("苏州建材贸易公司", text(row(dispatched, 0), R.id.tv_customer_name));
    }

    @Test
    public void searchingByWaybillNumberFindsItAndKeepsTheHistory() {
        driver();
        OrderListSearchActivity a = Robolectric.buildActivity(OrderListSearchActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_search)).setText("YD700002");
        click(a.findViewById(R.id.tv_search));
        RecyclerView found = a.findViewById(R.id.rv_order_list);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        assertEquals("待卸货", text(row(found, 0), R.id.tv_order_status));
        // The search term becomes the only history entry stored under key 1001.
        assertEquals(List.of("YD700002"), UserUtils.getInstance().getSearchHistory(1001));
    }
}
