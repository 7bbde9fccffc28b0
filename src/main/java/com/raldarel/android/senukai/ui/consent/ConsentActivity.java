/*
 * Hosts the consent screen. It builds its own injection component on first request, receives a
 * lazily created presenter, binds that presenter into the layout and shows the presenter's errors
 * in a single alert dialog. onCreate must set up the binding before the base onCreate runs. The
 * presenter is bound again once the window attaches.
 */
package com.raldarel.android.senukai.ui.consent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.databinding.ActivityConsentBinding;
import com.raldarel.android.senukai.utils.AppRemoteConfig;

import dagger.Lazy;

public class ConsentActivity
    extends BaseMvpActivity<ConsentView, ConsentPresenter>
    implements ConsentView
{

  /**
   * Cached, so every getComponent call after the first returns the same component and therefore
   * the same cached presenter.
   */
  public ConsentInjection.Component component;
  /**
   * Last error dialog shown, kept so that the next error can dismiss it before showing its own.
   */
  public Dialog errorDialog;
  public ActivityConsentBinding binding;
  public Lazy<ConsentPresenter> presenterLazy;
  public AppRemoteConfig remoteConfig;

  public static Intent createIntent(Context context) {
      return new Intent(context, ConsentActivity.class);
  }

  private static void dismissErrorDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  @Override
  public BaseActivityComponent getComponent() {
      if (component == null) {
          component = DaggerConsentInjection_Component.builder()
                  .applicationComponent(getSenukaiApplication().component())
                  .activityModule(new ActivityModule(this))
                  .build();
      }
      return component;
  }

  @Override
  public void injectComponent(BaseActivityComponent paramBaseActivityComponent) {
      ((ConsentInjection.Component) paramBaseActivityComponent).inject(this);
  }

  @Override
  public void onAttachedToWindow() {
      super.onAttachedToWindow();
      binding.setPresenter(presenter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
      // The binding is created before super.onCreate, so it is non-null by the time onPostCreate
      // and onAttachedToWindow bind the presenter into it.
      binding = DataBindingUtil.setContentView(this, R.layout.activity_consent);
      binding.setLifecycleOwner(this);
      super.onCreate(savedInstanceState);
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
      super.onPostCreate(savedInstanceState);
      // Binds the presenter once creation has finished; onAttachedToWindow repeats this with the
      // same field.
      binding.setPresenter(presenter);
  }

  @Override
  public void showConsentError(String message) {
      if (errorDialog != null) {
          errorDialog.dismiss();
      }
      // The negative button uses the shared dismiss listener, which closes this dialog when
      // tapped.
      errorDialog = new AlertDialog.Builder(this.getContext())
              .setTitle(R.string.senukai_connection_error)
              .setMessage(message)
              .setNegativeButton(R.string.dialog_ok, ConsentDialogClickListener.dismiss)
              .create();
      errorDialog.show();
  }

  @NonNull
  @Override
  public ConsentPresenter createPresenter() {
    // The lazy holder builds the presenter on its first get, so the presenter's dependencies are
    // resolved only here; later calls return the same instance.
    return this.presenterLazy.get();
  }

  /**
   * Static entry point that lets the shared dialog listener reach the private dismiss helper.
   */
  public static void dismissDialog(DialogInterface dialog, int which) {
    ConsentActivity.dismissErrorDialog(dialog, which);
  }
}
