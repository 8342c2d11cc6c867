/*
 * Supplies Gallery58230's thumbnail grid, with one cell for each name in the photo index-files
 * string array. getView reuses recycled cells through a holder stored in the view tag, or inflates
 * index_grid_entry and sizes its ImageView to a thumbnailSize square. It then builds an asset path
 * from the file name and asks the shared ImageLoader for a drawable, handing it an
 * ImageLoadRequest for that view. A drawable returned at once is shown right away; otherwise the
 * ImageView is left holding the path in its tag.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery58230GridAdapter extends BaseAdapter {
    final Gallery58230 gallery;
    private ImageLoader imageLoader = null;
    int indexFilesArrayId;
    Resources resources;
    /**
     * Read once in the constructor; its length is the cell count, and getView indexes it by
     * position.
     */
    String[] indexFiles;
    private Context context;
    private final LayoutInflater inflater;

    public Gallery58230GridAdapter(Gallery58230 gallery58230, Context context) {
        this.gallery = gallery58230;
        this.indexFilesArrayId = R.array.Gallery58230_photo_index_files;
        this.resources = gallery58230.getResources();
        this.indexFiles = this.resources.getStringArray(this.indexFilesArrayId);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageLoader = ImageLoader.getInstance(context);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // A cell's position doubles as its id.
        return i;
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return null;
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.indexFiles.length;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View itemView = null;
        // A negative position produces a null view.
        if (i >= 0) {
            // No recycled cell, so inflate one without attaching it to the parent, because the
            // grid attaches it itself.
            if (view == null) {
                if (this.inflater != null) {
                    itemView = this.inflater.inflate(R.layout.index_grid_entry, viewGroup, false);
                    if (itemView != null) {
                        Gallery58230ThumbnailHolder newHolder = new Gallery58230ThumbnailHolder();
                        newHolder.thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
                        // Square size is set only at creation; recycled cells keep the params they
                        // got then.
                        newHolder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.gallery.thumbnailSize, this.gallery.thumbnailSize));
                        itemView.setTag(newHolder);
                    }
                }
            } else {
                itemView = view;
            }
            if (itemView != null) {
                // A view without a holder in its tag is returned unfilled.
                Gallery58230ThumbnailHolder holder = (Gallery58230ThumbnailHolder) itemView.getTag();
                if (holder != null && holder.thumbnail != null) {
                    // For an index entry "a.jpg" the path becomes the gallery folder prefix
                    // followed by "a.jpg".
                    String assetPath = "Gallery58230/gallery_460989_454869_58230/" + this.indexFiles[i];
                    ImageLoadRequest imageLoadRequest = new ImageLoadRequest(holder.thumbnail, assetPath);
                    // The tag records the path this cell now expects, so a reused cell carries its
                    // latest request rather than an older one.
                    holder.thumbnail.setTag(assetPath);
                    BitmapDrawable drawable = this.imageLoader.loadDrawable(assetPath, imageLoadRequest);
                    if (drawable != null) {
                        holder.thumbnail.setImageDrawable(drawable);
                        // An image that was available at once is shown now, and the pending-path
                        // tag is cleared.
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        }
        return itemView;
    }
}
