/*
 * Callback holder with two unrelated uses, chosen by the constructor. Built with a
 * CourierFormPresenter and an OptionalService, it is a one-argument callback that hands an
 * incoming Checkout or Response to the presenter together with that service and count. Built with
 * an i_2 and a TransportContext, it is a no-argument action that passes the context and an
 * incremented count on to the target.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.i_2;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.data.models.response.checkout.OptionalService;

import lg.b_2;

import retrofit2.Response;

public final class CourierFormAction implements b_2, e3.b_2.a_2 {
  public final int kind;

  public final Object target;

  public final Object payload;

  public final int count;

  public CourierFormAction(CourierFormPresenter target, OptionalService payload, int count, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
    this.count = count;
  }

  public CourierFormAction(i_2 target, TransportContext payload, int count) {
    this.kind = 2;
    this.target = target;
    this.payload = payload;
    this.count = count;
  }

  @Override
  public void call(Object p0) {
    // Kind 0 reads the argument as a Checkout and any other kind reads it as a Response. Only
    // objects from the first constructor may reach here, because for the second the casts of
    // target and payload throw ClassCastException.
    switch (kind) {
      case 0: {
        CourierFormPresenter.handleCheckoutResult((CourierFormPresenter)target, (OptionalService)payload, count, (Checkout)p0);
        break;
      }
      default: {
        CourierFormPresenter.handleServiceResponse((CourierFormPresenter)target, (OptionalService)payload, count, (Response)p0);
        break;
      }
    }
  }

  @Override
  public Object execute() {
    // Only objects from the second constructor may reach here, since for the first this cast
    // throws ClassCastException. The count is passed on plus one, so 0 becomes 1.
    i_2 target = (i_2)this.target;
    TransportContext payload = (TransportContext)this.payload;
    int count = this.count;
    target.d.a(payload, count + 1);
    return null;
  }
}
