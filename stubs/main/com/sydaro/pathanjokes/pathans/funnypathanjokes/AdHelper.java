package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.Activity;

/**
 * Stand-in for the ad service's hook, which is not rebuilt here: it shows no ads.
 */
final class AdHelper {
    static void init(Activity activity) {
    }
}
