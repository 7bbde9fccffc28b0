/*
 * Holds an order's current state name and its list of state names in final, nullable fields, with
 * value-based equals, hashCode and toString. The nested Builder collects both values through
 * chained setters and passes them to the AutoValue_OrderState constructor in build(). The getters
 * carry the JSON keys "current" and "items" through their SerializedName annotations.
 */
package com.raldarel.android.senukai.data.models.response.order;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_OrderState extends OrderState {

  private final String currentState;

  private final List<String> states;

  public $$AutoValue_OrderState(
      @Nullable String currentState,
      @Nullable List<String> states) {
    this.currentState = currentState;
    this.states = states;
  }

  @SerializedName("current")
  @Nullable
  @Override
  public String getCurrentState() {
    return currentState;
  }

  @SerializedName("items")
  @Nullable
  @Override
  public List<String> getStates() {
    return states;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderState) {
      OrderState that = (OrderState) o;
      // Compares through the other object's getters, so any OrderState with equal values matches,
      // and two nulls count as equal.
      return ((this.currentState == null) ? (that.getCurrentState() == null) : this.currentState.equals(that.getCurrentState()))
           && ((this.states == null) ? (that.getStates() == null) : this.states.equals(that.getStates()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    // Each field is folded in by multiplying by 1000003 and then XOR-ing its hash, with null
    // giving 0. With both fields null the result is 1 * 1000003 * 1000003 in int arithmetic,
    // wrapping on overflow.
    h$ *= 1000003;
    h$ ^= (currentState == null) ? 0 : currentState.hashCode();
    h$ *= 1000003;
    h$ ^= (states == null) ? 0 : states.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "OrderState{"
        + "currentState=" + currentState + ", "
        + "states=" + states
        + "}";
  }

  public static class Builder extends OrderState.Builder {
    /**
     * Both builder fields start null, so build() with nothing set gives an OrderState whose two
     * values are null.
     */
    private String currentState;
    private List<String> states;
    @Override
    public OrderState.Builder currentState(String currentState) {
      this.currentState = currentState;
      return this;
    }
    @Override
    public OrderState.Builder states(List<String> states) {
      this.states = states;
      return this;
    }
    @Override
    public OrderState build() {
      return new AutoValue_OrderState(currentState, states);
    }
  }

}
