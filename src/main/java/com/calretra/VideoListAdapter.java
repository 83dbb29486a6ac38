/*
 * Binds each video map's title and thumbnail into a list row. getView starts a
 * DownloadThumbnailTask the first time a thumbnail URL is seen and shows whatever bitmap the
 * thumbnails map holds, null until the download ends. The task's onPostExecute stores the bitmap
 * and calls notifyDataSetChanged, so the visible rows are bound again and pick it up.
 */
package com.calretra;

/*
 * Written from its callers: the rows of the video results list, the title and the thumbnail, which is
 * downloaded once per URL off the UI thread; the rows are redrawn when it arrives.
 */

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class VideoListAdapter extends ArrayAdapter<HashMap<String, String>> {

	private Activity activity;
	/**
	 * Keyed by thumbnail URL; a present key with a null value means the download is running or
	 * failed. Read and written only in getView and onPostExecute, both on the UI thread.
	 */
	private HashMap<String, Bitmap> thumbnails = new HashMap<String, Bitmap>();

	public VideoListAdapter(Activity a, ArrayList<HashMap<String, String>> d) {
		super(a, R.layout.imagelist_oneheaderitem, d);
		activity = a;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (view == null)
			view = activity.getLayoutInflater().inflate(R.layout.imagelist_oneheaderitem, parent, false);

		HashMap<String, String> video = getItem(position);
		((TextView) view.findViewById(R.id.listtitle)).setText(video.get(YouTubeVideoResultsActivity.KEY_TITLE));

		String url = video.get(YouTubeVideoResultsActivity.KEY_THUMBNAIL);
		if (!thumbnails.containsKey(url)) {
			// The key goes in before the task starts, so later getView calls for the same URL do
			// not start a second download.
			thumbnails.put(url, null);
			new DownloadThumbnailTask(url).execute();
		}
		((ImageView) view.findViewById(R.id.listimage)).setImageBitmap(thumbnails.get(url));
		return view;
	}

	private class DownloadThumbnailTask extends AsyncTask<Void, Void, Bitmap> {
		String strURL;

		DownloadThumbnailTask(String strURL) {
			this.strURL = strURL;
		}

		@Override
		protected Bitmap doInBackground(Void... params) {
			Bitmap bitmap = null;
			HttpURLConnection httpConn = null;
			InputStream in = null;
			try {
				httpConn = (HttpURLConnection) new URL(strURL).openConnection();
				httpConn.setRequestMethod("GET");
				httpConn.connect();
				// Any status but 200 leaves bitmap null, as does data that decodeStream cannot
				// decode.
				if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					in = httpConn.getInputStream();
					bitmap = BitmapFactory.decodeStream(in);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Runs on success and failure alike, closing the stream before dropping the
				// connection.
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (httpConn != null)
					httpConn.disconnect();
			}
			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			// A null bitmap is stored too, so a failed URL is not fetched again while this adapter
			// lives.
			thumbnails.put(strURL, bitmap);
			notifyDataSetChanged();
		}
	}
}
