/*
 * Helpers for a picture cache on external storage, for resolving content URIs to file paths and
 * for scaling images to a fixed size.
 */
package tv.ello.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class FileUtils {
	/**
	 * Points at a file inside the directory that createDirIfNotExists makes.
	 */
	public static final Uri DEFAULT_PIC_URI = Uri.parse("file://" + Environment.getExternalStorageDirectory().getPath() + "/ello/cache/pic/avatar.jpg");

	/**
	 * Returns true when the directory already exists or was created, and false only when mkdirs
	 * fails.
	 */
	public static boolean createDirIfNotExists() {
		boolean ret = true;
		File file = new File(Environment.getExternalStorageDirectory().getPath() + "/ello/cache/pic");
		if (!file.exists()) {
			if (!file.mkdirs()) {
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * Returns null when the query yields no cursor or no rows. getColumnIndexOrThrow throws if the
	 * provider has no _data column, and the finally block closes the cursor on every path.
	 */
	public static String getRealPathFromURI(Context context, Uri contentUri) {
		Cursor cursor = null;
		try {
			String[] proj = {"_data"};
			cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
			if (cursor == null) return null;
			int column_index = cursor.getColumnIndexOrThrow("_data");
			if (!cursor.moveToFirst()) return null;
			return cursor.getString(column_index);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	/**
	 * Scales the image so its longer side becomes 800 pixels with the aspect ratio kept; for
	 * example, 1600x1200 gives 800x600 and 300x600 gives 400x800, and smaller images are enlarged.
	 * A null path or an undecodable file gives null.
	 */
	public static Bitmap getResizedBitmap(String path) {
		Bitmap bitmap;
		if (path == null) {
			bitmap = null;
		} else {
			Bitmap b = BitmapFactory.decodeFile(path);
			if (b == null) return null;
			float widthFactor, heightFactor;
			if (b.getWidth() > b.getHeight()) {
				widthFactor = 1f;
				heightFactor = (float) b.getHeight() / b.getWidth();
			} else {
				widthFactor = (float) b.getWidth() / b.getHeight();
				heightFactor = 1f;
			}

			bitmap = Bitmap.createScaledBitmap(b, (int) (800 * widthFactor), (int) (800 * heightFactor), false);
			// createScaledBitmap may return the same object when the size already matches, so the
			// source is recycled only when a new bitmap was made.
			if (bitmap != b) b.recycle();
		}
		return bitmap;
	}
}
