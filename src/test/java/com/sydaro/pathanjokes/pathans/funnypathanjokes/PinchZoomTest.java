/*
 * Robolectric tests of two-finger zoom on the photo screen and of the TwoFingerGestureDetector
 * behind it. The gesture helper opens a screen through PhotoScreenTest, sends a five-event
 * two-pointer sequence to the photo view, lets the main looper run, and reads the view's scaleX.
 * The second test drives a detector directly and inspects its fields after each event. Both build
 * their events with the event helper.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinchZoomTest {
    /**
     * Builds one pointer for each x,y pair, with pointer i at pair i and id i. An odd trailing
     * value is dropped by the integer division. Times, meta and button state, device, edge flags,
     * source and flags are all 0, and both precisions are 1.
     */
    private static MotionEvent event(int action, float... xy) {
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        return MotionEvent.obtain(0, 0, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * The pointer index 1 sits in the action's index bits, so the event names the second pair as
     * the pointer going down or up: 5 | (1 << 8) gives 0x105 for SECOND_DOWN.
     */
    private static final int SECOND_DOWN = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
    private static final int SECOND_UP = MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);

    /**
     * Two fingers go down at x and x2 on one line and move to toX and toX2. Checks that this made
     * no tap, and returns the photo's scale.
     */
    private static float gesture(float x, float x2, float toX, float toX2) {
        Gallery58230_Content screen = PhotoScreenTest.startScreen(0);
        View photo = PhotoScreenTest.page(screen, 0).findViewById(R.id.photo);
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, x, 200));
        photo.dispatchTouchEvent(event(SECOND_DOWN, x, 200, x2, 200));
        // One MOVE jumps straight to the end points. Both fingers stay at y 200, so the span is
        // just the x distance.
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, toX, 200, toX2, 200));
        photo.dispatchTouchEvent(event(SECOND_UP, toX, 200, toX2, 200));
        photo.dispatchTouchEvent(event(MotionEvent.ACTION_UP, toX, 200));
        // Runs work posted to the main looper, so a tap or update queued by the gesture has taken
        // effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.visible);
        return photo.getScaleX();
    }

    @Test
    public void spreadEnlargesPinchShrinksAndAnEdgeStartChangesNothing() {
        // Span 100 to 200 gives scale 2, and 200 to 100 gives 0.5. The third gesture starts with a
        // finger at x 2, beside the edge, so its 198 to 299 spread leaves the scale at 1 instead
        // of about 1.51.
        assertEquals(2f, gesture(100, 200, 50, 250), 0.01f);
        assertEquals(0.5f, gesture(50, 250, 100, 200), 0.01f);
        assertEquals(1f, gesture(2, 200, 1, 300), 0.01f);
    }

    @Test
    public void detectorHoldsNoEventOnceThePointersGoUpOrAGestureIsSloppy() {
        TwoFingerGestureDetector detector = new TwoFingerGestureDetector(RuntimeEnvironment.getApplication(), new DefaultGestureListener());
        assertTrue(detector.onTouchEvent(event(SECOND_DOWN, 100, 200, 200, 200)));
        assertTrue(detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 90, 200, 210, 200)));
        assertTrue(detector.onTouchEvent(event(MotionEvent.ACTION_MOVE, 80, 200, 220, 200)));
        // The previous span comes from the earlier MOVE (90 to 210, so 120), not from the
        // pointer-down. The current span is 80 to 220, so 140.
        assertEquals(120f, detector.getPreviousSpan(), 0.01f);
        assertEquals(140f, detector.getCurrentSpan(), 0.01f);
        assertTrue(detector.onTouchEvent(event(SECOND_UP, 80, 200, 220, 200)));
        // The pointer-up still returns true, but it drops the held event and ends the gesture.
        assertNull(detector.previousEvent);
        assertFalse(detector.gestureInProgress);
        // The second finger starts at y 2, near the top edge, so the gesture is marked sloppy: the
        // call returns false and no event is kept.
        assertFalse(detector.onTouchEvent(event(SECOND_DOWN, 100, 200, 200, 2)));
        assertTrue(detector.sloppyGesture);
        assertNull(detector.previousEvent);
    }
}
