/*
 * Wraps a single, possibly null ARProduct as an immutable value whose equality and hash come from
 * that product, with a builder whose build() never fails because item is optional.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import androidx.annotation.Nullable;

abstract class $$AutoValue_ARProductResponse extends ARProductResponse {

  private final ARProduct item;

  public $$AutoValue_ARProductResponse(
      @Nullable ARProduct item) {
    this.item = item;
  }

  @Nullable
  @Override
  public ARProduct getItem() {
    return item;
  }

  @Override
  public String toString() {
    return "ARProductResponse{"
        + "item=" + item
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ARProductResponse) {
      ARProductResponse that = (ARProductResponse) o;
      return (this.item == null ? that.getItem() == null : this.item.equals(that.getItem()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With a null item the result is 1 * 1000003 ^ 0 = 1000003, so every response without an item
    // hashes the same.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (item == null) ? 0 : item.hashCode();
    return h$;
  }

  public static class Builder extends ARProductResponse.Builder {
    private ARProduct item;
    @Override
    public ARProductResponse.Builder item(@Nullable ARProduct item) {
      this.item = item;
      return this;
    }
    @Override
    public ARProductResponse build() {
      return new AutoValue_ARProductResponse(
          this.item);
    }
  }

}
