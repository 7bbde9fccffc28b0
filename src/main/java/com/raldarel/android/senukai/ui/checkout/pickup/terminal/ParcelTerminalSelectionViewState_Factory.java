/*
 * Provides ParcelTerminalSelectionViewState for injection: create() always returns the one factory
 * that InstanceHolder keeps, and get() calls newInstance(), which builds a new state each time
 * instead of reusing one.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import javax.inject.Provider;

public final class ParcelTerminalSelectionViewState_Factory implements Provider<ParcelTerminalSelectionViewState> {

	public static final class InstanceHolder {

		public static final ParcelTerminalSelectionViewState_Factory INSTANCE = new ParcelTerminalSelectionViewState_Factory();

		private InstanceHolder() {}
	}

	public static ParcelTerminalSelectionViewState_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	/**
	 * Static, so it can be called without a factory object.
	 */
	public static ParcelTerminalSelectionViewState newInstance() {
		return new ParcelTerminalSelectionViewState();
	}

	@Override
	public ParcelTerminalSelectionViewState get() {
		return newInstance();
	}
}
