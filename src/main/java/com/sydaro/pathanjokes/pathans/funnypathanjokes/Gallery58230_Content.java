/*
 * Full-screen pager over the images of the Gallery58230 asset folder. It opens at the position
 * passed in the "index_position" extra, or 0 when that is absent. Tapping a photo flips one shared
 * flag and pushes it to every page fragment the adapter holds. The options menu adds a wallpaper
 * entry that writes the current page's asset straight to WallpaperManager. Up finishes the screen,
 * and the wallpaper-changed receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

public class Gallery58230_Content extends SherlockFragmentActivity implements View.OnClickListener {

	/**
	 * Caption visibility shared by all pages; captions start shown.
	 */
	boolean visible = true;
	int viewerMode = 0;
	boolean wallpaperPending = false;

	private final BroadcastReceiver wallpaperReceiver = new Gallery58230ContentWallpaperReceiver(this);

	Gallery58230PagerAdapter adapter;
	ViewPager pager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_content);
		registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
		// showUp is true, so Up reaches handleOptionsItem and finishes this screen.
		ActionBarHelper.setupActionBar(getSupportActionBar(), true, new ResourceHelper().getDrawable(this, "list"));
		adapter = new Gallery58230PagerAdapter(this, getSupportFragmentManager());
		pager = (ViewPager) findViewById(R.id.pager);
		pager.setAdapter(adapter);
		pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
	}

	void onWallpaperSet() {
		wallpaperPending = false;
	}

	public void onClick(View photo) {
		visible = !visible;
		for (int i = 0; i < adapter.getCount(); i++) {
			// getFragmentAt may return null for pages not created yet, and those are skipped.
			PhotoViewerFragment page = (PhotoViewerFragment) adapter.getFragmentAt(i);
			if (page != null) {
				page.setCaptionVisible(visible);
			}
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// onOptionsItemSelected checks for item id Menu.FIRST.
		menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.photo_context_menu_wallpaper);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == Menu.FIRST) {
			String[] files = getResources().getStringArray(R.array.Gallery58230_photo_files);
			try {
				wallpaperPending = true;
				// The asset name is indexed by the current page, so the pager's pages and the name
				// array must share one order.
				InputStream is = getAssets().open("Gallery58230/gallery_460989_454869_58230/" + files[pager.getCurrentItem()]);
				try {
					WallpaperManager.getInstance(this).setStream(is);
				} finally {
					is.close();
				}
			} catch (IOException e) {
				wallpaperPending = false;
				Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
			}
			// Returns true even after a failure, because the toast has already reported it.
			return true;
		}
		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}
}
