/*
 * Presenter for ARPromoView that adds nothing to BaseDispatchPresenter; it is built from the
 * analytics logger and the dispatcher.
 */
package com.raldarel.android.senukai.ui.ar;

import com.raldarel.android.senukai.base.presenter.BaseDispatchPresenter;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

public class ARPromoPresenter extends BaseDispatchPresenter<ARPromoView>
{
    public ARPromoPresenter(AnalyticsLogger injectedAnalyticsLogger,
                            Dispatcher injectedDispatcher,
                            FirebaseTracker injectedTracker)
    {
        super(injectedAnalyticsLogger, injectedDispatcher);
    }
}
