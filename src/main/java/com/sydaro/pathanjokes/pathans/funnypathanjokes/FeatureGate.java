package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.Activity;

/**
 * The first time no app takes the wallpaper, dialog 0 explains; later tries set it directly.
 */
final class FeatureGate {
    /**
     * Static, so one flag is shared by every activity in the process; it is set once and never
     * cleared.
     */
    static boolean dialogShown = false;

    static boolean isEnabled() {
        // Always returns false, so callers' SDK checks alone decide the branch.
        return false;
    }

    static boolean shouldShowDialog() {
        return !dialogShown;
    }

    static void showDialog(Activity activity) {
        // The flag is set before showDialog, so a second failure takes the direct path.
        dialogShown = true;
        activity.showDialog(0);
    }
}
