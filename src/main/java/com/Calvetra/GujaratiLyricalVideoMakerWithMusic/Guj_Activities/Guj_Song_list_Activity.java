/*
 * Lists the songs for a video category, puts the chosen one into external storage and passes its
 * path to Guj_Play_Song_Activity. The list comes from a recursive walk of the Guj_song asset
 * folder into the static songs list, which a SongAdapter displays. A chosen row reaches
 * onSongSelected, which records the position and calls playSong. playSong opens the player at once
 * if the destination file already exists; otherwise it starts AssetCopyTask for asset items or
 * SongDownloadTask for online ones. A banner ad is added to the bottom layout and follows the
 * activity lifecycle.
 */
package com.Calvetra.GujaratiLyricalVideoMakerWithMusic.Guj_Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Calvetra.GujaratiLyricalVideoMakerWithMusic.R;
import com.google.android.material.snackbar.Snackbar;
import com.startapp.mediation.admob.StartappAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdSize;
import unnamed.AdView;
import unnamed.ColorPalette;
import unnamed.NetworkUtils;
import unnamed.SongAdapter;
import unnamed.SongItem;

public class Guj_Song_list_Activity extends Activity {

	public RecyclerView songList;
	public ImageView backButton;
	public TextView toolbarTitle;
	/**
	 * Static, so these lists outlive the instance; onCreate clears songs before refilling it, so
	 * reopening the screen does not duplicate entries.
	 */
	public static ArrayList<String> songNames = new ArrayList<String>();
	public static ArrayList<SongItem> songs = new ArrayList<SongItem>();
	public String category;
	/**
	 * Set by onSongSelected before playSong runs, and read by both tasks as lyrics_pos when they
	 * open the player.
	 */
	public static int currentPosition;
	public SongAdapter adapter;
	public ProgressDialog loadingDialog;
	/**
	 * Category index from the pos extra, mirrored into ColorPalette so a later launch without
	 * extras can restore it.
	 */
	public int position = 0;
	public RelativeLayout mainLayout;
	public DisplayMetrics displayMetrics;
	public int screenHeight, screenWidth;
	public String appName;
	public File folder;
	public LinearLayout bannerContainer;
	public AdView adView;
	public RelativeLayout bottomLayout;
	/**
	 * File name of the last chosen song, set in playSong and read by both tasks when they launch
	 * the player.
	 */
	public String songName;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guj_song_list);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		bottomLayout = findViewById(R.id.bottom);
		bannerContainer = findViewById(R.id.baannnerbottom);
		// The banner container is shown only if a network is active or connecting at creation
		// time, and this is not rechecked later.
		if (isNetworkAvailable()) {
			bannerContainer.setVisibility(View.VISIBLE);
		} else {
			bannerContainer.setVisibility(View.GONE);
		}

		// Must run after bottomLayout is found, since the ad view is added to it.
		loadBannerAd();

		toolbarTitle = findViewById(R.id.tv_toolbarss);
		toolbarTitle.setTypeface(Typeface.createFromAsset(getAssets(), "DefaultFont.OTF"));

		displayMetrics =  getResources().getDisplayMetrics();
		screenHeight = displayMetrics.heightPixels;
		screenWidth = displayMetrics.widthPixels;

		appName = getResources().getString(R.string.app_name);
		Bundle bundle = getIntent().getExtras();
		// With extras, cat and pos come from the caller and are saved to ColorPalette. Without
		// them, as when this screen is reopened with a bare intent, the last saved values are
		// used.
		if (bundle != null) {
			category = bundle.getString("cat");
			position = bundle.getInt("pos");

			ColorPalette.category = category;
			ColorPalette.categoryPosition = position;
		} else {
			category = ColorPalette.category;
			position = ColorPalette.categoryPosition;

		}
		// App folder on external storage named after app_name; mkdir creates only this last level.
		folder = new File(Environment.getExternalStorageDirectory(), appName);
		if (!folder.exists()) {
			folder.mkdir();

		}

		songList = findViewById(R.id.listview);
		backButton = findViewById(R.id.img_back);
		mainLayout = findViewById(R.id.mainlay);

		LinearLayout.LayoutParams backParams = (LinearLayout.LayoutParams) backButton.getLayoutParams();
		// 70 px on the reference scale; a 1440-wide screen gets 1440*70/1080 = 93 after
		// truncation.
		backParams.width = (screenWidth *70) / 1080;
		backParams.height = (screenHeight *70) / 1920;
		backParams.gravity = Gravity.CENTER;
		backButton.setLayoutParams(backParams);

		// Cleared before the asset walk so the static list holds only this run's entries; the
		// adapter below receives this same list object.
		songs.clear();
		loadAssetSongs("Guj_song");
		new SongListLoadTask().execute();
		adapter = new SongAdapter(Guj_Song_list_Activity.this, songs);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Guj_Song_list_Activity.this);
		songList.setLayoutManager(layoutManager);
		songList.setAdapter(adapter);

		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Guj_Song_list_Activity.this, Guj_Image_List_Activity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	/**
	 * Keeps only the last path segment of fileName. For Guj_song/a.mp3 with category cat1, the
	 * destination is the external storage root, then the app name, then audio/cat1/a.mp3.
	 */
	public void playSong(int pos, String fileName, boolean isOnline) {


		String[] pathParts = fileName.split("/");

		String root = Environment.getExternalStorageDirectory().getPath();
		String appName = getResources().getString(R.string.app_name);

		File myDir = new File(root + "/" + appName + "/audio/" + category);
		// mkdirs creates every missing folder level in the path.
		myDir.mkdirs();

		String destinationPath = myDir.getAbsolutePath() + File.separator + pathParts[pathParts.length - 1];

		// A new task object is made on every call, since an AsyncTask instance can execute only
		// once.
		downloadTask = new SongDownloadTask();

		songName = pathParts[pathParts.length - 1];
		File outputFile = new File(destinationPath);

		// An earlier copy is reused: the player opens with the tapped position directly and this
		// list is finished.
		if (outputFile.exists()) {
			Log.e("category",""+category);
			Intent intent = new Intent(getApplicationContext(), Guj_Play_Song_Activity.class);
			intent.putExtra("path", destinationPath);
			intent.putExtra("lyrics_pos", pos);
			intent.putExtra("cat_name", category);
			intent.putExtra("song_name", songName);
			startActivity(intent);
			finish();

		} else {

			if (!isOnline) {
				// Asset songs are copied in the background, and the copy task opens the player if
				// it succeeds.
				new AssetCopyTask().execute(new String[]{fileName, destinationPath});

			} else {
				// Without a connection, an indefinite snackbar is shown and nothing starts; the
				// user has to tap again once online.
				if (!NetworkUtils.isConnected(this)) {

					Snackbar snackbar = Snackbar
							.make(findViewById(R.id.mainlay), "No Internet Connection", Snackbar.LENGTH_INDEFINITE);
					snackbar.setActionTextColor(Color.RED);
					snackbar.show();

				} else {

					if (downloadTask.getStatus() != AsyncTask.Status.RUNNING) {
						downloadTask.execute(new String[]{fileName, destinationPath});
					}
				}
			}
		}
	}







	/**
	 * Walks the asset tree depth first. AssetManager.list returns an empty array for a file, so a
	 * file ends the recursion. Each child path is added after its own subtree, directories
	 * included. For Guj_song holding only a.mp3, list of Guj_song/a.mp3 is empty, so one SongItem
	 * for Guj_song/a.mp3, marked not online, is added.
	 */
	public final boolean loadAssetSongs(String path) {
		try {
			String[] files = getAssets().list(path);
			if (files.length > 0) {
				for (String file : files) {
					// A false from any child stops the walk at once, and entries added before that
					// stay in songs.
					if (!loadAssetSongs(path + "/" + file)) return false;

					Log.e("path",path + "/" + file);
					songs.add(new SongItem(path + "/" + file, false));
				}
			}
		} catch (IOException e) {
			return false;
		}

		return true;
	}
	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager
				= (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// A null active network, as in airplane mode, counts as unavailable.
		return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
	}

	public final void loadBannerAd() {
		ViewGroup.LayoutParams adParams =
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

		// The ad view is built in code and added to bottomLayout at wrap-content size.
		adView = new AdView(this);
		adView.setAdUnitId(getString(R.string.banner_ad_unit_id));
		adView.setAdSize(AdSize.BANNER);
		adView.setId(ViewCompat.generateViewId());
		bottomLayout.addView(adView, adParams);

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				Log.e("#clos", "clos");
			}

			@Override
			public void onAdImpression() {
			}

			@Override
			public void onAdClicked() {
			}

			@Override
			public void onAdLoaded() {
				Log.e("#load", "load");
				// The view stays hidden until an ad has actually loaded.
				adView.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAdOpened() {
				Log.e("#open", "open");
			}
		});

		adView.setVisibility(View.GONE);

		if (adView == null) {
			return;
		}

		// Extras passed to the StartappAdapter mediation adapter: an ad tag, the 3D banner option
		// and a minimum CPM of 0.01.
		Bundle extras = new StartappAdapter.Extras.Builder()
				.setAdTag("bannerTagFromAdRequest")
				.enable3DBanner()
				.setMinCPM(0.01)
				.toBundle();

		AdRequest.Builder requestBuilder = new AdRequest.Builder();
		requestBuilder.addNetworkExtrasBundle(StartappAdapter.class, extras);
		adView.loadAd(requestBuilder.build());
	}

	/**
	 * Shows a non-cancelable progress dialog around the background step and dismisses it
	 * afterwards. A null result goes to showError; a non-null one is logged and the adapter is set
	 * again.
	 */
	public class SongListLoadTask extends AsyncTask<Object, Void, String> {

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			loadingDialog.dismiss();
			if (result != null) {
				Log.d("RESPONE_RESPONE", result);
				songList.setAdapter(adapter);


			} else {
				showError("Network Error");
			}
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			loadingDialog = new ProgressDialog(Guj_Song_list_Activity.this);
			loadingDialog.setMessage("Please wait...");
			loadingDialog.setCancelable(false);
			loadingDialog.show();
		}

		@Override
		protected String doInBackground(Object... params) {
			return null;

		}
	}

	public void showError(String msg) {
	}

	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity, and Guj_Image_List_Activity is started
		// before finish, so back always leads to the image list.
		super.onBackPressed();
		Intent intent = new Intent(Guj_Song_list_Activity.this, Guj_Image_List_Activity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * The ad view is resumed, paused and destroyed together with the activity.
	 */
	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (adView != null) {
			adView.pause();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (adView != null) {
			adView.destroy();
		}
	}


	/////////////////////////////////Song Download code//////////////////////////////////////

	public SongDownloadTask downloadTask;

	/**
	 * onPostExecute dismisses its dialog first, then opens the player only when outputFile is set
	 * and exists on disk.
	 */
	public class SongDownloadTask extends AsyncTask<String, Long, Boolean> {

		public ProgressDialog progressDialog;
		public File outputFile;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(Guj_Song_list_Activity.this);
			progressDialog.setMessage("Downloading...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {
			return Boolean.FALSE;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			if (outputFile != null && outputFile.exists()) {
				Intent intent = new Intent(getApplicationContext(), Guj_Play_Song_Activity.class);
				intent.putExtra("path", outputFile.getAbsolutePath());
				intent.putExtra("lyrics_pos", currentPosition);
				intent.putExtra("cat_name", category);
				intent.putExtra("song_name", songName);
				startActivity(intent);
				finish();

			}
		}
	}

	/**
	 * params[0] is the asset path and params[1] the destination file. Any exception during the
	 * copy deletes the destination and returns false.
	 */
	public class AssetCopyTask extends AsyncTask<String, Long, Boolean> {

		public ProgressDialog progressDialog;
		/**
		 * Refers to the open destination stream during the copy and is reset to null after a
		 * normal close.
		 */
		public OutputStream output = null;
		/**
		 * Empty until the copy starts, so onPostExecute has a real path only once the destination
		 * was opened.
		 */
		public String outputPath = "";

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog = new ProgressDialog(Guj_Song_list_Activity.this);
			progressDialog.setMessage("Downloading...");
			progressDialog.setCancelable(false);
			progressDialog.show();
		}

		@Override
		protected Boolean doInBackground(String... params) {

			// Both streams are closed on every path, the failed ones included.
			try (InputStream input = getAssets().open(params[0]); OutputStream copy = new FileOutputStream(params[1])) {
				output = copy;
				outputPath = params[1];
				copyStream(input, output);
				input.close();
				output.flush();
				output.close();
				output = null;
			} catch (Exception e) {
				// A partial copy is removed, so it is neither opened now nor reused on a later tap.
				new File(params[1]).delete();
				return false;
			}
			return true;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			File outputFile = new File(outputPath);

			// The player opens only if the copy succeeded and the destination exists. lyrics_pos is
			// taken from the static currentPosition.
			if (result && outputFile != null && outputFile.exists()) {
				Intent intent = new Intent(getApplicationContext(), Guj_Play_Song_Activity.class);
				intent.putExtra("path", outputPath);
				intent.putExtra("lyrics_pos", currentPosition);
				intent.putExtra("cat_name", category);
				intent.putExtra("song_name", songName);
				startActivity(intent);
				finish();

			}
		}
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1, writing only the bytes actually read; a
	 * 2500-byte asset is written as 1024, 1024 and 452 bytes. Neither stream is closed here.
	 */
	public void copyStream(InputStream is, OutputStream os) throws IOException {
		int nRead;
		byte[] data = new byte[1024];
		while ((nRead = is.read(data)) != -1) os.write(data, 0, nRead);
	}

	/**
	 * Entry point for a chosen row. The position is stored before playSong runs so the tasks can
	 * pass it on as lyrics_pos; an index outside songs throws IndexOutOfBoundsException.
	 */
	public void onSongSelected(int lyrics_pos) {
		currentPosition = lyrics_pos;
		playSong(lyrics_pos, songs.get(lyrics_pos).getPath(), songs.get(lyrics_pos).isOnline());
	}


}
