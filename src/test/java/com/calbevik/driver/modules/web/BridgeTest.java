/*
 * Drives the bridge behind MainActivity's web page the way the page's script would, then checks
 * the result. Most answers are read back from the script the app evaluates for a named push
 * callback, fetched with Shell.js and parsed as JSON. Side effects are read from Robolectric
 * shadows: started activities and services, dialogs, toasts, the clipboard and the content
 * resolver. Each test starts from openMainPage, which opens a session and builds a fresh
 * MainActivity. The inherited helpers state, base and waitFor provide the backend data, the served
 * base URL and the wait used before asserting on asynchronous work.
 */
package com.calbevik.driver.modules.web;

import static com.calbevik.driver.Shell.bridge;
import static com.calbevik.driver.Shell.js;
import static com.calbevik.driver.Shell.next;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calbevik.driver.R;
import com.calbevik.driver.Shell;
import com.calbevik.driver.TestBackend;
import com.calbevik.driver.core.http.constants.ApiConstants;
import com.calbevik.driver.modules.driver.ui.MyDriverActivity;
import com.calbevik.driver.modules.login.ui.EnvironmentActivity;
import com.calbevik.driver.modules.main.ui.DriverContractWebActivity;
import com.calbevik.driver.modules.main.ui.MainActivity;
import com.calbevik.driver.modules.main.ui.SettingActivity;
import com.calbevik.driver.modules.main.ui.WebViewActivity;
import com.calbevik.driver.modules.self.IdentityTest;
import com.calbevik.driver.modules.self.ui.AddressBookActivity;
import com.calbevik.driver.modules.self.ui.BasicInfoManageActivity;
import com.calbevik.driver.modules.self.ui.CustomerServiceCenterActivity;
import com.calbevik.driver.modules.self.ui.DriverAuthActivity;
import com.calbevik.driver.modules.self.ui.MyCarActivity;
import com.calbevik.driver.modules.self.ui.PersonalCarOwnerAuthActivity;
import com.calbevik.driver.modules.self.ui.ReceivedGoodsOrderItemActivity;
import com.calbevik.driver.modules.self.ui.RegularRunningLineActivity;
import com.calbevik.driver.modules.wallet.ui.MyWalletActivity;
import com.calbevik.driver.service.AliveService;
import com.calbevik.driver.utils.UserUtils;
import com.calbevik.driver.views.CallAndCopyDialog;
import com.calbevik.hfdlib.views.MapNavigationDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.config.SelectorProviders;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** What the H5 page asks of the app through callAndroid. */
@RunWith(RobolectricTestRunner.class)
public class BridgeTest extends TestBackend {
    /**
     * Rebuilt before every test by openMainPage; every bridge call and shadow lookup in the tests
     * goes through this instance.
     */
    private MainActivity main;

    @Before
    public void openMainPage() {
        // The session is opened before the activity is built, so the token and mobile the bridge
        // reports in servicesAnswerThePage come from it.
        Shell.session("13900000001");
        main = Shell.main(new Intent());
    }

    /**
     * Gson throws if the pushed payload is malformed or is not a JSON object, which fails the
     * calling test.
     */
    private static JsonObject json(String s) {
        return JsonParser.parseString(s).getAsJsonObject();
    }

    @Test
    public void servicesAnswerThePage() {
        // The token is taken straight from the bridge's return value, while the other answers
        // arrive through push callbacks.
        assertEquals(UserUtils.getInstance().getToken(), bridge(main).getToken());
        bridge(main).getUserInfo("{}");
        // The pushed mobile must equal the number given to Shell.session in openMainPage.
        assertEquals("13900000001", json(js(main, "pushUserInfo")).get("mobile").getAsString());
        bridge(main).getDeviceInfo("{}");
        JsonObject device = json(js(main, "pushDeviceInfo"));
        assertEquals("android", device.get("platform").getAsString());
        // This session is expected to report isFirst as false.
        assertTrue(!device.get("isFirst").getAsBoolean());
        bridge(main).getWebAppInfo("{}");
        assertEquals("rc-1001", json(js(main, "pushWebAppInfo")).get("rongCloudToken").getAsString());

        // Copying goes through the system clipboard, and the first item of the primary clip must
        // carry the copied text.
        bridge(main).copyInfo("{\"content\":\"YD700001\"}");
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YD700001", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // The dialog must show the number it was given, and its call button must start an intent
        // whose data is a tel: URI built from that number.
        bridge(main).showPhoneDialog("{\"tel\":\"13900000009\"}");
        CallAndCopyDialog phone = (CallAndCopyDialog) ShadowDialog.getLatestDialog();
        assertEquals("13900000009", ((TextView) phone.findViewById(R.id.tv_phone)).getText().toString());
        phone.findViewById(R.id.tv_call_phone).performClick();
        assertEquals(Uri.parse("tel:13900000009"), next(main).getData());
    }

    /**
     * Both URLs are intercepted, since shouldOverrideUrlLoading returns true for each. Only the
     * one under the H5 base URL is loaded in the WebView. The other URL leaves the last loaded URL
     * unchanged and is handed to an ACTION_VIEW intent instead.
     */
    @Test
    public void onlyTheAppsOwnPagesLoadBesideTheBridge() {
        WebView web = Shell.web(main);
        String own = ApiConstants.getBaseH5UrlText() + "OilUp";
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, own));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://news.example.com/a"));
        assertEquals(own, shadowOf(web).getLastLoadedUrl());
        // Earlier starts may be queued, so started intents are drained until the first ACTION_VIEW
        // one.
        Intent out = shadowOf(main).getNextStartedActivity();
        while (out != null && !Intent.ACTION_VIEW.equals(out.getAction())) out = shadowOf(main).getNextStartedActivity();
        assertEquals(Uri.parse("https://news.example.com/a"), out.getData());
    }

    @Test
    public void newUserFlagIsReportedOnce() {
        // The flag is set and then read twice. The expected true and then false show that one read
        // consumes the flag.
        UserUtils.getInstance().setNewUser(true);
        bridge(main).getUserRegisterStatus("{}");
        assertTrue(json(js(main, "pushUserRegisterStatus")).get("status").getAsBoolean());
        bridge(main).getUserRegisterStatus("{}");
        assertTrue(!json(js(main, "pushUserRegisterStatus")).get("status").getAsBoolean());
    }

    @Test
    public void aCameraPhotoGoesBackToThePageAsBase64() throws Exception {
        // The camera and storage permissions are granted and an activity is registered for
        // ACTION_IMAGE_CAPTURE, so the photo request can resolve a camera app.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        ResolveInfo camera = new ResolveInfo();   // a camera app on the phone
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "camera.app";
        camera.activityInfo.name = "camera.app.Capture";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));   // PictureSelector takes no call within 600 ms of its last one
        // The answer is read below from pushPhonePhoto3, whose suffix matches the count of 3 sent
        // here.
        bridge(main).getPhonePhoto("{\"type\":0,\"photoNumber\":1,\"count\":3}");
        // The capture intent is started asynchronously, so the test waits until a result-returning
        // start is queued.
        waitFor(() -> shadowOf(main).peekNextStartedActivityForResult() != null);
        Intent capture = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());

        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();   // the camera app saves its shot where PictureSelector asked
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The result intent carries no data, so the shot must already be at PictureSelector's
        // configured cameraPath when the result arrives.
        Files.write(Paths.get(SelectorProviders.getInstance().getSelectorConfig().cameraPath), jpeg.toByteArray());
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        JsonObject pushed = json(js(main, "pushPhonePhoto3"));
        assertEquals(1, pushed.get("isAuth").getAsInt());
        // The pushed Base64 must decode byte for byte to the written JPEG, so any re-encoding of
        // the shot would fail this check.
        assertArrayEquals(jpeg.toByteArray(), Base64.decode(pushed.getAsJsonArray("photo").get(0).getAsString(), Base64.DEFAULT));
    }

    @Test
    public void pickedPdfGoesBackToThePage() throws Exception {
        // The picker is started during this call, so it can be read at once without waitFor.
        bridge(main).getPdfFile("{}");
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File pdf = new File(main.getCacheDir(), "contract.pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 contract".getBytes());
        // The chosen file comes back as a file: URI, and its name and its Base64 content are
        // pushed to the page.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        JsonObject pushed = json(js(main, "pushPdfFile"));
        assertEquals("contract.pdf", pushed.get("name").getAsString());
        assertEquals("%PDF-1.4 contract", new String(Base64.decode(pushed.get("url").getAsString(), Base64.DEFAULT)));
    }

    @Test
    public void otherFilesThanPdfAreRefused() throws Exception {
        bridge(main).getPdfFile("{}");
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        File jpg = new File(main.getCacheDir(), "a.jpg");
        Files.write(jpg.toPath(), new byte[] {1, 2});
        // A non-PDF file is answered with the refusal toast checked below.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        assertEquals("请选择PDF格式的文件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures are decoded as on a phone: what is no picture gives none
    public void aDriverImageGoesToTheGalleryAndOneTheServerLacksIsReported() throws Exception {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // The JPEG is stored in the backend's object map under the bucket the state names, then
        // requested by a URL built from base().
        String bucket = state().obj("oss").get("bucket").getAsString();
        state().objects.put(bucket + "/driver.jpg", jpeg.toByteArray());
        ShadowContentResolver gallery = shadowOf(main.getContentResolver());
        bridge(main).saveDriverImage("{\"url\":\"" + base() + "/" + bucket + "/driver.jpg\"}");
        // Saving runs asynchronously, and an insert into the content resolver marks that it has
        // happened.
        waitFor(() -> !gallery.getInsertStatements().isEmpty());
        // The first inserted image is expected at id 1 under external images. Decoding it back to
        // a width of 8 shows that real image bytes were stored.
        Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        try (InputStream in = main.getContentResolver().openInputStream(saved)) {
            assertEquals(8, BitmapFactory.decodeStream(in).getWidth());
        }
        // This key is absent from the object map, so the download fails and a toast is expected.
        bridge(main).saveDriverImage("{\"url\":\"" + base() + "/" + bucket + "/none.jpg\"}");
        waitFor(() -> "图片下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void locationConsentStartsTheServiceAndAFixGoesToThePage() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // With fine, coarse and background location granted, consent gives status true and starts
        // AliveService. The service start is awaited because it may come later.
        bridge(main).getLocationStatus("{\"isAccept\":true}");
        assertTrue(json(js(main, "pushLocationStatus")).get("status").getAsBoolean());
        waitFor(() -> {
            Intent s = shadowOf(app).peekNextStartedService();
            return s != null && AliveService.class.getName().equals(s.getComponent().getClassName());
        });

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4605);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated before startLocation, so the one-shot request (continue false) can
        // answer with code 0 and this latitude.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        bridge(main).startLocation("{\"continue\":false}");
        JsonObject pushed = json(js(main, "pushLocation"));
        assertEquals(0, pushed.get("code").getAsInt());
        assertEquals(39.9087, pushed.get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void continuousLocationStopsWhenThePageSaysSo() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager device = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9087);
        fix.setLongitude(116.4605);
        fix.setTime(System.currentTimeMillis());
        shadowOf(device).simulateLocation(fix);
        // With continue true the listener stays registered, and the first fix is pushed.
        bridge(main).startLocation("{\"continue\":true}");
        assertEquals(39.9087, json(js(main, "pushLocation")).get("latitude").getAsDouble(), 1e-6);

        // After stopLocation, a fix at a new latitude must not reach the page, so the last
        // pushLocation still holds the first latitude.
        bridge(main).stopLocation("{}");
        fix.setLatitude(31.2304);
        shadowOf(device).simulateLocation(fix);
        waitFor(() -> true);
        assertEquals(39.9087, json(js(main, "pushLocation")).get("latitude").getAsDouble(), 1e-6);
    }

    @Test
    public void mapNavigationOffersTheMapAppsOnThePhone() {
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Exactly one map package is installed, so the dialog must list exactly one row.
        shadowOf(main.getPackageManager()).installPackage(amap);
        bridge(main).openMap("{\"startLat\":36.681,\"startLng\":117.069,\"startAddress\":\"济南\","
                + "\"endLat\":31.2304,\"endLng\":121.4737,\"endAddress\":\"上海\"}");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MapNavigationDialog);
        RecyclerView apps = ShadowDialog.getLatestDialog().findViewById(com.calbevik.hfdlib.R.id.rv_content);
        assertEquals(1, apps.getAdapter().getItemCount());
        TextView gaode = (TextView) IdentityTest.row(apps, 0);
        assertEquals("高德地图", gaode.getText().toString());
        // Clicking the row must open a route URI carrying the start and end latitudes from the
        // request.
        gaode.performClick();
        Uri route = next(main).getData();
        assertEquals("amapuri", route.getScheme());
        assertEquals("36.681", route.getQueryParameter("slat"));
        assertEquals("31.2304", route.getQueryParameter("dlat"));
    }

    @Test
    public void withoutPermissionTheLocationStatusIsOff() {
        // No permission is granted here, so consent still gives status false and no service is
        // started.
        bridge(main).getLocationStatus("{\"isAccept\":true}");
        assertTrue(!json(js(main, "pushLocationStatus")).get("status").getAsBoolean());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService());
    }

    @Test
    public void meSubPagesOpenTheirScreens() {
        Class<?>[] screens = {BasicInfoManageActivity.class, MyWalletActivity.class, RegularRunningLineActivity.class,
                DriverAuthActivity.class, PersonalCarOwnerAuthActivity.class, MyCarActivity.class, MyDriverActivity.class,
                WebViewActivity.class, ReceivedGoodsOrderItemActivity.class, AddressBookActivity.class,
                CustomerServiceCenterActivity.class, SettingActivity.class, WebPageActivity.class, EnvironmentActivity.class,
                DriverContractWebActivity.class};
        // Page numbers run from 1 to 15, and page n maps to screens[n-1]. Each started intent is
        // then used to build and set up its screen, to show that the screen opens without
        // finishing.
        for (int page = 1; page <= screens.length; page++) {
            bridge(main).loadMeSubPage("{\"page\":" + page + ",\"url\":\"" + base() + "/contract/YD700001.html\"}");
            Intent started = next(main);
            assertEquals("page " + page, screens[page - 1].getName(), started.getComponent().getClassName());
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(screens[page - 1].asSubclass(Activity.class), started).setup();
            assertTrue("page " + page, !screen.get().isFinishing() && screen.get().findViewById(android.R.id.content) != null);
            // Page 15 is the contract screen, and its WebView must load the url passed in the
            // request.
            if (page == 15) {
                WebView contract = screen.get().findViewById(R.id.web_view);
                assertEquals(base() + "/contract/YD700001.html", shadowOf(contract).getLastLoadedUrl());
            }
            // Destroying each screen before the next one is built keeps its requests from
            // outliving it.
            screen.destroy(); // its pending requests end with it
        }
        // Page 16 lies past the array and is opened as an ACTION_VIEW intent on the given url.
        bridge(main).loadMeSubPage("{\"page\":16,\"url\":\"" + base() + "/help.html\"}");
        Intent browser = next(main);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(base() + "/help.html"), browser.getData());
    }

    @Test
    public void weChatShareAndPayNeedTheWeChatApp() {
        bridge(main).openWeChatPay("{\"prepayId\":\"wx1\",\"partnerId\":\"p\",\"appId\":\"a\",\"packageValue\":\"Sign=WXPay\","
                + "\"nonceStr\":\"n\",\"timeStamp\":\"1\",\"sign\":\"s\"}");
        // The chat app is not installed here, so both pay and share end in the same not-installed
        // toast.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // Resetting the toast log ensures the second assertion cannot pass on the toast from the
        // pay call.
        ShadowToast.reset();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        bridge(main).shareToWeixin("{\"type\":\"1\",\"image\":\"" + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP) + "\"}");
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }
}
