/*
 * Supplies BankLinkSelectionViewState instances. The factory is one shared object, while get
 * returns a new view state on every call.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import javax.inject.Provider;

public final class BankLinkSelectionViewState_Factory implements Provider<BankLinkSelectionViewState> {

	/**
	 * The holder class sets INSTANCE on the first create call, and class loading makes that
	 * one-time setup thread-safe.
	 */
	public static final class InstanceHolder {

		public static final BankLinkSelectionViewState_Factory INSTANCE = new BankLinkSelectionViewState_Factory();

		private InstanceHolder() {}
	}

	public static BankLinkSelectionViewState_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static BankLinkSelectionViewState newInstance() {
		return new BankLinkSelectionViewState();
	}

	@Override
	public BankLinkSelectionViewState get() {
		return newInstance();
	}
}
