/*
 * Drives the 58230 content screen in Robolectric. It opens at a chosen page and, while paging,
 * checks each page's photo, title, caption and caption visibility. It also checks that Up finishes
 * the screen. The helpers reach pages through the adapter's getFragmentAt.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PhotoScreenTest {
    static Gallery58230_Content startScreen(int position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery58230_Content.class).putExtra("index_position", position);
        Gallery58230_Content screen = Robolectric.buildActivity(Gallery58230_Content.class, intent).setup().get();
        // Lets the pager finish adding its fragments before any page is read.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    static View page(Gallery58230_Content screen, int position) {
        // Throws NullPointerException for a page the adapter no longer holds, so callers ask only
        // for live pages.
        return screen.adapter.getFragmentAt(position).getView();
    }

    private static void assertShows(View page, String title, String caption, int visibility) {
        assertNotNull(((ImageView) page.findViewById(R.id.photo)).getDrawable());
        assertEquals(title, ((TextView) page.findViewById(R.id.title)).getText().toString());
        assertEquals(caption, ((TextView) page.findViewById(R.id.caption)).getText().toString());
        assertEquals(visibility, page.findViewById(R.id.captionLayout).getVisibility());
    }

    @Test
    public void swipesThroughPhotosAndATapShowsOrHidesTheirText() {
        Gallery58230_Content screen = startScreen(1);
        assertEquals(1, screen.pager.getCurrentItem());
        assertShows(page(screen, 1), "Joke 2", "Pathan joke number 2", View.VISIBLE);
        screen.pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(page(screen, 2), "Joke 3", "Pathan joke number 3", View.VISIBLE);
        // Tapping page 2's photo sets the shared flag to hidden on every live page.
        page(screen, 2).findViewById(R.id.photo).performClick();
        assertEquals(View.GONE, page(screen, 2).findViewById(R.id.captionLayout).getVisibility());
        // With the default margin of one page, page 0 was destroyed while page 2 was current. It
        // is rebuilt here and takes the hidden state from the screen.
        screen.pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertShows(page(screen, 0), "Joke 1", "Pathan joke number 1", View.GONE);
        page(screen, 0).findViewById(R.id.photo).performClick();
        assertShows(page(screen, 0), "Joke 1", "Pathan joke number 1", View.VISIBLE);
        // Page 1, next to the current page, was live for the second tap and so shows its text
        // again.
        assertEquals(View.VISIBLE, page(screen, 1).findViewById(R.id.captionLayout).getVisibility());
    }

    @Test
    public void upFinishesTheScreen() {
        Gallery58230_Content screen = startScreen(0);
        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }
}
