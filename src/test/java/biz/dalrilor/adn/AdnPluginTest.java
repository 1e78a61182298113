/*
 * Starts a local HTTP server that records each request to /plugin/log, then drives PluginManager
 * for the FG platform. Before any config the reporter proxy is absent. A config response with a
 * plugin report URL and an event mapping then reaches the ConfigManager holder for the same key.
 * After that the manager lists FG, builds its render, ad model and version, and hands out a cached
 * reporter. Reporting two events must yield exactly one POST, for the mapped event.
 */
package biz.dalrilor.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.AdItemModel;
import biz.dalrilor.adn.ad.model.impl.resp.basic.ADNConfigResponse;
import biz.dalrilor.adn.ad.plugin.ASNPPluginPlatform;
import biz.dalrilor.adn.ad.plugin.PluginManager;
import biz.dalrilor.adn.ad.plugin.analyse.ISPPluginReporterProxy;
import biz.dalrilor.adn.ad.plugin.analyse.SPTraceModel;
import biz.dalrilor.adn.ad.plugin.pfg.SPFgAdModel;
import biz.dalrilor.adn.ad.plugin.pfg.sy.adsdk.AdxPlgSPRender;
import biz.dalrilor.adn.engine.ConfigManager;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The plugin manager builds the FG parts, and the reporter posts a mapped event to the report URL. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdnPluginTest {

    @Test
    public void pluginManagerBuildsPartsAndReporterPostsLog() throws Exception {
        BlockingQueue<String> posts = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port; the real one is read back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/plugin/log", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Each request is flattened into method, content type and body in one string, so all
            // three can be checked from the queue.
            posts.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                    + body.toString(StandardCharsets.UTF_8));
            // A length of -1 answers 200 with no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        try {
            Context context = RuntimeEnvironment.getApplication();
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/plugin/log";
            PluginManager manager = new PluginManager(context, "plugin-key");
            ASNPPluginPlatform fg = ASNPPluginPlatform.fromCode("FG");
            // Same key as the ConfigManager holder below; with no plugin config yet there is no
            // reporter.
            assertNull(manager.getReporterProxy(fg));
            ConfigManager.getInstance().getSingleInstance(context, "plugin-key").onConfigResponse(new ADNConfigResponse(new JSONObject(
                    "{\"code\":200,\"data\":{\"ext\":{\"plugin\":{\"reportUrl\":\"" + url + "\",\"eventMapping\":{\"click\":\"fg_click\"}}}}}")).getData());

            assertEquals("FG", manager.getAvailablePlatforms());
            assertTrue(manager.createRender(fg) instanceof AdxPlgSPRender);
            AdItemModel item = new AdItemModel(new JSONObject("{\"bidId\":\"b1\"}"));
            SPFgAdModel adModel = (SPFgAdModel) manager.createAdModel("req-1", item, "space-1", fg);
            assertSame(item, adModel.adItemModel);
            assertEquals("space-1", adModel.spaceId);
            assertEquals("1.0.0", manager.getPluginVersion(fg));
            ISPPluginReporterProxy proxy = manager.getReporterProxy(fg);
            assertSame(proxy, manager.getReporterProxy(fg));

            proxy.initPlugin(context);
            // show has no entry in the event mapping and click maps to fg_click, so only the click
            // is expected to arrive as a POST.
            proxy.reportEvent(() -> "show", new SPTraceModel(null));
            proxy.reportEvent(() -> "click", new SPTraceModel(null));

            // Waits up to 10 s for the first recorded request rather than assuming it was sent
            // when reportEvent returned.
            String post = posts.poll(10, TimeUnit.SECONDS);
            assertNotNull(post);
            assertTrue(post, post.startsWith("POST application/json; charset=utf-8 "));
            // The JSON body starts at the first brace, after the method and content-type prefix.
            JSONObject log = new JSONObject(post.substring(post.indexOf('{')));
            assertEquals("fg_click", log.getString("eventCode"));
            assertEquals(Build.BRAND, log.getString("brand"));
            assertEquals(context.getPackageName(), log.getString("appBundle"));
            // No second request within 300 ms shows the unmapped show event was not sent.
            assertNull(posts.poll(300, TimeUnit.MILLISECONDS));
        } finally {
            // Runs even when an assertion fails, so the port is released.
            server.stop(0);
        }
    }
}
