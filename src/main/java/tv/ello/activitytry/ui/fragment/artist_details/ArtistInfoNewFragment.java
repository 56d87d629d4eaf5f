/*
 * Shows one artist's detail screen, looked up by the slug in the fragment arguments. When the view
 * is created it requests the artist info, and infoCallback parses the same raw JSON body three
 * times (main data, social links, stores) to fill the header, the follow button and a pager
 * adapter of tabs. A successful parse then requests photo page 1, and onPhotosLoadCallback may
 * append a gallery tab before initPagerStrip attaches the adapter to the pager. Callbacks that
 * arrive while the fragment is not resumed set infoDropped, and onResume repeats the info request.
 * EventBus delivers RemoveIG events only between onResume and onPause, and onDetach posts the
 * final follow state.
 */
package tv.ello.activitytry.ui.fragment.artist_details;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import timber.log.Timber;

import tv.ello.R;
import tv.ello.GsonModels.ArtistInfoContainerGSON;
import tv.ello.GsonModels.ArtistInfoDataGSON;
import tv.ello.GsonModels.ArtistInfoSocialContainer;
import tv.ello.GsonModels.ArtistInfoSocialDataGSON;
import tv.ello.GsonModels.ArtistInfoStoreContainer;
import tv.ello.GsonModels.ArtistInfoStores;
import tv.ello.GsonModels.ArtistInfoStoresDataGSON;
import tv.ello.GsonModels.ArtistInfroSocial;
import tv.ello.GsonModels.base.BaseResponse;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.artist_details.gallery.ArtistInfoGalleryFragment;
import tv.ello.activitytry.ui.fragment.artist_details.videos.ArtistInfoVideosFragment;
import tv.ello.bus.RemoveIG;
import tv.ello.bus.ScrollOffset;
import tv.ello.bus.UpdateArtistFollowings;
import tv.ello.dialogs.AuthentiationRequest;
import tv.ello.utils.FlagU;
import tv.ello.widget.ArtistMenu;
import tv.ello.widget.FollowArtistButton;
import tv.ello.widget.RoundedCornersImageView;
import tv.ello.widget.StillViewPager;

/**
 * Implements the auth listener so that btnFollow, set up with this fragment, can ask it to show
 * the authentication dialog.
 */
public class ArtistInfoNewFragment extends Fragment implements FollowArtistButton.OnAuthRequestListener {

  Unbinder unbinder;

  @BindView(R.id.imPhoto) RoundedCornersImageView imPhoto;
  @BindView(R.id.ibtnBack) FrameLayout ibtnBack;
  @BindView(R.id.imFlag) ImageView imFlag;
  @BindView(R.id.tvFlag) TextView tvFlag;
  @BindView(R.id.tvName) TextView tvName;
  @BindView(R.id.btnFollow) FollowArtistButton btnFollow;
  @BindView(R.id.videoBodyPager) StillViewPager videoBodyPager;
  @BindView(R.id.tvExpand2) TextView tvExpand2;
  @BindView(R.id.holderMenuBottom) RelativeLayout holderMenuBottom;
  @BindView(R.id.holderHeader) RelativeLayout holderHeader;
  @BindView(R.id.tvMenuTitle) TextView tvMenuTitle;
  @BindView(R.id.tvMenuOpen) ImageView tvMenuOpen;
  @BindView(R.id.artistMenu) ArtistMenu artistMenu;
  @BindView(R.id.vHeaderSpace) View vHeaderSpace;

  /**
   * Parsed artist data; null until an info response with a true status is handled, then copied
   * into every tab's arguments and read again in onDetach.
   */
  ArtistInfoDataGSON result;

  private String photoUrl;
  private ScreenSlidePagerAdapter pagerAdapter;
  private String slug = "";
  private boolean fromSearch = false;
  private float relatedHeight = 0;
  private float relatedScale = 1;
  private int[] pagerLocation = new int[] { 0, 0 };
  private int recieveFromPage = 1;
  private Context context;

  private String textDetails;
  private String artistTitle;
  private Intent shareIntent;
  /**
   * Header height from onCreateView; addFragment passes it to every tab as "height".
   */
  private int originalHeight;
  /**
   * Set by any callback that lands while the fragment is not resumed; onResume clears it and
   * requests the info again.
   */
  private boolean infoDropped = false;

  /**
   * Second step of loading, started only from infoCallback.success, so the gallery tab is always
   * added after the other tabs and the adapter is attached to the pager only here.
   */
  private Callback<BaseResponse<List<String>>> onPhotosLoadCallback =
      new Callback<BaseResponse<List<String>>>() {
        @Override public void success(BaseResponse<List<String>> listBaseResponse, Response response) {
          // Responses that arrive after onPause are dropped, because the views may already be
          // unbound; onResume then asks for the info again.
          if (ArtistInfoNewFragment.this.isResumed()) {
            // The gallery tab needs a true status and at least one photo URL, e.g. an empty list
            // removes the menu entry instead; the gallery fragment gets the slug to load its own
            // photos.
            if (listBaseResponse.isStatus() && ! listBaseResponse.getData().isEmpty()) {
              pagerAdapter.addFragment(ArtistInfoGalleryFragment.newInstance(slug),
                  getString(R.string.artist_tab_gallery));

            } else {
              // Removing the menu entry keeps the menu from listing a page the pager lacks, since
              // menu selection jumps to the same index.
              artistMenu.removeGallery();
            }
            initPagerStrip();
          } else {
            infoDropped = true;
          }
        }

        // On failure the tabs added so far are still attached, just without a gallery.
        @Override public void failure(RetrofitError error) {
          if (ArtistInfoNewFragment.this.isResumed()) {
            initPagerStrip();
            artistMenu.removeGallery();
          } else {
            infoDropped = true;
          }
        }
      };

  /**
   * Takes the raw Response rather than a typed body so the one JSON string can be parsed into
   * three container types.
   */
  private Callback<Response> infoCallback = new Callback<Response>() {
    @Override public void success(final Response response, Response rawResponse) {

      if (ArtistInfoNewFragment.this.isResumed()) {
        // A fresh adapter on each success means a repeated request after infoDropped starts from
        // an empty tab list.
        pagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager());
        String json = getJson(response);
        Gson gson = new Gson();
        ArtistInfoContainerGSON artistInfoData =
            gson.fromJson(json, ArtistInfoContainerGSON.class);
        // With a false status nothing is filled in, no photo request is made and the pager never
        // gets an adapter.
        if (artistInfoData.isStatus()) {
          result = artistInfoData.getData();

          // The share intent exists only after a successful load; until then onShare does nothing.
          shareIntent = new Intent();
          shareIntent.setAction(Intent.ACTION_SEND);
          shareIntent.setType("text/plain");
          shareIntent.putExtra(Intent.EXTRA_TEXT, "http://videohub.example/artist/" + slug);

          // These controls are made visible only here, after the data has loaded.
          btnFollow.setVisibility(View.VISIBLE);
          tvMenuTitle.setVisibility(View.VISIBLE);
          tvMenuOpen.setVisibility(View.VISIBLE);
          artistMenu.setVisibility(View.VISIBLE);

          // Passing this fragment lets the follow button call onAuthRequest.
          btnFollow.setUp(result, ArtistInfoNewFragment.this);

          FlagU.setFlag(imFlag, result.getCountry());
          tvFlag.setText(result.getCountry());

          // Any exception, or data with no social object, clears social and removes both the
          // Instagram and Twitter menu entries; when the data itself is null, result keeps
          // whatever the first parse gave it.
          try {
            ArtistInfoSocialContainer socialContainer =
                gson.fromJson(json, ArtistInfoSocialContainer.class);
            ArtistInfoSocialDataGSON socialData = socialContainer.getData();
            if (socialData != null) {
              ArtistInfroSocial italicSocial = socialData.getMySocial();
              if (italicSocial != null) {
                result.setSocial(italicSocial);
              } else {
                result.setSocial(null);
                artistMenu.removeIg();
                artistMenu.removeTwitter();
              }
            }
          } catch (Exception e) {
            result.setSocial(null);
            artistMenu.removeIg();
            artistMenu.removeTwitter();
          }

          // The stores always end up as a non-null list: a missing container, missing data,
          // missing stores or a parse error all give an empty list.
          try {
            ArtistInfoStoreContainer storeContainer =
                gson.fromJson(json, ArtistInfoStoreContainer.class);
            ArtistInfoStoresDataGSON storeData = storeContainer.getData();

            if (storeData != null) {
              List<ArtistInfoStores> italicStore = storeData.getMyStores();
              if (italicStore != null) {
                result.setStores(italicStore);
              } else {
                result.setStores(new ArrayList<ArtistInfoStores>());
              }
            } else {
              result.setStores(new ArrayList<ArtistInfoStores>());
            }
          } catch (Exception e) {
            result.setStores(new ArrayList<ArtistInfoStores>());
          }

          photoUrl = result.getPicture();
          // Uses the context captured in onCreateView; a failed load shows the default avatar.
          Glide.with(context)
              .load(photoUrl)
              .placeholder(R.drawable.placeholder_image)
              .error(R.drawable.default_avatar)
              .override(imPhoto.getMeasuredWidth(), imPhoto.getMeasuredHeight())
              .into(imPhoto);

          textDetails = result.getText();
          artistTitle = result.getName();
          tvName.setText(artistTitle);

          // Tab order is video, about, then Twitter and Instagram when present, and gallery last,
          // so indexes run from 0 to at most 4; result must already be set because addFragment
          // copies it into the arguments.
          pagerAdapter.addFragment(new ArtistInfoVideosFragment(), getString(R.string.artist_tab_videos));
          pagerAdapter.addFragment(new ArtistInfoAboutFragment(), getString(R.string.artist_tab_about));
          // With no social data neither tab is added; the menu entries were already removed in the
          // social block above.
          if (result.getSocial() != null) {
            String twitter = result.getSocial().getAddrTw();
            String inst = result.getSocial().getAddrInst();

            // The Twitter tab needs a non-null, non-empty address.
            if (twitter != null && ! twitter.isEmpty()) {
              pagerAdapter.addFragment(new ArtistInfoTwitterFragment(),
                  getString(R.string.artist_tab_twitter));
            } else {
              artistMenu.removeTwitter();
            }

            // The Instagram tab likewise needs a non-null, non-empty address.
            if (inst != null && ! inst.isEmpty()) {
              if (inst.charAt(inst.length() - 1) == '/') {
                inst.substring(0, inst.lastIndexOf("/"));
              }
              pagerAdapter.addFragment(new ArtistInfoIGFragment(),
                  getString(R.string.artist_tab_instagram));
            } else {
              artistMenu.removeIg();
            }
          }

          // Photo page 1 is requested only after a successful parse, which chains to
          // onPhotosLoadCallback.
          ElloTvRestClient.get().getPhotos(slug, 1, onPhotosLoadCallback);
        }
      } else {
        infoDropped = true;
      }
    }

    // Unlike success, a failure while not resumed does not set infoDropped, so that failure leads
    // to no later request.
    @Override public void failure(RetrofitError error) {
      if (ArtistInfoNewFragment.this.isResumed()) {
        Log.e("mcheck", "artist info failure:  ", error);

        // Each of the four error kinds builds the connection-error string, a blank line and then
        // Retrofit's message; any other kind would leave the toast text empty.
        String errorMes = "";

        if (error.getKind() == RetrofitError.Kind.NETWORK) {
          errorMes += getString(R.string.error_connection) + "\n\n";

          errorMes += error.getMessage();
        } else if (error.getKind() == RetrofitError.Kind.CONVERSION) {
          errorMes += getString(R.string.error_connection) + "\n\n";

          errorMes += error.getMessage();
        } else if (error.getKind() == RetrofitError.Kind.HTTP) {
          errorMes += getString(R.string.error_connection) + "\n\n";

          errorMes += error.getMessage();
        } else if (error.getKind() == RetrofitError.Kind.UNEXPECTED) {
          errorMes += getString(R.string.error_connection) + "\n\n";

          errorMes += error.getMessage();
        }
        Toast.makeText(context, errorMes, Toast.LENGTH_LONG).show();
      }
    }
  };

  @Override public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_artist_info, container, false);
    // The binding is released in onDestroyView.
    unbinder = ButterKnife.bind(this, rootView);
    context = getActivity();

    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    // Header keeps a 16:9 ratio, but the division truncates first: a width of 1080 gives 1080 / 16
    // = 67, then 67 * 9 = 603, not 607.
    int h = ((screenWidth / 16) * 9);
    vHeaderSpace.getLayoutParams().height = h;
    imPhoto.getLayoutParams().width = screenWidth;
    imPhoto.getLayoutParams().height = h;

    originalHeight = h;

    // The selected menu position is used directly as the pager index, so it relies on menu entries
    // matching the tab order.
    artistMenu.setMenuListener(new ArtistMenu.ArtistMenuListener() {
      @Override public void onItemSelected(String text, int pos) {
        tvMenuTitle.setText(text);
        videoBodyPager.setCurrentItem(pos);
        Timber.e("onItemSelected: %s - %d", text, pos);
      }
    });

    return rootView;
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without arguments no request is made and the screen stays empty; the search flag is sent as
    // 1 or 0.
    Bundle b = getArguments();
    if (b != null) {
      slug = b.getString("slug");
      fromSearch = b.getBoolean("isSearch", false);
      infoDropped = false;
      ElloTvRestClient.get().getArtistInfo(slug, fromSearch ? 1 : 0, infoCallback);
    }
  }

  public void onEvent(ScrollOffset offset) {
    float offsetY = -offset.getY();
  }

  @Override public void onPause() {
    super.onPause();
    // Unregistering here means RemoveIG events are handled only while resumed.
    EventBus.getDefault().unregister(this);
  }

  @Override public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
    // Repeats a request whose response was dropped while the fragment was paused.
    if (infoDropped) {
      infoDropped = false;
      ElloTvRestClient.get().getArtistInfo(slug, fromSearch ? 1 : 0, infoCallback);
    }
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override public void onDetach() {
    super.onDetach();
    // The follow state is posted with the slug only when the info loaded.
    if (result != null) {

      EventBus.getDefault().post(new UpdateArtistFollowings(slug, result.isSubscribe()));
    }
  }

  @OnClick(R.id.tvMenuOpen) void onOpenMenu() {
    artistMenu.openMenu();
  }

  @OnClick(R.id.holderMenuBottom) void onShare() {
    if (shareIntent != null) {
      startActivity(shareIntent);
    }
  }

  @OnClick(R.id.ibtnBack) public void onBack() {
    // Pops the back stack at once rather than scheduling it.
    getFragmentManager().popBackStackImmediate();
  }

  public void onEvent(RemoveIG event) {
    // Removes the Instagram tab by title, not by position.
    pagerAdapter.removeIG();
  }

  /**
   * Attaches the adapter after all tabs are added.
   */
  public void initPagerStrip() {
    // A limit of 4 with at most 5 tabs keeps every tab's page created.
    videoBodyPager.setOffscreenPageLimit(4);
    videoBodyPager.setAdapter(pagerAdapter);

    // 4 dp converted to pixels for the current screen density.
    final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
        getResources().getDisplayMetrics());

    for (int i = 0; i < pagerAdapter.getCount(); i++) {
      Timber.e("initPagerStrip: %s - %d", pagerAdapter.getPageTitle(i), i);
    }

    videoBodyPager.setPageMargin(pageMargin);
    videoBodyPager.setPageMarginDrawable(R.color.pager_margin);
  }

  @Override public void onAuthRequest() {
    AuthentiationRequest dialog = new AuthentiationRequest();
    dialog.show(getFragmentManager(), "dialog");
  }

  /**
   * Two parallel lists: the fragment and the title at one index belong to the same tab.
   */
  private class ScreenSlidePagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> mFragmentList = new ArrayList<>();
    public final List<String> mFragmentTitleList = new ArrayList<>();

    public ScreenSlidePagerAdapter(FragmentManager fm) {
      super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
      // Keeps any arguments a fragment already has and adds the shared "data" and "height" values.
      Bundle b = fragment.getArguments() != null ? fragment.getArguments() : new Bundle();
      b.putParcelable("data", result);
      b.putInt("height", originalHeight);
      fragment.setArguments(b);
      mFragmentList.add(fragment);
      // Titles are stored upper-cased, so removeIG compares against the upper-cased Instagram
      // string.
      mFragmentTitleList.add(title.toUpperCase());
    }

    @Override public Fragment getItem(int position) {
      return mFragmentList.get(position);
    }

    @Override public int getCount() {
      return mFragmentList.size();
    }

    public void removeIG() {
      // Only the first matching tab is removed; both lists shrink at the same index before the
      // pager and menu are updated.
      for (int i = 0; i < mFragmentTitleList.size(); i++) {
        if (mFragmentTitleList.get(i).equals(getString(R.string.artist_tab_instagram).toUpperCase())) {
          mFragmentList.remove(i);
          mFragmentTitleList.remove(i);
          notifyDataSetChanged();
          artistMenu.removeIg();
          break;
        }
      }
    }

    @Override public CharSequence getPageTitle(int position) {
      return mFragmentTitleList.get(position);
    }
  }

  /**
   * Reads the body line by line and joins the lines without separators; an IOException is printed
   * and the text read so far, possibly empty, is returned.
   */
  private String getJson(Response r) {
    BufferedReader reader = null;
    StringBuilder sb = new StringBuilder();
    try {
      reader = new BufferedReader(new InputStreamReader(r.getBody().in()));

      String line;
      try {
        while ((line = reader.readLine()) != null) {
          sb.append(line);
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return sb.toString();
  }
}
