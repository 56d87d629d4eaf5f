/*
 * Shows another user's profile: on each resume it reads the "id" argument, requests the profile
 * over REST, and a successful result fills the header (avatar, blurred background, name, counts),
 * sets the follow icon and places a playlist child fragment in profileContainer. Three toggle
 * buttons act as a tab bar: each listener swaps in a child fragment found or created by tag and
 * unchecks the other two. The follow button sends followUser or unfollowUser depending on the
 * cached profile and updates that cache from the reply. Loading and error flags for the three
 * child lists are kept in SyncStatus under three shared keys, and results touch views only while
 * the fragment is resumed.
 */
package tv.ello.activitytry.ui.fragment;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.commit451.nativestackblur.NativeStackBlur;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import tv.ello.R;
import tv.ello.GsonModels.ProfileContainerGSON;
import tv.ello.GsonModels.ProfileDataGSON;
import tv.ello.GsonModels.SubscribeContainer;
import tv.ello.RESTClients.ElloTvRestClient;
import tv.ello.activitytry.ui.fragment.userprofile.UserProfileFollowersFragment;
import tv.ello.activitytry.ui.fragment.userprofile.UserProfileFollowingstFragment;
import tv.ello.activitytry.ui.fragment.userprofile.UserProfilePlayListFragment;
import tv.ello.bases.SyncStatus;
import tv.ello.database.profile.MyProfileContentProvider;
import tv.ello.widget.RoundedCornersImageView;

/**
 * Expects arguments holding an "id" string; without arguments onResume only shows a toast and no
 * request is made.
 */
public class UserProfileFragment extends Fragment {

	@BindView(R.id.statusContainer)
	RelativeLayout statusContainer;
	@BindView(R.id.statusContainerLoading)
	LinearLayout statusContainerLoading;
	@BindView(R.id.statusContainerError)
	LinearLayout statusContainerError;
	@BindView(R.id.statusTvError)
	TextView statusTvError;
	@BindView(R.id.statusContainerRefresh)
	LinearLayout statusContainerRefresh;
	@BindView(R.id.imAvatar)
	RoundedCornersImageView imAvatar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.tbLeft)
	ToggleButton tbLeft;
	@BindView(R.id.tbCentral)
	ToggleButton tbCentral;
	@BindView(R.id.tbRight)
	ToggleButton tbRight;
	@BindView(R.id.avatarBackgorund)
	ImageView avatarBackgorund;
	@BindView(R.id.ibtnSubscribe)
	ImageButton ibtnSubscribe;
	@BindView(R.id.ibtnBack)
	ImageButton ibtnBack;
	@BindView(R.id.subscribeProgress)
	ProgressBar subscribeProgress;
	@BindView(R.id.headerHolder)
	RelativeLayout headerHolder;
	@BindView(R.id.profileContainer)
	FrameLayout profileContainer;
	/**
	 * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
	 * view fields are null.
	 */
	Unbinder unbinder;
	/**
	 * User id from the "id" argument, read again on every resume and also shown in the load-error
	 * toast.
	 */
	private String id="";
	/**
	 * Last response stored while resumed; null until a load result arrives, then read by the
	 * follow button and passed by the tab listeners to new child fragments.
	 */
	private ProfileContainerGSON profile;

	@OnClick(R.id.ibtnSubscribe)
	public void setIbtnSubscribe(View v) {
		// The tag is set to the profile id only after a successful load, so once the guard below
		// passes it holds the loaded user's id.
		String id = (String) v.getTag();
		// Clicks are ignored until a loaded profile reports success, because the current subscribe
		// state comes from it.
		if (profile == null || !profile.isStatus()) {
			return;
		}
		// The button is hidden and made unclickable while the request runs, so a second tap cannot
		// send another request.
		ibtnSubscribe.setVisibility(View.INVISIBLE);
		subscribeProgress.setVisibility(View.VISIBLE);
		ibtnSubscribe.setClickable(false);
		// The cached state picks the call: already subscribed means unfollow, otherwise follow.
		if (profile.getData().getSubscribe()) {
			ElloTvRestClient.get().unfollowUser("",id, new Callback<SubscribeContainer>() {
				@Override
				public void success(SubscribeContainer subscribeContainer, Response response) {
					if (isResumed()) {
						ibtnSubscribe.setVisibility(View.VISIBLE);
						subscribeProgress.setVisibility(View.GONE);
						ibtnSubscribe.setClickable(true);
					if (isResumed()) {
							// The flag returned by the server, not the action requested, sets the
							// cached state and the icon, so the UI shows what the server reports.
							if (subscribeContainer.getData().isSubscribe()) {
							profile.getData().setSubscribe(true);
							ibtnSubscribe.setImageResource(R.drawable.ic_user_following);
						} else {
							profile.getData().setSubscribe(false);
							ibtnSubscribe.setImageResource(R.drawable.ic_user_follow);
						}
					}
					}
				}

				@Override
				public void failure(RetrofitError error) {
					// On failure the cached state and icon stay unchanged; only the button is
					// restored and the error text appended to the toast.
					if (isResumed()) {
						ibtnSubscribe.setVisibility(View.VISIBLE);
						subscribeProgress.setVisibility(View.GONE);
						ibtnSubscribe.setClickable(true);
						Toast.makeText(getActivity(), getString(R.string.follow_user_error)
								+ error.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			});
		} else {
			// Same handling as the unfollow branch; only the endpoint differs.
			ElloTvRestClient.get().followUser("",id, new Callback<SubscribeContainer>() {
				@Override
				public void success(SubscribeContainer subscribeContainer, Response response) {
					if (isResumed()) {
						ibtnSubscribe.setVisibility(View.VISIBLE);
						subscribeProgress.setVisibility(View.GONE);
						ibtnSubscribe.setClickable(true);
					if (isResumed()) {
							if (subscribeContainer.getData().isSubscribe()) {
							profile.getData().setSubscribe(true);
							ibtnSubscribe.setImageResource(R.drawable.ic_user_following);
						}else {
							profile.getData().setSubscribe(false);
							ibtnSubscribe.setImageResource(R.drawable.ic_user_follow);
						}
					}
					}
				}

				@Override
				public void failure(RetrofitError error) {
					if (isResumed()) {
						ibtnSubscribe.setVisibility(View.VISIBLE);
						subscribeProgress.setVisibility(View.GONE);
						ibtnSubscribe.setClickable(true);
						Toast.makeText(getActivity(), getString(R.string.follow_user_error)
								+ error.getMessage(), Toast.LENGTH_LONG).show();
					}
				}
			});
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View view=inflater.inflate(R.layout.fragment_user_profile, container, false);
		unbinder= ButterKnife.bind(this,view);
		 Bundle b=getArguments();
		if(b!=null) {
			 id = b.getString("id");
			// Hide the subscribe button when the profile is the user's own
			Cursor c=getActivity().getContentResolver().query(MyProfileContentProvider.CONTENT_URI, null,
					 "item_id =? ", new String[]{id}, null);
			// Any matching row in the local own-profile table counts as the user's own profile;
			// the cursor is closed right after this check.
			if (c.moveToFirst()) {
				ibtnSubscribe.setVisibility(View.GONE);
			} else {
				ibtnSubscribe.setVisibility(View.VISIBLE);
			}
			c.close();
		}
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		Bundle b=getArguments();
		if(b!=null) {
			// The loading overlay is shown before every request, so coming back to this screen
			// reloads the profile each time.
			statusContainer.setVisibility(View.VISIBLE);
			statusContainerLoading.setVisibility(View.VISIBLE);
			statusContainerError.setVisibility(View.GONE);
			statusContainerRefresh.setVisibility(View.GONE);
			 id = b.getString("id");
			// All three child lists are marked as loading; the callback clears these flags on
			// success and on failure as long as an activity is attached.
			SyncStatus.setLoading(getActivity(),"user_profile_follower",true);
			SyncStatus.setLoading(getActivity(),"user_profile_following",true);
			SyncStatus.setLoading(getActivity(),"user_profile_playlist",true);
			ElloTvRestClient.get().getUserProfile(id, callback);
		}else {
			Toast.makeText(getActivity(), R.string.user_profile_missing, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Shared by every resume, so a reply from an earlier request is handled the same way as the
	 * latest one.
	 */
	private Callback<ProfileContainerGSON> callback=new Callback<ProfileContainerGSON>() {
		@Override
		public void success(ProfileContainerGSON profileContainerGSON, Response response) {
			// Results that arrive while not resumed are dropped, but the loading flags below are
			// still cleared unless the fragment is detached.
			if (getActivity() == null) {
				return;
			}
			if (isResumed()) {
				profile = profileContainerGSON;
				if (profile != null && profile.isStatus()) {
					if (profile.getData().getSubscribe()) {
						ibtnSubscribe.setImageResource(R.drawable.ic_user_following);
					} else {
						ibtnSubscribe.setImageResource(R.drawable.ic_user_follow);
					}
					// Storing the id on the button lets the click handler read it back from the
					// clicked view.
					ibtnSubscribe.setTag(id);
					ProfileDataGSON data = profile.getData();
					String avatar = data.getAvatar();
					String firstName = data.getFirstName();
					String lastName = data.getLastName();
					// The playlist count adds followed and own playlists, e.g. 3 followed and 2
					// own gives "5".
					String playlistCount="" +(data.getSocial().getPlaylistsFollow().size()+
							data.getSocial().getPlaylistsUser().size());
					String folowersCount="" +data.getSocial().getFollowers().size();
					Glide.with(getActivity())
							.load(avatar)
							.error(R.drawable.default_avatar)
							.listener(new RequestListener<String, GlideDrawable>() {
								@Override
								public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
									// Blurs, with radius 60, whatever bitmap imAvatar holds when
									// the listener runs; a drawable that is not a BitmapDrawable
									// throws, and the background is then left as it was.
									try {
										Bitmap bitmapOriginal = ((BitmapDrawable) imAvatar.getDrawable()).getBitmap();
										Bitmap blurredBitmap = NativeStackBlur.process(bitmapOriginal, 60);
										avatarBackgorund.setImageBitmap(blurredBitmap);
									}catch (Exception ex){

									}
									// Returning false lets Glide continue its own failure
									// handling, which applies the error drawable.
									return false;
								}

								@Override
								public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
									// Returning false lets Glide place the image into imAvatar; no
									// background blur is made on success.
									return false;
								}
							})
							.into(imAvatar);
					String folowingCount="" + data.getSocial().getFollowings().size();
					tvTitle.setText(firstName + " " + lastName);
					// A ToggleButton replaces its text with textOn or textOff whenever its checked
					// state changes, so all three are set; each label is the count, a newline,
					// then the caption.
					tbLeft.setTextOn(playlistCount+"\n"+getString(R.string.user_profile_playlists));
					tbLeft.setTextOff(playlistCount+"\n"+getString(R.string.user_profile_playlists));
					tbLeft.setText(playlistCount+"\n"+getString(R.string.user_profile_playlists));
					tbCentral.setTextOn(folowingCount+"\n"+getString(R.string.user_profile_following));
					tbCentral.setTextOff(folowingCount+"\n"+getString(R.string.user_profile_following));
					tbCentral.setText(folowingCount+"\n"+getString(R.string.user_profile_following));
					tbRight.setTextOn(folowersCount+"\n"+getString(R.string.user_profile_followers));
					tbRight.setTextOff(folowersCount+"\n"+getString(R.string.user_profile_followers));
					tbRight.setText(folowersCount+"\n"+getString(R.string.user_profile_followers));
					// On the first load no listener is attached yet, so these setChecked calls
					// start no fragment transaction; the playlist tab is added directly below
					// instead.
					tbLeft.setChecked(true);
					// The checked tab is made unclickable so a tap cannot uncheck it and leave no
					// tab selected.
					tbLeft.setClickable(false);
					tbLeft.setOnCheckedChangeListener(tbLeftListener);
					tbCentral.setChecked(false);
					tbCentral.setOnCheckedChangeListener(tbCentralListener);
					tbRight.setChecked(false);
					tbRight.setOnCheckedChangeListener(tbRightListener);
					statusContainer.setVisibility(View.GONE);
					statusContainerLoading.setVisibility(View.GONE);
					statusContainerError.setVisibility(View.GONE);
					statusContainerRefresh.setVisibility(View.GONE);
					// An existing "profile_playlist" child is reused as is; only a newly created
					// one receives the current profile as a serializable argument.
					FragmentTransaction ft = getChildFragmentManager().beginTransaction();
					UserProfilePlayListFragment fragment = (UserProfilePlayListFragment) getChildFragmentManager()
							.findFragmentByTag("profile_playlist");
					if (fragment == null) {
						fragment = new UserProfilePlayListFragment();
						Bundle b=new Bundle();
						b.putSerializable("profile",profile);
						fragment.setArguments(b);
					}
					ft.replace(R.id.profileContainer, fragment, "profile_playlist");
					ft.commit();
					// A successful load clears the error flags for all three lists.
					SyncStatus.setError(getActivity(),"user_profile_follower",false,"");
					SyncStatus.setError(getActivity(),"user_profile_following",false,"");
					SyncStatus.setError(getActivity(),"user_profile_playlist",false,"");
				}else {
					// A null or unsuccessful response still records an error on all three lists,
					// with an empty message when the body is null.
					String error=profile != null ? profile.getError() : "";
					SyncStatus.setError(getActivity(),"user_profile_follower",true,error);
					SyncStatus.setError(getActivity(),"user_profile_following",true,error);
					SyncStatus.setError(getActivity(),"user_profile_playlist",true,error);
				}
			}
			// Reached even when the result was dropped for not being resumed, so the loading flags
			// never stay set once an activity is attached.
			SyncStatus.setLoading(getActivity(),"user_profile_follower",false);
			SyncStatus.setLoading(getActivity(),"user_profile_following",false);
			SyncStatus.setLoading(getActivity(),"user_profile_playlist",false);

		}

		@Override
		public void failure(RetrofitError error) {
			// With no activity attached nothing is recorded, since SyncStatus is given the
			// activity.
			if (getActivity() == null) {
				return;
			}
			SyncStatus.setLoading(getActivity(),"user_profile_follower",false);
			SyncStatus.setLoading(getActivity(),"user_profile_following",false);
			SyncStatus.setLoading(getActivity(),"user_profile_playlist",false);
			SyncStatus.setError(getActivity(),"user_profile_follower",true,error.getMessage());
			SyncStatus.setError(getActivity(),"user_profile_following",true,error.getMessage());
			SyncStatus.setError(getActivity(),"user_profile_playlist",true,error.getMessage());
			// While resumed, a failed load closes this screen by popping the back stack at once.
			if (isResumed()) {
				Toast.makeText(getActivity(),getString(R.string.user_profile_load_error)+ id +"\n"+error.getMessage(), Toast.LENGTH_SHORT).show();
				getFragmentManager().popBackStackImmediate();
			}

		}
	};
	/**
	 * Each tab listener acts only when its button becomes checked; unchecking the other two calls
	 * their listeners with false, which do nothing, so the calls never loop.
	 */
	private CompoundButton.OnCheckedChangeListener tbLeftListener =new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				FragmentTransaction ft = getChildFragmentManager().beginTransaction();
				Fragment fragment = getChildFragmentManager()
						.findFragmentByTag("profile_playlist");
				if (fragment == null) {
					fragment = new UserProfilePlayListFragment();
					Bundle b=new Bundle();
					b.putSerializable("profile",profile);
					fragment.setArguments(b);
				}
				ft.replace(R.id.profileContainer, fragment, "profile_playlist");
				// Only the two tabs not shown stay clickable, so the active tab cannot be tapped
				// again.
				tbLeft.setClickable(false);
				tbCentral.setClickable(true);
				tbRight.setClickable(true);
				tbCentral.setChecked(false);
				tbRight.setChecked(false);
				ft.commit();
			}
		}
	};
	/**
	 * Same flow as the playlist tab, using the "profile_followings" tag and child.
	 */
	private CompoundButton.OnCheckedChangeListener tbCentralListener =new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				FragmentTransaction ft = getChildFragmentManager().beginTransaction();
				Fragment fragment = getChildFragmentManager()
						.findFragmentByTag("profile_followings");
				if (fragment == null) {
					fragment = new UserProfileFollowingstFragment();
					Bundle b=new Bundle();
					b.putSerializable("profile",profile);
					fragment.setArguments(b);
				}
				ft.replace(R.id.profileContainer, fragment, "profile_followings");
				tbLeft.setClickable(true);
				tbCentral.setClickable(false);
				tbRight.setClickable(true);
				tbLeft.setChecked(false);
				tbRight.setChecked(false);
				ft.commit();
			}
		}
	};
	/**
	 * Same flow as the playlist tab, using the "profile_followers" tag and child.
	 */
	private CompoundButton.OnCheckedChangeListener tbRightListener =new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if (isChecked) {
				FragmentTransaction ft = getChildFragmentManager().beginTransaction();
				Fragment fragment = getChildFragmentManager()
						.findFragmentByTag("profile_followers");
				if (fragment == null) {
					fragment = new UserProfileFollowersFragment();
					Bundle b=new Bundle();
					b.putSerializable("profile",profile);
					fragment.setArguments(b);
				}
				ft.replace(R.id.profileContainer, fragment, "profile_followers");
				tbLeft.setClickable(true);
				tbCentral.setClickable(true);
				tbRight.setClickable(false);
				tbCentral.setChecked(false);
				tbLeft.setChecked(false);
				ft.commit();
			}
		}
	};

	@OnClick(R.id.ibtnBack)
	public void closeFragment(){
		// Pops immediately, the same way the profile load failure leaves this screen.
		getFragmentManager().popBackStackImmediate();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// View-touching callback code checks isResumed, which is already false here because
		// onPause runs before onDestroyView.
		unbinder.unbind();
	}
}
