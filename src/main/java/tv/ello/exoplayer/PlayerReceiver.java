/*
 * Handles broadcast playback actions by reading the stored video state and forwarding the request
 * to ExoPlayerService or the video loading service. Toggle relies on the saved isPlaying flag
 * rather than querying a player, so it is only as current as the last save.
 */
package tv.ello.exoplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import tv.ello.database.dragview.body.DragViewVideoObjectLoadService;

public class PlayerReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ExoVideo exoVideo = ExoVideo.obtain(context);
        switch (intent.getAction()) {
                case "myaction.TOGGLE_PLAYBACK":
                    if (exoVideo.isPlaying) {
                        ExoPlayerService.pause(context,CallBy.USER);
                    } else {
                        ExoPlayerService.play(context,exoVideo, ExoPlayerService.CallType.DEFAULT,CallBy.USER);
                    }
                    break;
                // Skipping ahead is handed to DragViewVideoObjectLoadService through its
                // ACTION_NEXT action string.
                case "myaction.NEXT": {
                    Intent nextIntent = new Intent(context, DragViewVideoObjectLoadService.class);
                    nextIntent.setAction("dragViewAuthorVideosLoadService.ACTION_NEXT");
                    context.startService(nextIntent);
                    break;
                }
                // Releases the player as the user, broadcasts SHOW_ERROR locally so receivers
                // registered through ReceiverActions can react, and then calls close.
                case "myaction.RELEASE": {
                    ExoPlayerService.release(context,CallBy.USER);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("player.SHOW_ERROR"));
                    ExoPlayerService.close(context);
                    break;
                }

        }
    }
}
