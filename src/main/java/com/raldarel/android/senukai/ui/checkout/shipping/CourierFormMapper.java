/*
 * Rx Func1 that turns a MobileAPI into the result of one of two presenter calls for a fixed
 * OptionalService. Kind 0 calls loadCheckout and any other kind calls sendServiceRequest. The
 * argument must be a MobileAPI or the cast fails.
 */
package com.raldarel.android.senukai.ui.checkout.shipping;

import com.raldarel.android.senukai.data.models.response.checkout.OptionalService;
import com.raldarel.android.senukai.services.MobileAPI;

import rx.functions.Func1;

public final class CourierFormMapper implements Func1 {
  public final int kind;

  public final CourierFormPresenter presenter;

  public final OptionalService service;

  public CourierFormMapper(CourierFormPresenter presenter, OptionalService service, int kind) {
    this.kind = kind;
    this.presenter = presenter;
    this.service = service;
  }

  @Override
  public final Object call(Object p0) {
    switch (kind) {
      case 0: {
        return CourierFormPresenter.loadCheckout(presenter, service, (MobileAPI)p0);
      }
      default: {
        return CourierFormPresenter.sendServiceRequest(presenter, service, (MobileAPI)p0);
      }
    }
  }
}
