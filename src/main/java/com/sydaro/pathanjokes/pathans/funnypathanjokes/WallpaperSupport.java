/*
 * Its single check, isDisabled, returns false on every call.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

final class WallpaperSupport {
    static boolean isDisabled() {
        return false;
    }
}
