/*
 * Immutable snapshot of a card record: a primitive long id, nullable strings for the card numbers,
 * state, formatted balance and a management URL, and nested PhysicalCard and Barcode values. The
 * getters carry SerializedName keys that match the snake_case names used in JSON. equals, hashCode
 * and toString cover all eight fields and call into the nested values' own methods. The Builder
 * accepts fields in any order, and build checks that id was set before passing everything to the
 * AutoValue_SmartNetCard constructor.
 */
package com.raldarel.android.senukai.data.models.response.smartnet;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_SmartNetCard extends SmartNetCard {

  /**
   * Primitive, so unlike the other fields it cannot be null; the Builder makes callers supply it
   * explicitly.
   */
  private final long id;

  private final String cardNumber;

  private final String shortCardNumber;

  private final String state;

  private final String balanceString;

  private final String managePhysicalCardUrl;

  private final PhysicalCard physicalCard;

  private final Barcode barcode;

  public $$AutoValue_SmartNetCard(
      long id,
      @Nullable String cardNumber,
      @Nullable String shortCardNumber,
      @Nullable String state,
      @Nullable String balanceString,
      @Nullable String managePhysicalCardUrl,
      @Nullable PhysicalCard physicalCard,
      @Nullable Barcode barcode) {
    this.id = id;
    this.cardNumber = cardNumber;
    this.shortCardNumber = shortCardNumber;
    this.state = state;
    this.balanceString = balanceString;
    this.managePhysicalCardUrl = managePhysicalCardUrl;
    this.physicalCard = physicalCard;
    this.barcode = barcode;
  }

  @Override
  public long getId() {
    return id;
  }

  @SerializedName("card_number")
  @Nullable
  @Override
  public String getCardNumber() {
    return cardNumber;
  }

  @SerializedName("short_card_number")
  @Nullable
  @Override
  public String getShortCardNumber() {
    return shortCardNumber;
  }

  /**
   * Has no SerializedName, so the adapter reads and writes this under the plain key state.
   */
  @Nullable
  @Override
  public String getState() {
    return state;
  }

  @SerializedName("formatted_account_balance")
  @Nullable
  @Override
  public String getBalanceString() {
    return balanceString;
  }

  /**
   * The property name says physical card while the JSON key says smart card; the adapter uses
   * manage_smart_card_url.
   */
  @SerializedName("manage_smart_card_url")
  @Nullable
  @Override
  public String getManagePhysicalCardUrl() {
    return managePhysicalCardUrl;
  }

  @SerializedName("physical_card")
  @Nullable
  @Override
  public PhysicalCard getPhysicalCard() {
    return physicalCard;
  }

  @Nullable
  @Override
  public Barcode getBarcode() {
    return barcode;
  }

  @Override
  public String toString() {
    return "SmartNetCard{"
        + "id=" + id + ", "
        + "cardNumber=" + cardNumber + ", "
        + "shortCardNumber=" + shortCardNumber + ", "
        + "state=" + state + ", "
        + "balanceString=" + balanceString + ", "
        + "managePhysicalCardUrl=" + managePhysicalCardUrl + ", "
        + "physicalCard=" + physicalCard + ", "
        + "barcode=" + barcode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SmartNetCard) {
      SmartNetCard that = (SmartNetCard) o;
      // id is compared with ==, and the other fields null-safely through the other object's
      // getters. physicalCard and barcode use their own equals, so two cards are equal only when
      // every nested field matches as well.
      return (this.id == that.getId())
           && (this.cardNumber == null ? that.getCardNumber() == null : this.cardNumber.equals(that.getCardNumber()))
           && (this.shortCardNumber == null ? that.getShortCardNumber() == null : this.shortCardNumber.equals(that.getShortCardNumber()))
           && (this.state == null ? that.getState() == null : this.state.equals(that.getState()))
           && (this.balanceString == null ? that.getBalanceString() == null : this.balanceString.equals(that.getBalanceString()))
           && (this.managePhysicalCardUrl == null ? that.getManagePhysicalCardUrl() == null : this.managePhysicalCardUrl.equals(that.getManagePhysicalCardUrl()))
           && (this.physicalCard == null ? that.getPhysicalCard() == null : this.physicalCard.equals(that.getPhysicalCard()))
           && (this.barcode == null ? that.getBarcode() == null : this.barcode.equals(that.getBarcode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its high and low halves. For id 5 this gives 5;
    // for id 1L << 32 it gives 1.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (cardNumber == null) ? 0 : this.cardNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (shortCardNumber == null) ? 0 : this.shortCardNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (state == null) ? 0 : this.state.hashCode();
    h$ *= 1000003;
    h$ ^= (balanceString == null) ? 0 : this.balanceString.hashCode();
    h$ *= 1000003;
    h$ ^= (managePhysicalCardUrl == null) ? 0 : this.managePhysicalCardUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (physicalCard == null) ? 0 : this.physicalCard.hashCode();
    h$ *= 1000003;
    h$ ^= (barcode == null) ? 0 : this.barcode.hashCode();
    return h$;
  }

  public static class Builder extends SmartNetCard.Builder {
    /**
     * Boxed Long rather than long, so an id that was never set stays null and build can tell it
     * apart from an explicit 0.
     */
    private Long id;
    private String cardNumber;
    private String shortCardNumber;
    private String state;
    private String balanceString;
    private String managePhysicalCardUrl;
    private PhysicalCard physicalCard;
    private Barcode barcode;
    public Builder() {
    }
    @Override
    public SmartNetCard.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public SmartNetCard.Builder cardNumber(String cardNumber) {
      this.cardNumber = cardNumber;
      return this;
    }
    @Override
    public SmartNetCard.Builder shortCardNumber(String shortCardNumber) {
      this.shortCardNumber = shortCardNumber;
      return this;
    }
    @Override
    public SmartNetCard.Builder state(String state) {
      this.state = state;
      return this;
    }
    @Override
    public SmartNetCard.Builder balanceString(String balanceString) {
      this.balanceString = balanceString;
      return this;
    }
    @Override
    public SmartNetCard.Builder managePhysicalCardUrl(String managePhysicalCardUrl) {
      this.managePhysicalCardUrl = managePhysicalCardUrl;
      return this;
    }
    @Override
    public SmartNetCard.Builder physicalCard(PhysicalCard physicalCard) {
      this.physicalCard = physicalCard;
      return this;
    }
    @Override
    public SmartNetCard.Builder barcode(Barcode barcode) {
      this.barcode = barcode;
      return this;
    }
    @Override
    public SmartNetCard build() {
      // Collects the names of required properties that are unset. id is the only one checked, so
      // the message reads "Missing required properties: id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing this.id cannot meet null here, because the check above has already thrown in that
      // case.
      return new AutoValue_SmartNetCard(
          this.id,
          this.cardNumber,
          this.shortCardNumber,
          this.state,
          this.balanceString,
          this.managePhysicalCardUrl,
          this.physicalCard,
          this.barcode);
    }
  }

}
