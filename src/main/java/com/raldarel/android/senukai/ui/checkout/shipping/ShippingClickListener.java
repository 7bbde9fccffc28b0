/*
 * One click-listener class that sends clicks to one of three handlers chosen by kind: the
 * fragment's primary click handler, its secondary click handler, or a delivery-time view holder's
 * onItemClicked.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import android.view.View;

public final class ShippingClickListener implements View.OnClickListener {
  public final int kind;
  public final Object target;

  /**
   * Callers should pass 0 or 1 here, because any other kind reaches the default branch, which
   * casts the fragment to a view holder and throws.
   */
  public ShippingClickListener(CourierDeliveryFragment target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public ShippingClickListener(DeliveryTimeSelectionAdapter.SingleSelectViewHolder target) {
    this.kind = 2;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        CourierDeliveryFragment.handleClick((CourierDeliveryFragment)target, view);
        break;
      }
      case 1: {
        CourierDeliveryFragment.handleSecondaryClick((CourierDeliveryFragment)target, view);
        break;
      }
      default: {
        ((DeliveryTimeSelectionAdapter.SingleSelectViewHolder)target).onItemClicked(view);
        break;
      }
    }
  }
}
