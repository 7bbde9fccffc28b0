/*
 * Sets the fragment's two Lazy fields from providers. The component calls the static inject
 * methods directly with its own Lazy wrappers. injectMembers is the instance path: it wraps the
 * stored providers with DoubleCheck.lazy, so each Lazy builds its value at most once.
 */
package com.raldarel.android.senukai.ui.gallery;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class GalleryFragment_MembersInjector implements MembersInjector<GalleryFragment> {
    public final Provider<GalleryPresenter> presenterProvider;
    public final Provider<GalleryViewState> viewStateProvider;

    public GalleryFragment_MembersInjector(Provider<GalleryPresenter> presenterProvider, Provider<GalleryViewState> viewStateProvider) {
        this.presenterProvider = presenterProvider;
        this.viewStateProvider = viewStateProvider;
    }

    public static MembersInjector<GalleryFragment> create(Provider<GalleryPresenter> presenterProvider, Provider<GalleryViewState> viewStateProvider) {
        return new GalleryFragment_MembersInjector(presenterProvider, viewStateProvider);
    }

    /**
     * A plain field assignment with no null check. A null Lazy would only fail later, when the
     * fragment calls get on it.
     */
    public static void injectLazyPresenter(GalleryFragment instance, Lazy<GalleryPresenter> lazyPresenter) {
        instance.lazyPresenter = lazyPresenter;
    }

    public static void injectLazyViewState(GalleryFragment instance, Lazy<GalleryViewState> lazyViewState) {
        instance.lazyViewState = lazyViewState;
    }

    @Override
    public void injectMembers(GalleryFragment instance) {
        injectLazyPresenter(instance, DoubleCheck.lazy(this.presenterProvider));
        injectLazyViewState(instance, DoubleCheck.lazy(this.viewStateProvider));
    }
}
