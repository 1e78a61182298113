/*
 * Hands out a Request bound to one ImageView; the caller sets a URL through the chained url call,
 * and start asks Glide to fetch that URL into the same view.
 */
package biz.dalrilor.adn.engine;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into an ImageView, through Glide.
 */
public class ImageLoader2 {

    public static final ImageLoader2 instance = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return instance;
    }

    public Request load(ImageView target) {
        return new Request(target);
    }

    public static class Request {
        public final ImageView target;
        public String url;

        public Request(ImageView target) {
            this.target = target;
        }

        /**
         * Returns this so calls chain as load(view).url(address).start().
         */
        public Request url(String url) {
            this.url = url;
            return this;
        }

        public void start() {
            // The view serves both as Glide's lifecycle scope and as the image target.
            Glide.with(target).load(url).into(target);
        }
    }
}
