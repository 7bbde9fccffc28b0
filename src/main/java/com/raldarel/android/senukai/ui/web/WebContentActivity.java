/*
 * Hosts WebContentFragment in a toolbar screen. createIntent packs a title and one content extra,
 * and onCreate sets the screen title from that title and hands every extra to the fragment.
 * getComponent builds the screen's Dagger component once and keeps it.
 */
package com.raldarel.android.senukai.ui.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

/**
 * Shows a web page or an HTML text in WebContentFragment under the given title. The content is
 * passed on as the fragment's arguments: the key ("extra.url" or "extra.html") and its value.
 */
public class WebContentActivity extends BaseToolbarActivity {

  /**
   * Built lazily by getComponent and reused on later calls.
   */
  public WebInjection.Component component;

  /**
   * The key is passed through unchanged, so the fragment sees whatever key the caller chose next
   * to "extra.title".
   */
  public static Intent createIntent(Context context, String title, String key, String value) {
    return new Intent(context, WebContentActivity.class)
        .putExtra("extra.title", title)
        .putExtra(key, value);
  }

  /**
   * The cast assumes the given component is a WebInjection.Component; any other type throws
   * ClassCastException.
   */
  @Override
  public void injectComponent(BaseActivityComponent activityComponent) {
    ((WebInjection.Component) activityComponent).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_fragment_container);
    setTitle(getIntent().getStringExtra("extra.title"));
    // On recreation the restored fragment is kept; replacing it here would discard it and its
    // state.
    if (savedInstanceState == null) {
      getSupportFragmentManager().beginTransaction()
          .replace(R.id.fragment_container, WebContentFragment.newInstance(getIntent().getExtras()))
          .commit();
    }
  }

  @Override
  public WebInjection.Component getComponent() {
    if (component == null) {
      component = DaggerWebInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }
}
