/*
 * Covers the QR scan paths. First, the H5 page asks the native side for a scan and receives the
 * scanned text. Second, a business's sources are listed from its QR and one is grabbed. Third, the
 * scan-result web page reads its data through the JavaScript bridge. The camera is bypassed by
 * posting a decode result straight to the scanner's own handler, and activity results are handed
 * back manually with receiveResult.
 */
package com.calbevik.driver.modules.main.ui;

import static com.calbevik.driver.modules.main.ui.GoodsHallTest.click;
import static com.calbevik.driver.modules.main.ui.GoodsHallTest.row;
import static com.calbevik.driver.modules.main.ui.GoodsHallTest.signIn;
import static com.calbevik.driver.Shell.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.order.ui.DriverSelectCarActivity;
import com.calbevik.driver.modules.order.ui.GrabTicketActivity;
import com.calbevik.driver.modules.order.ui.ReceiveOrderConfirmTonActivity;
import com.calbevik.driver.modules.order.ui.ScanResultOrderListActivity;
import com.calbevik.driver.modules.web.WebPageActivity;
import com.calbevik.driver.modules.web.inface.ScanResultInterFace;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A scanned QR code handed back, a business's sources grabbed from its QR, the scan-result page. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest extends TestBackend {

    /** The H5 page asks for a scan; the camera cannot see here, so the decoded code reaches the scanner view as its decoder thread hands it over. */
    @Test
    public void theH5ScanGetsTheCodeBack() throws Exception {
        signIn("13900000001");
        MainActivity main = Shell.main(new Intent());
        // getQRInfo is the bridge call the page makes; it starts the scan screen for a result.
        Shell.bridge(main).getQRInfo("{}");
        Intent scan = Shell.next(main);
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        BarcodeView camera = ((DecoratedBarcodeView) a.findViewById(R.id.dbv_scan)).getBarcodeView();
        // resultHandler is BarcodeView's private Handler for decoder messages. Reflection reaches
        // it because Robolectric's camera never produces a frame to decode.
        Field decoded = BarcodeView.class.getDeclaredField("resultHandler");
        decoded.setAccessible(true);
        String content = "type:2,id:800001";
        Result code = new Result(content, content.getBytes(StandardCharsets.UTF_8), null, BarcodeFormat.QR_CODE);
        ((Handler) decoded.get(camera)).obtainMessage(com.google.zxing.client.android.R.id.zxing_decode_succeeded,
                new BarcodeResult(code, null)).sendToTarget();
        waitFor(a::isFinishing);
        // Robolectric does not route results back by itself, so the scan's result code and intent
        // are delivered to MainActivity with the original request intent.
        shadowOf(main).receiveResult(scan, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        // The page receives JSON with status 1 and the raw scanned text, unchanged.
        JsonObject pushed = JsonParser.parseString(Shell.js(main, "pushQRInfo")).getAsJsonObject();
        assertEquals("1", pushed.get("status").getAsString());
        assertEquals(content, pushed.get("result").getAsString());
    }

    @Test
    public void aBusinessQrListsItsSourcesAndGrabsThemByScan() {
        signIn("13900000001");
        ScanResultOrderListActivity a = Robolectric.buildActivity(ScanResultOrderListActivity.class,
                new Intent().putExtra("business_id", 3001L).putExtra("ud_id", "qr-3001-a7c2")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.tv_receive_order).performClick();   // 900001
        DriverSelectCarActivity cars = open(a, DriverSelectCarActivity.class);
        // Waits for the three vehicles to load before taking the next step.
        waitFor(() -> ((RecyclerView) cars.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 3);
        click(cars, R.id.tv_next_step);
        ReceiveOrderConfirmTonActivity confirm = open(cars, ReceiveOrderConfirmTonActivity.class);
        click(confirm, R.id.rl_select);
        click(confirm, R.id.tv_confirm_receive_order);
        GrabTicketActivity ticket = open(confirm, GrabTicketActivity.class);
        long itemId = ticket.getIntent().getLongExtra("order_item_id", 0);
        // The order item created by the grab is looked up in the backend, and carries
        // scanQrcodeFlag 1 because the flow started from the business QR.
        assertEquals(1, state().find("orderItems", "id", itemId).get("scanQrcodeFlag").getAsInt());
    }

    @Test
    public void theScanResultPageGetsTheScanDataThroughItsBridge() {
        signIn("13900000001");
        HashMap<String, Object> data = new HashMap<>();
        data.put("failCode", "2");
        data.put("failMessage", "该货源已被抢完");
        WebPageActivity page = Robolectric.buildActivity(WebPageActivity.class,
                new Intent().putExtra("intent_string", "ScanQrResult").putExtra("intent_map", data)).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        ScanResultInterFace bridge = (ScanResultInterFace) shadowOf(web).getJavascriptInterface("callAndroid");
        // Calls the bridge method as the page would. The reply arrives as a javascript: URL
        // calling pushQrResult with the map's fail message.
        bridge.getQrResult("");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:pushQrResult("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("该货源已被抢完"));
    }
}
