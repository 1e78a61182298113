/*
 * Exercises the fuel screens for a signed-in driver whose simulated GPS fix is set before each
 * test. The tests cover the station list and its sorting, route planning from map search history,
 * the oil H5 pages, and paying from the oil wallet. Paying goes through addOil, which opens a
 * station detail the way a map marker would, picks grade and gun, and types an amount. The tests
 * then read the oil balance and oilOrders straight from state(). Lists and totals fill
 * asynchronously, so they are polled with waitFor before the assertions.
 */
package com.calbevik.driver.modules.oilgas.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.ScreenTest;
import com.calbevik.driver.Shell;
import com.calbevik.driver.modules.oilgas.adapter.OilOrderAdapter;
import com.calbevik.driver.modules.oilgas.adapter.OilStationAdapter;
import com.amap.api.services.core.LatLonPoint;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.oilgas.bean.MapBean;
import com.calbevik.driver.modules.oilgas.bean.OilStationBean;
import com.calbevik.driver.modules.wallet.ui.AccountOperationSuccessActivity;
import com.calbevik.driver.modules.web.WebPageActivity;
import com.calbevik.driver.modules.web.WebParamsUtils;
import com.calbevik.driver.modules.web.inface.ScanResultInterFace;
import com.calbevik.driver.utils.UserUtils;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Fuel: stations and routes, paying from the oil wallet, the orders it makes, the fuel pages. */
@RunWith(RobolectricTestRunner.class)
public class FuelTest extends ScreenTest {

    @Before
    public void driverInTianjin() {
        Shell.session("13900000001");
        Application app = RuntimeEnvironment.getApplication();
        // Location permission is granted before the fix is simulated, so screens that ask for
        // location receive this point; the distances asserted below are measured from it.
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
        // Each row reads as name plus distance in km, and the expected order is the ascending
        // distance 0.78, 6.34, 13.22.
        assertEquals(List.of("友谊路加油站 0.78", "红旗路加油站 6.34", "津塘公路加油站 13.22"), rows(list.getData()));
    }

    @Test
    public void sortingByPriceListsTheCheapestFirst() {
        OilStationActivity screen = Robolectric.buildActivity(OilStationActivity.class).setup().get();
        OilStationAdapter list = (OilStationAdapter) ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> list.getItemCount() == 3);
        // The distance/price tab opens a two-row conditions list; row 1 sorts by price, and each
        // station keeps its distance.
        screen.findViewById(R.id.ll_distance_price).setPressed(true);
        screen.findViewById(R.id.ll_distance_price).performClick();
        RecyclerView conditions = screen.findViewById(R.id.recyclerview_conditions);
        waitFor(() -> conditions.getAdapter().getItemCount() == 2);
        shownRow(conditions, 1).performClick();
        // Waiting on the first name keeps the assertion from reading the old distance order before
        // the re-sorted data lands.
        waitFor(() -> list.getData().get(0).getGasName().equals("红旗路加油站"));
        assertEquals(List.of("红旗路加油站 6.34", "友谊路加油站 0.78", "津塘公路加油站 13.22"), rows(list.getData()));
    }

    @Test
    public void theMapPlansATruckRouteToAPlaceFromTheSearchHistory() {
        // Seeds one map history entry under key 1001, from the driver's fix to 天津站; the search
        // screen lists it as its first row.
        UserUtils.getInstance().saveMapHistory(1001, new MapBean(new LatLonPoint(39.085, 117.199), new LatLonPoint(39.136, 117.210), "我的位置", "天津站"));
        OilStationActivity stations = Robolectric.buildActivity(OilStationActivity.class).setup().get();
        stations.findViewById(R.id.iv_map).performClick();
        MapFindOilActivity map = Shell.open(stations, MapFindOilActivity.class);
        map.findViewById(R.id.btn_route_plan).performClick();
        SearchPathPlanActivity search = Shell.open(map, SearchPathPlanActivity.class);
        shownRow(search.findViewById(R.id.recyclerView), 0).performClick();
        search.findViewById(R.id.btn_route_plan).performClick();
        OilPathPlanActivity route = Shell.open(search, OilPathPlanActivity.class);
        assertEquals("我的位置 天津站", text(route, R.id.vehicle_track_et_start) + " " + text(route, R.id.vehicle_track_et_end));
        waitFor(() -> text(route, R.id.vehicle_track_tv_diatance).startsWith("全程"));
        // The distance text must read 全程 followed by about 5.7 km; the full text is the failure
        // message, so a different route shows what was planned.
        assertTrue(text(route, R.id.vehicle_track_tv_diatance), text(route, R.id.vehicle_track_tv_diatance).matches("全程5\\.7\\d*km，预计"));
        assertTrue(text(route, R.id.vehicle_track_tv_time).endsWith("秒"));
    }

    @Test
    public void aHistoryRowStillFillsTheRouteAfterASearch() {
        UserUtils.getInstance().saveMapHistory(1001, new MapBean(new LatLonPoint(39.085, 117.199), new LatLonPoint(39.136, 117.210), "我的位置", "天津站"));
        SearchPathPlanActivity search = Robolectric.buildActivity(SearchPathPlanActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.vehicle_track_et_end)).setText("无名路口"); // no place found: the history is shown again
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Idling the main looper lets the text-change handling finish before the list count is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.getAdapter().getItemCount()); // typing saves no history row
        shownRow(list, 0).performClick();
        search.findViewById(R.id.btn_route_plan).performClick();
        OilPathPlanActivity route = Shell.open(search, OilPathPlanActivity.class);
        // Although the end field was typed over, the history row still sets the destination to
        // 天津站.
        assertEquals("天津站", text(route, R.id.vehicle_track_et_end));
    }

    @Test
    public void fuelPagesOpenTheOilUpH5PageWithItsBridgeAndThePlainOilPage() throws Exception {
        // This bare Activity is only the context from which WebParamsUtils starts WebPageActivity.
        Activity self = Robolectric.buildActivity(Activity.class).setup().get();
        WebParamsUtils.intentWebPager(self, "OilUp", new HashMap<>());
        WebView oilUp = Shell.open(self, WebPageActivity.class).findViewById(R.id.web_view);
        // The page URL is the base H5 URL plus the page name OilUp, and the callAndroid bridge
        // carries the stored login token.
        assertEquals(ApiConstants.getBaseH5UrlText() + "OilUp", shadowOf(oilUp).getLastLoadedUrl());
        assertEquals(UserUtils.getInstance().getToken(), ((ScanResultInterFace) shadowOf(oilUp).getJavascriptInterface("callAndroid")).getToken());

        // The plain oil page is a bundled asset loaded by WebViewActivity; its title is checked in
        // the asset file itself.
        Intent meOil = new Intent(self, WebViewActivity.class).putExtra("webview_url", "file:///android_asset/oil.html");
        WebViewActivity oil = Robolectric.buildActivity(WebViewActivity.class, meOil).setup().get();
        assertEquals("file:///android_asset/oil.html", shadowOf((WebView) oil.findViewById(R.id.web_view)).getLastLoadedUrl());
        try (InputStream page = oil.getAssets().open("oil.html")) {
            assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>优惠加油</title>"));
        }
    }

    @Test
    public void payingCreatesAnOrderTheOrdersScreenListsAndTheOilWalletDrops() {
        // An amount of 100 with grade 0# at G2001 comes to 93.42 to pay, with a 6.58 discount.
        AddOilActivity pay = addOil("100");
        waitFor(() -> "93.42".equals(text(pay, R.id.tv_oil_sum)));
        assertEquals("-6.58", text(pay, R.id.tv_oil_discount));
        pay.findViewById(R.id.tv_sumit).performClick();
        clickInDialog("确认支付");
        AccountOperationSuccessActivity done = Shell.open(pay, AccountOperationSuccessActivity.class);
        assertEquals("付款成功", text(done, R.id.tv_title));
        // Paying 93.42 from the 500.00 oil balance leaves 500 − 93.42 = 406.58.
        assertEquals(406.58, balance(), 0.001);

        OilOrderActivity orders = Robolectric.buildActivity(OilOrderActivity.class).setup().get();
        // The first fragment is the all-orders tab; its single row is the order just paid.
        Fragment all = orders.getSupportFragmentManager().getFragments().get(0);
        OilOrderAdapter list = (OilOrderAdapter) ((RecyclerView) all.requireView().findViewById(R.id.recyclerView)).getAdapter();
        waitFor(() -> list.getItemCount() == 1);
        assertEquals("友谊路加油站", list.getData().get(0).getGasName());
        shownRow(all.requireView().findViewById(R.id.recyclerView), 0).performClick();
        OilOrderDetailActivity detail = Shell.open(orders, OilOrderDetailActivity.class);
        // The detail shows the 93.42 actually paid, and the 100.00 fuel amount typed on the pay
        // screen.
        waitFor(() -> "93.42".equals(text(detail, R.id.tv_pay_amount)));
        assertEquals("支付成功", text(detail, R.id.tv_type_title));
        assertEquals("100.00", text(detail, R.id.tv_add_oil_amount));
    }

    @Test
    public void payingMoreThanTheOilWalletHoldsShowsTheRefusal() {
        // An amount of 1000 comes to 934.21, more than the 500.00 oil balance, so the backend
        // refuses the payment.
        AddOilActivity pay = addOil("1000");
        waitFor(() -> "934.21".equals(text(pay, R.id.tv_oil_sum)));
        pay.findViewById(R.id.tv_sumit).performClick();
        clickInDialog("确认支付");
        waitFor(() -> "油卡余额不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal shows only a toast: no new screen, the balance is unchanged and no order row
        // is written.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(500.0, balance(), 0.001);
        assertTrue(state().list("oilOrders").isEmpty());
    }

    /** The station page a map marker opens, then "加油": grade 0#, gun 2 and the amount typed. */
    private AddOilActivity addOil(String amount) {
        // These extras are what a map marker passes: gas id G2001, oil number 16, third type 1 and
        // distance 0.78.
        Intent marker = new Intent(RuntimeEnvironment.getApplication(), OilStationDetailActivity.class)
                .putExtra("intent_gas_id", "G2001").putExtra("intent_oil_no", 16)
                .putExtra("intent_oil_third_type", 1).putExtra("intent_distance", 0.78);
        OilStationDetailActivity station = Robolectric.buildActivity(OilStationDetailActivity.class, marker).setup().get();
        // The station must finish loading before 加油 is tapped, or the pay screen would open
        // without its station.
        waitFor(() -> "友谊路加油站".equals(text(station, R.id.tv_name)));
        station.findViewById(R.id.tv_add_oil).performClick();
        AddOilActivity pay = Shell.open(station, AddOilActivity.class);
        // The pay screen shows the driver's seeded oil balance of 500.00.
        assertEquals("¥500.00", text(pay, R.id.tv_amount));
        // Grade and gun are picked in dialogs before the amount is typed, so the totals shown are
        // computed for 0# at gun 2.
        pay.findViewById(R.id.tv_oil_no).performClick();
        clickInDialog("0#");
        pay.findViewById(R.id.tv_oil_number).performClick();
        clickInDialog("2");
        ((EditText) pay.findViewById(R.id.ev_oil_amount)).setText(amount);
        return pay;
    }

    /**
     * Reads the driver's oilBalance directly from the backend state, not from any screen.
     */
    private static double balance() {
        return state().userByMobile("13900000001").get("oilBalance").getAsDouble();
    }

    private static List<String> rows(List<OilStationBean> stations) {
        List<String> rows = new ArrayList<>();
        // Formats each station as name, a space, then distance: the shape the list assertions
        // compare.
        for (OilStationBean s : stations) rows.add(s.getGasName() + " " + s.getDistince());
        return rows;
    }
}
