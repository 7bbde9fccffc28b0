/*
 * Wraps one optional SmartNetCard for display and exposes null-safe getters for its balance,
 * barcode, manage link and card number. Instances come from the builder, which creates the
 * parcelable subclass, or from Gson through typeAdapter.
 */
package com.raldarel.android.senukai.ui.smartnet;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.smartnet.Barcode;
import com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard;

public abstract class SmartNetPresentationModel implements Parcelable {

  public abstract SmartNetCard getSmartNetCard();

  public static SmartNetPresentationModel empty() {
    // The card stays null, so every getter below returns null.
    return builder().build();
  }

  public static SmartNetPresentationModel create(SmartNetCard smartNetCard) {
    return builder().smartNetCard(smartNetCard).build();
  }

  public static Builder builder() {
    return new $$AutoValue_SmartNetPresentationModel.Builder();
  }

  public static TypeAdapter<SmartNetPresentationModel> typeAdapter(Gson gson) {
    return new $AutoValue_SmartNetPresentationModel.GsonTypeAdapter(gson);
  }

  public String getBalance() {
    // Each getter returns null when no card is set instead of throwing.
    return getSmartNetCard() != null ? getSmartNetCard().getBalanceString() : null;
  }

  public Barcode getBarcode() {
    return getSmartNetCard() != null ? getSmartNetCard().getBarcode() : null;
  }

  public String getManageUrl() {
    return getSmartNetCard() != null ? getSmartNetCard().getManagePhysicalCardUrl() : null;
  }

  public String getCardNumber() {
    if (getSmartNetCard() != null) {
      // A card with a plastic card shows the physical card's number; otherwise the card's own
      // number is used.
      return getSmartNetCard().hasPlasticCard() ? getSmartNetCard().getPhysicalCard().getCardNumber() :
          getSmartNetCard().getCardNumber();
    }
    return null;
  }

  public abstract static class Builder {

    public abstract Builder smartNetCard(SmartNetCard smartNetCard);

    public abstract SmartNetPresentationModel build();
  }
}
