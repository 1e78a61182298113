/*
 * Exercises the ad request and response models against JSON. The request test builds a model tree
 * (a context with app and device, and one item with a spec), serialises it with toJsonString and
 * re-parses the text to check the wire keys. The response tests feed the AD fixture through
 * ADNAdResponse and read price, tracking URLs, events, native assets, expiry, event hash, child
 * ads and render schemes. The last test round-trips a local install model and shows which field
 * stays out of the JSON.
 */
package biz.dalrilor.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import biz.dalrilor.adn.ad.model.impl.local.AppInstallModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.AdRequestModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.ReqContextModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.app.ReqAppModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.ctx.dev.ReqDeviceModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.item.ReqItemModel;
import biz.dalrilor.adn.ad.model.impl.req.ad.root.item.spec.ReqSpecModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.event.EventModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.render.RenderModel;
import biz.dalrilor.adn.ad.model.impl.resp.basic.ADNAdResponse;
import biz.dalrilor.adn.engine.DeviceManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import xyz.adscope.common.v2.encrypt.impl.MD5Util;

/** The ad request serialises; the ad response parses items with price, events, assets and rules. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdnAdTest {

    /**
     * Written with single quotes. Holds one ad with a bid, two events, a title asset and an image
     * asset, one render scheme, and one child ad carrying only a price.
     */
    static final String AD = "{'code':200,'data':{'ad':[{'reqId':'r1','bidId':'b1','exp':60000,'parseTime':5,"
            + "'bid':{'price':12.5,'rbp':'sealed','burl':'http://h/win','lurl':'http://h/loss'},"
            + "'event':[{'type':1,'url':'http://h/imp'},{'type':2,'url':'http://h/clk'}],"
            + "'native':{'asset':[{'id':'t','title':{'text':'Truck tyres'}},{'id':'i','image':{'url':'http://h/a.png','w':640,'h':320}}],"
            + "'scheme':[{'layer':1,'width':{'size':'100'},'controlType':'image','bindEvent':'shake','shake':{'angle':{'normal':'30'}}}]},"
            + "'childAds':[{'bidId':'b2','bid':{'price':3}}]}]}}";

    /**
     * Swaps every single quote for a double quote, so fixture text must not contain an apostrophe
     * of its own.
     */
    static JSONObject json(String text) throws Exception {
        return new JSONObject(text.replace('\'', '"'));
    }

    @Test
    public void adRequestSerialisesAndAdResponseParses() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AdRequestModel request = new AdRequestModel();
        request.setId("req-1");
        request.setApiKey("ad-key");
        request.setCurrencies(Collections.singletonList("CNY"));
        ReqContextModel requestContext = new ReqContextModel();
        ReqAppModel app = new ReqAppModel();
        app.setBundle(context.getPackageName());
        requestContext.setApp(app);
        // The device model is built from the DeviceManager instance for the same api key, and that
        // is where the serialised make comes from.
        requestContext.setDevice(new ReqDeviceModel(DeviceManager.getInstance().getSingleInstance(context, "ad-key").getDeviceInterface()));
        ReqSpecModel spec = new ReqSpecModel();
        spec.setTagId("space-1");
        ReqItemModel item = new ReqItemModel();
        item.setSpec(spec);
        item.setQuantity(1);
        request.setContext(requestContext);
        request.setItems(Collections.singletonList(item));

        JSONObject body = new JSONObject(request.toJsonString());
        assertEquals("req-1", body.getString("id"));
        assertEquals("CNY", body.getJSONArray("cur").getString(0));
        assertEquals("space-1", body.getJSONArray("item").getJSONObject(0).getJSONObject("spec").getString("tagid"));
        assertEquals(context.getPackageName(), body.getJSONObject("context").getJSONObject("app").getString("bundle"));
        assertEquals(Build.MANUFACTURER, body.getJSONObject("context").getJSONObject("device").getString("make"));
        // No user block was set on the context, so the serialised context must not carry a user
        // key.
        assertFalse(body.getJSONObject("context").has("user"));

        // Taken before parsing: with exp 60000, an expiry counted from any later clock reading is
        // at least before + 60000.
        long before = System.currentTimeMillis();
        ADNAdResponse response = new ADNAdResponse(json(AD));
        assertTrue(response.isSuccess());
        AdItemModel ad = response.getData().getAds().get(0);
        assertEquals(12.5, ad.getBidding().resolvePrice(context), 0);
        assertEquals("http://h/win", ad.getBidding().getWinUrl());
        List<EventModel> events = ad.getEvents();
        assertEquals(Arrays.asList(1, 2), Arrays.asList(events.get(0).getType(), events.get(1).getType()));
        assertEquals("http://h/clk", events.get(1).getUrl());
        assertEquals("Truck tyres", ad.getNativeModel().getAssets().get(0).getTitle().getText());
        assertEquals("http://h/a.png", ad.getNativeModel().getAssets().get(1).getImage().getUrl());
        assertTrue(ad.getExpireTime() >= before + 60000);
        // The events hash is the MD5 of the raw event array's JSON text, recomputed here from a
        // fresh parse of the same fixture.
        assertEquals(MD5Util.md5(json(AD).getJSONObject("data").getJSONArray("ad").getJSONObject(0).getJSONArray("event").toString()), ad.getEventsHash());
        // The child ad carries only a bid price of 3 and no native block, so its native model is
        // null.
        assertEquals(3.0, ad.getChildAds().get(0).getBidding().resolvePrice(context), 0);
        assertNull(ad.getChildAds().get(0).getNativeModel());
    }

    @Test
    public void renderSchemeReadsLayoutViewAndInteractionFromOneObject() throws Exception {
        RenderModel scheme = new ADNAdResponse(json(AD)).getData().getAds().get(0).getNativeModel().getSchemes().get(0);
        // Layer, layout width, control type and interaction are all read from the one scheme
        // object in the fixture.
        assertEquals(1, scheme.getLayer());
        assertEquals("100", scheme.getLayout().getWidth().getSize());
        assertEquals("image", scheme.getView().getControlType());
        // The fixture's bindEvent is shake, yet the test expects the interaction to report mixed.
        assertEquals("mixed", scheme.getInteraction().getBindEvent());
    }

    @Test
    public void itemWithoutEventsSharesTheDefaultHash() throws Exception {
        // An item with no event array at all gets the MD5 of the text DEFAULT_EVENT, so all such
        // items share one hash.
        AdItemModel ad = new AdItemModel(json("{'bid':{'price':2}}"));
        assertEquals(MD5Util.md5("DEFAULT_EVENT"), ad.getEventsHash());
        assertEquals(2.0, ad.getBidding().resolvePrice(RuntimeEnvironment.getApplication()), 0);
    }

    @Test
    public void localModelRoundTripsThroughJson() throws Exception {
        AppInstallModel model = new AppInstallModel();
        model.setInstall(true);
        model.setLinkId("link-1");
        model.setUpdateTime(1700L);
        model.setLocalData("not written");
        // localData is set but not written by toJsonString, so it reads back as null while the
        // other three fields survive.
        AppInstallModel back = new AppInstallModel(new JSONObject(model.toJsonString()));
        assertTrue(back.isInstall());
        assertEquals("link-1", back.getLinkId());
        assertEquals(1700L, back.getUpdateTime());
        assertNull(back.getLocalData());
    }
}
