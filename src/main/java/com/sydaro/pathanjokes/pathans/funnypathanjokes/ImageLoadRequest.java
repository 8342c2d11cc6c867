/*
 * Ties a decoded thumbnail to the grid cell that asked for it and applies it only while the cell
 * still wants that path.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

/**
 * A pending thumbnail load. A recycled grid cell gets another path as its tag, so a load that
 * arrives for an old path leaves the cell alone.
 */
final class ImageLoadRequest {
    private final ImageView view;
    private final String path;

    ImageLoadRequest(ImageView view, String path) {
        this.view = view;
        this.path = path;
    }

    void onLoaded(BitmapDrawable drawable) {
        // A null drawable, as from a failed decode, leaves the cell unchanged.
        if (drawable != null && path.equals(view.getTag())) {
            view.setImageDrawable(drawable);
            // Clearing the tag makes any later load for the same path a no-op.
            view.setTag(null);
        }
    }
}
