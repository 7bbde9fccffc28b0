/*
 * Dagger module that builds the form and selection presenters from the graph's AnalyticsLogger and
 * Dispatcher, plus a new selection view state; every binding carries the PerActivity annotation.
 */
package com.raldarel.android.senukai.base;

import com.raldarel.android.senukai.base.form.BaseFormPresenter;
import com.raldarel.android.senukai.base.selection.BaseSelectionPresenter;
import com.raldarel.android.senukai.base.selection.BaseSelectionViewState;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

@dagger.Module
public class BaseModule {
  @PerActivity
  @Provides
  public BaseFormPresenter provideBaseFormPresenter(final AnalyticsLogger analyticsLogger, final Dispatcher dispatcher) {
    return new BaseFormPresenter(analyticsLogger, dispatcher);
  }

  @PerActivity
  @Provides
  public BaseSelectionPresenter provideBaseSelectionPresenter(final AnalyticsLogger analyticsLogger, final Dispatcher dispatcher) {
    // The diamond infers type arguments from the raw return type, so consumers receive a raw
    // BaseSelectionPresenter and get unchecked warnings when they use it as a typed one.
    return new BaseSelectionPresenter<>(analyticsLogger, dispatcher);
  }

  @PerActivity
  @Provides
  public BaseSelectionViewState provideBaseSelectionViewState() {
    return new BaseSelectionViewState<>();
  }
}
