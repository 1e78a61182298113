package com.calbevik.driver.modules.oilgas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.ScreenTest;
import com.calbevik.driver.modules.oilgas.adapter.OilOrderAdapter;
import com.calbevik.driver.modules.oilgas.adapter.OilStationAdapter;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Fuel: the station list (J50), paying from the oil wallet (J51) and the orders it makes (J52). */
@RunWith(RobolectricTestRunner.class)
public class FuelTest extends ScreenTest {

    @Before
    public void driverInTianjin() {
        signIn("13900000001");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.085);
        fix.setLongitude(117.199);
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    @Test
    public void stationListShowsTheStationsWithin50kmNearestFirst() {
        OilStationActivity screen = Robolectric.buildActivity(OilStationActivity.class).setup().get();
        OilStationAdapter list = (OilStationAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> list.getItemCount() > 0);
        assertEquals(List.of("友谊路加油站 0.78", "红旗路加油站 6.34", "津塘公路加油站 13.22"), rows(list.getData()));
    }

    @Test
    public void sortingByPriceListsTheCheapestFirst() {
        OilStationActivity screen = Robolectric.buildActivity(OilStationActivity.class).setup().get();
        OilStationAdapter list = (OilStationAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> list.getItemCount() == 3);
        screen.findViewById(R.id.ll_distance_price).setPressed(true);
        screen.findViewById(R.id.ll_distance_price).performClick();
        RecyclerView conditions = screen.findViewById(R.id.recyclerview_conditions);
        waitFor(() -> conditions.getAdapter().getItemCount() == 2 && conditions.getChildCount() == 2);
        find(conditions, "价格最低").performClick();
        waitFor(() -> list.getData().get(0).getGasName().equals("红旗路加油站"));
        assertEquals(List.of("红旗路加油站 6.34", "友谊路加油站 0.78", "津塘公路加油站 13.22"), rows(list.getData()));
    }

    @Test
    public void payingCreatesAnOrderTheOrdersScreenListsAndTheOilWalletDrops() {
        AddOilActivity pay = addOil("100");
        waitFor(() -> "93.42".equals(text(pay, R.id.tv_oil_sum)));
        assertEquals("-6.58", text(pay, R.id.tv_oil_discount));
        pay.findViewById(R.id.tv_sumit).performClick();
        clickInDialog("确认支付");
        AccountOperationSuccessActivity done = next(pay, AccountOperationSuccessActivity.class);
        assertEquals("付款成功", text(done, R.id.tv_title));
        assertEquals(406.58, balance(), 0.001);

        OilOrderActivity orders = Robolectric.buildActivity(OilOrderActivity.class).setup().get();
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        OilOrderAdapter list = (OilOrderAdapter) ((RecyclerView) all.requireView().findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> list.getItemCount() == 1);
        assertEquals("友谊路加油站", list.getData().get(0).getGasName());
        RecyclerView rows = all.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        OilOrderDetailActivity detail = next(orders, OilOrderDetailActivity.class);
        waitFor(() -> "93.42".equals(text(detail, R.id.tv_pay_amount)));
        assertEquals("支付成功", text(detail, R.id.tv_type_title));
        assertEquals("100.00", text(detail, R.id.tv_add_oil_amount));
    }

    @Test
    public void payingMoreThanTheOilWalletHoldsShowsTheRefusal() {
        AddOilActivity pay = addOil("1000");
        waitFor(() -> "934.21".equals(text(pay, R.id.tv_oil_sum)));
        pay.findViewById(R.id.tv_sumit).performClick();
        clickInDialog("确认支付");
        waitFor(() -> "油卡余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(500.0, balance(), 0.001);
        assertTrue(state().list("oilOrders").isEmpty());
    }

    /** The station page a map marker opens, then "加油": grade 0#, gun 2 and the amount typed. */
    private AddOilActivity addOil(String amount) {
        Intent marker = new Intent(RuntimeEnvironment.getApplication(), OilStationDetailActivity.class)
                .putExtra("intent_gas_id", "G2001").putExtra("intent_oil_no", 16)
                .putExtra("intent_oil_third_type", 1).putExtra("intent_distance", 0.78);
        OilStationDetailActivity station = Robolectric.buildActivity(OilStationDetailActivity.class, marker).setup().get();
        waitFor(() -> "友谊路加油站".equals(text(station, R.id.tv_name)));
        station.findViewById(R.id.tv_add_oil).performClick();
        AddOilActivity pay = next(station, AddOilActivity.class);
        assertEquals("¥500.00", text(pay, R.id.tv_amount));
        pay.findViewById(R.id.tv_oil_no).performClick();
        clickInDialog("0#");
        pay.findViewById(R.id.tv_oil_number).performClick();
        clickInDialog("2");
        ((EditText) pay.findViewById(R.id.ev_oil_amount)).setText(amount);
        return pay;
    }

    private static double balance() {
        return state().userByMobile("13900000001").get("oilBalance").getAsDouble();
    }

    private static List<String> rows(List<OilStationBean> stations) {
        List<String> rows = new ArrayList<>();
        for (OilStationBean s : stations) rows.add(s.getGasName() + " " + s.getDistince());
        return rows;
    }
}
