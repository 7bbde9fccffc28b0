/*
 * Holds one pick-up point as an immutable value: a numeric id, a City, a WorkingHours and five
 * nullable strings. Builder collects the properties, and its build method requires only id before
 * handing everything to the AutoValue_PickUpPoint constructor. equals and hashCode cover all eight
 * properties. For city and workingHours they delegate to those types' own equals and hashCode, so
 * results depend on how those classes define them.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.models.response.stores.WorkingHours;

abstract class $$AutoValue_PickUpPoint extends PickUpPoint {

  private final long id;

  private final String name;

  private final City city;

  private final WorkingHours workingHours;

  private final String address;

  private final String comment;

  private final String imageUrl;

  private final String provider;

  /**
   * Stores the city and workingHours references exactly as passed, without copying; every argument
   * except id may be null.
   */
  public $$AutoValue_PickUpPoint(
      long id,
      @Nullable String name,
      @Nullable City city,
      @Nullable WorkingHours workingHours,
      @Nullable String address,
      @Nullable String comment,
      @Nullable String imageUrl,
      @Nullable String provider) {
    this.id = id;
    this.name = name;
    this.city = city;
    this.workingHours = workingHours;
    this.address = address;
    this.comment = comment;
    this.imageUrl = imageUrl;
    this.provider = provider;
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
  public City getCity() {
    return city;
  }

  /**
   * The serialized name is the snake-case working_hours, while the property is workingHours.
   */
  @SerializedName("working_hours")
  @Nullable
  @Override
  public WorkingHours getWorkingHours() {
    return workingHours;
  }

  @Nullable
  @Override
  public String getAddress() {
    return address;
  }

  @Nullable
  @Override
  public String getComment() {
    return comment;
  }

  @SerializedName("image_url")
  @Nullable
  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Nullable
  @Override
  public String getProvider() {
    return provider;
  }

  @Override
  public String toString() {
    return "PickUpPoint{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "city=" + city + ", "
        + "workingHours=" + workingHours + ", "
        + "address=" + address + ", "
        + "comment=" + comment + ", "
        + "imageUrl=" + imageUrl + ", "
        + "provider=" + provider
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any PickUpPoint can match, not only this class; the nested City and WorkingHours compare
    // through their own equals, and a null matches only null.
    if (o instanceof PickUpPoint) {
      PickUpPoint that = (PickUpPoint) o;
      return this.id == that.getId()
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()))
          && (this.workingHours == null ? that.getWorkingHours() == null : this.workingHours.equals(that.getWorkingHours()))
          && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
          && (this.comment == null ? that.getComment() == null : this.comment.equals(that.getComment()))
          && (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
          && (this.provider == null ? that.getProvider() == null : this.provider.equals(that.getProvider()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the other checkout models: multiply by 1000003 and XOR in each
    // field's hash in declaration order, with 0 for null. Equal points get equal hashes as long as
    // City and WorkingHours keep their own equals and hashCode consistent.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (city == null) ? 0 : city.hashCode();
    h *= 1000003;
    h ^= (workingHours == null) ? 0 : workingHours.hashCode();
    h *= 1000003;
    h ^= (address == null) ? 0 : address.hashCode();
    h *= 1000003;
    h ^= (comment == null) ? 0 : comment.hashCode();
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= (provider == null) ? 0 : provider.hashCode();
    return h;
  }

  /**
   * Only id is boxed and checked; every other property is optional and stays null if its setter is
   * never called.
   */
  public static class Builder extends PickUpPoint.Builder {
    private Long id;
    private String name;
    private City city;
    private WorkingHours workingHours;
    private String address;
    private String comment;
    private String imageUrl;
    private String provider;
    @Override
    public PickUpPoint.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public PickUpPoint.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public PickUpPoint.Builder city(City city) {
      this.city = city;
      return this;
    }
    @Override
    public PickUpPoint.Builder workingHours(WorkingHours workingHours) {
      this.workingHours = workingHours;
      return this;
    }
    @Override
    public PickUpPoint.Builder address(String address) {
      this.address = address;
      return this;
    }
    @Override
    public PickUpPoint.Builder comment(String comment) {
      this.comment = comment;
      return this;
    }
    @Override
    public PickUpPoint.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public PickUpPoint.Builder provider(String provider) {
      this.provider = provider;
      return this;
    }
    @Override
    public PickUpPoint build() {
      // If id is unset, the message is Missing required properties: id; no other property can
      // trigger this exception.
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // id is unboxed here only after the null check above has passed.
      return new AutoValue_PickUpPoint(
          id,
          name,
          city,
          workingHours,
          address,
          comment,
          imageUrl,
          provider);
    }
  }

}
