/*
 * Tracks a two-finger touch gesture and reports each move to a GestureListener with the pointers'
 * spans, focus point, pressures and the time since a baseline event. onTouchEvent starts a gesture
 * on a second pointer down, passes each move through updateState before calling the listener, and
 * ends the gesture through reset on any pointer up or cancel. The baseline previous event advances
 * only when the listener returns true. Both stored events are obtained copies, recycled when
 * replaced or on reset.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
    boolean gestureInProgress;
    MotionEvent previousEvent;
    float focusX;
    float focusY;
    float scaleFactor;
    float currentPressure;
    float previousPressure;
    long timeDelta;
    /**
     * These hold the screen width and height minus edgeSlop; they are recomputed at each gesture
     * start, so a change in display size is picked up.
     */
    float rightSlopEdge;
    float bottomSlopEdge;
    /**
     * True when the last second-pointer down was rejected for touching an edge band.
     */
    boolean sloppyGesture;
    private MotionEvent currentEvent;
    private float previousSpanX;
    private float previousSpanY;
    private float currentSpanX;
    private float currentSpanY;
    /**
     * The span caches are set to -1 on each update, which marks them stale; the getters then
     * compute them lazily.
     */
    private float currentSpan;
    private float previousSpan;
    Context context;
    GestureListener listener;
    /**
     * Edge band width in pixels, from ViewConfiguration's scaled edge slop.
     */
    float edgeSlop;

    public TwoFingerGestureDetector(Context context, GestureListener gestureListener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.context = context;
        this.listener = gestureListener;
        this.edgeSlop = configuration.getScaledEdgeSlop();
    }

    // Second pointer's X shifted by the offset between the event's local and raw X
    static float getSecondPointerRawX(MotionEvent motionEvent) {
        return motionEvent.getX() - motionEvent.getRawX() + motionEvent.getX(1);
    }

    // Second pointer's Y shifted by the offset between the event's local and raw Y
    static float getSecondPointerRawY(MotionEvent motionEvent) {
        return motionEvent.getY() - motionEvent.getRawY() + motionEvent.getY(1);
    }

    /**
     * A second pointer down starts a gesture unless a pointer lies within edgeSlop of a screen
     * edge; moves then reach the listener, and a pointer going up or a cancel ends the gesture.
     * Returns whether the event was used.
     */
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        int action = motionEvent.getActionMasked();
        // A further pointer down during a gesture, such as a third finger, falls through every
        // branch and returns false.
        if (action == MotionEvent.ACTION_POINTER_DOWN && !this.gestureInProgress) {
            DisplayMetrics metrics = this.context.getResources().getDisplayMetrics();
            // On a 1080x1920 display with edgeSlop 24, the accepted area is 24..1056 in x and
            // 24..1896 in y.
            this.rightSlopEdge = metrics.widthPixels - this.edgeSlop;
            this.bottomSlopEdge = metrics.heightPixels - this.edgeSlop;
            // If either pointer lies in the edge band, the gesture is marked sloppy and does not
            // start.
            this.sloppyGesture = isNearEdge(motionEvent.getRawX(), motionEvent.getRawY())
                    || isNearEdge(getSecondPointerRawX(motionEvent), getSecondPointerRawY(motionEvent));
            if (!this.sloppyGesture) {
                // The framework recycles the dispatched event, so a copy is kept; it becomes the
                // first baseline.
                this.previousEvent = MotionEvent.obtain(motionEvent);
                this.gestureInProgress = true;
            }
            // A sloppy start returns false, so the caller treats the event as unused.
            return this.gestureInProgress;
        }
        if (action == MotionEvent.ACTION_MOVE && this.gestureInProgress) {
            // This needs previousEvent to be set, which only a started gesture guarantees.
            updateState(motionEvent);
            // On true, this move becomes the new baseline; on false, the baseline stays, so later
            // moves measure the total change since it.
            if (this.listener.onGesture(this)) {
                this.previousEvent.recycle();
                this.previousEvent = MotionEvent.obtain(motionEvent);
            }
            return true;
        }
        // Any pointer lifting ends the gesture, even when three fingers are down; an up or cancel
        // outside a gesture still runs reset, which clears a sloppy flag.
        if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean used = this.gestureInProgress;
            reset();
            // This reports whether a gesture was actually running.
            return used;
        }
        return false;
    }

    private boolean isNearEdge(float rawX, float rawY) {
        // With edgeSlop 24 and rightSlopEdge 1056, x = 10 or x = 1060 counts as near the edge; x =
        // 24 does not, because the tests are strict.
        return rawX < this.edgeSlop || rawY < this.edgeSlop || rawX > this.rightSlopEdge || rawY > this.bottomSlopEdge;
    }

    /**
     * Recycles both stored copies and clears both flags; it may be called when nothing is held,
     * since each field is null-checked.
     */
    final void reset() {
        if (this.previousEvent != null) {
            this.previousEvent.recycle();
            this.previousEvent = null;
        }
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
            this.currentEvent = null;
        }
        this.sloppyGesture = false;
        this.gestureInProgress = false;
    }

    public final float getCurrentSpan() {
        // Length of the span vector, computed on the first call after each update; spans of 3 and
        // 4 give 5.
        if (this.currentSpan == -1.0f) {
            this.currentSpan = (float) Math.sqrt((this.currentSpanX * this.currentSpanX) + (this.currentSpanY * this.currentSpanY));
        }
        return this.currentSpan;
    }

    public final float getPreviousSpan() {
        // The same lazy length, taken from the baseline event's spans.
        if (this.previousSpan == -1.0f) {
            this.previousSpan = (float) Math.sqrt((this.previousSpanX * this.previousSpanX) + (this.previousSpanY * this.previousSpanY));
        }
        return this.previousSpan;
    }

    final void updateState(MotionEvent motionEvent) {
        // The prior copy is recycled before it is replaced.
        if (this.currentEvent != null) {
            this.currentEvent.recycle();
        }
        this.currentEvent = MotionEvent.obtain(motionEvent);
        // Resetting to -1 forces the getters to recompute for this event.
        this.currentSpan = -1.0f;
        this.previousSpan = -1.0f;
        this.scaleFactor = -1.0f;
        MotionEvent previous = this.previousEvent;
        // Pointer indices 0 and 1 are read from both events; the baseline has two pointers because
        // it was copied from a second pointer down or from a move during the gesture.
        float previousX0 = previous.getX(0);
        float previousY0 = previous.getY(0);
        float previousX1 = previous.getX(1);
        float previousY1 = previous.getY(1);
        float currentX0 = motionEvent.getX(0);
        float currentY0 = motionEvent.getY(0);
        float currentX1 = motionEvent.getX(1);
        float currentY1 = motionEvent.getY(1);
        // Spans are signed, pointer 1 minus pointer 0.
        float spanX = currentX1 - currentX0;
        float spanY = currentY1 - currentY0;
        this.previousSpanX = previousX1 - previousX0;
        this.previousSpanY = previousY1 - previousY0;
        this.currentSpanX = spanX;
        this.currentSpanY = spanY;
        // The focus is the midpoint: pointers at (100,200) and (300,600) give spans of 200 and 400
        // and a focus of (200,400).
        this.focusX = (spanX * 0.5f) + currentX0;
        this.focusY = (spanY * 0.5f) + currentY0;
        // Milliseconds since the baseline event, which is the last move only if the listener
        // rebased on it.
        this.timeDelta = motionEvent.getEventTime() - previous.getEventTime();
        // Both values sum the pressures of the two pointers, one for the current event and one for
        // the baseline.
        this.currentPressure = motionEvent.getPressure(0) + motionEvent.getPressure(1);
        this.previousPressure = previous.getPressure(0) + previous.getPressure(1);
    }
}
