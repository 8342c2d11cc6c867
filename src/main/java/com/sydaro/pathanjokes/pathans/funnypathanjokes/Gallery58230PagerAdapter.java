/*
 * Supplies the swipeable full-size pages for a Gallery58230_Content screen. Each page is a
 * PhotoViewerFragment built from the same position in the photo files, titles and captions arrays,
 * plus the screen's current visible and viewerMode values. The pages the pager holds are also
 * tracked by position in a map of weak references. instantiateItem fills the map and destroyItem
 * clears it, so getFragmentAt returns the live page or null.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery58230PagerAdapter extends FragmentStatePagerAdapter {
    final Gallery58230_Content content;
    /**
     * Weak references do not keep fragments alive; a position never instantiated, or since
     * destroyed, yields null.
     */
    private Map<Integer, WeakReference<Fragment>> fragments = new HashMap<>();

    public Gallery58230PagerAdapter(Gallery58230_Content gallery58230_Content, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.content = gallery58230_Content;
    }

    public final Fragment getFragmentAt(int i) {
        WeakReference<Fragment> weakReference = this.fragments.get(i);
        if (weakReference != null) {
            // This is also null once the reference has been cleared or collected.
            return weakReference.get();
        }
        return null;
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter, android.support.v4.view.PagerAdapter
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // The base class removes the fragment first; the stale reference is dropped afterwards.
        super.destroyItem(viewGroup, i, obj);
        WeakReference<Fragment> weakReference = this.fragments.get(i);
        if (weakReference != null) {
            weakReference.clear();
        }
    }

    @Override // android.support.v4.view.PagerAdapter
    public final int getCount() {
        // The page count follows the files array, so titles and captions need at least as many
        // entries for getItem to index them.
        return this.content.getResources().getStringArray(R.array.Gallery58230_photo_files).length;
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter
    public final Fragment getItem(int i) {
        Resources resources = this.content.getResources();
        if (resources != null) {
            String[] files = resources.getStringArray(R.array.Gallery58230_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery58230_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery58230_photo_captions);
            if (files != null && titles != null && captions != null) {
                // Position 2 uses files[2], titles[2] and captions[2]; visible and viewerMode are
                // read at creation time, so each page takes the values the screen has when it is
                // built.
                return PhotoViewerFragment.newInstance("Gallery58230/gallery_460989_454869_58230/" + files[i], titles[i], captions[i], this.content.visible, this.content.viewerMode);
            }
        }
        return null;
    }

    @Override // android.support.v4.app.FragmentStatePagerAdapter, android.support.v4.view.PagerAdapter
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        // The base class may hand back a fragment it already holds, or one restored from saved
        // state, without calling getItem, so tracking happens here rather than in getItem.
        Object instantiateItem = super.instantiateItem(viewGroup, i);
        if (instantiateItem != null) {
            // The cast relies on every page coming from getItem above.
            PhotoViewerFragment photoViewerFragment = (PhotoViewerFragment) instantiateItem;
            WeakReference<Fragment> weakReference = this.fragments.get(i);
            // Any older reference left for this position is cleared before it is replaced.
            if (weakReference != null) {
                weakReference.clear();
            }
            this.fragments.put(i, new WeakReference<Fragment>(photoViewerFragment));
        }
        return instantiateItem;
    }
}
