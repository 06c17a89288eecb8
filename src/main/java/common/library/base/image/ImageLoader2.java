/*
 * Offers many method names that all end in three Glide loads: a plain URL load, one with a
 * drawable used for both placeholder and error, and one that also forces a size. A fourth form
 * loads a drawable directly. The load, display and displayImage families only forward to these, so
 * any change in behavior belongs in the loadImage overloads and loadDrawable. Glide.with(context)
 * ties each request to that context's lifecycle.
 */
package common.library.base.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads network images into views with Glide. The drawable, where given, shows while loading and
 * when the load fails; width and height, where given, resize the picture.
 */
public class ImageLoader2 {
    /**
     * Built eagerly when the class loads and never replaced.
     */
    private static final ImageLoader2 instance = new ImageLoader2();

    public static ImageLoader2 getInstance() {
        return instance;
    }

    public void loadImage(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public void loadImage(Context context, String url, ImageView view, Drawable placeholder) {
        // The same drawable serves as placeholder and as error image, so a failed load still shows
        // it.
        Glide.with(context).load(url).apply(new RequestOptions().placeholder(placeholder).error(placeholder)).into(view);
    }

    public void loadImage(Context context, String url, ImageView view, Drawable placeholder, int width, int height) {
        // override makes Glide decode at the given width and height in pixels rather than the
        // view's size.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder).override(width, height)).into(view);
    }

    public void loadDrawable(Context context, Drawable drawable, ImageView view) {
        Glide.with(context).load(drawable).into(view);
    }

    /**
     * The methods from here on only forward, one to one, to loadImage or loadDrawable with the
     * same arguments.
     */
    public void load(Context context, String url, ImageView view) {
        loadImage(context, url, view);
    }

    public void load(Context context, String url, ImageView view, Drawable placeholder) {
        loadImage(context, url, view, placeholder);
    }

    public void loadResizedImage(Context context, String url, ImageView view, Drawable placeholder, int width, int height) {
        loadImage(context, url, view, placeholder, width, height);
    }

    public void display(Context context, Drawable drawable, ImageView view) {
        loadDrawable(context, drawable, view);
    }

    public void display(Context context, String url, ImageView view, Drawable placeholder) {
        loadImage(context, url, view, placeholder);
    }

    public void display(Context context, String url, ImageView view, Drawable placeholder, int width, int height) {
        loadImage(context, url, view, placeholder, width, height);
    }

    public void displayImage(Context context, String url, ImageView view, Drawable placeholder) {
        loadImage(context, url, view, placeholder);
    }

    public void displayImageWithSize(Context context, String url, ImageView view, Drawable placeholder, int width, int height) {
        loadImage(context, url, view, placeholder, width, height);
    }
}
