/*
 * Reduces a parsed native ad model to what views draw: one title and a list of image URLs. The
 * AdMaterial constructor walks the assets once, and the getters return its public fields as they
 * are.
 */
package biz.dalrilor.adn.engine;

import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.NativeModel;
import biz.dalrilor.adn.ad.model.impl.resp.ad3.ad.nativ.asset.AssetModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The native content of an ad as the views show it.
 */
public class NativeResponse {

    public static class AdMaterial {

        public String title;
        public final List<MaterialItem> items = new ArrayList<>();

        /**
         * Takes the first title asset and every image asset, in asset order.
         */
        public AdMaterial(NativeModel nativeModel) {
            // A null model or a null asset list leaves title null and items empty instead of
            // throwing.
            if (nativeModel == null || nativeModel.getAssets() == null) {
                return;
            }
            for (AssetModel asset : nativeModel.getAssets()) {
                // The title == null check keeps the first title seen; for example, assets [title
                // A, image X, title B] give title A and one item, X.
                if (title == null && asset.getTitle() != null) {
                    title = asset.getTitle().getText();
                }
                // This check is separate from the title check, so an asset with both a title and
                // an image adds to both.
                if (asset.getImage() != null) {
                    items.add(new MaterialItem(asset.getImage().getUrl()));
                }
            }
        }

        public String getTitle() {
            return title;
        }

        public List<MaterialItem> getItems() {
            return items;
        }

        public static class MaterialItem {

            public final String imageUrl;

            public MaterialItem(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getImageUrl() {
                return imageUrl;
            }
        }
    }
}
