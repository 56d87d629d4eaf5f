/*
 * Neither the intent nor its action is read; every broadcast produces the same warning line tagged
 * mcheck and nothing else.
 */
package tv.ello.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Only logs each broadcast it receives.
 */
public class MusicIntentReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context ctx, Intent intent) {
            Log.w("mcheck","player call on MusicIntentReceiver");
        }

}
