/*
 * Receiver bound to a Gallery58230 grid screen: on any broadcast while that screen's
 * wallpaperPending flag is set, it shows the success toast and then calls the screen's
 * onWallpaperSet.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery58230WallpaperReceiver extends BroadcastReceiver {
    final Gallery58230 gallery;

    Gallery58230WallpaperReceiver(Gallery58230 gallery58230) {
        this.gallery = gallery58230;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Broadcasts with nothing pending are ignored.
        if (this.gallery.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.gallery.onWallpaperSet();
        }
    }
}
