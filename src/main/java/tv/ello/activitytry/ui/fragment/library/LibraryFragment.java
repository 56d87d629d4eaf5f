/*
 * Hosts the library screen: it inflates a layout holding a login prompt and a content holder, and
 * places a LibraryContentFragment in the holder as a child fragment. onProfileLoaded hides the
 * login prompt once the user is authenticated. onEditProfile swaps the content for an edit-profile
 * fragment pushed on the back stack. The login button posts a StartAuth event on the default
 * EventBus. Views are bound in onCreateView and unbound in onDestroyView, so the view-touching
 * methods need a live view.
 */
package tv.ello.activitytry.ui.fragment.library;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import de.greenrobot.event.EventBus;

import tv.ello.R;
import tv.ello.activitytry.ui.activity.NavigationDrawerActivity;
import tv.ello.bus.StartAuth;

public class LibraryFragment extends Fragment {
    @BindView(R.id.holderLogin)
    View holderLogin;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    private Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_library, container, false);
        this.unbinder = ButterKnife.bind(this, v);

        // The prompt starts visible and stays so until onProfileLoaded reports an authenticated
        // user.
        holderLogin.setVisibility(View.VISIBLE);

        final Fragment contentFragment = new LibraryContentFragment();
        // Posted to the view's queue, so the content fragment is added after onCreateView has
        // returned. A content fragment restored with the view is kept instead.
        v.post(new Runnable() {
            @Override
            public void run() {
                if (getChildFragmentManager().findFragmentById(R.id.holder_library_content) == null) {
                    getChildFragmentManager().beginTransaction().add(R.id.holder_library_content, contentFragment).commit();
                }
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so onProfileLoaded must not be called between
        // this and the next onCreateView.
        unbinder.unbind();
    }

    /**
     * The five values travel as string arguments under these keys; replace with addToBackStack
     * lets Back pop the edit screen and restore the content fragment.
     */
    public void onEditProfile(String username, String firstName, String lastName, String avatar, String email) {
        Fragment fragment = new LibraryEditProfileFragment();
        Bundle args = new Bundle();
        args.putString("avatar", avatar);
        args.putString("lastName", lastName);
        args.putString("firstName", firstName);
        args.putString("username", username);
        args.putString("email", email);
        fragment.setArguments(args);
        getChildFragmentManager().beginTransaction().replace(R.id.holder_library_content, fragment).addToBackStack(null).commit();
    }

    public void onProfileLoaded(boolean authenticated) {
        holderLogin.setVisibility(authenticated ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((NavigationDrawerActivity) getActivity()).onSectionAttached("");
    }

    @OnClick(R.id.btnLogin)
    void onLogin() {
        EventBus.getDefault().post(new StartAuth());
    }
}
