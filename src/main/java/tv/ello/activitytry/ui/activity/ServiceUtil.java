/*
 * Binds the activity to the player service over Messenger objects and passes lifecycle events to
 * it. The constructor creates a reply Messenger backed by IncomingHandler and binds at once. On
 * connection it stores the service Messenger and sends a what=0 message whose replyTo registers
 * the reply channel, then a what=8 message. onResume and onPause send 8 and 7 only while a service
 * Messenger exists, and onDestroy unbinds the same connection. Replies land in IncomingHandler,
 * which hands the player object to the top fragment.
 */
package tv.ello.activitytry.ui.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import java.lang.ref.WeakReference;

import tv.ello.exoplayer.ExoPlayerService;
import tv.ello.exoplayerextentions.ExoplayerWrapper;

/**
 * ServiceUtil class used for all needed functions that provide connection with service... to make "connection"
 * between UI and player works correctly
 */
public class ServiceUtil {

    /**
     * Null until onServiceConnected and again after onServiceDisconnected, so every send checks it
     * first.
     */
    protected Messenger mService;
    boolean bound = false;
    NavigationDrawerActivity activity;
    final Messenger mMessenger;
    ServiceConnection sConn;

    public ServiceUtil(NavigationDrawerActivity activity) {
        this.activity = activity;
        mMessenger = new Messenger(new IncomingHandler(activity));
        createConnection();
    }

    void onResume() {
        if (mService != null) {
            // video on
            Message msg = Message.obtain(null, 8);
            try {
                mService.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // With STREAM_MUSIC the hardware volume keys change media volume while the activity is
        // resumed; onPause returns them to the default stream.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    void onPause() {
        if (mService != null) {
            // video off
            Message msg = Message.obtain(null, 7);
            try {
                mService.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        activity.setVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE);
    }

    void onDestroy() {
        activity.unbindService(sConn);
    }

    private void createConnection() {
        sConn = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                Log.d("mcheck", "MainActivity onServiceConnected");
                bound = true;
                mService = new Messenger(iBinder);

                Log.w("mcheck", "player call register");

                Message msg = Message.obtain(null, 0);
                // replyTo lets the service answer into IncomingHandler. If this send fails, bound
                // is reset but the next send is still attempted.
                msg.replyTo = mMessenger;
                try {
                    mService.send(msg);
                } catch (RemoteException e) {
                    Log.d("mcheck", "registration fail");
                    e.printStackTrace();
                    bound = false;
                }
                Log.w("mcheck", "player call video on");
                Message msg1 = Message.obtain(null, 8);
                try {
                    mService.send(msg1);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
                // Clearing the Messenger makes onResume and onPause skip sending until a new
                // connection arrives.
                mService = null;
                bound = false;
            }
        };
        ExoPlayerService.connect(activity, sConn);
    }

    /**
     * Rebinds with the same connection object, so its callbacks update the same fields.
     */
    void connect() {
        ExoPlayerService.connect(activity, sConn);
    }

    static class IncomingHandler extends Handler {
        /**
         * The weak reference keeps queued messages from holding the activity; once it is gone,
         * messages are dropped unhandled.
         */
        WeakReference<NavigationDrawerActivity> mActivity;

        IncomingHandler(NavigationDrawerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NavigationDrawerActivity activity = mActivity.get();
            if (activity != null) {
                // what=2 carries an ExoplayerWrapper in obj for the top fragment, and what=6 is
                // dropped. Any other code goes to the base Handler.
                switch (msg.what) {
                    case 2:
                        activity.dpUtil.topFragment.setPlayer((ExoplayerWrapper) msg.obj);
                        break;
                    case 6:
                        // ignored
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        }
    }

}
