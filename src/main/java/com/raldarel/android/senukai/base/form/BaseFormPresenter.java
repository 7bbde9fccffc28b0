/*
 * Form presenter with no behavior of its own. It passes the analytics logger and dispatcher up to
 * BaseDispatchPresenter, with BaseFormView as its view.
 */
package com.raldarel.android.senukai.base.form;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class BaseFormPresenter
    extends BaseDispatchPresenter<BaseFormView> {

  public BaseFormPresenter(AnalyticsLogger analyticsLogger,
                           Dispatcher dispatcher) {
    super(analyticsLogger, dispatcher);
  }
}
