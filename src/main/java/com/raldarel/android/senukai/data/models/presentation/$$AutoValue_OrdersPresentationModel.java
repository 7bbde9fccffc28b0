/*
 * Immutable value wrapping a required list of Order objects, with equality and hashing based on
 * that list alone. Instances are built through the Builder: the orders setter rejects null
 * immediately, and build rejects a Builder whose orders were never set; there is no toBuilder.
 */
package com.raldarel.android.senukai.data.models.presentation;

import com.raldarel.android.senukai.data.models.response.order.Order;

import java.util.List;

abstract class $$AutoValue_OrdersPresentationModel extends OrdersPresentationModel {

  private final List<Order> orders;

  public $$AutoValue_OrdersPresentationModel(
      List<Order> orders) {
    // Refusing null here lets equals and hashCode use the list directly.
    if (orders == null) {
      throw new NullPointerException("Null orders");
    }
    this.orders = orders;
  }

  @Override
  public List<Order> getOrders() {
    return orders;
  }

  @Override
  public String toString() {
    return "OrdersPresentationModel{"
        + "orders=" + orders
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrdersPresentationModel) {
      OrdersPresentationModel that = (OrdersPresentationModel) o;
      return this.orders.equals(that.getOrders());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, multiplies by 1000003, then XORs the list hash; an empty list, whose List
    // hashCode is 1, gives 1000003 ^ 1 = 1000002.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= orders.hashCode();
    return h$;
  }

  public static class Builder extends OrdersPresentationModel.Builder {
    private List<Order> orders;
    public Builder() {
    }
    @Override
    public OrdersPresentationModel.Builder orders(List<Order> orders) {
      if (orders == null) {
        throw new NullPointerException("Null orders");
      }
      this.orders = orders;
      return this;
    }
    @Override
    public OrdersPresentationModel build() {
      // An unset Builder throws IllegalStateException with "Missing required properties: orders".
      String missing = "";
      if (this.orders == null) {
        missing += " orders";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_OrdersPresentationModel(
          this.orders);
    }
  }

}
