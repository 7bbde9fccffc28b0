/*
 * Injects a BankLinkSelectionFragment by storing its presenter and view state providers as Lazy
 * values. injectMembers wraps each Provider in DoubleCheck.lazy. Each injected fragment therefore
 * calls a provider at most once, on its first get, and reuses that result afterwards.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import dagger.internal.DoubleCheck;

import dagger.Lazy;
import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankLinkSelectionFragment_MembersInjector implements MembersInjector<BankLinkSelectionFragment> {

	public final Provider<BankLinkSelectionPresenter> presenterProvider;
	public final Provider<BankLinkSelectionViewState> viewStateProvider;

	public BankLinkSelectionFragment_MembersInjector(
			Provider<BankLinkSelectionPresenter> presenterProvider,
			Provider<BankLinkSelectionViewState> viewStateProvider) {
		this.presenterProvider = presenterProvider;
		this.viewStateProvider = viewStateProvider;
	}

	public static MembersInjector<BankLinkSelectionFragment> create(
			Provider<BankLinkSelectionPresenter> presenterProvider,
			Provider<BankLinkSelectionViewState> viewStateProvider) {
		return new BankLinkSelectionFragment_MembersInjector(presenterProvider, viewStateProvider);
	}

	@Override
	public void injectMembers(BankLinkSelectionFragment instance) {
		BankLinkSelectionFragment_MembersInjector.injectLazyPresenter(instance,
				DoubleCheck.lazy(presenterProvider));
		BankLinkSelectionFragment_MembersInjector.injectLazyViewState(instance,
				DoubleCheck.lazy(viewStateProvider));
	}

	/**
	 * Writes the public field directly. Being static, it can be called without creating an
	 * injector instance.
	 */
	public static void injectLazyPresenter(BankLinkSelectionFragment instance,
			Lazy<BankLinkSelectionPresenter> lazyPresenter) {
		instance.presenterProvider = lazyPresenter;
	}

	public static void injectLazyViewState(BankLinkSelectionFragment instance,
			Lazy<BankLinkSelectionViewState> lazyViewState) {
		instance.viewStateProvider = lazyViewState;
	}
}
