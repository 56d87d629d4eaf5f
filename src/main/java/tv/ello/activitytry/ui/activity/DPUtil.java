package tv.ello.activitytry.ui.activity;

import android.view.View;

import com.github.pedrovgs.DraggableListener;
import com.github.pedrovgs.LockableDraggablePanel;

import tv.ello.R;
import tv.ello.activitytry.ui.fragment.draggablevideo.DraggBodyControllsFragment;
import tv.ello.activitytry.ui.fragment.draggablevideo.videoholder.VideoHolderFragment;

/**
 * The draggable video panel of NavigationDrawerActivity: the player on top, its body below. The
 * panel stays hidden until the first maximize and is hidden again when swiped away.
 */
public class DPUtil {

  public LockableDraggablePanel draggablePanel;
  public VideoHolderFragment topFragment;
  public DraggBodyControllsFragment bodyFragment;

  /**
   * The activity's content view must already be set.
   */
  DPUtil(NavigationDrawerActivity activity) {
    draggablePanel = (LockableDraggablePanel) activity.findViewById(R.id.draggable_panel);
    topFragment = new VideoHolderFragment();
    bodyFragment = new DraggBodyControllsFragment();
    draggablePanel.setFragmentManager(activity.getSupportFragmentManager());
    draggablePanel.setTopFragment(topFragment);
    draggablePanel.setBottomFragment(bodyFragment);
    // The same 16:9 height that OrientationUtil.updateConf gives outside full screen.
    int width = activity.getResources().getDisplayMetrics().widthPixels;
    draggablePanel.setTopViewHeight((width / 16) * 9);
    draggablePanel.setDraggableListener(new DraggableListener() {
      @Override public void onMaximized() {
        topFragment.maximised();
      }

      @Override public void onMinimized() {
        topFragment.minimised();
      }

      @Override public void onClosedToLeft() {
        onClosed();
      }

      @Override public void onClosedToRight() {
        onClosed();
      }
    });
    draggablePanel.initializeView();
    draggablePanel.setVisibility(View.GONE);
  }

  private void onClosed() {
    topFragment.swipeClose();
    draggablePanel.setVisibility(View.GONE);
  }

  public void maximize() {
    draggablePanel.setVisibility(View.VISIBLE);
    draggablePanel.maximize();
  }

  /**
   * A hidden panel stays hidden.
   */
  public void minimize() {
    if (draggablePanel.getVisibility() == View.VISIBLE) {
      draggablePanel.minimize();
    }
  }
}
