/*
 * Looks up a drawable by its name at run time, for callers that know only the name.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Finds a drawable of this app by its resource name; null when there is none.
 */
final class ResourceHelper {
    Drawable getDrawable(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        // getIdentifier returns 0 for an unknown name, so 0 is turned into null.
        return id == 0 ? null : context.getResources().getDrawable(id, context.getTheme());
    }
}
