/*
 * Parcelable view state for the products screen; the Parcel constructor restores a saved state
 * through the base class.
 */
package com.raldarel.android.senukai.ui.products;

import android.os.Parcel;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.ProductsPresentationModel;

public class ProductsViewState extends ParcelableDataLciViewState<ProductsPresentationModel,
    ProductsView> {

  public ProductsViewState() {
  }

  public ProductsViewState(Parcel in) {
    super(in);
  }
}
