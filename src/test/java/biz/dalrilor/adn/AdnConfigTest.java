/*
 * Checks the config flow. A parsed config response is handed to the holder for an app id, and
 * ConfigRequestBuilder's request JSON then echoes the init config plus an MD5 of each held block.
 * Further tests merge a second response into a held one, checking which blocks are replaced, kept
 * or dropped and that deepCopy is rebuilt afterwards. The last test checks when a response counts
 * as failed.
 */
package biz.dalrilor.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import biz.dalrilor.adn.ad.model.impl.resp.basic.ADNConfigResponse;
import biz.dalrilor.adn.ad.model.impl.resp.cfg.root.ConfigResponseModel;
import biz.dalrilor.adn.ad.publish.ASNPInitConfig;
import biz.dalrilor.adn.engine.ConfigHolder;
import biz.dalrilor.adn.engine.ConfigManager;
import biz.dalrilor.adn.engine.ConfigRequestBuilder;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import xyz.adscope.common.v2.encrypt.impl.MD5Util;

/** The config request echoes the held config; the config response parses, merges and copies. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdnConfigTest {

    /**
     * The first spaceStrategy entry is null, so the parser meets it before the keyed entries s1
     * and s2, whose minTime is 30 and 60.
     */
    static final String CONFIG = "{'code':200,'data':{'update':{'version':'2','checkInterval':600},"
            + "'requestUrl':{'ad':'http://ads.example/ad'},'statistics':{'on':1},'extra':1,"
            + "'spaceStrategy':[null,{'key':'s1','strategy':{'minTime':30}},{'key':'s2','strategy':{'minTime':60}}]}}";

    static JSONObject json(String text) throws Exception {
        return new JSONObject(text.replace('\'', '"'));
    }

    @Test
    public void configRequestEchoesHeldResponse() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConfigHolder holder = ConfigManager.getInstance().getSingleInstance(context, "cfg-app-id");
        holder.setInitConfig(new ASNPInitConfig().setMergeTag("m1").setCustomOAID("c-oaid"));
        ADNConfigResponse response = new ADNConfigResponse(json(CONFIG));
        assertTrue(response.isSuccess());
        holder.onConfigResponse(response.getData());

        // The builder's second argument lands under appId, and its third, the holder's key, lands
        // under apikey.
        JSONObject request = new JSONObject(new ConfigRequestBuilder(context, "cfg-app-key", "cfg-app-id", true).buildRequestJson());

        assertEquals("cfg-app-key", request.getString("appId"));
        assertEquals("cfg-app-id", request.getString("apikey"));
        assertEquals("m1", request.getString("mergeTag"));
        assertEquals("c-oaid", request.getString("coaid"));
        assertEquals(Build.BRAND, request.getString("brand"));
        JSONObject data = json(CONFIG).getJSONObject("data");
        // Each MD5 is taken over the block's JSON text as parsed from the fixture, so matching
        // hashes show the held blocks are the ones from CONFIG.
        assertEquals(MD5Util.md5(data.getJSONObject("update").toString()), request.getString("updateMD5"));
        assertEquals(MD5Util.md5(data.getJSONObject("requestUrl").toString()), request.getString("requestUrlMD5"));
        assertEquals(MD5Util.md5(data.getJSONObject("statistics").toString()), request.getString("statisticsMD5"));
        // findStrategy returns the strategy object's JSON text for a key.
        assertEquals("{\"minTime\":60}", response.getData().findStrategy("s2"));
    }

    @Test
    public void mergeOverlaysNonNullBlocksAndRefreshesTheCopy() throws Exception {
        ConfigResponseModel held = new ADNConfigResponse(json(CONFIG)).getData();
        ConfigResponseModel copy = held.deepCopy();
        // Until a merge, deepCopy returns the same cached copy on every call.
        assertSame(copy, held.deepCopy());

        held.merge(new ADNConfigResponse(json("{'code':200,'data':{'update':{'version':'3'},'spaceStrategy':[{'key':'s9','strategy':'x'}]}}")).getData());

        assertEquals("3", held.getUpdate().getVersion());
        // The update block is replaced whole, not field by field, so checkInterval falls from 600
        // to 0.
        assertEquals(0, held.getUpdate().getCheckInterval());
        // The incoming data has no requestUrl, so the held block stays.
        assertEquals("http://ads.example/ad", held.getRequestUrl().mJsonObject.getString("ad"));
        // The strategy list is replaced too, so s1 is gone and an unknown key reads as an empty
        // string.
        assertEquals("", held.findStrategy("s1"));
        assertEquals("x", held.findStrategy("s9"));
        // The unknown extra field is gone from the held JSON after the merge.
        assertFalse(held.mJsonObject.has("extra"));
        ConfigResponseModel fresh = held.deepCopy();
        // The merge invalidated the cached copy, so deepCopy builds a new one holding the merged
        // values.
        assertNotSame(copy, fresh);
        assertEquals("3", fresh.getUpdate().getVersion());
        assertEquals("x", fresh.findStrategy("s9"));
    }

    @Test
    public void responseFailsOnBadCodeOrMissingData() throws Exception {
        assertFalse(new ADNConfigResponse(json("{'code':200}")).isSuccess());
        assertFalse(new ADNConfigResponse(json("{'code':500,'data':{}}")).isSuccess());
        ADNConfigResponse broken = new ADNConfigResponse(json("{'code':'abc','data':{}}"));
        // A non-numeric code is recorded as a parse exception instead of being thrown.
        assertTrue(broken.hasParseException());
        assertFalse(broken.isSuccess());
        assertEquals("", new ADNConfigResponse(json("{'code':200,'data':{}}")).getData().findStrategy("s1"));
    }
}
