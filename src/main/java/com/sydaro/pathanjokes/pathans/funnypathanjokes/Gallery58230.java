/*
 * Shows the images listed in one asset folder as a grid, and a long-press offers to set an image
 * as wallpaper or share it. onCreate sizes the grid from the screen and wires the adapter, item
 * click listener and context menu. onCreateContextMenu stores the pressed grid position as each
 * menu item's id, and onContextItemSelected reads it back as an index into the asset name array.
 * Setting a wallpaper copies the asset into the public Pictures folder, finds or creates its
 * MediaStore row and offers it to a chooser. When no app takes it, the activity falls back to
 * WallpaperManager. wallpaperPending tracks a direct wallpaper write in flight.
 */
package com.sydaro.pathanjokes.pathans.funnypathanjokes;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ContextMenu;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class Gallery58230 extends SherlockActivity {


	/**
	 * Theme resource id. -1 means not read yet, and onCreate then takes the application's manifest
	 * theme.
	 */
	int themeId = -1;
	private int selectedPosition = -1;
	/**
	 * Read once per instance. It gates both adding the wallpaper menu entry and acting on it.
	 */
	private boolean wallpaperEnabled = !WallpaperSupport.isDisabled();
	/**
	 * Always true here, so the grid always gets a context menu and a share entry.
	 */
	private boolean shareEnabled = true;
	/**
	 * Set true just before a direct WallpaperManager write. It goes back to false when that write
	 * throws or onWallpaperSet runs.
	 */
	boolean wallpaperPending = false;
	
	/**
	 * Registered for ACTION_WALLPAPER_CHANGED in onCreate and unregistered in onDestroy. The two
	 * calls must stay paired, because unregisterReceiver throws for a receiver that is not
	 * registered.
	 */
	private final BroadcastReceiver wallpaperReceiver = new Gallery58230WallpaperReceiver(this);
	
	/**
	 * Pixel side of one grid cell, computed in onCreate. It stays 0 if the layout has no grid
	 * view.
	 */
	int thumbnailSize = 0;
	private int numColumns = 0;
	
	/**
	 * Static, so all instances share it. Here it only loads the "list" icon drawable.
	 */
	private static ResourceHelper iconLoader = new ResourceHelper();
	
	Gallery58230GridAdapter adapter;
	
	/**
	 * Registers the receiver and reads the theme first, then lays out the grid. LifecycleHelper
	 * and AdHelper are initialised last, once the views exist.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_index_gallery58230);
		
		IntentFilter wallpaperFilter = new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED);
		registerReceiver(wallpaperReceiver, wallpaperFilter);
		if (themeId == -1){
			themeId = ActionBarHelper.getThemeId(this);
		}
		ActionBar actionBar = this.getSupportActionBar();
		if (null != actionBar) {
			// showUp is false, so the grid screen shows its icon without an Up arrow.
			ActionBarHelper.setupActionBar(actionBar, false, iconLoader.getDrawable(this, "list"));
			ActionBarHelper.applyTheme(this, actionBar, themeId);
		}
		GridView gridView = (GridView) findViewById(R.id.gridview);
        if (gridView != null) {
	        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
	        // The cell side starts as a third of the shorter screen side. For a 1000x700 display
	        // that is min(333, 233) = 233.
	        thumbnailSize = Math.min(display.getWidth()/3, display.getHeight()/3); 
	        // Integer division floors. The following check adds a column when there was a
	        // remainder, which makes numColumns a ceiling: 1000/233 gives 4, 4 < 4.29, so 5.
	        numColumns = display.getWidth()/thumbnailSize;
	        if (numColumns < ((double)display.getWidth()/thumbnailSize) ) {
	        	numColumns += 1;
	        }
	        // Recomputes the cell so the columns span the full width, less 4 pixels each: 1000/5 -
	        // 4 = 196. A 1080x1920 display gives 3 columns of 356.
	        thumbnailSize = display.getWidth()/numColumns -4;
	        
	        adapter = new Gallery58230GridAdapter(this, this);
            gridView.setNumColumns(numColumns);
            gridView.setAdapter(adapter);
            if (wallpaperEnabled || shareEnabled) {
            	registerForContextMenu(gridView);
            }
            gridView.setOnItemClickListener(new Gallery58230ItemClickListener(this));
        }
        // Hands the content layout to LifecycleHelper, which also gets each later lifecycle
        // callback of this activity.
        LifecycleHelper.onCreate(this, (LinearLayout) findViewById(R.id.contentLayout));
        AdHelper.init(this);
		
		
	}

	/**
	 * Package-visible, so other classes in the package can reach it; nothing in this class calls
	 * it.
	 */
	void onWallpaperSet() {
		wallpaperPending = false;
	}

	private Uri copyAssetToStorage(int itemId, boolean useWallpaperName) {
		File tempStorageFile = null;
		String assetPath = getAssetPath(itemId);
		String profileNameStr = null;
		String assetExtension = null;
		Uri assetUri = null;
		if (assetPath != "") {
			assetUri = Uri.parse(assetPath);
			if (null != assetUri) {
				String lastPathSegment = assetUri.getLastPathSegment();
				// The extension runs from the last dot to the end, dot included: "a.b.png" gives
				// ".png".
				int extPos = lastPathSegment.lastIndexOf(".");
				assetExtension = lastPathSegment.substring(extPos);
				if (useWallpaperName) {
					if (null != lastPathSegment && !"".equals(lastPathSegment)) {
						extPos = lastPathSegment.lastIndexOf(".");
						assetExtension = lastPathSegment.substring(extPos);
						profileNameStr = "wallpaper";
					} else {
						profileNameStr = "wallpaper";
						assetExtension = ".jpg";
					}
				} else {
					if (null != lastPathSegment && !"".equals(lastPathSegment)) {
						profileNameStr = lastPathSegment;
					} else {
						profileNameStr = "image";
						assetExtension = ".jpg";
					}
				}
				
			} else {
				return null;
			}
		} else {
			return null;
		}
    	

		File citStorageDir;
		// Before Froyo there is no public-directory call, so the same Pictures subfolder is built
		// by hand under the external storage root.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.FROYO) {
			citStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), File.separator + "Sydaro Jokes for WhatsApp");
		} else {
			citStorageDir = new File(Environment.getExternalStorageDirectory() + File.separator + "Pictures" + File.separator + "Sydaro Jokes for WhatsApp");
		}
		if (!citStorageDir.exists()) {
			// mkdirs also creates any missing parent folders.
			citStorageDir.mkdirs();
		}
		String imagePathStr = citStorageDir.getAbsolutePath();

		if (null != imagePathStr) {
			imagePathStr = uniqueFilePath(imagePathStr, profileNameStr, assetExtension);
		}

		Uri imageUri = null;
		if (null != imagePathStr) {
			Uri imagePath = Uri.parse(imagePathStr);
			if (null != imagePath) {
				imageUri = imagePath;
				tempStorageFile = new File(imageUri.getPath());
			}
		}

		if (null != tempStorageFile) {
			try {
				AssetFileDescriptor descriptor = this.getResources().getAssets().openFd(assetPath); 
				copyStream(descriptor, tempStorageFile);
				// Asks the media scanner to index the new file so it can show up in MediaStore.
				Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, imageUri);
				this.sendBroadcast(intent);
			} catch (IOException e) {
				e.printStackTrace();
				// Removes the partial copy and tells the user; the method still goes on to return
				// imageUri.
				tempStorageFile.delete();
				Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
			}
		}
		return imageUri;
	}
	

    /**
     * Maps a grid position to an asset path through the R.array.Gallery58230_photo_files name
     * array, prefixing the gallery's asset folder. An empty entry yields "", which callers treat
     * as no image. A position outside the array throws ArrayIndexOutOfBoundsException.
     */
    private String getAssetPath(int itemId) {
        String assetPath = "";
        Resources resources = getResources();
        String[] files = resources.getStringArray(R.array.Gallery58230_photo_files);
        if (!"".equals(files[itemId])) {
        	assetPath = "Gallery58230/gallery_460989_454869_58230/" + files[itemId];
        }
        return assetPath;
    }

	
	private static String uniqueFilePath(String citStorageDirStr, String fileName, String fileExtension) {
        int identifier = 0;
        String updatedFileName = fileName + fileExtension;
        File testFile = new File(citStorageDirStr,updatedFileName);

        while(testFile.exists()) {
                identifier++;
                updatedFileName = fileName + identifier + fileExtension;
                testFile = new File(citStorageDirStr,updatedFileName);
        }
        
        return "file://"+citStorageDirStr+File.separator+updatedFileName;
    }

	/**
	 * Copies the descriptor's bytes into the target file in 8 KB reads. An IOException is logged
	 * and rethrown so copyAssetToStorage can delete the file and report. Closing the buffered
	 * output in finally also flushes the last partial buffer.
	 */
	private static void copyStream(AssetFileDescriptor descriptor, File tempStorageFile) throws IOException {		
		BufferedInputStream bis = null;
		BufferedOutputStream bos = null;
		
		try {
			byte buff[] = new byte[8192];
			int count = 0;
			bis = new BufferedInputStream(descriptor.createInputStream());
			bos = new BufferedOutputStream(new FileOutputStream(tempStorageFile));
			// read returns -1 only at end of stream; count may be less than the buffer size, so
			// only count bytes are written.
			while ((count = bis.read(buff)) != -1) {
				bos.write(buff, 0, count);
			}
		} catch (IOException iOException) {
			iOException.printStackTrace();
			throw iOException;
		} finally {
			try {
				if (null != bis) {
					bis.close();
				}
				if (null != bos) {
					bos.close();
				}
			} catch (IOException iOException) {
				iOException.printStackTrace();
				throw iOException;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Runs before super, which by default finishes the activity.
		LifecycleHelper.onBackPressed(this);
		super.onBackPressed();
	}
    
    /**
     * Only the grid was registered, so menuInfo is always an AdapterContextMenuInfo that carries
     * the pressed position.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.photo_context_menu_title);
        AdapterView.AdapterContextMenuInfo adapterMenuInfo = (AdapterView.AdapterContextMenuInfo) menuInfo;
        if (wallpaperEnabled) {
        	// The group encodes the action and the item id carries the grid position;
        	// onContextItemSelected decodes both. No item is ever added with group Menu.FIRST + 1.
        	menu.add(Menu.FIRST, adapterMenuInfo.position, Menu.NONE, R.string.photo_context_menu_wallpaper);
        }
        if (shareEnabled) {
        	menu.add(Menu.FIRST + 2, adapterMenuInfo.position, Menu.NONE, R.string.photo_context_menu_share);
        }
        
    }
    
      /**
       * Dispatches on the group set in onCreateContextMenu and uses the item id as the grid
       * position. It returns true for the three known groups and defers anything else, or an id of
       * -1, to super.
       */
      @Override
    public boolean onContextItemSelected(MenuItem item) {
     	boolean handled = true; 
     	Uri imageUri = null;
     	int itemId = item.getItemId();
       	if (itemId != -1) {
			int itemType = item.getGroupId();
			switch (itemType) {
			case Menu.FIRST:
				if (wallpaperEnabled) {
					// FeatureGate.isEnabled() always returns false, so only the SDK level chooses
					// between the chooser path (Gingerbread and up) and the direct
					// WallpaperManager write below.
					if ((android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.GINGERBREAD) ||
						FeatureGate.isEnabled()) {
						if (wallpaperEnabled) {
							String assetPath = getAssetPath(itemId);
							if (assetPath != "") {
								// The copy gives other apps a real file to open through
								// MediaStore, instead of a packaged asset.
								imageUri = copyAssetToStorage(itemId, true);
								File imageFile = new File(imageUri.getPath());
								String imagePathStr = imageFile.getAbsolutePath();
								ContentResolver cr = this.getContentResolver();
						        String[] projection = { MediaStore.Images.ImageColumns._ID };
						        Uri tempImageUri = null;
						        // Looks for an existing MediaStore row whose DATA column equals
						        // the copied file's absolute path.
						        Cursor cursor = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
						        		projection, 
						                MediaStore.Images.Media.DATA + "=? ", 
						                new String[] { imagePathStr }, null);
						        if (cursor != null && cursor.moveToFirst()) {
						            int idColumnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
						            int id = cursor.getInt(idColumnIndex);
						            // Builds a content URI as EXTERNAL_CONTENT_URI followed by the
						            // row id, for example .../images/media/42.
						            tempImageUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Integer.toString(id));
						        } else {
									if (imageFile.exists()) {
						                ContentValues values = new ContentValues();
						                // No row was found, so one is inserted. Before Q it is
						                // keyed by DATA path; from Q on it is described by display
						                // name and a relative folder under Pictures.
						                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
						                	values.put(MediaStore.Images.Media.DATA, imagePathStr);
						                } else {
						                	values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFile.getName());
						                	values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "Sydaro Jokes for WhatsApp");
						                }
						                tempImageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
									}
						        }
						        // The cursor is closed whether or not a row was found.
						        if (cursor != null) {
						        	cursor.close();
						        }
						        if (null != tempImageUri) {
						        	// ACTION_ATTACH_DATA with an image type lets the user pick an
						        	// app to use the image. The result is wrapped in a titled
						        	// chooser that starts in a new task.
						        	Intent imageAttach = new Intent(Intent.ACTION_ATTACH_DATA);
						        	imageAttach.setDataAndType(tempImageUri, "image/*");
						        	imageAttach.putExtra("mimeType", "image/*");
						        	Intent intent = Intent.createChooser(imageAttach, getString(R.string.set_as_chooser_title));
						    	   	intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						        	try {
						        		this.startActivity(intent);
									} catch (ActivityNotFoundException activityNotFound) {
										// No activity handled the chooser. The first time in the
										// process, dialog 0 explains through onCreateDialog; after
										// that the asset is written straight to WallpaperManager.
										if (FeatureGate.shouldShowDialog()) {
											FeatureGate.showDialog(Gallery58230.this);
										} else {
											try {
												if (assetPath != "") {
													try {
									                    wallpaperPending = true;
														InputStream is = this.getResources().getAssets().open(assetPath);
														WallpaperManager wpm = WallpaperManager.getInstance(this);
									                   try {
									                   	// setStream reads the asset bytes directly. The
									                   	// finally block closes the stream whether or not the
									                   	// write succeeds.
									                   	wpm.setStream(is);
									                   } finally {
									                   	is.close();
									                   }
									                } catch (IOException e) {
									                	wallpaperPending = false;
									                	Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
									                }
												}
												
											} catch (NullPointerException nullPointer) {
											}
										}
									}
						        }
							}
						}
					} else { 
						// Below Gingerbread the asset goes straight to WallpaperManager, with no
						// copy and no chooser.
						String assetPath = getAssetPath(itemId);
					    if (assetPath != "") {
					    	try {
				                wallpaperPending = true;
								InputStream is = this.getResources().getAssets().open(assetPath);
								WallpaperManager wpm = WallpaperManager.getInstance(this);
				                try {
				                	wpm.setStream(is);
				                } finally {
				                	is.close();
				                }
				            } catch (IOException e) {
				            	wallpaperPending = false;
				            	Toast.makeText(this, R.string.failed_to_set_wallpaper, Toast.LENGTH_LONG).show();
				            }
					    }
					}
				}
				break;
			// Nothing adds items with this group, so this case does nothing.
			case Menu.FIRST + 1:
				
				break;
			case Menu.FIRST + 2:
				if (shareEnabled) {
					Intent chooserIntent = null;
					if (shareEnabled) {
						Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					   	sharingIntent.setType("image/jpeg");
					   	String assetPath = getAssetPath(itemId);
					   	if (assetPath != "") {
					   		// The shared URI is the asset path under the FileAssetProvider
					   		// authority, so sharing writes nothing to storage. The type is
					   		// image/jpeg whatever the asset's extension.
					   		Uri imageUriToShare = Uri.parse("content://com.sydaro.pathanjokes.pathans.funnypathanjokes.provider.FileAssetProvider/" + assetPath);
					   		sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUriToShare);
					   		chooserIntent = Intent.createChooser(sharingIntent, getString(R.string.share_using));
					   	}
					}
				   	if (null != chooserIntent) {
		        		startActivity(chooserIntent);
					}
				}
				break;
			default:
				// Unknown groups go to super.
				handled = super.onContextItemSelected(item);
			}
      	} else {
      		handled = super.onContextItemSelected(item);
      	}
      	return handled;
    }

	/**
	 * Order: LifecycleHelper first, then super, then the receiver registered in onCreate is
	 * removed.
	 */
	@Override
	public void onDestroy() {
		LifecycleHelper.onDestroy(this);
		super.onDestroy();
		unregisterReceiver(wallpaperReceiver);
	}
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	MenuInflater inflater = this.getSupportMenuInflater();
    	if (null != inflater) {
    		inflater.inflate(R.menu.default_options_menu, menu);
    	}
        return super.onCreateOptionsMenu(menu);
    }
     
  	@Override
  	public boolean onOptionsItemSelected(com.actionbarsherlock.view.MenuItem item) {
  		// Up finishes the activity through ActionBarHelper; any other item goes to super.
  		return ActionBarHelper.handleOptionsItem(this, item) || super.onOptionsItemSelected(item);
  	}

  	@Override
  	protected void onPause() {
  		// LifecycleHelper sees the pause before super handles it.
  		LifecycleHelper.onPause(this);
  		super.onPause();
  	}

  	/**
  	 * Id 0 is the dialog FeatureGate.showDialog requests. Managed dialogs are created here once
  	 * and reused on later showDialog calls.
  	 */
  	@Override
  	protected Dialog onCreateDialog(int id) {
  		Dialog dialog;
  		switch(id) {
  			case 0:
  				dialog = DialogFactory.createDialog(this);
  				break;
  			default:
  				dialog = super.onCreateDialog(id);
  		}
  		return dialog;
  	}
  	
  	

  	@Override
      protected void onPrepareDialog(int id, Dialog dialog) {
          super.onPrepareDialog(id, dialog);
  	}

  	@Override
  	protected void onResume() {
  		super.onResume();
  		// LifecycleHelper runs after super has resumed the activity.
  		LifecycleHelper.onResume(this);
  	}

  	/**
  	 * Repaints the action bar with the theme's primary colour on every start, using the themeId
  	 * read in onCreate.
  	 */
  	@Override
  	protected void onStart() {
  		super.onStart();
  		LifecycleHelper.onStart(this);
  		ActionBarHelper.styleActionBar(getSupportActionBar(), themeId);
  	}

  	@Override
  	protected void onStop() {
  		super.onStop();
  		// LifecycleHelper runs after super has stopped the activity.
  		LifecycleHelper.onStop(this);
  	}


	
}
