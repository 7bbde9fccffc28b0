/*
 * Lets one object act as both an address-selection listener and a no-argument boolean callback for
 * the courier delivery fragment. Choosing an address is passed to the fragment's
 * onAddressSelected, and a query on whether checkout may continue is answered by the fragment's
 * canContinue, both called with the stored fragment.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import com.raldarel.android.senukai.data.models.response.addresses.Address;
import com.raldarel.android.senukai.ui.address.AddressSelectionAdapter;
import com.raldarel.android.senukai.utils.ViewUtils;

public final class CourierDeliveryCallbacks implements AddressSelectionAdapter.OnItemSelectListener, ViewUtils.Func1 {
  public final CourierDeliveryFragment fragment;

  public CourierDeliveryCallbacks(CourierDeliveryFragment fragment, int kind) {
    this.fragment = fragment;
  }

  @Override
  public boolean call() {
    return CourierDeliveryFragment.canContinue(fragment);
  }

  @Override
  public void onItemSelected(Address address) {
    CourierDeliveryFragment.onAddressSelected(fragment, address);
  }
}
