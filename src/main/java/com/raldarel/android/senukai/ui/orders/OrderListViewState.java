/*
 * Saved view state for the order list, holding an OrdersPresentationModel. One constructor creates
 * a fresh state and the other restores one from a Parcel, both through the parcelable base class.
 */
package com.raldarel.android.senukai.ui.orders;

import android.os.Parcel;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.OrdersPresentationModel;

public class OrderListViewState
    extends ParcelableDataLciViewState<OrdersPresentationModel, OrderListView> {

  public OrderListViewState() {
    super();
  }

  public OrderListViewState(Parcel source) {
    super(source);
  }
}
