/*
 * Value class behind WishList. It holds the id, item count and notification flag, which are
 * required, plus an optional name, items, URLs and timestamps. equals and hashCode cover all nine
 * fields in the same order, treating a null as equal only to null. toBuilder copies an instance
 * into a Builder so callers can change some fields and build a new WishList. build() checks the
 * three required values first.
 */
package com.raldarel.android.senukai.data.models.response.wishlists;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("StringBufferMayBeStringBuilder")
abstract class $$AutoValue_WishList extends WishList {

  private final long id;
  private final String name;
  /**
   * itemCount is stored separately from items and is not derived from or checked against the
   * list's size.
   */
  private final List<WishListItem> items;
  private final int itemCount;
  private final boolean notifiable;
  private final String imageUrl;
  private final String shareUrl;
  private final String createdAt;
  private final String updatedAt;

  /**
   * Only the object fields may be null. Lists and strings are stored as the references passed in,
   * without copying.
   */
  public $$AutoValue_WishList(
              final long id,
      @Nullable   final String name,
      @Nullable   final List<WishListItem> items,
                  final int itemCount,
                  final boolean notifiable,
      @Nullable   final String imageUrl,
      @Nullable   final String shareUrl,
      @Nullable   final String createdAt,
      @Nullable   final String updatedAt) {
    this.id = id;
    this.name = name;
    this.items = items;
    this.itemCount = itemCount;
    this.notifiable = notifiable;
    this.imageUrl = imageUrl;
    this.shareUrl = shareUrl;
    this.createdAt = createdAt;
    this.updatedAt = updatedAt;
  }

  @Override
  public long getId() {
    return id;
  }

  @Nullable
  @Override
  public String getName() {
    return name;
  }

  @Nullable
  @Override
  public List<WishListItem> getItems() {
    return items;
  }

  @SerializedName(value = "wishlist_items_count")
  @Override
  public int getItemCount() {
    return itemCount;
  }

  @SerializedName(value = "notifications_enabled")
  @Override
  public boolean isNotifiable() {
    return notifiable;
  }

  @SerializedName(value = "image_url")
  @Nullable
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @SerializedName(value = "share_url")
  @Nullable
  @Override
  public String getShareUrl() {
    return shareUrl;
  }

  @SerializedName(value = "created_at")
  @Nullable
  @Override
  public String getCreatedAt() {
    return createdAt;
  }

  @SerializedName(value = "updated_at")
  @Nullable
  @Override
  public String getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public String toString() {
    return "WishList{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "items=" + items + ", "
        + "itemCount=" + itemCount + ", "
        + "notifiable=" + notifiable + ", "
        + "imageUrl=" + imageUrl + ", "
        + "shareUrl=" + shareUrl + ", "
        + "createdAt=" + createdAt + ", "
        + "updatedAt=" + updatedAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WishList) {
      WishList that = (WishList) o;
      // Checks the primitive fields with == and the object fields with null-aware equals, reading
      // the other side through its getters. Two wish lists with the same id but different names
      // are therefore not equal.
      return (this.id == that.getId())
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.items == null) ? (that.getItems() == null) : this.items.equals(that.getItems()))
           && (this.itemCount == that.getItemCount())
           && (this.notifiable == that.isNotifiable())
           && ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
           && ((this.shareUrl == null) ? (that.getShareUrl() == null) : this.shareUrl.equals(that.getShareUrl()))
           && ((this.createdAt == null) ? (that.getCreatedAt() == null) : this.createdAt.equals(that.getCreatedAt()))
           && ((this.updatedAt == null) ? (that.getUpdatedAt() == null) : this.updatedAt.equals(that.getUpdatedAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The long id is folded into an int by XORing its high and low 32 bits. For example, id
    // 4294967297 folds to 0, the same as id 0.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (items == null) ? 0 : items.hashCode();
    h$ *= 1000003;
    h$ ^= itemCount;
    h$ *= 1000003;
    // true adds 1231 and false adds 1237, the same values Boolean.hashCode uses.
    h$ ^= notifiable ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (shareUrl == null) ? 0 : shareUrl.hashCode();
    h$ *= 1000003;
    h$ ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= (updatedAt == null) ? 0 : updatedAt.hashCode();
    return h$;
  }

  /**
   * Starts a Builder that already holds every current value, so changing one field, such as
   * notifiable(false).build(), yields a new WishList with all other fields kept.
   */
  @Override
  public WishList.Builder toBuilder() {
    return new $$AutoValue_WishList.Builder(this);
  }

  public static class Builder extends WishList.Builder {
    /**
     * Boxed types let build() detect required primitives that were never set, since null means
     * unset while 0 or false are real values.
     */
    private Long id;
    private String name;
    private List<WishListItem> items;
    private Integer itemCount;
    private Boolean notifiable;
    private String imageUrl;
    private String shareUrl;
    private String createdAt;
    private String updatedAt;
    public Builder() {
    }
    /**
     * Copies each field from source, including the same items list reference. A WishList built
     * from this Builder shares that list with source.
     */
    private Builder(WishList source) {
      this.id = source.getId();
      this.name = source.getName();
      this.items = source.getItems();
      this.itemCount = source.getItemCount();
      this.notifiable = source.isNotifiable();
      this.imageUrl = source.getImageUrl();
      this.shareUrl = source.getShareUrl();
      this.createdAt = source.getCreatedAt();
      this.updatedAt = source.getUpdatedAt();
    }
    @Override
    public WishList.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public WishList.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public WishList.Builder items(List<WishListItem> items) {
      this.items = items;
      return this;
    }
    @Override
    public WishList.Builder itemCount(int itemCount) {
      this.itemCount = itemCount;
      return this;
    }
    @Override
    public WishList.Builder notifiable(boolean notifiable) {
      this.notifiable = notifiable;
      return this;
    }
    @Override
    public WishList.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public WishList.Builder shareUrl(String shareUrl) {
      this.shareUrl = shareUrl;
      return this;
    }
    @Override
    public WishList.Builder createdAt(String createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public WishList.Builder updatedAt(String updatedAt) {
      this.updatedAt = updatedAt;
      return this;
    }
    @Override
    public WishList build() {
      // Only id, itemCount and notifiable are required. If itemCount and notifiable were never
      // set, the message reads "Missing required properties: itemCount notifiable". The nullable
      // fields may stay unset and pass through as null.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.itemCount == null) {
        missing += " itemCount";
      }
      if (this.notifiable == null) {
        missing += " notifiable";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed required values are unboxed into the constructor's primitive parameters. This is
      // safe only because the checks above have ruled out null.
      return new AutoValue_WishList(
          this.id,
          this.name,
          this.items,
          this.itemCount,
          this.notifiable,
          this.imageUrl,
          this.shareUrl,
          this.createdAt,
          this.updatedAt);
    }
  }

}
