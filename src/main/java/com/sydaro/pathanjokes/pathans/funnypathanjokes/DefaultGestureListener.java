/*
 * Accepts every two-finger move, so the detector makes each move the new baseline event before the
 * next one.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

public class DefaultGestureListener implements GestureListener {
    @Override // com.sydaro.pathanjokes.pathans.funnypathanjokes.GestureListener
    public boolean onGesture(TwoFingerGestureDetector twoFingerGestureDetector) {
        return true;
    }
}
