/*
 * Holds a city's id and optional name, gives value equality and hashing, and supplies the builder
 * that City.builder() returns.
 */
package com.raldarel.android.senukai.data.models.response.cities;

import androidx.annotation.Nullable;

abstract class $$AutoValue_City extends City {

  private final long id;
  private final @Nullable String name;

  public $$AutoValue_City(
      long id,
      @Nullable String name) {
    this.id = id;
    this.name = name;
  }

  @Override
  public long getId() {
    return id;
  }

  @Override
  public @Nullable String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's getters, so any City with an equal id and name is equal,
    // and two null names count as equal.
    if (o instanceof City) {
      City that = (City) o;
      return (this.id == that.getId())
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high and low halves; for id 5 this gives 5.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    return h$;
  }

  public static class Builder extends City.Builder {
    /**
     * Boxed so that null marks an id that was never set.
     */
    private Long id;
    private String name;
    @Override
    public City.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public City.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public City build() {
      String missing = "";
      // Only id is required; name may stay null. City.builder() presets id to 0, so this throws
      // only for a Builder created with new and never given an id.
      if (id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_City(
          id,
          name);
    }
  }

}
