// Replacement written for this project for xUtils 2's BitmapUtils (not the original library).
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;

/**
 * Loads images over HTTP on background threads and sets them on their views on the main thread. Bitmaps
 * are kept in a memory cache by URL, shared by all instances. Loading can be paused (new fetches wait)
 * and resumed. There is no disk cache.
 */
public class BitmapUtils {

	private static final ExecutorService EXECUTOR = HttpUtils.newPool(3);

	private static final LruCache<String, Bitmap> CACHE = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap value) {
			return value.getByteCount();
		}
	};

	private int loadFailedImage;
	private boolean paused;
	/** The URL each view waits for, so a recycled list row shows only its latest image. */
	private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

	/** The context is not needed by this replacement. */
	public BitmapUtils(Context context) {
	}

	/** Accepted for the callers; this replacement keeps no disk cache either way. */
	public BitmapUtils configDiskCacheEnabled(boolean enabled) {
		return this;
	}

	public BitmapUtils configDefaultLoadFailedImage(int resId) {
		this.loadFailedImage = resId;
		return this;
	}

	/** Call on the main thread. */
	public void display(final ImageView view, final String url) {
		Bitmap cached = url == null ? null : CACHE.get(url);
		if (cached != null) {
			pending.remove(view);
			view.setImageBitmap(cached);
			return;
		}
		pending.put(view, url);
		final Handler main = new Handler(Looper.getMainLooper());
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				waitWhilePaused();
				final Bitmap bitmap = fetch(url);
				main.post(new Runnable() {
					@Override
					public void run() {
						if (!pending.containsKey(view)
								|| (url == null ? pending.get(view) != null : !url.equals(pending.get(view)))) {
							return;
						}
						pending.remove(view);
						if (bitmap != null) {
							view.setImageBitmap(bitmap);
						} else if (loadFailedImage != 0) {
							view.setImageResource(loadFailedImage);
						}
					}
				});
			}
		});
	}

	public synchronized void pauseTasks() {
		paused = true;
	}

	public synchronized void resumeTasks() {
		paused = false;
		notifyAll();
	}

	private synchronized void waitWhilePaused() {
		while (paused) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}

	/** The decoded image, also put in the cache; null when the fetch or the decoding fails. */
	private static Bitmap fetch(String url) {
		if (url == null) {
			return null;
		}
		try {
			HttpURLConnection conn = HttpUtils.open(url, "GET");
			try {
				Bitmap bitmap = BitmapFactory.decodeStream(conn.getInputStream());
				if (bitmap != null) {
					CACHE.put(url, bitmap);
				}
				return bitmap;
			} finally {
				conn.disconnect();
			}
		} catch (Exception e) {
			Log.i("BitmapUtils", url + ": " + e.getMessage());
			return null;
		}
	}
}
