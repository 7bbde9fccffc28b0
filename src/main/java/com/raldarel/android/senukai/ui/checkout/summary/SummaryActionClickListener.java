/*
 * Routes a view click to one of four static SummaryFragment handlers, picked by the kind number
 * fixed at construction, so one listener class serves several views of the same fragment.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.view.View;

public final class SummaryActionClickListener
    implements View.OnClickListener
{

  // Forwards the click to the SummaryFragment handler selected by kind.
  @Override
  public final void onClick(View paramView)
  {
    // Kind 0 goes to items, 1 to the payment layout and 2 to pickup; any other value, negatives
    // included, reaches the rules-link handler.
    switch (kind)
    {
      default:
        SummaryFragment.onRulesLinkClick(fragment, paramView);
        break;
      case 2:
        SummaryFragment.onPickupClick(fragment, paramView);
        break;
      case 1:
        SummaryFragment.onPaymentLayoutClick(fragment, paramView);
        break;
      case 0:
        SummaryFragment.onItemsClick(fragment, paramView);
        break;
    }
  }

  public final int kind;
  public final SummaryFragment fragment;

  public SummaryActionClickListener(SummaryFragment fragment, int paramInt)
  {
    this.kind = paramInt;
    this.fragment = fragment;
  }

}
