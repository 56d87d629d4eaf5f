package tv.ello.utils;

import android.content.Context;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;

import tv.ello.activitytry.ElloApp;

public class StringResUtils {
	private static StringResUtils instance;
	/**
	 * Built once with ElloApp.lang as read at the first getInstance(). Later language changes are
	 * not picked up.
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
	 * Returns null for any error kind not listed.
	 */
	public Integer getNetworkErrorMessageRes(RetrofitError error) {
		return error.getKind() == RetrofitError.Kind.NETWORK ? Integer.valueOf(2131689766) :
				error.getKind() == RetrofitError.Kind.CONVERSION ? Integer.valueOf(2131689754) :
						error.getKind() == RetrofitError.Kind.HTTP ? Integer.valueOf(2131689762) :
								error.getKind() == RetrofitError.Kind.UNEXPECTED ? Integer.valueOf(2131689791) : null;
	}

	/**
	 * Types 1 and 8 share a label, as do 7 and 12. Any unlisted type throws.
	 */
	public int getActionNameRes(int actionType) {
		switch (actionType) {
			case 1:
			case 8:
				return 2131689817;
			case 2:
				return 2131689814;
			case 3:
				return 2131689820;
			case 4:
				return 2131689819;
			case 7:
			case 12:
				return 2131689806;
			case 9:
				return 2131689805;
			case 10:
				return 2131689813;
			case 11:
				return 2131689818;
			default:
				throw new IllegalArgumentException("Action type: " + actionType);
		}
	}

	/**
	 * timestamp is in seconds. A future timestamp gives a negative delta and takes the first
	 * branch.
	 */
	public String getDateTitle(Context context, long timestamp) {
		long tStart = System.currentTimeMillis();

		String newTime;
		long normalizedTime = (timestamp * 1000);
		long delta = tStart - normalizedTime;

		long minutes = TimeUnit.MILLISECONDS.toMinutes(delta);
		long hours = TimeUnit.MILLISECONDS.toHours(delta);
		long days = TimeUnit.MILLISECONDS.toDays(delta);
		long weeks = (days / 7);

		if (minutes <= 1) {
			newTime = context.getString(2131689869);
		} else if (minutes < 60) {
			newTime = context.getString(2131689870, minutes);
		} else if (hours <= 1) {
			newTime = context.getString(2131689841, hours);
		} else if (hours <= 24) {
			newTime = context.getString(2131689842, hours);
		} else if (days <= 1) {
			newTime = context.getString(2131689680, days);
		} else if (days <= 7) {
			newTime = context.getString(2131689681, days);
		} else if (weeks <= 6) {
			if (weeks == 1) {
				newTime = context.getString(2131690081, weeks);
			} else {
				newTime = context.getString(2131690082, weeks);
			}
		} else {
			newTime = dateFormat.format(new Date(normalizedTime));
		}

		return newTime;
	}
}
