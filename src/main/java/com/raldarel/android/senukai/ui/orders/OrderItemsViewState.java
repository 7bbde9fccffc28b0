/*
 * Mosby view state that remembers the cart item list shown on the order items screen, through
 * bundle saves and parceling. The fragment records each new list through setItems, and apply gives
 * the stored list back to the view. saveInstanceState/restoreInstanceState and writeToParcel/the
 * parcel constructor carry that list across recreation.
 */
package com.raldarel.android.senukai.ui.orders;

import android.os.Bundle;
import android.os.Parcel;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class OrderItemsViewState implements RestorableParcelableViewState<OrderItemsView> {
  static final String KEY_ITEMS = "key.items";
  public List<CartItem> items;
  public static final Creator<OrderItemsViewState> CREATOR = new Creator<OrderItemsViewState>() {
    public OrderItemsViewState createFromParcel(Parcel parcel) {
      return new OrderItemsViewState(parcel);
    }

    public OrderItemsViewState[] newArray(int size) {
      return new OrderItemsViewState[size];
    }
  };

  public OrderItemsViewState() {
    items = new ArrayList<>();
  }

  @Override public void apply(OrderItemsView orderItemsView, boolean retain) {
    orderItemsView.setItems(items);
  }

  @Override public RestorableViewState<OrderItemsView> restoreInstanceState(Bundle bundle) {
    // A null bundle means nothing was saved. Returning null instead of this reports that no state
    // was restored.
    if (bundle == null) {
      return null;
    }

    // Replaces the list with the one saved under KEY_ITEMS. The result is null if that key is
    // absent.
    items = bundle.getParcelableArrayList(KEY_ITEMS);

    return this;
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {
    // The cast requires an ArrayList. Lists stored through the fragment come from
    // getParcelableArrayList, which returns one.
    out.putParcelableArrayList(KEY_ITEMS, (ArrayList<CartItem>) items);
  }

  public void setItems(List<CartItem> items) {
    this.items = items;
  }

  @Override public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeTypedList(items);
  }

  public OrderItemsViewState(Parcel parcel) {
    items = new ArrayList<>();
    items.clear();
    // Reads back the typed list that writeToParcel wrote, building each element with
    // CartItem.PARCELABLE_CREATOR.
    parcel.readTypedList(items, CartItem.PARCELABLE_CREATOR);
  }

  public int describeContents() {
    return 0;
  }
}
