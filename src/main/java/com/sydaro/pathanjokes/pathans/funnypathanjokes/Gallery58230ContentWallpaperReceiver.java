/*
 * Broadcast receiver bound to one Gallery58230_Content screen: when any broadcast arrives while
 * that screen's wallpaperPending flag is set, it shows the success toast and calls the screen's
 * onWallpaperSet.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery58230ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery58230_Content content;

    Gallery58230ContentWallpaperReceiver(Gallery58230_Content gallery58230_Content) {
        this.content = gallery58230_Content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // A broadcast that arrives when no change is pending is ignored.
        if (this.content.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            this.content.onWallpaperSet();
        }
    }
}
