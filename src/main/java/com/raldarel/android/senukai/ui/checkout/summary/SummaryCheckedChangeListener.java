/*
 * Passes a checked-state change to a static handler on one of two targets; the constructor used
 * fixes both the target object and the kind that later chooses how it is cast.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.widget.CompoundButton;

import com.raldarel.android.senukai.ui.lists.ListSettingsDialog;

public final class SummaryCheckedChangeListener
    implements CompoundButton.OnCheckedChangeListener
{

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean)
  {
    // Kind is only ever 0 or 1, set by the two constructors, and each branch casts target to the
    // type its constructor stored, so the cast always matches.
    switch (kind)
    {
      case 1:
        ListSettingsDialog.onNotificationsChanged((ListSettingsDialog) target, paramCompoundButton, paramBoolean);
        break;
      default:
        SummaryFragment.onTermsChecked((SummaryFragment) target, paramCompoundButton, paramBoolean);
        break;
    }
  }

  public final Object target;
  public final int kind;

  public SummaryCheckedChangeListener(SummaryFragment fragment)
  {
    this.kind = 0;
    this.target = fragment;
  }

  public SummaryCheckedChangeListener(ListSettingsDialog dialog)
  {
    this.kind = 1;
    this.target = dialog;
  }

}
