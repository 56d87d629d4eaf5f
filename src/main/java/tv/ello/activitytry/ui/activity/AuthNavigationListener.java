package tv.ello.activitytry.ui.activity;

/**
 * Told by NavigationDrawerActivity when the signed-in state of the profile is known.
 */
public interface AuthNavigationListener {

  void onUpdateProfile(String nickName, String avatar);

  void onUnloggedState();
}
