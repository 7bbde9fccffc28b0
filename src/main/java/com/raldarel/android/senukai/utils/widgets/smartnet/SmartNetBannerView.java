/*
 * Operations the banner presenter calls on its view: set the text, start an activity, and show or
 * hide.
 */
package com.raldarel.android.senukai.utils.widgets.smartnet;

import android.content.Intent;

import com.raldarel.android.senukai.base.view.BaseMvpView;

interface SmartNetBannerView extends BaseMvpView {

  void setDescription(String description);

  void startActivity(Intent intent);

  void toggle(boolean show);
}
