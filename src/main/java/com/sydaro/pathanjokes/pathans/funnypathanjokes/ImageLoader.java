/*
 * Loads asset images off the main thread and keeps every decoded drawable for reuse. loadDrawable
 * answers at once from the map when it can. Otherwise it queues decode on one worker thread, and
 * the result, or null on failure, is posted back to the main thread for the request to apply. Both
 * threads share the map, which is read and written only under the instance lock.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One per app. Decodes assets on a background thread and keeps each drawable by its asset path.
 */
public final class ImageLoader {
    private static ImageLoader instance;
    private final Context context;
    private final Map<String, BitmapDrawable> drawables = new HashMap<String, BitmapDrawable>();
    /**
     * With one thread, decodes run one at a time in order, so a second request queued for a path
     * finds the first one's result in the map and skips the file.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageLoader(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context, so the shared instance does not hold the activity that first
     * asked.
     */
    public static synchronized ImageLoader getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoader(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns the drawable already held for the path, else null; the decoded drawable then reaches
     * the request on the main thread.
     */
    public synchronized BitmapDrawable loadDrawable(final String path, final ImageLoadRequest request) {
        BitmapDrawable held = drawables.get(path);
        if (held == null) {
            executor.execute(new Runnable() {
                public void run() {
                    final BitmapDrawable drawable = decode(path);
                    // Posted to the main looper because onLoaded changes a view.
                    mainHandler.post(new Runnable() {
                        public void run() {
                            request.onLoaded(drawable);
                        }
                    });
                }
            });
        }
        return held;
    }

    private BitmapDrawable decode(String path) {
        // The lock covers only map access, not the file read and decode, so loadDrawable is not
        // blocked meanwhile.
        synchronized (this) {
            if (drawables.containsKey(path)) {
                return drawables.get(path);
            }
        }
        try {
            InputStream stream = context.getAssets().open(path);
            try {
                BitmapDrawable drawable = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(stream));
                synchronized (this) {
                    drawables.put(path, drawable);
                }
                return drawable;
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            // Failures are not stored, so a later call tries the asset again.
            return null;
        }
    }
}
