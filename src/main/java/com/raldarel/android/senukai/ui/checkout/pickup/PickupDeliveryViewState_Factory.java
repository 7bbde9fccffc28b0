/*
 * Provides PickupDeliveryViewState through its no-argument constructor; create() returns one
 * shared factory, and get() returns a new state on every call, so no two injections share one.
 */
package com.raldarel.android.senukai.ui.checkout.pickup;

import javax.inject.Provider;

public final class PickupDeliveryViewState_Factory implements Provider<PickupDeliveryViewState> {

	public static final class InstanceHolder {

		public static final PickupDeliveryViewState_Factory INSTANCE = new PickupDeliveryViewState_Factory();

		private InstanceHolder() {}
	}

	public static PickupDeliveryViewState_Factory create() {
		return InstanceHolder.INSTANCE;
	}

	public static PickupDeliveryViewState newInstance() {
		return new PickupDeliveryViewState();
	}

	@Override
	public PickupDeliveryViewState get() {
		return newInstance();
	}
}
