/*
 * Renders the launcher screen to a PNG file for viewing and asserts nothing. It draws the whole
 * window into a bitmap of the same size and writes that bitmap out.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the launcher screen in Robolectric and draws it to target/launcher.png.
 * Run with: mvn test -Dtest=LauncherScreen
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherScreen {
    @Test
    public void start() throws Exception {
        // setup runs the activity through to visible, so the decor view is measured and laid out.
        View screen = Robolectric.buildActivity(GalleryLauncher.class).setup().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
