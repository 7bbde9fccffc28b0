/*
 * Shows the reset-password form and acts as PasswordRemindView. The done button sends the typed
 * email to the presenter's remind, and the dismiss button calls cancel. The presenter answers
 * through close or showError. The presenter comes from an injected Lazy, so injectComponent must
 * have run before createPresenter calls get on it.
 */
package com.raldarel.android.senukai.ui.account.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.utils.widgets.StyledSnackBar;

import dagger.Lazy;

public class PasswordRemindFragment extends BaseMvpFragment<PasswordRemindView, PasswordRemindPresenter>
  implements PasswordRemindView {

  /**
   * Set by the members injector. get() creates the presenter on its first call and returns the
   * same one afterwards.
   */
  public Lazy<PasswordRemindPresenter> presenterLazy;

  /**
   * Anchor for error snackbars; it is assigned in onCreateView, so showError works only once the
   * view is inflated.
   */
  public CoordinatorLayout snackBarLayout;
  public EditText emailEdit;

  public static PasswordRemindFragment newInstance() {
    return new PasswordRemindFragment();
  }

  @Override
  public void injectComponent(BaseActivityComponent activityComponent) {
    ((AccountInjection.Component) activityComponent).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_reset_password, container, false);

    snackBarLayout = view.findViewById(R.id.snack_bar_layout);
    emailEdit = view.findViewById(R.id.email_edit);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The text is read at click time and not checked here, so an empty field reaches remind as an
    // empty string.
    view.findViewById(R.id.done_button).setOnClickListener(v -> {
      presenter.remind(emailEdit.getText().toString());
    });
    view.findViewById(R.id.dismiss_button).setOnClickListener(v ->
      presenter.cancel());
  }

  @Override
  public void close() {
    // Finishes the hosting activity instead of popping the fragment, since this fragment is that
    // activity's only content.
    getActivity().finish();
  }

  @Override
  public void showError(String message) {
    StyledSnackBar.make(snackBarLayout, message, Snackbar.LENGTH_SHORT).show();
  }

  @NonNull
  @Override
  public PasswordRemindPresenter createPresenter() {
    return presenterLazy.get();
  }

  /**
   * The static entry points of the shared click dispatchers: the done and dismiss buttons.
   */
  public static void onRemindClicked(PasswordRemindFragment fragment, View view) {
    // Does the same as the done button listener in onViewCreated, for callers that hold the
    // fragment and the clicked view.
    fragment.presenter.remind(fragment.emailEdit.getText().toString());
  }

  public static void handleClick(PasswordRemindFragment fragment, View view) {
    fragment.presenter.cancel();
  }
}
