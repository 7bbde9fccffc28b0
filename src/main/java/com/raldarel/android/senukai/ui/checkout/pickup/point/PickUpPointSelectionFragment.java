/*
 * Shows the pick-up point list and returns the chosen point to the hosting activity. The points
 * arrive in the fragment arguments and are read in onNewViewStateInstance. From there,
 * setPickUpPoints pushes them into both the adapter and the view state, which can reapply them
 * later. The adapter forwards taps to the presenter, which calls back setResult and then close.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.point;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;
import com.raldarel.android.senukai.ui.checkout.CheckoutInjection;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public class PickUpPointSelectionFragment
    extends BaseViewStateFragment<PickUpPointSelectionView, PickUpPointSelectionPresenter>
    implements PickUpPointSelectionView {

  /**
   * Uses the same arguments key that onNewViewStateInstance reads.
   */
  public static PickUpPointSelectionFragment newInstance(
      ArrayList<PickUpPoint> pickUpPoints
  ) {
    Bundle args = new Bundle();

    args.putParcelableArrayList("extra.pick.up.points", pickUpPoints);

    return newInstance(args);
  }

  public static PickUpPointSelectionFragment newInstance(Bundle args) {
    PickUpPointSelectionFragment fragment = new PickUpPointSelectionFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Filled in by the members injector. The presenter and view state are only created on the first
   * get.
   */
  public Lazy<PickUpPointSelectionPresenter> presenterLazy;

  public Lazy<PickUpPointSelectionViewState> viewStateLazy;

  public PickUpPointSelectionAdapter adapter;

  public RecyclerView recyclerView;

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((CheckoutInjection.Component) component).inject(this);
  }

  @Nullable @Override public View onCreateView(
      LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState
  ) {
    View view = inflater.inflate(R.layout.simple_recycler_view, container, false);
    recyclerView = view.findViewById(R.id.recyclerView);

    return view;
  }

  /**
   * A missing list becomes an empty one. With no arguments at all, nothing is set.
   */
  @Override public void onNewViewStateInstance() {
    Bundle args = getArguments();
    if (args != null) {
      List<PickUpPoint> pickUpPoints = args.getParcelableArrayList("extra.pick.up.points");

      if (pickUpPoints == null) {
        pickUpPoints = Collections.emptyList();
      }

      setPickUpPoints(pickUpPoints);
    }
  }

  @Override public ViewState createViewState() {
    return viewStateLazy.get();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // presenter is captured here as the receiver of select, so it must already be assigned when
    // this line runs.
    adapter = new PickUpPointSelectionAdapter(presenter::select);

    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
  }

  @NonNull
  @Override
  public PickUpPointSelectionPresenter createPresenter() {
    // DoubleCheck.lazy caches its value, so repeated calls return the same presenter for this
    // fragment.
    return presenterLazy.get();
  }

  @Override public PickUpPointSelectionViewState getViewState() {
    return (PickUpPointSelectionViewState) super.getViewState();
  }

  /**
   * adapter is only assigned in onViewCreated, so this must not run earlier. The list is also
   * copied into the view state so it can be reapplied after the view is recreated.
   */
  @Override public void setPickUpPoints(final List<PickUpPoint> pickUpPoints) {
    adapter.set(pickUpPoints);

    getViewState().setPickUpPoints(pickUpPoints);
  }

  @Override public void setResult(final PickUpPoint pickUpPoint) {
    // The activity must still be attached here. The caller that launched the activity reads the
    // point under "result.pick.up.point".
    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result.pick.up.point", pickUpPoint));
  }

  @Override public void close() {
    getActivity().finish();
  }
}
