/*
 * Wraps the list of promos found under the JSON key "ar_objects" as an immutable value with
 * list-based equality. Its builder's build() always succeeds because the list is optional.
 */
package com.raldarel.android.senukai.data.models.response.ar;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $$AutoValue_ARPromoList extends ARPromoList {

  private final List<ARPromo> promos;

  public $$AutoValue_ARPromoList(
      @Nullable List<ARPromo> promos) {
    this.promos = promos;
  }

  @SerializedName("ar_objects")
  @Nullable
  @Override
  public List<ARPromo> getPromos() {
    return promos;
  }

  @Override
  public String toString() {
    return "ARPromoList{"
        + "promos=" + promos
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ARPromoList) {
      ARPromoList that = (ARPromoList) o;
      // List equality is element by element and depends on order, so two lists holding the same
      // promos in a different order are not equal.
      return (this.promos == null ? that.getPromos() == null : this.promos.equals(that.getPromos()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null list gives 1000003 ^ 0 = 1000003, while an empty list, whose hashCode is 1, gives
    // 1000003 ^ 1 = 1000002, so the two hash differently.
    h$ ^= (promos == null) ? 0 : promos.hashCode();
    return h$;
  }

  public static class Builder extends ARPromoList.Builder {
    private List<ARPromo> promos;
    @Override
    public ARPromoList.Builder promos(@Nullable List<ARPromo> promos) {
      this.promos = promos;
      return this;
    }
    @Override
    public ARPromoList build() {
      return new AutoValue_ARPromoList(
          this.promos);
    }
  }

}
