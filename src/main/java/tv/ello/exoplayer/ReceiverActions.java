/*
 * Subscribes one receiver to the player's twelve local broadcast actions and can remove it again;
 * only in-process broadcasts sent through LocalBroadcastManager reach it.
 */
package tv.ello.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

public class ReceiverActions {

	public static void register(Context context, BroadcastReceiver r) {
		LocalBroadcastManager bm = LocalBroadcastManager.getInstance(context);
		// Each action gets its own filter, and every register call adds all twelve again, so a
		// second call without unregister delivers each broadcast twice.
		bm.registerReceiver(r, new IntentFilter("player.minimise"));
		bm.registerReceiver(r, new IntentFilter("player.maximize"));
		bm.registerReceiver(r, new IntentFilter("player.OPEN_FULLSCREEN"));
		bm.registerReceiver(r, new IntentFilter("player.CLOSE_FULLSCREEN"));
		bm.registerReceiver(r, new IntentFilter("player.LOCK_CONTROLS"));
		bm.registerReceiver(r, new IntentFilter("player.UNLOCK_CONTROLS"));
		bm.registerReceiver(r, new IntentFilter("player.SHOW_SHUTTER"));
		bm.registerReceiver(r, new IntentFilter("player.HIDE_SHUTTER"));
		bm.registerReceiver(r, new IntentFilter("player.SHOW_ERROR"));
		bm.registerReceiver(r, new IntentFilter("player.HIDE_ERROR"));
		bm.registerReceiver(r, new IntentFilter("player.SHOW_PROGRESS"));
		bm.registerReceiver(r, new IntentFilter("player.PLAYER_SET"));
	}

	/**
	 * One call removes every filter registered for r.
	 */
	public static void unregister(Context context, BroadcastReceiver r) {
		LocalBroadcastManager.getInstance(context).unregisterReceiver(r);
	}
}
