/*
 * Serves one small PNG from a local HTTP server for any path under /img, and parses an ad whose
 * native block has a title and three image URLs on that server. The same AdData feeds a
 * TemplateAdView, a TextBannerView and a BannerImageGroup placed in a running activity. The test
 * then pumps the main looper until all four image views have a drawable, or 15 s pass, and checks
 * the title text in all three views.
 */
package biz.dalrilor.adn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;

import biz.dalrilor.adn.ad.model.impl.resp.basic.ADNAdResponse;
import biz.dalrilor.adn.engine.AdContext;
import biz.dalrilor.adn.engine.AdData;
import biz.dalrilor.adn.engine.AdView;
import biz.dalrilor.adn.engine.BannerImageGroup;
import biz.dalrilor.adn.engine.TemplateAdView;
import biz.dalrilor.adn.engine.TextBannerView;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

/** The template ad, the text banner and the image banner show a parsed ad's title and images. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdnViewTest {

    @Test
    public void viewsShowTitleAndImages() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8 by 6 RGB image encoded as PNG in memory; only its ability to decode matters.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // Every path under /img gets the same bytes, with the exact length declared up front.
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/img/";
            // Single quotes are swapped for double quotes before parsing. The first asset is the
            // title and the next three are images.
            AdData data = new AdData(new ADNAdResponse(new JSONObject(("{'code':200,'data':{'ad':[{'native':{'asset':["
                    + "{'title':{'text':'Truck tyres'}},{'image':{'url':'" + base + "1.png'}},{'image':{'url':'" + base + "2.png'}},"
                    + "{'image':{'url':'" + base + "3.png'}}]}}]}}").replace('\'', '"'))).getData().getAds().get(0));
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            activity.setContentView(root);

            TemplateAdView template = new TemplateAdView(new AdContext(data));
            template.initView(activity);
            // getView returns the AdView built by initView, which exposes its title and image
            // views.
            AdView adView = (AdView) template.getView();
            root.addView(adView);
            TextBannerView textBanner = new TextBannerView(activity);
            textBanner.setData(data);
            root.addView(textBanner);
            BannerImageGroup imageBanner = new BannerImageGroup(activity);
            root.addView(imageBanner);
            imageBanner.setData(data);

            // Four views for three URLs: the template shows one image and the image banner shows
            // three.
            ImageView[] images = {adView.imageView, imageBanner.image1, imageBanner.image2, imageBanner.image3};
            long deadline = System.currentTimeMillis() + 15000;
            // Images arrive asynchronously. Each pass runs queued main-looper work and sleeps 20
            // ms until every view has a drawable or the deadline passes, and the assertions below
            // then report any view still missing one.
            while (System.currentTimeMillis() < deadline && !allLoaded(images)) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
            for (ImageView image : images) {
                assertNotNull(image.getDrawable());
            }
            assertEquals("Truck tyres", adView.titleView.getText().toString());
            assertEquals("Truck tyres", textBanner.titleView.getText().toString());
            assertEquals("Truck tyres", imageBanner.titleView.getText().toString());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Returns false at the first view still without a drawable.
     */
    static boolean allLoaded(ImageView[] images) {
        for (ImageView image : images) {
            if (image.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }
}
