/*
 * Holds the single SmartNetCard value of SmartNetPresentationModel and gives it value semantics:
 * equality and hashing go only by the card, and the nested builder collects the card before
 * creating the final subclass.
 */
package com.raldarel.android.senukai.ui.smartnet;

import com.raldarel.android.senukai.data.models.response.smartnet.SmartNetCard;

abstract class $$AutoValue_SmartNetPresentationModel extends SmartNetPresentationModel {

  public final SmartNetCard smartNetCard;

  public $$AutoValue_SmartNetPresentationModel(
      SmartNetCard smartNetCard) {
    this.smartNetCard = smartNetCard;
  }

  @Override
  public SmartNetCard getSmartNetCard() {
    return smartNetCard;
  }

  @Override
  public String toString() {
    return "SmartNetPresentationModel{"
        + "smartNetCard=" + smartNetCard
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmartNetPresentationModel) {
      SmartNetPresentationModel that = (SmartNetPresentationModel) o;
      // Compares against any SmartNetPresentationModel through its getter, so two models with null
      // cards are equal.
      return ((this.smartNetCard == null) ? (that.getSmartNetCard() == null) : this.smartNetCard.equals(that.getSmartNetCard()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With a null card the result is 1000003; otherwise it is 1000003 XOR the card's hash.
    h$ ^= (smartNetCard == null) ? 0 : smartNetCard.hashCode();
    return h$;
  }

  public static class Builder extends SmartNetPresentationModel.Builder {
    public SmartNetCard smartNetCard;
    public Builder() {
    }
    @Override
    public SmartNetPresentationModel.Builder smartNetCard(SmartNetCard smartNetCard) {
      this.smartNetCard = smartNetCard;
      return this;
    }
    @Override
    public SmartNetPresentationModel build() {
      // Builds the final subclass that carries the Parcel code; a card that was never set stays
      // null.
      return new AutoValue_SmartNetPresentationModel(
          this.smartNetCard);
    }
  }

}
