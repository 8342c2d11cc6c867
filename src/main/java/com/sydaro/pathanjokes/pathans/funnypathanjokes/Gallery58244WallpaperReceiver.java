/*
 * Receiver bound to a Gallery58244 grid screen: on any broadcast while that screen's
 * wallpaperPending flag is set, it shows the success toast and then calls the screen's
 * onWallpaperSet.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery58244WallpaperReceiver extends BroadcastReceiver {
    final Gallery58244 gallery;

    Gallery58244WallpaperReceiver(Gallery58244 gallery58244) {
        this.gallery = gallery58244;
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
