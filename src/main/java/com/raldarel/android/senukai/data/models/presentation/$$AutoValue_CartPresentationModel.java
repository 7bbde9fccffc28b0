/*
 * Immutable model of a cart: a required item list and total price, plus optional lists of error
 * and warning strings. The constructor and the builder setters both reject null for the two
 * required values with NullPointerException. build reports any required value still unset with
 * IllegalStateException, so a built model always has both. toBuilder lets a caller change, say,
 * only the warnings while keeping the rest.
 */
package com.raldarel.android.senukai.data.models.presentation;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.cart.CartItem;

import java.util.List;

abstract class $$AutoValue_CartPresentationModel extends CartPresentationModel {

  private final List<CartItem> cartItems;
  /**
   * This is a boxed Double, so equality below uses Double.equals: 0.0 and -0.0 differ, and NaN
   * equals NaN.
   */
  private final Double totalPrice;
  private final List<String> errors;
  private final List<String> warnings;

  public $$AutoValue_CartPresentationModel(
      List<CartItem> cartItems, Double totalPrice,
      @Nullable List<String> errors, @Nullable List<String> warnings) {
    // The checks run in order, so when both required values are null the message names only
    // cartItems.
    if (cartItems == null) {
      throw new NullPointerException("Null cartItems");
    }
    this.cartItems = cartItems;
    if (totalPrice == null) {
      throw new NullPointerException("Null totalPrice");
    }
    this.totalPrice = totalPrice;
    this.errors = errors;
    this.warnings = warnings;
  }

  @Override
  public List<CartItem> getCartItems() {
    return cartItems;
  }

  @Override
  public Double getTotalPrice() {
    return totalPrice;
  }

  @Nullable
  @Override
  public List<String> getErrors() {
    return errors;
  }

  @Nullable
  @Override
  public List<String> getWarnings() {
    return warnings;
  }

  @Override
  public String toString() {
    return "CartPresentationModel{"
        + "cartItems=" + cartItems + ", "
        + "totalPrice=" + totalPrice + ", "
        + "errors=" + errors + ", "
        + "warnings=" + warnings
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CartPresentationModel) {
      CartPresentationModel that = (CartPresentationModel) o;
      // The required fields are compared directly because they cannot be null. errors and warnings
      // match when both are null or the lists are equal.
      return this.cartItems.equals(that.getCartItems())
          && this.totalPrice.equals(that.getTotalPrice())
          && (this.errors == null ? that.getErrors() == null
               : this.errors.equals(that.getErrors()))
          && (this.warnings == null ? that.getWarnings() == null
               : this.warnings.equals(that.getWarnings()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Four-field hash in declaration order, where each optional list adds 0 when it is null.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= cartItems.hashCode();
    h$ *= 1000003;
    h$ ^= totalPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (errors == null) ? 0 : errors.hashCode();
    h$ *= 1000003;
    h$ ^= (warnings == null) ? 0 : warnings.hashCode();
    return h$;
  }

  @Override
  public CartPresentationModel.Builder toBuilder() {
    return new $$AutoValue_CartPresentationModel.Builder(this);
  }

  public static class Builder extends CartPresentationModel.Builder {
    private List<CartItem> cartItems;
    private Double totalPrice;
    private List<String> errors;
    private List<String> warnings;
    public Builder() {
    }
    private Builder(CartPresentationModel source) {
      this.cartItems = source.getCartItems();
      this.totalPrice = source.getTotalPrice();
      this.errors = source.getErrors();
      this.warnings = source.getWarnings();
    }
    @Override
    public CartPresentationModel.Builder cartItems(List<CartItem> cartItems) {
      // Null fails here at once rather than later in build, so build reports a missing property
      // only when this setter was never called.
      if (cartItems == null) {
        throw new NullPointerException("Null cartItems");
      }
      this.cartItems = cartItems;
      return this;
    }
    @Override
    public CartPresentationModel.Builder totalPrice(Double totalPrice) {
      if (totalPrice == null) {
        throw new NullPointerException("Null totalPrice");
      }
      this.totalPrice = totalPrice;
      return this;
    }
    @Override
    public CartPresentationModel.Builder errors(@Nullable List<String> errors) {
      this.errors = errors;
      return this;
    }
    @Override
    public CartPresentationModel.Builder warnings(@Nullable List<String> warnings) {
      this.warnings = warnings;
      return this;
    }
    @Override
    public CartPresentationModel build() {
      // Missing names are collected before throwing, so a fresh builder with neither value set
      // fails with "Missing required properties: cartItems totalPrice".
      String missing = "";
      if (this.cartItems == null) {
        missing += " cartItems";
      }
      if (this.totalPrice == null) {
        missing += " totalPrice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CartPresentationModel(
          this.cartItems,
          this.totalPrice,
          this.errors,
          this.warnings);
    }
  }

}
