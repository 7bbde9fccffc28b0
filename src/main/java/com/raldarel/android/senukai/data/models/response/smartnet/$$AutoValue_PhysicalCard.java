/*
 * Immutable value wrapping one nullable card number, with value-based equals, hashCode and
 * toString. A Builder passes the number to the AutoValue_PhysicalCard constructor, and the
 * getter's SerializedName maps it to the JSON key card_number.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_PhysicalCard extends PhysicalCard {

  private final String cardNumber;

  public $$AutoValue_PhysicalCard(
      @Nullable String cardNumber) {
    this.cardNumber = cardNumber;
  }

  @SerializedName("card_number")
  @Nullable
  @Override
  public String getCardNumber() {
    return cardNumber;
  }

  @Override
  public String toString() {
    return "PhysicalCard{"
        + "cardNumber=" + cardNumber
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhysicalCard) {
      PhysicalCard that = (PhysicalCard) o;
      // Any PhysicalCard whose getCardNumber returns an equal string is equal to this one; two
      // nulls are equal too.
      return (this.cardNumber == null ? that.getCardNumber() == null : this.cardNumber.equals(that.getCardNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null number contributes 0, so a card with no number hashes to 1000003.
    h$ ^= (cardNumber == null) ? 0 : this.cardNumber.hashCode();
    return h$;
  }

  public static class Builder extends PhysicalCard.Builder {
    private String cardNumber;
    public Builder() {
    }
    @Override
    public PhysicalCard.Builder cardNumber(String cardNumber) {
      this.cardNumber = cardNumber;
      return this;
    }
    @Override
    public PhysicalCard build() {
      return new AutoValue_PhysicalCard(
          this.cardNumber);
    }
  }

}
