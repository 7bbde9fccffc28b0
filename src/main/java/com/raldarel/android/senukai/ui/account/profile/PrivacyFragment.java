/*
 * Privacy screen view with an export row and a delete row, each switching between an action view
 * and a progress view, with export also having a success panel. onCreateView caches the views that
 * the show methods toggle. Clicks go to the presenter, which answers through these show methods.
 * Delete first asks for confirmation in a dialog. Logout sets result 801 and finishes the
 * activity. Errors reset both rows and show a snackbar.
 */
package com.raldarel.android.senukai.ui.account.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.utils.widgets.StyledSnackBar;

import javax.inject.Inject;

import dagger.Lazy;

import com.afollestad.materialdialogs.MaterialDialog;

public class PrivacyFragment
    extends BaseMvpFragment<PrivacyMvpView, PrivacyPresenter>
    implements PrivacyMvpView {

  /**
   * Wrapped in Lazy so the presenter is only resolved when createPresenter first asks for it.
   */
  @Inject public Lazy<PrivacyPresenter> lazyPresenter;

  public View deleteActionView;
  public View deleteProgressView;

  public View exportActionView;
  public View exportProgressView;
  public View exportSuccessView;

  public static PrivacyFragment newInstance() {
    return new PrivacyFragment();
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((AccountInjection.Component) component).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Views are looked up once here; the show methods below rely on these references, so they need
    // the view to have been created first.
    View view = inflater.inflate(R.layout.fragment_account_privacy, container, false);
    deleteActionView = view.findViewById(R.id.layout_delete);
    deleteProgressView = view.findViewById(R.id.progressView_delete);

    exportActionView = view.findViewById(R.id.layout_export);
    exportProgressView = view.findViewById(R.id.progressView_export);
    exportSuccessView = view.findViewById(R.id.layout_success_export);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setText(R.id.textView_export_title, getString(R.string.account_export_my_data, getString(R.string.app_name)));
    setText(R.id.textView_export_title, getString(R.string.account_export_my_data, getString(R.string.app_name)));

    // Each click goes to the presenter; delete only opens a confirmation, while export starts the
    // request at once.
    exportActionView.setOnClickListener(v -> presenter.onExportClick());
    deleteActionView.setOnClickListener(v -> presenter.onDeleteClick());
  }

  @Override
  public PrivacyPresenter createPresenter() {
    return lazyPresenter.get();
  }

  /**
   * Each export state method makes exactly one of the three export views visible and hides the
   * other two.
   */
  @Override
  public void showExportAction() {
    exportActionView.setVisibility(View.VISIBLE);
    exportProgressView.setVisibility(View.GONE);
    exportSuccessView.setVisibility(View.GONE);
  }

  @Override
  public void showDeleteAction() {
    deleteActionView.setVisibility(View.VISIBLE);
    deleteProgressView.setVisibility(View.GONE);
  }

  @Override
  public void showDeleteProgress() {
    deleteActionView.setVisibility(View.GONE);
    deleteProgressView.setVisibility(View.VISIBLE);
  }

  @Override
  public void showDeleteConfirmation() {
    MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext());
    builder.title(getString(R.string.common_warning));
    builder.content(getString(R.string.warning_account_delete, getString(R.string.app_name)));
    builder.positiveText(R.string.account_action_confirm_delete);
    MaterialDialog.Builder confirmBuilder = builder.negativeText(R.string.action_cancel);
    // Only the positive button reaches the presenter; cancelling closes the dialog and the delete
    // row stays in its action state.
    confirmBuilder.onPositive((dialog, which) -> presenter.onDeleteConfirmClick());
    confirmBuilder.show();
  }

  @Override
  public void showExportProgress() {
    exportActionView.setVisibility(View.GONE);
    exportProgressView.setVisibility(View.VISIBLE);
    exportSuccessView.setVisibility(View.GONE);
  }

  @Override
  public void showExportSuccess() {
    exportActionView.setVisibility(View.GONE);
    exportProgressView.setVisibility(View.GONE);
    exportSuccessView.setVisibility(View.VISIBLE);
  }

  /**
   * Result 801 tells ProfileFragment, which opened this screen with request 800, to finish its own
   * activity too; nothing happens if the fragment is no longer attached to an activity.
   */
  @Override
  public void logout() {
    if (getActivity() != null) {
      getActivity().setResult(801);
      getActivity().finish();
    }
  }

  /**
   * Used for both export and delete failures, so it restores both action rows before showing the
   * message.
   */
  @Override
  public void showError() {
    showExportAction();
    showDeleteAction();
    StyledSnackBar.make(getView(), getString(R.string.account_something_went_wrong), 0).show();
  }

  /**
   * Does nothing when the fragment has no view yet or the id does not resolve to a TextView.
   */
  private void setText(@IdRes int viewId, String text) {
    if (getView() != null) {
      View view = getView().findViewById(viewId);
      if (view instanceof TextView) {
        ((TextView) view).setText(text);
      }
    }
  }

  /**
   * The static entry points of the shared click dispatchers: the export and delete rows.
   */
  public static void invokeExportClick(PrivacyFragment fragment, View view) {
    fragment.presenter.onExportClick();
  }

  public static void invokeDeleteClick(PrivacyFragment fragment, View view) {
    fragment.presenter.onDeleteClick();
  }
}
