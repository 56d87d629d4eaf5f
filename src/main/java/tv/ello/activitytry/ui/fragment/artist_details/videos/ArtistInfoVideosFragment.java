/*
 * Builds an artist's videos page from the artist model passed in the arguments. The page has the
 * artist's videos, a horizontal row of related videos and, when the model lists stores, a
 * horizontal row of stores. The video list loads by the artist's slug. When it reports its first
 * video slug through onDataLoaded, the related row loads for that slug, or gets an empty list if
 * there is none. Scrolling the page posts its vertical offset on the default EventBus.
 */
package tv.ello.activitytry.ui.fragment.artist_details.videos;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import tv.ello.GsonModels.ArtistInfoDataGSON;
import tv.ello.GsonModels.ArtistInfoStores;
import tv.ello.GsonModels.ArtistVideosGSON;
import tv.ello.R;
import tv.ello.bus.ScrollOffset;

public class ArtistInfoVideosFragment extends Fragment implements VideosConnector.OnDataLoadedListener {
  @BindView(R.id.listsimilar) RecyclerView listSimilar;
  @BindView(R.id.listStores) RecyclerView listStores;
  @BindView(R.id.listVideos) RecyclerView listVideos;
  @BindView(R.id.holderStores) LinearLayout holderStores;
  Unbinder unbinder;
  ArtistInfoDataGSON model;
  VideosConnector videosConnector;
  RelatedVideoConnector simillarConnector;

  /**
   * StoreAdapter passes store taps to this listener, whose handler is empty.
   */
  StoreAdapter.ArtistStoreListener listener = new StoreAdapter.ArtistStoreListener() {
    @Override public void onStoreClicked(ArtistInfoStores model) {
    }
  };

  @Override public View onCreateView(LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_artist_info_videos, container, false);
    unbinder = ButterKnife.bind(this, v);
    // The arguments must hold a Parcelable under "data", because every later step reads this
    // model.
    model = getArguments().getParcelable("data");
    videosConnector = new VideosConnector(listVideos, getActivity());
    simillarConnector = new RelatedVideoConnector(getActivity(), listSimilar);
    simillarConnector.startLoading();
    videosConnector.newVideo(model.getSlug());
    // onDataLoaded, registered here, is the only place the related row gets its slug from.
    videosConnector.setOnDataLoadedListener(this);
    // Nested scrolling is turned off on all three lists so the enclosing scroll view moves them as
    // one page.
    listStores.setNestedScrollingEnabled(false);
    listSimilar.setNestedScrollingEnabled(false);
    listVideos.setNestedScrollingEnabled(false);
    // getStores() must not return null here. The stores row is shown only when the list has at
    // least one store.
    if (!model.getStores().isEmpty()) {
      holderStores.setVisibility(View.VISIBLE);
      StoreAdapter adapter = new StoreAdapter(getActivity(), listener);
      adapter.addItems(model.getStores());
      listStores.setAdapter(adapter);
      listStores.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayout.HORIZONTAL, false));
    } else {
      holderStores.setVisibility(View.GONE);
    }
    ((NestedScrollView) v).setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
      @Override
      public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Each scroll change posts only the new vertical offset. The other ScrollOffset arguments
        // stay fixed.
        EventBus.getDefault().post(new ScrollOffset(3, scrollY, true));
      }
    });
    return v;
  }

  @Override public void onResume() {
    super.onResume();
    videosConnector.onResume();
    // simillarConnector's onResume redraws its adapter's rows when the page returns.
    if (simillarConnector != null) simillarConnector.onResume();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onDataLoaded(String firstSlug) {
    // With no first slug there is nothing to request, so the related adapter gets an empty list
    // instead of a load.
    if (!TextUtils.isEmpty(firstSlug)) simillarConnector.load(firstSlug);
    else {
      simillarConnector.getAdapter().addItems(new ArrayList<ArtistVideosGSON>());
    }
  }
}
