/*
 * Receiver bound to a Gallery58233 grid screen: on any broadcast while that screen's
 * wallpaperPending flag is set, it shows the success toast and then calls the screen's
 * onWallpaperSet.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery58233WallpaperReceiver extends BroadcastReceiver {
    final Gallery58233 gallery;

    Gallery58233WallpaperReceiver(Gallery58233 gallery58233) {
        this.gallery = gallery58233;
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
