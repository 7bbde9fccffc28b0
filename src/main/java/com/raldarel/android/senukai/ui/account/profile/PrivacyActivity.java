/*
 * Hosts the privacy screen: it sets the shared single-fragment layout, titles the toolbar and
 * places a PrivacyFragment in the container. It also owns the account injection component. That
 * component is built lazily from the application component plus an ActivityModule for this
 * activity and cached, so getComponent always returns the same instance for this activity.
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

public class PrivacyActivity extends BaseToolbarActivity {

  public AccountInjection.Component accountComponent;
  private AccountInjection.Component component() {
    if (accountComponent == null) {
      accountComponent = DaggerAccountInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return accountComponent;
  }

  public static Intent getIntent(Context context) {
    return new Intent(context, PrivacyActivity.class);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_with_fragment);

    setTitle(getString(R.string.title_account_privacy));

    // Only on a fresh start; after recreation the fragment manager restores the existing fragment,
    // and replacing it again would discard that one.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.container, PrivacyFragment.newInstance())
          .commit();
    }
  }

  @Override
  public BaseActivityComponent getComponent() {
    return component();
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((AccountInjection.Component) component).inject(this);
  }
}
