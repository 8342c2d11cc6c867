/*
 * Static wrapper that starts the given intent from the given activity, adding nothing.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.Activity;
import android.content.Intent;

final class ActivityLauncher {
    static void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
