/*
 * Holds one store entry as an immutable value: contact details, a low-stock flag and a pair of
 * coordinates. Equality and hashing cover all nine properties, and the two doubles are compared by
 * their bit patterns. Instances are built through the nested Builder, which must receive id,
 * lowStock, latitude and longitude, the four primitive properties. Build then passes everything to
 * AutoValue_StoreSupply; the text properties may stay null.
 */
package com.raldarel.android.senukai.data.models.response.products;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

abstract class $$AutoValue_StoreSupply extends StoreSupply {

  private final long id;

  @Nullable
  private final String name;

  @Nullable
  private final String address;

  @Nullable
  private final String city;

  @Nullable
  private final String phoneNumber;

  @Nullable
  private final String url;

  private final boolean lowStock;

  /**
   * Latitude and longitude have no null state, so once built an unset coordinate could not be told
   * apart from an explicit 0.0; the builder avoids that by requiring both.
   */
  private final double latitude;

  private final double longitude;

  public $$AutoValue_StoreSupply(
      long id,
      @Nullable String name,
      @Nullable String address,
      @Nullable String city,
      @Nullable String phoneNumber,
      @Nullable String url,
      boolean lowStock,
      double latitude,
      double longitude) {
    this.id = id;
    this.name = name;
    this.address = address;
    this.city = city;
    this.phoneNumber = phoneNumber;
    this.url = url;
    this.lowStock = lowStock;
    this.latitude = latitude;
    this.longitude = longitude;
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
  public String getAddress() {
    return address;
  }

  @Nullable
  @Override
  public String getCity() {
    return city;
  }

  @SerializedName("phone_number")
  @Nullable
  @Override
  public String getPhoneNumber() {
    return phoneNumber;
  }

  @Nullable
  @Override
  public String getUrl() {
    return url;
  }

  @SerializedName("low_stock")
  @Override
  public boolean isLowStock() {
    return lowStock;
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "StoreSupply{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "address=" + address + ", "
        + "city=" + city + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "url=" + url + ", "
        + "lowStock=" + lowStock + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreSupply) {
      StoreSupply that = (StoreSupply) o;
      // doubleToLongBits makes a NaN coordinate equal to itself and keeps 0.0 and -0.0 apart,
      // neither of which plain == on doubles would do.
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
          && (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()))
          && (this.phoneNumber == null ? that.getPhoneNumber() == null : this.phoneNumber.equals(that.getPhoneNumber()))
          && (this.url == null ? that.getUrl() == null : this.url.equals(that.getUrl()))
          && this.lowStock == that.isLowStock()
          && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude())
          && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (address == null) ? 0 : address.hashCode();
    h$ *= 1000003;
    h$ ^= (city == null) ? 0 : city.hashCode();
    h$ *= 1000003;
    h$ ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (url == null) ? 0 : url.hashCode();
    h$ *= 1000003;
    h$ ^= lowStock ? 1231 : 1237;
    h$ *= 1000003;
    // Folds each coordinate's 64 bits the way Double.hashCode does. 0.0 has bits 0 and adds 0,
    // while -0.0 has only the sign bit set, so its fold gives 0x80000000; the two hash
    // differently, which matches equals.
    h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    return h$;
  }

  /**
   * Boxed types let build tell an unset primitive from a set one; this builder has only the
   * implicit no-argument constructor, so every instance starts with all fields null.
   */
  public static class Builder extends StoreSupply.Builder {
    private Long id;
    private String name;
    private String address;
    private String city;
    private String phoneNumber;
    private String url;
    private Boolean lowStock;
    private Double latitude;
    private Double longitude;
    @Override
    public StoreSupply.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public StoreSupply.Builder name(@Nullable String name) {
      this.name = name;
      return this;
    }
    @Override
    public StoreSupply.Builder address(@Nullable String address) {
      this.address = address;
      return this;
    }
    @Override
    public StoreSupply.Builder city(@Nullable String city) {
      this.city = city;
      return this;
    }
    @Override
    public StoreSupply.Builder phoneNumber(@Nullable String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public StoreSupply.Builder url(@Nullable String url) {
      this.url = url;
      return this;
    }
    @Override
    public StoreSupply.Builder lowStock(boolean lowStock) {
      this.lowStock = lowStock;
      return this;
    }
    @Override
    public StoreSupply.Builder latitude(double latitude) {
      this.latitude = latitude;
      return this;
    }
    @Override
    public StoreSupply.Builder longitude(double longitude) {
      this.longitude = longitude;
      return this;
    }
    @Override
    public StoreSupply build() {
      // Lists each unset required property: a builder given only id fails with Missing required
      // properties: lowStock latitude longitude.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.lowStock == null) {
        missing += " lowStock";
      }
      if (this.latitude == null) {
        missing += " latitude";
      }
      if (this.longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the four required values cannot throw here, because each one passed the null
      // checks above.
      return new AutoValue_StoreSupply(
          this.id,
          this.name,
          this.address,
          this.city,
          this.phoneNumber,
          this.url,
          this.lowStock,
          this.latitude,
          this.longitude);
    }
  }

}
