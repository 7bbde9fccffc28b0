package com.raldarel.android.senukai.ui.consent;

import android.content.DialogInterface;

public final class ConsentDialogClickListener
    implements DialogInterface.OnClickListener
{

  // Shared listener: kind selects which activity's dialog handler runs.
  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Kind 0 dismisses the consent error dialog. Any other kind dismisses the dialog the way
    // PromoSuggestionsActivity's own error dialog does.
    switch (kind)
    {
      default:
        paramDialogInterface.dismiss();
        break;
      case 0:
        ConsentActivity.dismissDialog(paramDialogInterface, paramInt);
        break;
    }
  }

  public final int kind;

  public ConsentDialogClickListener(int paramInt)
  {
    this.kind = paramInt;
  }

  /**
   * Shared instances. One listener per kind is enough because the listener holds no dialog state.
   */
  public static final ConsentDialogClickListener dismiss = new ConsentDialogClickListener(0);
  public static final ConsentDialogClickListener openPromoSuggestions = new ConsentDialogClickListener(1);

}
