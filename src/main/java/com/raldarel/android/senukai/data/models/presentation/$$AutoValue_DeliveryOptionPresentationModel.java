/*
 * Immutable wrapper around one required DeliveryOption; equality, hashing and the string form are
 * all derived from that option, and with no builder declared, instances are created through the
 * constructor.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;

abstract class $$AutoValue_DeliveryOptionPresentationModel extends DeliveryOptionPresentationModel {

  private final DeliveryOption deliveryOption;

  public $$AutoValue_DeliveryOptionPresentationModel(
      DeliveryOption deliveryOption) {
    // Rejecting null here is what lets equals and hashCode below use the field without null
    // checks.
    if (deliveryOption == null) {
      throw new NullPointerException("Null deliveryOption");
    }
    this.deliveryOption = deliveryOption;
  }

  @NonNull
  @Override
  public DeliveryOption getDeliveryOption() {
    return deliveryOption;
  }

  @Override
  public String toString() {
    return "DeliveryOptionPresentationModel{"
        + "deliveryOption=" + deliveryOption
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any DeliveryOptionPresentationModel with an equal option is equal, whatever its concrete
    // subclass.
    if (o instanceof DeliveryOptionPresentationModel) {
      DeliveryOptionPresentationModel that = (DeliveryOptionPresentationModel) o;
      return this.deliveryOption.equals(that.getDeliveryOption());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= deliveryOption.hashCode();
    return h$;
  }

}
