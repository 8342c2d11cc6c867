package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.Activity;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad and analytics service's lifecycle hooks, which are not rebuilt here: each
 * call does nothing, and the layout that would hold an ad stays empty.
 */
final class LifecycleHelper {
    static void onCreate(Activity activity, LinearLayout adLayout) {
    }

    static void onStart(Activity activity) {
    }

    static void onResume(Activity activity) {
    }

    static void onPause(Activity activity) {
    }

    static void onStop(Activity activity) {
    }

    static void onDestroy(Activity activity) {
    }

    static void onBackPressed(Activity activity) {
    }
}
