/*
 * Robolectric tests, with native graphics, of the wallpaper and share actions of the Gallery58244
 * index and its Gallery58244_Content photo screen. Each test resets the static
 * FeatureGate.dialogShown and starts a fresh index. Actions come through a context item with id 1,
 * whose group id picks the action: Menu.FIRST sets the wallpaper and Menu.FIRST + 2 shares.
 * Results are read from shadows of started intents, the wallpaper manager, dialogs and toasts, and
 * checked against the bytes and the pixel at (10,10) of PHOTO_1. A wallpaperPending flag decides
 * whether an ACTION_WALLPAPER_CHANGED broadcast shows the one confirmation toast.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.Menu;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperShareTest {
    /**
     * The asset these tests expect for item 1. Its bytes and its pixel at (10,10) are the
     * reference values.
     */
    private static final String PHOTO_1 = "Gallery58244/gallery_460989_454869_58244/photo2.jpg";
    private Gallery58244 gallery;

    @Before
    public void startGallery() {
        // Reset because the field is static and would otherwise carry a shown dialog into the next
        // test.
        FeatureGate.dialogShown = false;
        gallery = Robolectric.buildActivity(Gallery58244.class).setup().get();
    }

    private boolean longPressPhoto1(int action) {
        RoboMenuItem item = new RoboMenuItem(1);
        item.setGroupId(action);
        return gallery.onContextItemSelected(item);
    }

    private static byte[] read(InputStream stream) throws Exception {
        try (InputStream in = stream) {
            return in.readAllBytes();
        }
    }

    /**
     * Gives 0 when no system wallpaper is set, so in these checks 0 means unset.
     */
    private int wallpaperColour(Context context) {
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        return wallpaper == null ? 0 : wallpaper.getPixel(10, 10);
    }

    private int photo1Colour() throws Exception {
        return BitmapFactory.decodeStream(gallery.getAssets().open(PHOTO_1)).getPixel(10, 10);
    }

    @Test
    public void wallpaperFromTheIndexCopiesThePhotoAndOffersSetAs() throws Exception {
        assertTrue(longPressPhoto1(Menu.FIRST));
        // The first wallpaper is copied byte for byte to wallpaper.jpg in this Pictures folder. A
        // second one goes to wallpaper1.jpg, so the first file is not overwritten.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Sydaro Jokes for WhatsApp");
        assertArrayEquals(read(gallery.getAssets().open(PHOTO_1)), Files.readAllBytes(new File(folder, "wallpaper.jpg").toPath()));
        // The chooser wraps an ATTACH_DATA intent, which is the "Set as" offer.
        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_ATTACH_DATA, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        longPressPhoto1(Menu.FIRST);
        assertTrue(new File(folder, "wallpaper1.jpg").exists());
    }

    @Test
    public void withNoAppForSetAsTheDialogComesFirstThenTheWallpaperIsSetDirectly() throws Exception {
        // With activity checking on, startActivity fails when no activity resolves the intent, so
        // no app can take "Set as".
        shadowOf(gallery.getApplication()).checkActivities(true);
        // The first attempt only shows the no-app dialog and leaves the wallpaper unset. The
        // second sets it directly and marks it pending.
        longPressPhoto1(Menu.FIRST);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(gallery.getString(R.string.no_app_to_set_wallpaper), shadowOf(dialog).getMessage().toString());
        assertEquals(0, wallpaperColour(gallery));
        longPressPhoto1(Menu.FIRST);
        assertEquals(photo1Colour(), wallpaperColour(gallery));
        assertTrue(gallery.wallpaperPending);
    }

    @Test
    public void thePhotoScreenSetsThePhotoShownAndTheChangeIsConfirmedOnce() throws Exception {
        // Opens the photo screen at index_position 1, so it shows the same photo as PHOTO_1.
        Gallery58244_Content screen = Robolectric.buildActivity(Gallery58244_Content.class,
                new Intent(gallery, Gallery58244_Content.class).putExtra("index_position", 1)).setup().get();
        shadowOf(screen).clickMenuItem(Menu.FIRST);
        assertEquals(photo1Colour(), wallpaperColour(screen));
        screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        // Lets the main looper deliver the broadcast before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.wallpaperPending);
        // The pending flag is already cleared, so this broadcast shows no toast and the count
        // stays at 1.
        screen.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theIndexScreenConfirmsAPendingWallpaperOnce() {
        // Set by hand, with no wallpaper action, to test the index screen's receiver on its own.
        gallery.wallpaperPending = true;
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(gallery.wallpaperPending);
        gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void shareOffersAUriThatReadsBackThePhoto() throws Exception {
        // Sharing starts a chooser around ACTION_SEND. Its EXTRA_STREAM URI must read back the
        // asset's exact bytes and report the type image/jpeg.
        longPressPhoto1(Menu.FIRST + 2);
        Intent send = shadowOf(gallery).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertArrayEquals(read(gallery.getAssets().open(PHOTO_1)), read(gallery.getContentResolver().openInputStream(uri)));
        assertEquals("image/jpeg", gallery.getContentResolver().getType(uri));
    }
}
