/*
 * Hosts the profile tab as a single child container that shows either the login screen or the
 * profile actions, as the presenter decides from the login state. The child is recovered from the
 * child FragmentManager on creation and swapped with a replace transaction when the state changes.
 * It also receives activity results forwarded from here, and consent is requested by launching a
 * separate activity.
 */
package com.raldarel.android.senukai.ui.lobby;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.login.LoginFragment;
import com.raldarel.android.senukai.ui.consent.ConsentActivity;

import dagger.Lazy;

public class LobbyProfileContainerFragment
    extends BaseMvpFragment<LobbyProfileContainerView, LobbyProfileContainerPresenter>
    implements LobbyProfileContainerView {

  /**
   * Set by the members injector; createPresenter dereferences it, so injection must happen before
   * that call.
   */
  public Lazy<LobbyProfileContainerPresenter> presenterProvider;

  /**
   * Tracks the fragment now in the container, so repeated show calls reuse it instead of building
   * a new one.
   */
  public Fragment childFragment;

  public static LobbyProfileContainerFragment newInstance() {
    return new LobbyProfileContainerFragment();
  }

  @Override public void injectComponent(BaseActivityComponent component) {
    ((LobbyInjection.Component) component).inject(this);
  }

  @Nullable @Override
  public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_profile_container, container, false);
  }

  @Override public void onResume() {
    super.onResume();

    // Rechecks the login state on every resume, so a login or logout made elsewhere is reflected
    // when the tab returns.
    presenter.refreshDisplayedView();
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // After recreation the child manager already holds the restored child, which is picked up
    // here; on a first start this is null.
    childFragment = getChildFragmentManager().findFragmentById(
        R.id.f_profile_container
    );
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Passes results on so the embedded child, such as the login fragment, receives them; nothing
    // happens while no child exists.
    if (childFragment != null) {
      childFragment.onActivityResult(requestCode, resultCode, data);
    }
  }

  @NonNull @Override public LobbyProfileContainerPresenter createPresenter() {
    return presenterProvider.get();
  }

  @Override public void showProfileActions() {
    if (!(childFragment instanceof LobbyProfileFragment)) {
      childFragment = LobbyProfileFragment.newInstance();
    }
    getChildFragmentManager()
        .beginTransaction()
        .replace(
            R.id.f_profile_container,
            childFragment
        )
        .commit();
  }

  @Override public void showLogin() {
    if (!(childFragment instanceof LoginFragment)) {
      childFragment = LoginFragment.newInstance();
    }
    getChildFragmentManager()
        .beginTransaction()
        .replace(
            R.id.f_profile_container,
            childFragment
        )
        .commit();
  }

  @Override public void showConsent() {
    // Request code 6001 comes back through onActivityResult above and is passed on to the child.
    startActivityForResult(ConsentActivity.createIntent(getContext()), 6001);
  }
}
