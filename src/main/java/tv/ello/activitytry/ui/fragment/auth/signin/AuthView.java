package tv.ello.activitytry.ui.fragment.auth.signin;

import android.app.Activity;
import android.os.Bundle;

import com.arellomobile.mvp.viewstate.strategy.SkipStrategy;
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType;

import tv.ello.activitytry.ui.fragment.auth.BaseAuthView;
import tv.ello.data.AdBanner;

/**
 * Sign-in screen contract. The presenter calls it through AuthView$$State, which also queues each
 * call except openBannerWebView for views that attach later.
 */
public interface AuthView extends BaseAuthView{
  void onSuccessAuth();

  void showSignUpFragment(int requestCode);

  void showPasswordRecoveryFragment();

  void showBanner(AdBanner banner);

  void showBannerLoading();

  void hideBannerLoading();

  void showBannerLoadError();

  @StateStrategyType(SkipStrategy.class)
  void openBannerWebView(String link);

  void fillSignInForm(String login, String password);

  void startActivityForResult(Class<? extends Activity> activity, Bundle bundle, int requestCode);
}
