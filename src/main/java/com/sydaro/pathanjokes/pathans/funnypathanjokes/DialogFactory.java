/*
 * Builds the alert used as dialog 0. It shows R.string.no_app_to_set_wallpaper with one OK button,
 * whose null listener just dismisses it.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

final class DialogFactory {
    static Dialog createDialog(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.no_app_to_set_wallpaper)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
