/*
 * Turns a wallpaper-change broadcast into a success toast for the content screen, but only for a
 * request the screen has marked pending. Handling the broadcast ends that request through
 * onWallpaperSet.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery58244ContentWallpaperReceiver extends BroadcastReceiver {
    /**
     * The screen registers this receiver in onCreate and unregisters it in onDestroy.
     */
    final Gallery58244_Content content;

    /**
     * Keeps the content screen whose wallpaper state this receiver checks.
     */
    Gallery58244ContentWallpaperReceiver(Gallery58244_Content gallery58244_Content) {
        this.content = gallery58244_Content;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Only reacts while a wallpaper request is pending on the content screen. Any other
        // broadcast is ignored.
        if (this.content.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            // Clearing the flag means a later wallpaper change made elsewhere shows no toast.
            this.content.onWallpaperSet();
        }
    }
}
