/*
 * Routes a click to one of two static handlers on OrderHelpLayout, chosen by the id fixed at
 * construction: 0 calls onHeaderClick, and any other value calls onPhoneClick.
 */
package com.raldarel.android.senukai.ui.orders;

import android.view.View;

public final class OrderHelpClickListener implements View.OnClickListener {
  public final int id;

  public final OrderHelpLayout helpLayout;

  public OrderHelpClickListener(OrderHelpLayout helpLayout, int id) {
    this.id = id;
    this.helpLayout = helpLayout;
  }

  @Override public final void onClick(View v) {
    switch (id) {
      case 0:
        OrderHelpLayout.onHeaderClick(this.helpLayout, v);
        break;
      default:
        OrderHelpLayout.onPhoneClick(this.helpLayout, v);
    }
  }
}
