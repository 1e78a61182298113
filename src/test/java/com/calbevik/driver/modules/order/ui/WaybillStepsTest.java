/*
 * Drives the waybill screens under Robolectric against the test backend, then checks both the
 * screens' text and the waybill records the backend stored. The static helpers set up a driver
 * session with permissions, open a detail screen once its data has arrived, feed a GPS fix, push a
 * gallery pick through an upload tile, and read a waybill record from backend state. Submit tests
 * follow a fixed order: type the tons, upload the photo, set the fix, then tap submit, because the
 * coordinates the backend stores come from that fix. Most tests call driver() first; the
 * reject-reason and duration tests run without a session.
 */
package com.calbevik.driver.modules.order.ui;

import static com.calbevik.driver.Shell.bridge;
import static com.calbevik.driver.Shell.open;
import static com.calbevik.driver.modules.self.IdentityTest.click;
import static com.calbevik.driver.modules.self.IdentityTest.confirm;
import static com.calbevik.driver.modules.self.IdentityTest.row;
import static com.calbevik.driver.modules.self.IdentityTest.tapMenu;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.keeplive.KeepLiveUtils;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A running waybill's detail, loading, unloading, cancelling, deleting, another trip, the route. */
@RunWith(RobolectricTestRunner.class)
public class WaybillStepsTest extends TestBackend {

    /** The certified driver's session, with the location, camera and storage permissions granted. */
    public static void driver() {
        // Granting on the shadowed application makes every later permission check in the test see
        // these five permissions as granted.
        Shell.session("13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }


    /**
     * Anything that is neither an Activity nor a Dialog is cast to a View, so a list row from
     * row() works as well; the id must resolve to a TextView (an EditText counts), or the cast
     * fails.
     */
    public static String text(Object screen, int id) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView() : (View) screen;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only the latest toast is compared, so a toast that a later one replaced before the check no
     * longer matches.
     */
    public static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }


    /**
     * The extras name the waybill and the status the list passed in; waiting for a non-empty
     * waybill number means the detail request has answered and the screen is filled.
     */
    public static OrderItemDetailsActivity detail(long id, int status) {
        OrderItemDetailsActivity a = Robolectric.buildActivity(OrderItemDetailsActivity.class,
                new Intent().putExtra("order_item_id", id).putExtra("intent_status", status)).setup().get();
        waitFor(() -> !text(a, R.id.tv_sn).isEmpty());
        return a;
    }

    /** The device's GPS fix. */
    static void fix(double latitude, double longitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(latitude);
        l.setLongitude(longitude);
        // The fix carries the current wall-clock time along with its coordinates.
        l.setTime(System.currentTimeMillis());
        // Every reader of the shadowed LocationManager, here the loading, unloading and route
        // screens, gets this fix.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Taps the upload tile, picks the gallery in the photo dialog and a picture there, and waits for the upload. */
    static void photo(View uploadTile) throws Exception {
        // Opens the photo-source dialog that the tile shows; the gallery entry in it is picked
        // from the latest dialog.
        click(uploadTile.findViewById(R.id.rl_pic));
        // PictureSelector ignores a pick within 600 ms of its last one, a static that outlives each test's clock:
        // cleared before this pick and after it
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_zp));
        last.setLong(null, 0);
        // Takes the activity the gallery entry started off the queue, so the next opened screen is
        // the one that follows it.
        Shell.next((Activity) uploadTile.getContext());
        // A real 40×30 JPEG is written to the cache directory, because the upload reads the file
        // from this path.
        File jpeg = File.createTempFile("slip", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia picked = LocalMedia.generateLocalMedia(uploadTile.getContext(), jpeg.getAbsolutePath());
        picked.setRealPath(jpeg.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(picked);
        // Calls the result listener the app registered in the picker's shared config, as the
        // picker does when the user selects the picture.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
        // The success toast marks the end of the upload, so the caller may submit right after
        // photo returns.
        toast("上传成功");
    }

    /** Opens the detail's popup menu and taps the entry with the label. */
    public static void menu(OrderItemDetailsActivity d, String label) {
        // The icon opens a popup; tapMenu finds the entry whose adapter data equals the label and
        // dispatches a tap at its centre.
        click(d, R.id.iv_menu);
        tapMenu(label);
    }


    /**
     * Returns the backend's live record, so tests can add fields before a screen loads them and
     * read what the app sent afterwards.
     */
    static JsonObject waybill(long id) {
        return state().find("orderItems", "id", id);
    }

    @Test
    public void confirmLoadingWithAPhotoAndTonsPutsTheWaybillInTransit() throws Exception {
        driver();
        OrderItemDetailsActivity d = detail(700001, 0);
        click(d, R.id.tv_submit);
        LoadingActivity loading = open(d, LoadingActivity.class);
        ((EditText) loading.findViewById(R.id.ed_original_ton)).setText("30.5");
        photo(loading.findViewById(R.id.iv_loading_list));
        fix(40.08, 113.15);
        click(loading, R.id.tv_submit);
        // Finishing is the sign that the submit request succeeded.
        waitFor(loading::isFinishing);
        JsonObject w = waybill(700001);
        assertEquals(1, w.get("status").getAsInt());
        assertEquals(30.5, w.get("originalTon").getAsDouble(), 0);
        // The backend stores longitude first: fix(40.08, 113.15) is saved as "113.15,40.08".
        assertEquals("113.15,40.08", w.get("gpsStartLonlat").getAsString());
        // The image URL is base() + "/" + key; cutting off base and slash leaves the key, which
        // must exist among the uploaded objects.
        assertTrue(state().objects.containsKey(w.get("originalTonImageUrl").getAsString().substring(base().length() + 1)));
        // Loading registers the waybill's shipping note with KeepLiveUtils under its number,
        // YD700001.
        assertEquals("YD700001", KeepLiveUtils.getInstance().getOrder(loading).getShippingNoteInfos()[0].getShippingNoteNumber());
        // Reopening the detail checks how the new state is rendered: status 1 shows as waiting to
        // unload, and 30.5 shows with two decimals.
        OrderItemDetailsActivity again = detail(700001, 0);
        assertEquals("待卸货", text(again, R.id.tv_status));
        assertEquals("30.50吨", text(again, R.id.tv_original_ton));
    }

    @Test
    public void theDetailMenuShowsTheFeesTheLogTheQrCodeAndTheLoadingRecord() {
        driver();
        // These fields are added before the detail opens, so the screen reads them on its first
        // load.
        waybill(700005).addProperty("oilGasRatioStr", "10%");
        waybill(700005).addProperty("orderOilCost", "600元");
        OrderItemDetailsActivity d = detail(700005, 6);
        assertEquals("已完成", text(d, R.id.tv_status));
        assertEquals("其中油费占比10%", text(d, R.id.tv_oil_detail_top));
        menu(d, "费用明细");
        FeeInfoActivity fee = open(d, FeeInfoActivity.class);
        waitFor(() -> text(fee, R.id.tv_driver_price).equals("2720.00元"));
        assertEquals("10小时30分", text(fee, R.id.tv_trandport_duration));
        menu(d, "运输日志");
        TransportTrackActivity log = open(d, TransportTrackActivity.class);
        RecyclerView lines = log.findViewById(R.id.rv);
        waitFor(() -> lines.getAdapter().getItemCount() == 1);
        assertEquals("司机接单", text(row(lines, 0), R.id.tv_title));
        menu(d, "运单二维码");
        OrderQRCodeActivity qr = open(d, OrderQRCodeActivity.class);
        waitFor(() -> ((ImageView) qr.findViewById(R.id.iv_order_qr_code)).getDrawable() != null);
        // The loading record screen is built directly from the order's common id, not reached
        // through the menu.
        LoadUnLoadInfoActivity info = Robolectric.buildActivity(LoadUnLoadInfoActivity.class,
                new Intent().putExtra("order_common_id", 700005L)).setup().get();
        waitFor(() -> text(info, R.id.tv_current_ton).equals("31.2"));
        assertEquals("31.5", text(info, R.id.tv_original_ton));
    }

    @Test
    public void refusingADispatchedWaybillCancelsIt() {
        driver();
        // Status -2 is a dispatched waybill whose detail is titled as an order and whose cancel
        // button refuses the dispatch.
        OrderItemDetailsActivity d = detail(700007, -2);
        assertEquals("订单详情", text(d, R.id.tv_title));
        click(d, R.id.tv_cancel);
        confirm();
        toast("派单任务已拒绝");
        assertTrue(d.isFinishing());
        // After the refusal the backend holds status 7, the same status a cancellation leaves.
        assertEquals(7, waybill(700007).get("status").getAsInt());
    }

    @Test
    public void theH5LoadButtonAmendsTheLoadedTons() {
        driver();
        MainActivity main = Shell.main(new Intent());
        // The H5 page's event code 3 opens loading for a waybill that already has tons; the form
        // is prefilled with 31.50, and submitting amends the tons without changing status 1.
        bridge(main).distributionEvent("{\"code\":3,\"id\":700002,\"freightCalcType\":0}");
        LoadingActivity a = open(main, LoadingActivity.class);
        waitFor(() -> text(a, R.id.ed_original_ton).equals("31.50"));
        ((EditText) a.findViewById(R.id.ed_original_ton)).setText("32");
        click(a, R.id.tv_submit);
        toast("修改装车信息成功");
        assertEquals(32, waybill(700002).get("originalTon").getAsDouble(), 0);
        assertEquals(1, waybill(700002).get("status").getAsInt());
    }

    @Test
    public void confirmUnloadingShowsTheSuccessScreenAndPutsTheWaybillUnderReview() throws Exception {
        driver();
        // Status 1 is loaded, so the submit button leads to unloading, whose form shows the loaded
        // 31.50.
        OrderItemDetailsActivity d = detail(700002, 1);
        click(d, R.id.tv_submit);
        UnLoadingActivity u = open(d, UnLoadingActivity.class);
        waitFor(() -> text(u, R.id.tv_original_ton).equals("31.50"));
        ((EditText) u.findViewById(R.id.et_current_ton)).setText("31.2");
        photo(u.findViewById(R.id.iv_image_off));
        fix(35.96, 120.2);
        click(u, R.id.tv_submit);
        UnloadingSuccessActivity done = open(u, UnloadingSuccessActivity.class);
        assertEquals("卸货完成", text(done, R.id.tv_title));
        JsonObject w = waybill(700002);
        // Unloading moves the waybill to status 3 and stores the end fix longitude first, as
        // "120.2,35.96".
        assertEquals(3, w.get("status").getAsInt());
        assertEquals(31.2, w.get("currentTon").getAsDouble(), 0);
        assertEquals("120.2,35.96", w.get("gpsEndLonlat").getAsString());
    }

    @Test
    public void aRejectedWaybillsTonsAreCorrectedAndGoBackToReview() {
        driver();
        // Status 4 is a rejected waybill; its cancel button turns into the amend action and the
        // submit button has no step.
        OrderItemDetailsActivity d = detail(700004, 4);
        assertEquals("修改装卸信息", text(d, R.id.tv_cancel));
        click(d, R.id.tv_cancel);
        UnLoadingActivity u = open(d, UnLoadingActivity.class);
        waitFor(() -> text(u, R.id.et_current_ton).equals("31.20"));
        ((EditText) u.findViewById(R.id.et_current_ton)).setText("31");
        click(u, R.id.tv_submit);
        toast("修改成功");
        JsonObject w = waybill(700004);
        assertEquals(3, w.get("status").getAsInt());
        assertEquals(31, w.get("currentTon").getAsDouble(), 0);
        // No new photo is picked here, so the stored image stays the one already on the record.
        assertEquals(base() + "/driver-oss/driver/seed-unload.jpeg", w.get("image").getAsString());
    }

    @Test
    public void theWeighSlipFormLocksTheTonsAndSendsNothing() {
        driver();
        // Intent type "5" opens the form as the weigh-slip screen, with both tonnage fields
        // disabled.
        UnLoadingActivity u = Robolectric.buildActivity(UnLoadingActivity.class,
                new Intent().putExtra("order_item_id", 700004L).putExtra("intent_type", "5")).setup().get();
        waitFor(() -> text(u, R.id.et_current_ton).equals("31.20"));
        assertEquals("修改磅单", text(u, R.id.tv_title));
        assertFalse(u.findViewById(R.id.et_original_ton).isEnabled());
        assertFalse(u.findViewById(R.id.et_current_ton).isEnabled());
        click(u, R.id.tv_submit);
        toast("运单状态错误");
        // The server answers with a status error, and the waybill stays at status 4.
        assertEquals(4, waybill(700004).get("status").getAsInt());
    }

    @Test
    public void cancellingWithAReasonTakesTheWaybillOffTheRunningListAndReturnsItsLoad() {
        driver();
        // The source's remaining tons are read first, so the return of the waybill's load can be
        // checked as a difference.
        double left = state().find("goodsSources", "orderCommonId", 900001).get("leftTon").getAsDouble();
        MainActivity main = Shell.main(new Intent());
        // Event code 2 opens the cause screen for the waybill; the backend offers three reasons,
        // and the second row is chosen.
        bridge(main).distributionEvent("{\"code\":2,\"id\":700001}");
        CauseActivity c = open(main, CauseActivity.class);
        RecyclerView reasons = c.findViewById(R.id.recycleView);
        waitFor(() -> reasons.getAdapter().getItemCount() == 3);
        click(row(reasons, 1));
        ((EditText) c.findViewById(R.id.et_reason_memo)).setText("货主通知停装");
        click(c, R.id.tv_yes);
        toast("取消运单成功");
        assertEquals(7, waybill(700001).get("status").getAsInt());
        // Cancelling returns the waybill's 32 tons to its source: a source with 100 tons left has
        // 132 afterwards.
        assertEquals(left + 32, state().find("goodsSources", "orderCommonId", 900001).get("leftTon").getAsDouble(), 0);
    }

    @Test
    public void deletingAFinishedWaybillTakesItOffTheSettlementList() {
        driver();
        OrderItemDetailsActivity d = detail(700005, 6);
        menu(d, "删除运单");
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(ask).getView()).setText("重复录入");
        click(ask.getButton(AlertDialog.BUTTON_POSITIVE));
        toast("删除运单成功");
        assertEquals("重复录入", waybill(700005).get("deleteReason").getAsString());
    }

    @Test
    public void anotherTripAfterUnloadingOpensCarSelectionForTheSameSource() {
        driver();
        UnloadingSuccessActivity s = Robolectric.buildActivity(UnloadingSuccessActivity.class, new Intent()
                .putExtra("order_item_id", 700005L).putExtra("intent_order_ton", 32.0).putExtra("intent_type", 0)).setup().get();
        click(s, R.id.tv_continue_grad);
        // The continue button shows a dialog only after a request, so the test waits until a
        // dialog is up before confirming.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm();
        Intent select = Shell.next(s);
        assertEquals(DriverSelectCarActivity.class.getName(), select.getComponent().getClassName());
        // Car selection opens for source 900001, the same source the cancelling test reads, with
        // origin flag 3.
        assertEquals(900001, select.getLongExtra("order_id", 0));
        assertEquals(3, select.getIntExtra("intent_from", 0));
    }

    @Test
    public void theTruckRouteRunsFromTheDevicesFixToTheDestination() {
        driver();
        // The fix is the route's start; the patterns below allow small changes in the computed
        // distance and duration.
        fix(36.68, 117.07);
        RoutePlanActivity r = Robolectric.buildActivity(RoutePlanActivity.class, new Intent().putExtra("order_destination", "前湾港")
                .putExtra("order_latitude", 35.96).putExtra("order_longitude", 120.2)).setup().get();
        waitFor(() -> text(r, R.id.vehicle_track_tv_diatance).startsWith("全程"));
        assertEquals("前湾港", text(r, R.id.vehicle_track_et_end));
        assertTrue(text(r, R.id.vehicle_track_tv_diatance).matches("全程29\\d\\.\\d+km，预计"));
        assertTrue(text(r, R.id.vehicle_track_tv_time).matches("4时5\\d分\\d+秒"));
    }

    @Test
    public void unloadingBeforeLoadingIsRefusedByTheServer() throws Exception {
        driver();
        MainActivity main = Shell.main(new Intent());
        // Event code 7 opens unloading for a waybill still at status 0, with the freight type and
        // 32 single tons.
        bridge(main).distributionEvent("{\"code\":7,\"id\":700001,\"freightCalcType\":0,\"singleTon\":32}");
        UnLoadingActivity u = open(main, UnLoadingActivity.class);
        ((EditText) u.findViewById(R.id.et_current_ton)).setText("30");
        photo(u.findViewById(R.id.iv_image_off));
        fix(35.96, 120.2);
        click(u, R.id.tv_submit);
        toast("运单尚未装货，请先确认装货");
        // The server refuses, so the status remains 0.
        assertEquals(0, waybill(700001).get("status").getAsInt());
    }

    @Test
    public void loadingAsksForTheTonsAndTheVoucherBeforeSendingAnything() {
        driver();
        LoadingActivity a = Robolectric.buildActivity(LoadingActivity.class, new Intent().putExtra("order_item_id", 700001L)
                .putExtra("intent_order_ton", 32.0).putExtra("intent_type", "1")).setup().get();
        // Validation runs in order: the tons are checked first, then the voucher photo, and the
        // status stays 0 afterwards.
        click(a, R.id.tv_submit);
        toast("请填写装货吨数");
        ((EditText) a.findViewById(R.id.ed_original_ton)).setText("30");
        click(a, R.id.tv_submit);
        toast("请上传装货凭证");
        assertEquals(0, waybill(700001).get("status").getAsInt());
    }

    @Test
    public void theDetailOffersTheStepsItsStatusAllows() {
        driver();
        // Each row holds the id, the status passed in, the cancel label and the submit label; an
        // empty submit label means the button is hidden.
        String[][] expected = {{"700001", "0", "取消运单", "装货"}, {"700002", "1", "修改装货信息", "卸货"}, {"700004", "4", "修改装卸信息", ""}};
        for (String[] e : expected) {
            OrderItemDetailsActivity d = detail(Long.parseLong(e[0]), Integer.parseInt(e[1]));
            assertEquals(e[2], text(d, R.id.tv_cancel));
            assertEquals(e[3], text(d, R.id.tv_submit));
            assertEquals(e[3].isEmpty() ? View.GONE : View.VISIBLE, d.findViewById(R.id.tv_submit).getVisibility());
        }
        // Status 10 hides both buttons.
        OrderItemDetailsActivity done = detail(700006, 10);
        assertEquals(View.GONE, done.findViewById(R.id.tv_cancel).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.tv_submit).getVisibility());
    }

    @Test
    public void rejectReasonsAreChosenByTappingTheirRows() {
        // No session is set up, because choosing reasons only touches the screen.
        RejectReasonActivity a = Robolectric.buildActivity(RejectReasonActivity.class).setup().get();
        RecyclerView reasons = a.findViewById(R.id.recyclerView);
        click(row(reasons, 2));
        click(row(reasons, 0));
        // A second tap unchecks row 0, so only position 2 stays checked, which the toast reports
        // as [3].
        click(row(reasons, 0));
        click(a, R.id.tv_submit_reject);
        toast("当前选中项为：[3]");
        assertTrue(((CheckBox) row(reasons, 2).findViewById(R.id.cb_check)).isChecked());
    }

    @Test
    public void routeDurationsReadAsHoursMinutesAndSeconds() {
        // 3725 s splits as 3600 + 120 + 5, giving 1 h 2 min 5 s; 3605 keeps a zero minute next to
        // the hour, 125 has no hour part, and 0 shows only seconds.
        assertEquals("1时2分5秒", RoutePlanActivity.toHmsStyle(3725));
        assertEquals("1时0分5秒", RoutePlanActivity.toHmsStyle(3605));
        assertEquals("2分5秒", RoutePlanActivity.toHmsStyle(125));
        assertEquals("0秒", RoutePlanActivity.toHmsStyle(0));
    }

}
