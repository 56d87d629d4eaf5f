/*
 * Shows a country flag drawable chosen by name from a code.
 */
package tv.ello.utils;

import android.content.Context;
import android.widget.ImageView;

import java.util.Locale;

public class FlagU {

	public static void setFlag(ImageView image, String code) {
		Context context = image.getContext();

		if (code != null && !code.isEmpty()) {
			// Locale.ROOT keeps lowercasing independent of the device language. getIdentifier
			// returns 0 when no such drawable exists, which clears the image, and a null or empty
			// code leaves the view unchanged.
			String uri = "drawable/ic_flag_" + code.toLowerCase(Locale.ROOT);
			int imageResource = context.getResources().getIdentifier(uri, null, context.getPackageName());

			if (imageResource != 0) {
				image.setImageResource(imageResource);
			} else {
				image.setImageDrawable(null);
			}
		}
	}
}
