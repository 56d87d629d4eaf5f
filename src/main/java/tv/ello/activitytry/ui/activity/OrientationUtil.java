/*
 * Switches the host activity between portrait with a 16:9 player and a landscape full-screen
 * player, driven by the device's physical angle. The constructor locks the screen to sensor
 * portrait. While enable() is in effect, the listener unlocks rotation once the panel is maximized
 * and the device matches the screen axis. The resulting configuration change reaches
 * onConfigurationChanged, which relocks the orientation, re-arms the listener and resizes the
 * player. Full-screen state lives in the static NavigationDrawerActivity.fullscreen flag, shared
 * with other code.
 */
package tv.ello.activitytry.ui.activity;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.view.OrientationEventListener;
import android.view.WindowManager;

import de.greenrobot.event.EventBus;

import tv.ello.bus.RestoreMControllerFullScreen;

/**
 * OrientationUtil class used for functions required full screen mode.
 * It represent landscape / portrait views handeling.
 */

public class OrientationUtil {

    /**
     * Set only by enable() and disable(). It gates the delayed re-arming of the listener and entry
     * into full screen, so a disabled util always collapses on a configuration change.
     */
    boolean enabled = false;

    Handler fullScreenHandler;
    NavigationDrawerActivity activity;
    DPUtil dpUtil;
    /**
     * Re-arms the listener that onOrientationChanged switched off, but only if enable() is still
     * in effect when the delay ends.
     */
    Runnable fullScreenrunnable = new Runnable() {
        @Override
        public void run() {
            if (myOrientationEventListener != null && enabled) {
                myOrientationEventListener.enable();
            }
        }
    };

    public OrientationUtil(NavigationDrawerActivity activity) {
        this.activity = activity;
        dpUtil = activity.dpUtil;
        if (dpUtil == null) {
            throw new IllegalArgumentException("DPUtils must be provided");
        }
        // Must run before enable() or disable() can be called, since both dereference the
        // listener.
        createOrientationListener(activity);
        fullScreenHandler = new Handler();
        setOrientationType();
    }

    void enable() {
        enabled = true;
        myOrientationEventListener.enable();
    }

    void disable() {
        enabled = false;
        myOrientationEventListener.disable();
    }

    protected void setOrientationType() {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
    }

    OrientationEventListener myOrientationEventListener;

    private void createOrientationListener(NavigationDrawerActivity activity) {
        myOrientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (activity.getResources().getConfiguration().orientation
                        == Configuration.ORIENTATION_LANDSCAPE) {
                    // Angles strictly between 80 and 100 or between 260 and 280, e.g. 85 or 275,
                    // mean the device is held landscape like the screen. The listener disables
                    // itself so it acts once, and SENSOR hands rotation back to the system.
                    if (((orientation > 80 && orientation < 100) || (orientation > 260 && orientation < 280))
                            && dpUtil.draggablePanel.isMaximized()) {
                        myOrientationEventListener.disable();
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                } else {
                    // In portrait the accepted angles are 351..359, 1..9 and 171..189. An angle of
                    // exactly 0 is not accepted, and neither is the unknown value -1.
                    if ((orientation > 350 || (orientation > 0 && orientation < 10) || (orientation > 170 && orientation < 190))
                            && dpUtil.draggablePanel.isMaximized()) {
                        myOrientationEventListener.disable();
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }
            }
        };
    }

    public void onConfigurationChanged(Configuration newConfig) {
        // newConfig is not read; the orientation comes from the activity's resources.
        if (activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE && dpUtil.draggablePanel.isMaximized() && enabled) {
            expandToFullScreen(true);
        } else {
            expandToFullScreen(false);
        }
    }

    protected void updateConf() {
        if (dpUtil.topFragment != null) {
            dpUtil.topFragment.updateFullscreen(NavigationDrawerActivity.fullscreen);
        }
        int width, hight, screenWidth, totalHeight;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        totalHeight = activity.getResources().getDisplayMetrics().heightPixels;

        if (NavigationDrawerActivity.fullscreen) {
            width = screenWidth;
            hight = totalHeight;
        } else {
            width = screenWidth;
            // Integer division runs first, so width 1080 gives 1080/16 = 67, then 67*9 = 603
            // rather than 607.
            hight = (width / 16) * 9;
        }
        dpUtil.topFragment.updateHolderSize(width, hight);
        dpUtil.draggablePanel.updateTopViewHeight(hight);
        dpUtil.draggablePanel.requestLayout();

    }

    /**
     * The static flag is written first because updateConf and the posted event both read it. Each
     * branch cancels any pending re-arm before posting a new one 200 ms later, so rapid toggles
     * leave one pending re-arm.
     */
    protected void expandToFullScreen(boolean expand) {
        NavigationDrawerActivity.fullscreen = expand;
        if (expand) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            fullScreenHandler.removeCallbacksAndMessages(null);
            fullScreenHandler.postDelayed(fullScreenrunnable, 200);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            fullScreenHandler.removeCallbacksAndMessages(null);
            fullScreenHandler.postDelayed(fullScreenrunnable, 200);
        }
        EventBus.getDefault().post(new RestoreMControllerFullScreen(NavigationDrawerActivity.fullscreen));
        // Dragging is locked while full screen so the panel cannot be pulled away from the
        // expanded player.
        dpUtil.draggablePanel.setLockDragMode(NavigationDrawerActivity.fullscreen);
        updateConf();
    }

}
