/*
 * Supplies SummaryViewState objects for injection: get builds a fresh state on each call, while
 * create returns one shared factory held lazily in a nested holder class.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import javax.inject.Provider;

public final class SummaryViewState_Factory
    implements Provider<SummaryViewState>
{

  @Override
  public SummaryViewState get()
  {
    return newInstance();
  }

  public static SummaryViewState_Factory create()
  {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder
  {

    public static final SummaryViewState_Factory INSTANCE =
        new SummaryViewState_Factory();

    private InstanceHolder() {}

  }

  public static SummaryViewState newInstance()
  {
    return new SummaryViewState();
  }

}
