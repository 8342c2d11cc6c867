/*
 * Runs each gallery's index screen in Robolectric. It checks that every grid cell ends up with the
 * thumbnail that ImageLoader holds, and that tapping a cell opens the matching content screen at
 * that position. A second test shows ImageLoadRequest dropping a load whose path no longer matches
 * the cell's tag.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IndexScreenTest {
    @Test
    public void eachGalleryShowsItsThumbnailsAndOpensTheTappedPhoto() throws Exception {
        checkGallery(Gallery58230.class, "58230", R.array.Gallery58230_photo_index_files);
        checkGallery(Gallery58233.class, "58233", R.array.Gallery58233_photo_index_files);
        checkGallery(Gallery58244.class, "58244", R.array.Gallery58244_photo_index_files);
    }

    private void checkGallery(Class<? extends Activity> galleryClass, String id, int indexFilesId) throws Exception {
        Activity gallery = Robolectric.buildActivity(galleryClass).setup().get();
        String[] indexFiles = gallery.getResources().getStringArray(indexFilesId);
        GridView grid = (GridView) gallery.findViewById(R.id.gridview);
        // Runs any main-thread work still queued after setup before the cells are counted.
        shadowOf(Looper.getMainLooper()).idle();
        // Assumes every thumbnail fits on screen, since only laid-out cells count as children.
        assertEquals(indexFiles.length, grid.getChildCount());
        for (int i = 0; i < indexFiles.length; i++) {
            ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
            // Polls up to 200 times at 10 ms, about two seconds, and idles the main looper each
            // time so loads posted from the worker thread are applied.
            for (int wait = 0; wait < 200 && thumbnail.getDrawable() == null; wait++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // For id 58233 and file t.jpg this gives
            // Gallery58233/gallery_460989_454869_58233/t.jpg.
            String path = "Gallery" + id + "/gallery_460989_454869_" + id + "/" + indexFiles[i];
            // Once the path is held, loadDrawable returns it without touching the request, so null
            // can be passed. assertSame demands the very instance the cell shows.
            assertSame(ImageLoader.getInstance(gallery).loadDrawable(path, null), thumbnail.getDrawable());
        }
        // Needs at least three cells, since position 2 is the third.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent started = shadowOf(gallery).getNextStartedActivity();
        // Each index screen opens the class named like it plus "_Content".
        assertEquals(galleryClass.getName() + "_Content", started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("index_position", -1));
    }

    @Test
    public void aLoadForAPathTheCellNoLongerShowsIsDropped() {
        ImageView cell = new ImageView(RuntimeEnvironment.getApplication());
        BitmapDrawable drawable = new BitmapDrawable(cell.getResources(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        cell.setTag("b.jpg");
        // Tag b.jpg against path a.jpg, so the drawable is dropped and the tag stays.
        new ImageLoadRequest(cell, "a.jpg").onLoaded(drawable);
        assertNull(cell.getDrawable());
        assertEquals("b.jpg", cell.getTag());
        new ImageLoadRequest(cell, "b.jpg").onLoaded(drawable);
        assertSame(drawable, cell.getDrawable());
        assertNull(cell.getTag());
    }
}
