/*
 * Tells the MVP library how to create and assign the two presenters NewFeedFragment declares. Each
 * inner PresenterField names a fragment field, marks it LOCAL with a null tag and gives the
 * presenter class. providePresenter builds the instance through the fragment's matching
 * @ProvidePresenter method, and bind casts it back into that field. getPresenterFields hands both
 * descriptors to the library, feed presenter first.
 */
package tv.ello.activitytry.ui.fragment.feed;

import com.arellomobile.mvp.MvpPresenter;
import com.arellomobile.mvp.PresenterBinder;
import com.arellomobile.mvp.presenter.PresenterField;
import com.arellomobile.mvp.presenter.PresenterType;

import java.util.ArrayList;
import java.util.List;

import tv.ello.activitytry.ui.fragment.videomenu.VideoMenuPresenter;

public class NewFeedFragment$$PresentersBinder extends PresenterBinder<NewFeedFragment> { public class feedPresenterBinder extends PresenterField<NewFeedFragment> {

           public feedPresenterBinder() {
             super(
                    "feedPresenter",
          PresenterType.LOCAL,                    null,
                    FeedPresenter.class
             );
           }

           @Override
           public void bind(NewFeedFragment target, MvpPresenter presenter) {
             // The cast holds because providePresenter for this field returns only what
             // provideFeedPresenter builds, which is a FeedPresenter.
             target.feedPresenter = (FeedPresenter) presenter;
           }

           @Override
           public MvpPresenter<?> providePresenter(NewFeedFragment delegated) {
            return delegated.provideFeedPresenter();
           }
           }



                     public class videoMenuPresenterBinder extends PresenterField<NewFeedFragment> {

           public videoMenuPresenterBinder() {
             super(
                    "videoMenuPresenter",
          PresenterType.LOCAL,                    null,
                    VideoMenuPresenter.class
             );
           }

           @Override
           public void bind(NewFeedFragment target, MvpPresenter presenter) {
             target.videoMenuPresenter = (VideoMenuPresenter) presenter;
           }

           @Override
           public MvpPresenter<?> providePresenter(NewFeedFragment delegated) {
            return delegated.provideVideoMenuPresenter();
           }
           }

  @Override
  public List<PresenterField<NewFeedFragment>> getPresenterFields() {
    // A new list and new descriptors are built on every call, so callers can't share state through
    // them.
    List<PresenterField<NewFeedFragment>> presenters = new ArrayList<>();
        presenters.add(new feedPresenterBinder());
        presenters.add(new videoMenuPresenterBinder());
       return presenters;
  }

}
