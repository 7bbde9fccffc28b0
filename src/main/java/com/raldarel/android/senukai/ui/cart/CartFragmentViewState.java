/*
 * Keeps the cart model across recreation through the parcelable-data view state base, adding no
 * behaviour of its own.
 */
package com.raldarel.android.senukai.ui.cart;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.CartPresentationModel;

public class CartFragmentViewState extends ParcelableDataLciViewState<CartPresentationModel, CartFragmentView> {

}
