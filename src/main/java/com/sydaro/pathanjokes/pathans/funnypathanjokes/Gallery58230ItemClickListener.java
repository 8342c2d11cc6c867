/*
 * Opens the Gallery58230_Content screen when a grid cell is clicked, passing the clicked position
 * as the "index_position" extra. The target class is looked up by name at run time, and the launch
 * goes through ActivityLauncher.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery58230ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery58230 gallery;

    Gallery58230ItemClickListener(Gallery58230 gallery58230) {
        this.gallery = gallery58230;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
        try {
            // If the lookup fails, the exception is caught below and the click does nothing.
            Class<?> cls = Class.forName("com.sydaro.pathanjokes.pathans.funnypathanjokes.Gallery58230_Content");
            Intent intent = new Intent(this.gallery, cls);
            // If that screen is already in the task, the screens above it are closed instead of
            // another copy being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", i);
            ActivityLauncher.startActivity(this.gallery, intent);
        } catch (ClassNotFoundException e) {
        }
    }
}
