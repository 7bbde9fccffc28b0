/*
 * Dagger member injector for InfoStateView: injectMembers takes a Dispatcher from the provider and
 * writes it into the view's public dispatcher field.
 */
package com.raldarel.android.senukai.base.infostate;

import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class InfoStateView_MembersInjector implements MembersInjector<InfoStateView> {

    public static MembersInjector<InfoStateView> create(Provider<Dispatcher> dispatcherProvider) {
        return new InfoStateView_MembersInjector(dispatcherProvider);
    }

    public static void injectDispatcher(InfoStateView infoStateView,
    Dispatcher dispatcher) {
        infoStateView.dispatcher = dispatcher;
    }

    public final Provider<Dispatcher> dispatcherProvider;

    public InfoStateView_MembersInjector(Provider<Dispatcher> dispatcherProvider) {
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public void injectMembers(InfoStateView infoStateView) {
        // The provider is queried on every call, so each injected view gets whatever instance its
        // binding scope yields.
        InfoStateView_MembersInjector.injectDispatcher(infoStateView, dispatcherProvider.get());
    }
}
