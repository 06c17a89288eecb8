/*
 * Loads images for PictureSelector with Glide. A single private instance is handed out by
 * getInstance. Each method starts a Glide request for the url into the given ImageView; Glide
 * loads it asynchronously and ties the request to the lifecycle of the context.
 */
package app.modules.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/** Glide-backed image loader for PictureSelector. */
public class ImageEngine implements com.luck.picture.lib.engine.ImageEngine {
    private static final ImageEngine INSTANCE = new ImageEngine();

    private ImageEngine() {
    }

    public static ImageEngine getInstance() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Both callbacks run during this call, around starting the request, and do nothing when
        // callback is null.
        if (callback != null) callback.onShowLoading();
        Glide.with(context).load(url).into(imageView);
        if (callback != null) callback.onHideLoading();
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap shows an animated image as a still frame. The image is scaled to 180 by 180 and
        // center-cropped to fill the folder cover.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use 200 by 200, cropped from the center.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
