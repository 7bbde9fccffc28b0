/*
 * Value class behind VariantWishListLink, pairing a variant id with the optional ids of the wish
 * lists that contain it. Equality and hashing cover both fields, with a null list treated as a
 * value of its own. The nested Builder requires the variant id before build() creates an
 * AutoValue_VariantWishListLink.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("StringBufferMayBeStringBuilder")
abstract class $$AutoValue_VariantWishListLink extends VariantWishListLink {

  private final long variantId;
  /**
   * The list reference is stored and returned as given, so changes made to it elsewhere show
   * through this object.
   */
  private final List<Long> wishListIds;

  public $$AutoValue_VariantWishListLink(
              final long variantId,
      @Nullable   final List<Long> wishListIds) {
    this.variantId = variantId;
    this.wishListIds = wishListIds;
  }

  @SerializedName(value = "variant_id")
  @Override
  public long getVariantId() {
    return variantId;
  }

  @SerializedName(value = "wishlist_ids")
  @Nullable
  @Override
  public List<Long> getWishListIds() {
    return wishListIds;
  }

  @Override
  public String toString() {
    return "VariantWishListLink{"
        + "variantId=" + variantId + ", "
        + "wishListIds=" + wishListIds
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VariantWishListLink) {
      VariantWishListLink that = (VariantWishListLink) o;
      // Compares through the other object's getters, so any VariantWishListLink subclass can be
      // equal. Two null lists count as equal, but a null list and an empty list do not.
      return (this.variantId == that.getVariantId())
           && ((this.wishListIds == null) ? (that.getWishListIds() == null) : this.wishListIds.equals(that.getWishListIds()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the long into an int by XORing its high and low halves. For example, 4294967297 (2^32
    // + 1) folds to 1 ^ 1 = 0, the same as variantId 0.
    h$ ^= (int) ((variantId >>> 32) ^ variantId);
    h$ *= 1000003;
    // A null list adds 0, matching equals, where two null lists are equal.
    h$ ^= (wishListIds == null) ? 0 : wishListIds.hashCode();
    return h$;
  }

  public static class Builder extends VariantWishListLink.Builder {
    /**
     * The boxed Long stays null until variantId() is called, which lets build() tell "never set"
     * apart from an id of 0.
     */
    private Long variantId;
    private List<Long> wishListIds;
    public Builder() {
    }
    @Override
    public VariantWishListLink.Builder variantId(long variantId) {
      this.variantId = variantId;
      return this;
    }
    @Override
    public VariantWishListLink.Builder wishListIds(List<Long> wishListIds) {
      this.wishListIds = wishListIds;
      return this;
    }
    @Override
    public VariantWishListLink build() {
      // Collects the names of unset required properties. Only variantId is required; a missing
      // wishListIds is allowed and passes through as null. If the id was never set, the message
      // reads "Missing required properties: variantId".
      String missing = "";
      if (this.variantId == null) {
        missing += " variantId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VariantWishListLink(
          this.variantId,
          this.wishListIds);
    }
  }

}
