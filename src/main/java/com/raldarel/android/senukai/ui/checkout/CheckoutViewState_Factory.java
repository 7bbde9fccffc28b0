/*
 * Provides CheckoutViewState for injection: each get() builds a fresh one with an empty page
 * stack, while create() always hands out the same factory.
 */
package com.raldarel.android.senukai.ui.checkout;

import javax.inject.Provider;

public final class CheckoutViewState_Factory implements Provider<CheckoutViewState> {

	/**
	 * The single factory is only built when create() first reads INSTANCE, since a nested class is
	 * initialised on first use.
	 */
	public static final class InstanceHolder {

		public static final CheckoutViewState_Factory INSTANCE = new CheckoutViewState_Factory();

		private InstanceHolder() {}
	}

	public static CheckoutViewState_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static CheckoutViewState newInstance() {
		return new CheckoutViewState();
	}

	@Override
	public CheckoutViewState get() {
		return newInstance();
	}
}
