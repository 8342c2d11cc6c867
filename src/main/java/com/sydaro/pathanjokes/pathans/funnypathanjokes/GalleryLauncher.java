/*
 * Maps a tapped row to a gallery screen. The row's position picks both its title from
 * gallery_titles and its class from GALLERIES.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The start: lists the galleries by title and opens the chosen one's index screen.
 */
public class GalleryLauncher extends ListActivity {
	/**
	 * Entry n must match title n. Row 1 opens Gallery58233, and a row past this array's end would
	 * throw ArrayIndexOutOfBoundsException.
	 */
	private static final Class[] GALLERIES = { Gallery58230.class, Gallery58233.class, Gallery58244.class };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setListAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.gallery_titles)));
	}

	@Override
	protected void onListItemClick(ListView list, View view, int position, long id) {
		ActivityLauncher.startActivity(this, new Intent(this, GALLERIES[position]));
	}
}
