/*
 * Final checkout screen that shows an order confirmation in an InfoStateView and shows or
 * dismisses a rating dialog when the presenter asks. The Order arrives in the arguments bundle.
 * When a new view state is created, the fragment builds a message containing the order number,
 * with two actions: one that opens the order and one that returns to the lobby. Presenter and view
 * state come from Lazy fields filled by injectComponent, and each is created only on its first
 * get().
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.infostate.InfoAction;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.order.Order;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.ui.dialogs.RatingDialog;

import dagger.Lazy;

import java.util.Arrays;

import javax.inject.Inject;

public class ConfirmationFragment
    extends BaseMvpViewStateFragment<ConfirmationView, ConfirmationPresenter>
    implements ConfirmationView {

  private static final String ARG_ORDER = "extra.order";
  @Inject public Lazy<ConfirmationPresenter> lazyPresenter;
  @Inject public Lazy<ConfirmationViewState> lazyViewState;

  public InfoStateView infoStateView;
  public RatingDialog ratingDialog;

  /**
   * The caller's bundle is used as the arguments, so any order it holds under extra.order reaches
   * onNewViewStateInstance.
   */
  public static ConfirmationFragment newInstance(Bundle bundle) {
    ConfirmationFragment fragment = new ConfirmationFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  public static ConfirmationFragment newInstance(Order order) {
    Bundle arguments = new Bundle();
    arguments.putParcelable(ARG_ORDER, order);
    return newInstance(arguments);
  }

  @NonNull @Override public ViewState createViewState() {
    // injectComponent must have run first, otherwise lazyViewState is null and this throws;
    // createPresenter has the same requirement.
    return lazyViewState.get();
  }

  @Override public void dismissRatingDialog() {
    // The dialog field stays null until showRatingDialog runs, so a dismiss before that does
    // nothing.
    if (ratingDialog != null) {
      ratingDialog.dismiss();
    }
  }

  @Override public void injectComponent(BaseActivityComponent component) {
    ((CheckoutInjection.Component) component).inject(this);
  }

  @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View rootView = inflater.inflate(2131558507, container, false);
    // Kept so that onNewViewStateInstance can write the confirmation state into it.
    infoStateView = rootView.findViewById(2131362276);
    return rootView;
  }

  @Override public void onNewViewStateInstance() {
    Order order = null;
    Bundle arguments = getArguments();
    if (arguments != null) {
      order = arguments.getParcelable(ARG_ORDER);
    }
    // A missing bundle, a missing order or a null number gives an empty number instead of a
    // failure. The open-order action still receives the order object, which may then be null.
    String orderNumber = (order != null && order.getNumber() != null) ? order.getNumber() : "";
    infoStateView.setState(
        InfoState.create(
            getString(2131886309, getString(2131886499), orderNumber),
            2131230931, getString(2131886615),
            2131099827, Arrays.asList(
                InfoAction.create(
                    getString(2131886260),
                    "action.open.order",
                    order,
                    2131099677,
                    2131100425),
                InfoAction.create(getString(2131886126), "action.open.lobby")
            )
        )
    );
  }

  @Override public void showRatingDialog() {
    // The dialog is kept so dismissRatingDialog can close it. A second call replaces the reference
    // to the earlier dialog.
    ratingDialog = RatingDialog.create(getContext()).show();
  }

  @NonNull @Override public ConfirmationPresenter createPresenter() {
    return lazyPresenter.get();
  }
}
