package com.raldarel.android.senukai.ui.stores;

import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.base.location.LocationView;
import com.raldarel.android.senukai.base.location.LocationViewState;

import dagger.Lazy;
import dagger.MembersInjector;

/**
 * Writes the Lazy wrappers straight into StoreActivity's fields. The fields must stay accessible
 * from this package, and renaming them breaks this class.
 */
public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  public final se.a_2<LocationPresenter> presenterProvider;

  public final se.a_2<LocationViewState<LocationView>> viewStateProvider;

  public StoreActivity_MembersInjector(se.a_2<LocationPresenter> presenterProvider,
      se.a_2<LocationViewState<LocationView>> viewStateProvider) {
    this.presenterProvider = presenterProvider;
    this.viewStateProvider = viewStateProvider;
  }

  public static MembersInjector<StoreActivity> create(
      se.a_2<LocationPresenter> presenterProvider,
      se.a_2<LocationViewState<LocationView>> viewStateProvider) {
    return new StoreActivity_MembersInjector(presenterProvider, viewStateProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // Neither provider is queried here. The presenter and view state are created only when the
    // activity calls get().
    injectLazyPresenter(instance, kd.a_2.a(presenterProvider));
    injectLazyViewState(instance, kd.a_2.a(viewStateProvider));
  }

  public static void injectLazyPresenter(StoreActivity instance,
      Lazy<LocationPresenter> lazyPresenter) {
    instance.presenterLazy = lazyPresenter;
  }

  public static void injectLazyViewState(StoreActivity instance,
      Lazy<LocationViewState<LocationView>> lazyViewState) {
    instance.viewStateLazy = lazyViewState;
  }
}
