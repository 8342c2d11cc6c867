/*
 * Holds a grid cell's thumbnail view, so getView avoids repeated view lookups.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.widget.ImageView;

final class Gallery58230ThumbnailHolder {
    ImageView thumbnail = null;

    Gallery58230ThumbnailHolder() {
    }
}
