package tv.ello.activitytry.ui.fragment.draggablevideo.related_video;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The layout manager of the related list. RelatedVideosFragment casts it back to
 * LinearLayoutManager to scroll to the selected video.
 */
public class CustomLayoutManager extends LinearLayoutManager {

    public CustomLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
