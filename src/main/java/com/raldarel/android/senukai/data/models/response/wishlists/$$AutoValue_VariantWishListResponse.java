/*
 * Value class behind VariantWishListResponse. It pairs the list of variant-to-wish-list links with
 * the user's wish lists. Both lists are required: the constructor and the builder setters throw
 * NullPointerException on null, and build() throws IllegalStateException if either was never set.
 * Because of that, equals and hashCode use the fields without null checks.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("StringBufferMayBeStringBuilder")
abstract class $$AutoValue_VariantWishListResponse extends VariantWishListResponse {

  private final List<VariantWishListLink> wishListLinks;
  private final List<WishList> wishLists;

  public $$AutoValue_VariantWishListResponse(
      List<VariantWishListLink> wishListLinks,
      List<WishList> wishLists) {
    // The constructor enforces non-null for both fields, which every other method depends on. An
    // empty list is accepted.
    if (wishListLinks == null) {
      throw new NullPointerException("Null wishListLinks");
    }
    this.wishListLinks = wishListLinks;
    if (wishLists == null) {
      throw new NullPointerException("Null wishLists");
    }
    this.wishLists = wishLists;
  }

  @SerializedName(value = "items")
  @Override
  public List<VariantWishListLink> getWishListLinks() {
    return wishListLinks;
  }

  @SerializedName(value = "user_wishlists")
  @Override
  public List<WishList> getWishLists() {
    return wishLists;
  }

  @Override
  public String toString() {
    return "VariantWishListResponse{"
        + "wishListLinks=" + wishListLinks + ", "
        + "wishLists=" + wishLists
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof VariantWishListResponse) {
      VariantWishListResponse that = (VariantWishListResponse) o;
      // No null guards are needed here because the constructor rejects nulls. List equality is
      // order-sensitive, so the same links in a different order are not equal.
      return this.wishListLinks.equals(that.getWishListLinks())
           && this.wishLists.equals(that.getWishLists());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Each step multiplies the running hash by 1000003 and then XORs in one field's hash, so field
    // order changes the result. Starting from 1, the first step gives 1000003 before wishListLinks
    // is mixed in.
    h$ ^= wishListLinks.hashCode();
    h$ *= 1000003;
    h$ ^= wishLists.hashCode();
    return h$;
  }

  public static class Builder extends VariantWishListResponse.Builder {
    private List<VariantWishListLink> wishListLinks;
    private List<WishList> wishLists;
    public Builder() {
    }
    @Override
    public VariantWishListResponse.Builder wishListLinks(List<VariantWishListLink> wishListLinks) {
      // Rejects null as soon as the setter is called, so the error points at the caller, not at
      // build().
      if (wishListLinks == null) {
        throw new NullPointerException("Null wishListLinks");
      }
      this.wishListLinks = wishListLinks;
      return this;
    }
    @Override
    public VariantWishListResponse.Builder wishLists(List<WishList> wishLists) {
      if (wishLists == null) {
        throw new NullPointerException("Null wishLists");
      }
      this.wishLists = wishLists;
      return this;
    }
    @Override
    public VariantWishListResponse build() {
      // Lists every missing property in one message. If neither setter was called, the message
      // reads "Missing required properties: wishListLinks wishLists".
      String missing = "";
      if (this.wishListLinks == null) {
        missing += " wishListLinks";
      }
      if (this.wishLists == null) {
        missing += " wishLists";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VariantWishListResponse(
          this.wishListLinks,
          this.wishLists);
    }
  }

}
