/*
 * Hosts the profile editing screen. It gives the toolbar a title and a close icon, places a
 * PersonalInfoEditFragment in the container on first creation, and builds and caches the account
 * injection component used here and by the fragment.
 */
package com.raldarel.android.senukai.ui.account.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.ui.account.DaggerAccountInjection_Component;

public class PersonalInfoEditActivity extends BaseToolbarActivity {

  /**
   * Null until getComponent first runs, then reused for as long as this activity lives.
   */
  public AccountInjection.Component component;

  public static Intent getIntent(Context context) {
    return new Intent(context, PersonalInfoEditActivity.class);
  }

  @Override
  public void injectComponent(BaseActivityComponent activityComponent) {
    ((AccountInjection.Component) activityComponent).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);
    setTitle(getString(R.string.menu_profile_details));
    setToolbarNavigationIcon(R.drawable.ic_fa_close);

    // Runs only on first creation; after recreation the fragment manager already holds the
    // restored fragment with its entered values.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, PersonalInfoEditFragment.newInstance())
        .commit();
    }
  }

  @Override
  public AccountInjection.Component getComponent() {
    if (component == null) {
      component = DaggerAccountInjection_Component.builder()
        .applicationComponent(getSenukaiApplication().component())
        .activityModule(new ActivityModule(this))
        .build();
    }
    return component;
  }
}
