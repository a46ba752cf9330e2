/*
 * Downloads image bytes on a pool of three threads, decodes them, optionally crops and rounds
 * them, and shows them in an ImageView. Both public methods go through load. load builds a cache
 * key from the URL, the size and the transformation, and records that key as the view's latest
 * request. It then either sets a cached bitmap at once or queues a download. A finished bitmap is
 * cached and posted to the main thread, where it is set only if the view still wants that key and
 * the activity is not finishing.
 */
package com.belbetec.belbetec.ui.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import com.belbetec.belbetec.ui.imageloader.transformations.RoundedCornersTransformation;
import com.belbetec.belbetec.util.logger.Logger;

import java.io.IOException;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads images over HTTP off the main thread and puts them in ImageViews. The view keeps
 * showing what it had until the image arrives ("no placeholder"); when a view is reused for
 * another URL before the first one arrives, the late image is dropped.
 */
public class ImageLoader {

    private static final String TAG = "ImageLoader";
    private static final int DOWNLOAD_THREADS = 3;
    /**
     * LruCache counts entries here, not bytes, because sizeOf is not overridden: adding a 41st
     * distinct key evicts the least recently used bitmap.
     */
    private static final int CACHED_IMAGES = 40;

    /**
     * These fields are static, so every ImageLoader instance shares the client, the pool, the
     * cache and the pending-request map.
     */
    private static final OkHttpClient httpClient = new OkHttpClient();
    private static final ExecutorService downloadExecutor = Executors.newFixedThreadPool(DOWNLOAD_THREADS);
    private static final LruCache<String, Bitmap> cache = new LruCache<>(CACHED_IMAGES);
    /**
     * Last image asked for each view; only touched on the main thread.
     */
    private static final Map<ImageView, String> requestedImages = new WeakHashMap<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Inject
    public ImageLoader() {
    }

    /**
     * There is no transformation and the size is 0x0, so the key for "a.png" is "a.png|0x0|none".
     */
    public void loadImageNoPlaceHolder(String url, ImageView imageView, Context context) {
        load(url, imageView, context, null, 0, 0, "none");
    }

    /**
     * Loads the image cropped to width x height pixels with rounded corners of radius pixels.
     */
    public void loadImageBordersRoundNoPlaceHolder(int width, int height, int radius,
                                                   RoundedCornersTransformation.CornerType cornerType,
                                                   String url, ImageView imageView, Context context) {
        // The radius and corner type go into the key. For example 200, 100, 12 and ALL give
        // "a.png|200x100|12/ALL", so differently rounded copies of one URL are cached apart.
        load(url, imageView, context, new RoundedCornersTransformation(radius, cornerType), width, height,
                radius + "/" + cornerType);
    }

    private void load(final String url, final ImageView imageView, final Context context,
                      final RoundedCornersTransformation transformation, final int width, final int height,
                      final String transformationKey) {
        // There is nothing to load. Forgetting the view's earlier request makes any download still
        // running for it get dropped on arrival.
        if (url == null || url.isEmpty() || imageView == null) {
            if (imageView != null) {
                requestedImages.remove(imageView);
            }
            return;
        }
        final String cacheKey = url + "|" + width + "x" + height + "|" + transformationKey;
        // The key is recorded before the cache lookup, so a slower download started earlier for
        // this view loses to this newer request.
        requestedImages.put(imageView, cacheKey);
        Bitmap cached = cache.get(cacheKey);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // A failed download or decode simply ends the task here and leaves the view as it was.
        downloadExecutor.execute(() -> {
            Bitmap bitmap = download(url);
            if (bitmap != null && transformation != null) {
                bitmap = transformation.transform(bitmap, width, height);
            }
            if (bitmap == null) {
                return;
            }
            // The bitmap is cached even when the view no longer wants it, so a later request for
            // the same key is served at once.
            cache.put(cacheKey, bitmap);
            final Bitmap result = bitmap;
            mainHandler.post(() -> {
                // The view may have been reused or cleared meanwhile. The finishing check applies
                // only when the context is an Activity.
                boolean stillWanted = cacheKey.equals(requestedImages.get(imageView));
                boolean screenGone = context instanceof Activity && ((Activity) context).isFinishing();
                if (stillWanted && !screenGone) {
                    imageView.setImageBitmap(result);
                }
            });
        });
    }

    private Bitmap download(String url) {
        Request request;
        try {
            // OkHttp rejects malformed or non-HTTP URLs here, before any network call.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException badUrl) {
            Logger.log(TAG, "not an image URL: " + url);
            return null;
        }
        try (Response response = httpClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                Logger.log(TAG, "image not loaded (" + response.code() + "): " + url);
                return null;
            }
            byte[] bytes = body.bytes();
            // decodeByteArray returns null for bytes it cannot decode, which load treats like a
            // failed download.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            Logger.log(TAG, "image not loaded: " + url + " " + e.getMessage());
            return null;
        }
    }
}
