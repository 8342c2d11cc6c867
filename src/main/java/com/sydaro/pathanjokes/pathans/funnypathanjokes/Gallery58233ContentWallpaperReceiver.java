/*
 * Broadcast receiver bound to one Gallery58233_Content screen: when any broadcast arrives while
 * that screen's wallpaperPending flag is set, it shows the success toast and calls the screen's
 * onWallpaperSet.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery58233ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery58233_Content content;

    Gallery58233ContentWallpaperReceiver(Gallery58233_Content gallery58233_Content) {
        this.content = gallery58233_Content;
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
