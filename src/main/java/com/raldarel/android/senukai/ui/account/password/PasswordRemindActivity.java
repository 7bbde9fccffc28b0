/*
 * Hosts the password reset screen. onCreate inflates a single fragment container, sets the toolbar
 * title, and places a PasswordRemindFragment in it on first creation only. getComponent builds the
 * account injection component once and caches it for injectComponent and the hosted fragment.
 */
package com.raldarel.android.senukai.ui.account.password;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.ui.account.DaggerAccountInjection_Component;

public class PasswordRemindActivity extends BaseToolbarActivity {

  /**
   * Null until getComponent first runs, then reused for as long as this activity lives.
   */
  public AccountInjection.Component component;

  public static Intent getIntent(Context context) {
    return new Intent(context, PasswordRemindActivity.class);
  }

  @Override
  public void injectComponent(BaseActivityComponent activityComponent) {
    ((AccountInjection.Component) activityComponent).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);
    setTitle(getString(R.string.reset_password_screen_title));

    // Skipped on recreation because the fragment manager restores the earlier fragment; replacing
    // it again would swap in a fresh one and drop the typed email.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, PasswordRemindFragment.newInstance())
        .commit();
    }
  }

  @Override
  public AccountInjection.Component getComponent() {
    // Built lazily so a single component, tied to this activity through ActivityModule, serves
    // every injection request.
    if (component == null) {
      component = DaggerAccountInjection_Component.builder()
        .applicationComponent(getSenukaiApplication().component())
        .activityModule(new ActivityModule(this))
        .build();
    }
    return component;
  }
}
