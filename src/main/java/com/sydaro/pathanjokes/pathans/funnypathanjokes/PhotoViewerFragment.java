/*
 * Builds one photo page from the arguments bundle that newInstance sets. The asset is decoded into
 * the image view, the title and caption are filled in, and the caption block is shown or hidden.
 * Touches on the photo go first to a two-finger detector, which calls back onGesture to zoom. A
 * one-finger tap is left to the view's click, which the host activity handles. setCaptionVisible
 * writes the flag back into the arguments, so a rebuilt view keeps it.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One page of a photo screen: the photo from assets, zoomed with two fingers, over its title and
 * caption. A tap goes to the screen, which shows or hides the text on every page.
 */
public class PhotoViewerFragment extends Fragment implements GestureListener {
    private ImageView photo;
    private View captionLayout;

    public static PhotoViewerFragment newInstance(String assetPath, String title, String caption, boolean visible, int viewerMode) {
        Bundle arguments = new Bundle();
        arguments.putString("assetPath", assetPath);
        arguments.putString("title", title);
        arguments.putString("caption", caption);
        arguments.putBoolean("visible", visible);
        arguments.putInt("viewerMode", viewerMode);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        photo = (ImageView) view.findViewById(R.id.photo);
        try {
            // A missing or unreadable asset is only logged, and the page still shows its title and
            // caption over an empty image.
            InputStream stream = getActivity().getAssets().open(arguments.getString("assetPath"));
            photo.setImageBitmap(BitmapFactory.decodeStream(stream));
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        ((TextView) view.findViewById(R.id.title)).setText(arguments.getString("title"));
        ((TextView) view.findViewById(R.id.caption)).setText(arguments.getString("caption"));
        captionLayout = view.findViewById(R.id.captionLayout);
        setCaptionVisible(arguments.getBoolean("visible"));
        final TwoFingerGestureDetector detector = new TwoFingerGestureDetector(getActivity(), this);
        photo.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Every event, with one finger or two, goes to the detector first so it can track
                // the spans.
                boolean used = detector.onTouchEvent(event);
                if (event.getPointerCount() > 1) {
                    // Two fingers make no tap: the photo's press is cancelled so that lifting them
                    // does not show or hide the text.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    // A copy is changed rather than the original, which may still reach the view's
                    // own handling. The copy is then recycled to the pool.
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    v.onTouchEvent(cancel);
                    cancel.recycle();
                }
                // True consumes the event, so the view's own touch handling and its click do not
                // run. False lets a normal tap through.
                return used;
            }
        });
        // The host activity must implement View.OnClickListener, or this cast throws
        // ClassCastException.
        photo.setOnClickListener((View.OnClickListener) getActivity());
        return view;
    }

    void setCaptionVisible(boolean visible) {
        // Before onCreateView, only the argument changes, and onCreateView applies it later.
        getArguments().putBoolean("visible", visible);
        if (captionLayout != null) {
            captionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override // com.sydaro.pathanjokes.pathans.funnypathanjokes.GestureListener
    public boolean onGesture(TwoFingerGestureDetector detector) {
        // Zoom is relative to the last event: fingers moving from 200 to 220 pixels apart give
        // 1.1, so a scale of 1.5 becomes 1.65 about the detector's focus point.
        float factor = detector.getCurrentSpan() / detector.getPreviousSpan();
        photo.setPivotX(detector.focusX);
        photo.setPivotY(detector.focusY);
        photo.setScaleX(photo.getScaleX() * factor);
        photo.setScaleY(photo.getScaleY() * factor);
        return true;
    }
}
