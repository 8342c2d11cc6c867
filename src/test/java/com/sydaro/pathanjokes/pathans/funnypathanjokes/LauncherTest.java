/*
 * Checks the launcher against its GALLERIES table: three rows, with row 1 starting Gallery58233.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    @Test
    public void choosingTheSecondGalleryOpensGallery58233() {
        GalleryLauncher launcher = Robolectric.buildActivity(GalleryLauncher.class).setup().get();
        ListView list = launcher.getListView();
        // One row per GALLERIES entry, read from gallery_titles.
        assertEquals(3, list.getAdapter().getCount());
        // A null view is enough, since onListItemClick uses only the position.
        list.performItemClick(null, 1, 1);
        assertEquals(Gallery58233.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
