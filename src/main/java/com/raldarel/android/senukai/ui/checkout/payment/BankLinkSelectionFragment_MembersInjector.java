package com.raldarel.android.senukai.ui.checkout.payment;

import dagger.Lazy;
import dagger.MembersInjector;

import se.a_2;

/**
 * Sets the fragment's two Lazy fields. Nothing is created until the fragment calls get() in
 * createPresenter or createViewState.
 */
public final class BankLinkSelectionFragment_MembersInjector implements MembersInjector<BankLinkSelectionFragment> {

	public final a_2<BankLinkSelectionPresenter> presenterProvider;
	public final a_2<BankLinkSelectionViewState> viewStateProvider;

	public BankLinkSelectionFragment_MembersInjector(
			a_2<BankLinkSelectionPresenter> presenterProvider,
			a_2<BankLinkSelectionViewState> viewStateProvider) {
		this.presenterProvider = presenterProvider;
		this.viewStateProvider = viewStateProvider;
	}

	public static MembersInjector<BankLinkSelectionFragment> create(
			a_2<BankLinkSelectionPresenter> presenterProvider,
			a_2<BankLinkSelectionViewState> viewStateProvider) {
		return new BankLinkSelectionFragment_MembersInjector(presenterProvider, viewStateProvider);
	}

	@Override
	public void injectMembers(BankLinkSelectionFragment instance) {
		BankLinkSelectionFragment_MembersInjector.injectLazyPresenter(instance,
				kd.a_2.a(presenterProvider));
		BankLinkSelectionFragment_MembersInjector.injectLazyViewState(instance,
				kd.a_2.a(viewStateProvider));
	}

	/**
	 * Writes the field directly, so the field must stay public for this class to reach it.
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
