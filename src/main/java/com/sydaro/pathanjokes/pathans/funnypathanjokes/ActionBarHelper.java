/*
 * Static helpers that keep the app's action bar and theme in line. Activities read the theme id
 * once in onCreate, set up the icon and Up arrow, and call styleActionBar from onStart to paint
 * the bar. Menu handling checks for Up, finishes the screen, and leaves every other item to the
 * caller.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

/**
 * The app's theme and action bar: its icon, Up, and a background in the theme's primary colour.
 */
final class ActionBarHelper {
    static int getThemeId(Context context) {
        // ApplicationInfo.theme is the theme resource set on the manifest's application element,
        // or 0 when none is set.
        return context.getApplicationInfo().theme;
    }

    static void setupActionBar(ActionBar actionBar, boolean showUp, Drawable icon) {
        actionBar.setDisplayHomeAsUpEnabled(showUp);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setIcon(icon);
    }

    static void applyTheme(Activity activity, ActionBar actionBar, int themeId) {
        activity.setTheme(themeId);
    }

    static void styleActionBar(ActionBar actionBar, int themeId) {
        if (actionBar != null) {
            // The colour is read through the bar's themed context for the given theme.
            // Color.DKGRAY is the fallback when the theme does not define colorPrimary.
            TypedArray colors = actionBar.getThemedContext().obtainStyledAttributes(themeId, new int[] { android.R.attr.colorPrimary });
            actionBar.setBackgroundDrawable(new ColorDrawable(colors.getColor(0, Color.DKGRAY)));
            // A TypedArray must be recycled after use so the framework can reuse it.
            colors.recycle();
        }
    }

    /**
     * Up finishes the screen and returns true; any other item is left to the caller.
     */
    static boolean handleOptionsItem(Activity activity, MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            activity.finish();
            return true;
        }
        return false;
    }
}
