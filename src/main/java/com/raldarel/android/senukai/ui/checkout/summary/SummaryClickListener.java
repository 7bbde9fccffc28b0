/*
 * Second click router for SummaryFragment: the kind given at construction picks which of four
 * static handlers receives the clicked view.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.view.View;

public final class SummaryClickListener
    implements View.OnClickListener
{

  // Forwards the click to the SummaryFragment handler selected by kind.
  @Override
  public final void onClick(View paramView)
  {
    // Kind 0 toggles the rules, 1 edits payment and 2 edits shipping; any value outside 0 to 2
    // reaches the submit handler.
    switch (kind)
    {
      default:
        SummaryFragment.onSubmitClick(fragment, paramView);
        break;
      case 2:
        SummaryFragment.onShippingEditClick(fragment, paramView);
        break;
      case 1:
        SummaryFragment.onPaymentEditClick(fragment, paramView);
        break;
      case 0:
        SummaryFragment.onRulesToggleClick(fragment, paramView);
        break;
    }
  }

  public final int kind;
  public final SummaryFragment fragment;

  public SummaryClickListener(SummaryFragment fragment, int paramInt)
  {
    this.kind = paramInt;
    this.fragment = fragment;
  }

}
