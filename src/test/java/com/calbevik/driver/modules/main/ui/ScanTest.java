package com.calbevik.driver.modules.main.ui;

import static com.calbevik.driver.modules.main.ui.GoodsHallTest.click;
import static com.calbevik.driver.modules.main.ui.GoodsHallTest.row;
import static com.calbevik.driver.modules.main.ui.GoodsHallTest.signIn;
import static com.calbevik.driver.modules.order.ui.GrabOrderTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.modules.order.ui.DriverSelectCarActivity;
import com.calbevik.driver.modules.order.ui.GrabTicketActivity;
import com.calbevik.driver.modules.order.ui.ReceiveOrderConfirmTonActivity;
import com.calbevik.driver.modules.order.ui.ScanResultOrderListActivity;
import com.calbevik.driver.modules.web.WebPageActivity;
import com.calbevik.driver.modules.web.inface.ScanResultInterFace;
import com.calbevik.driver.utils.QRCodeUtil;
import com.google.zxing.integration.android.IntentIntegrator;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** J30: a QR code read from a gallery picture, a business's sources grabbed from its QR, the scan-result page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends TestBackend {

    @Test
    public void aPictureOfAQrCodeIsReadAndHandedBack() throws Exception {
        signIn("13900000001");
        String content = "type:2,id:800001";
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "qr.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            QRCodeUtil.encodeAsBitmap(content).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent scan = new IntentIntegrator(Robolectric.buildActivity(Activity.class).setup().get())
                .setCaptureActivity(ScanActivity.class).createScanIntent();
        ScanActivity a = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        click(a, R.id.ll_take_photo);
        LocalMedia picked = LocalMedia.generateLocalMedia(a, png.getAbsolutePath());
        picked.setRealPath(png.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(picked);
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(content, shadowOf(a).getResultIntent().getStringExtra("scanResult"));
    }

    @Test
    public void aBusinessQrListsItsSourcesAndGrabsThemByScan() {
        signIn("13900000001");
        ScanResultOrderListActivity a = Robolectric.buildActivity(ScanResultOrderListActivity.class,
                new Intent().putExtra("business_id", 3001L).putExtra("ud_id", "qr-3001-a7c2")).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        row(list, 0).findViewById(R.id.tv_receive_order).performClick();   // 900001
        DriverSelectCarActivity cars = next(a, DriverSelectCarActivity.class);
        waitFor(() -> ((RecyclerView) cars.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2);
        click(cars, R.id.tv_next_step);
        ReceiveOrderConfirmTonActivity confirm = next(cars, ReceiveOrderConfirmTonActivity.class);
        click(confirm, R.id.rl_select);
        click(confirm, R.id.tv_confirm_receive_order);
        GrabTicketActivity ticket = next(confirm, GrabTicketActivity.class);
        long itemId = ticket.getIntent().getLongExtra("order_item_id", 0);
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
        bridge.getQrResult("");
        waitFor(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:pushQrResult("));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("该货源已被抢完"));
    }
}
