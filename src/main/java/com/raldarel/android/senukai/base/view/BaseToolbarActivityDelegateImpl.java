/*
 * Finds the view with id toolbar once content is set and wires it. It sets the back icon when
 * enabled and a title from the intent extra "extra.title". It fills the toolbar menu through the
 * activity's onCreateOptionsMenu and routes menu clicks to the activity. Navigation clicks call
 * navigateUp. Until the toolbar is found, every setter does nothing, and getToolbar retries the
 * lookup.
 */
package com.raldarel.android.senukai.base.view;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.raldarel.android.senukai.R;

public class BaseToolbarActivityDelegateImpl extends BaseActivityDelegateImpl implements
    BaseToolbarActivityDelegate {

  /**
   * Only gates setToolbarNavigationIcon; when false, the navigation click listener is still
   * installed.
   */
  public boolean navigationIconEnabled = true;
  public Toolbar toolbar;

  public BaseToolbarActivityDelegateImpl(AppCompatActivity activity,
                                         boolean navigationIconEnabled) {
    super(activity);
    this.navigationIconEnabled = navigationIconEnabled;
  }

  private void createToolbar() {
    // The lookup happens only while toolbar is null: once found, a later setContentView keeps the
    // old toolbar. A layout without the id leaves it null for the next retry.
    if (toolbar == null) {
      toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
      if (toolbar != null) {
        setToolbarNavigationIcon(R.drawable.ic_back);
        Bundle extras = activity.getIntent().getExtras();
        if (extras != null && extras.containsKey("extra.title")) {
          setTitle(extras.getString("extra.title"));
        }
        // The toolbar's own menu is populated by calling the activity's onCreateOptionsMenu, and
        // item clicks are routed back to the activity's onOptionsItemSelected.
        activity.onCreateOptionsMenu(toolbar.getMenu());
        toolbar.setOnMenuItemClickListener((activity::onOptionsItemSelected));
        setToolbarNavigationClickListener(this::onNavigationClick);
      }
    }
  }

  private void onNavigationClick(View view) {
    navigateUp();
  }

  // Entry point for the shared click listener (DispatchingClickListener)
  public static void onNavigationClick(BaseToolbarActivityDelegateImpl delegate, View view) {
    delegate.onNavigationClick(view);
  }

  @Override
  public Toolbar getToolbar() {
    // Lazy lookup; returns null when the current layout has no toolbar.
    if (toolbar == null) {
      createToolbar();
    }
    return toolbar;
  }

  @Override
  public void setTitle(CharSequence title) {
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
  }

  @Override
  public void setToolbarColor(int color) {
    if (toolbar != null) {
      toolbar.setBackgroundColor(color);
    }
  }

  @Override
  public void setToolbarNavigationClickListener(View.OnClickListener listener) {
    if (toolbar != null) {
      toolbar.setNavigationOnClickListener(listener);
    }
  }

  @Override
  public void setToolbarNavigationIcon(@DrawableRes int iconRes) {
    if (toolbar != null && navigationIconEnabled) {
      toolbar.setNavigationIcon(iconRes);
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled = false;
    // Only android.R.id.home is handled; any other item returns false so callers fall back to the
    // framework.
    switch (item.getItemId()) {
      case android.R.id.home:
        navigateUp();
        handled = true;
        break;
    }
    return handled;
  }

  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    createToolbar();
  }
}
