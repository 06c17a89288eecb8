/*
 * Wraps the global Universal Image Loader instance. init configures caches, the thread pool and
 * download timeouts, and the display methods then load a URI into an ImageView with the default or
 * the given options. init must run before any display call, because the library needs a
 * configuration first.
 */
package com.drarotra.driver.image;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

public class ImageLoaderHelper {
    /**
     * The same singleton that init configures later, so holding it from class load still sees that
     * configuration.
     */
    private static ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Holds the configuration built by the last init call.
     */
    static ImageLoaderConfiguration config;


    public static void displayImage(String uri, ImageView imageView) {
        imageLoader.displayImage(uri, imageView);
    }

    // Uses the same drawable while loading, for an empty uri and on failure.
    public static void displayImageWithStub(String uri,
                                            ImageView imageView, int stub) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnLoading(stub);
        builder.showImageForEmptyUri(stub);
        builder.showImageOnFail(stub);
        // Caching in memory and on disk and honouring EXIF orientation lets repeated calls for the
        // same URI skip a new download and show photos upright.
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        DisplayImageOptions options = builder.build();
        displayImageWithOptions(uri, imageView, options);
    }

    public static void displayImageWithOptions(String uri, ImageView imageView,
                                               DisplayImageOptions options) {
        imageLoader.displayImage(uri, imageView, options);
    }

    // Sets up memory and disk caches and initialises the global image loader.
    public static void init(Context context) {
        BitmapFactory.Options denseOption = new BitmapFactory.Options();
        denseOption.inPurgeable = true;
        denseOption.inInputShareable = true;
        denseOption.inTargetDensity = context.getResources().getDisplayMetrics().densityDpi;
        denseOption.inScaled = true;
        denseOption.inDensity = (int) context.getResources().getDisplayMetrics().density;
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.cacheInMemory(true);
        builder.cacheOnDisk(true);
        builder.considerExifParams(true);
        builder.decodingOptions(denseOption);
        builder.build();
        ImageLoaderConfiguration.Builder builder2 = new ImageLoaderConfiguration.Builder(context);
        // Decoded bitmaps kept in memory are limited to at most 480 by 800 pixels.
        builder2.memoryCacheExtraOptions(480, 800);
        builder2.threadPoolSize(3);
        builder2.threadPriority(3);
        builder2.denyCacheImageMultipleSizesInMemory();
        // 5 * 1024 * 1024 is 5,242,880 bytes, a memory cache that evicts the least frequently used
        // images; the disk limit below is 30 MB on the same scale.
        builder2.memoryCache(new com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache(5 * 1024 * 1024));
        builder2.memoryCacheSize(5 * 1024 * 1024);
        builder2.diskCacheSize(30 * 1024 * 1024);
        builder2.diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator());
        // LIFO serves the newest requests first, so images for rows that just scrolled into view
        // load before older ones.
        builder2.tasksProcessingOrder(QueueProcessingType.LIFO);
        // Files go under a "charge/Cache" directory from StorageUtils and are named by the MD5
        // generator set above.
        builder2.diskCache(new UnlimitedDiskCache(com.nostra13.universalimageloader.utils.StorageUtils.getOwnCacheDirectory(context, "charge/Cache")));
        builder2.defaultDisplayImageOptions(DisplayImageOptions.createSimple());
        // Connect timeout 5,000 ms and read timeout 30,000 ms.
        builder2.imageDownloader(new BaseImageDownloader(context, 5 * 1000, 30 * 1000));
        builder2.writeDebugLogs();
        config = builder2.build();
        ImageLoader.getInstance().init(config);
    }
}
