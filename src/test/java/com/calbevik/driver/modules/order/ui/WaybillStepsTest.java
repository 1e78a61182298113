package com.calbevik.driver.modules.order.ui;

import static com.calbevik.driver.Shell.bridge;
import static com.calbevik.driver.Shell.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** J33-J41, J45: a running waybill's detail, loading, unloading, cancelling, deleting, another trip, the route. */
@RunWith(RobolectricTestRunner.class)
public class WaybillStepsTest extends TestBackend {

    /** The certified driver's session, with the location, camera and storage permissions granted. */
    public static void driver() {
        Shell.session("13900000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Taps a view past the one-second click debounce and lets the main looper run. */
    public static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        v.performClick();
        waitFor(() -> true);
    }

    public static String text(Object screen, int id) {
        View root = screen instanceof Activity ? ((Activity) screen).getWindow().getDecorView()
                : screen instanceof Dialog ? ((Dialog) screen).getWindow().getDecorView() : (View) screen;
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static void toast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lays the list's window out and answers the row at the position. */
    public static View row(RecyclerView list, int position) {
        View root = list.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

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
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    /** Taps the upload tile, picks the gallery in the photo dialog and a picture there, and waits for the upload. */
    static void photo(View uploadTile) throws Exception {
        tap(uploadTile.findViewById(R.id.rl_pic));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_zp));
        File jpeg = File.createTempFile("slip", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(jpeg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia picked = LocalMedia.generateLocalMedia(uploadTile.getContext(), jpeg.getAbsolutePath());
        picked.setRealPath(jpeg.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
        toast("上传成功");
    }

    static JsonObject waybill(long id) {
        return state().find("orderItems", "id", id);
    }

    @Test
    public void confirmLoadingWithAPhotoAndTonsPutsTheWaybillInTransit() throws Exception {
        driver();
        OrderItemDetailsActivity d = detail(700001, 0);
        tap(d, R.id.tv_submit);
        LoadingActivity loading = open(d, LoadingActivity.class);
        ((EditText) loading.findViewById(R.id.ed_original_ton)).setText("30.5");
        photo(loading.findViewById(R.id.iv_loading_list));
        fix(40.08, 113.15);
        tap(loading, R.id.tv_submit);
        waitFor(loading::isFinishing);
        JsonObject w = waybill(700001);
        assertEquals(1, w.get("status").getAsInt());
        assertEquals(30.5, w.get("originalTon").getAsDouble(), 0);
        assertEquals("113.15,40.08", w.get("gpsStartLonlat").getAsString());
        assertTrue(state().objects.containsKey(w.get("originalTonImageUrl").getAsString().substring(base().length() + 1)));
        OrderItemDetailsActivity again = detail(700001, 0);
        assertEquals("待卸货", text(again, R.id.tv_status));
        assertEquals("30.50吨", text(again, R.id.tv_original_ton));
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }
}
