/*
 * Callback for two-finger moves; returning true rebases the detector's baseline event.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

public interface GestureListener {
    boolean onGesture(TwoFingerGestureDetector twoFingerGestureDetector);
}
