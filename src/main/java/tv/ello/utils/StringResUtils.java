/*
 * Turns server values into user-facing text. Retrofit error kinds and feed action codes become
 * string resources, and Unix timestamps become relative times, such as minutes or weeks ago, or a
 * long date once they are older.
 */
package tv.ello.utils;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;

import tv.ello.activitytry.ElloApp;
import tv.ello.R;

public class StringResUtils {
	/**
	 * Created lazily by getInstance and kept for the life of the process.
	 */
	private static StringResUtils instance;
	/**
	 * Built once from ElloApp.lang as it stands when the singleton is first created; later
	 * language changes do not reach it.
	 */
	private DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.LONG, new Locale(ElloApp.lang));

	private StringResUtils() {
	}

	public static StringResUtils getInstance() {
		if (instance == null) {
			instance = new StringResUtils();
		}
		return instance;
	}

	/**
	 * Returns null for any kind other than the four handled, so callers must check before using
	 * the result.
	 */
	public Integer getNetworkErrorMessageRes(RetrofitError error) {
		return error.getKind() == RetrofitError.Kind.NETWORK ? Integer.valueOf(R.string.error_connection) :
				error.getKind() == RetrofitError.Kind.CONVERSION ? Integer.valueOf(R.string.error_data_conversion) :
						error.getKind() == RetrofitError.Kind.HTTP ? Integer.valueOf(R.string.error_server) :
								error.getKind() == RetrofitError.Kind.UNEXPECTED ? Integer.valueOf(R.string.error_unexpected_kind) : null;
	}

	/**
	 * Codes 1 and 8 share one text, as do 7 and 12; 5, 6 and any unlisted code throw
	 * IllegalArgumentException.
	 */
	public int getActionNameRes(int actionType) {
		switch (actionType) {
			case 1:
			case 8:
				return R.string.feed_action_started_following;
			case 2:
				return R.string.feed_action_liked_video;
			case 3:
				return R.string.feed_action_saved_video;
			case 4:
				return R.string.feed_action_added_to_playlist;
			case 7:
			case 12:
				return R.string.feed_action_created_playlist;
			case 9:
				return R.string.feed_action_new_video;
			case 10:
				return R.string.feed_action_concert;
			case 11:
				return R.string.feed_action_shared_playlist;
			default:
				throw new IllegalArgumentException("Action type: " + actionType);
		}
	}

	public String getDateTitle(Context context, long timestamp) {
		long tStart = System.currentTimeMillis();

		String newTime;
		// timestamp is in seconds and is converted to milliseconds.
		long normalizedTime = (timestamp * 1000);
		long delta = tStart - normalizedTime;

		long minutes = TimeUnit.MILLISECONDS.toMinutes(delta);
		long hours = TimeUnit.MILLISECONDS.toHours(delta);
		long days = TimeUnit.MILLISECONDS.toDays(delta);
		long weeks = (days / 7);

		// A future timestamp gives a negative delta, so it also reads as just now.
		if (minutes <= 1) {
			newTime = context.getString(R.string.time_just_now);
		} else if (minutes < 60) {
			newTime = context.getString(R.string.time_minutes_ago_count, minutes);
		} else if (hours <= 1) {
			newTime = context.getString(R.string.time_hour_ago, hours);
		} else if (hours <= 24) {
			newTime = context.getString(R.string.time_hours_ago_count, hours);
		} else if (days <= 1) {
			newTime = context.getString(R.string.time_day_ago, days);
		} else if (days <= 7) {
			newTime = context.getString(R.string.time_days_ago_count, days);
		} else if (weeks <= 6) {
			if (weeks == 1) {
				newTime = context.getString(R.string.time_week_ago, weeks);
			} else {
				newTime = context.getString(R.string.time_weeks_ago_count, weeks);
			}
		} else {
			newTime = dateFormat.format(new Date(normalizedTime));
		}

		return newTime;
	}
}
