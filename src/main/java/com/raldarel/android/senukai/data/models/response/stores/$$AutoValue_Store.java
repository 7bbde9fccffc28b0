/*
 * Implements the store value: an immutable holder of id, name, address, coordinates, city, contact
 * and photo details, and working-hours groups, with field-by-field equals, hashCode and toString.
 * Its Builder collects values in nullable fields. build() passes them to the AutoValue_Store
 * constructor and refuses to build while id, latitude or longitude is unset. toBuilder() seeds a
 * Builder from an existing store so a copy can be made with a few fields changed.
 */
package com.raldarel.android.senukai.data.models.response.stores;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.cities.City;

import java.util.List;

abstract class $$AutoValue_Store extends Store {

    private final long id;
    private final String name;
    private final String address;
    private final double latitude;
    private final double longitude;
    private final City city;
    private final String phoneNumber;
    private final String photoUrl;
    private final List<WorkingHours> workingHours;

    /**
     * References are kept as given, and the working-hours list is not copied here, so later
     * changes a caller makes to that list are seen by this store.
     */
    public $$AutoValue_Store(
            long id,
            @Nullable String name,
            @Nullable String address,
            double latitude,
            double longitude,
            @Nullable City city,
            @Nullable String phoneNumber,
            @Nullable String photoUrl,
            @Nullable List<WorkingHours> workingHours) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
        this.workingHours = workingHours;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    @Nullable
    public String getName() {
        return name;
    }

    @Override
    @Nullable
    public String getAddress() {
        return address;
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
    @Nullable
    public City getCity() {
        return city;
    }

    @SerializedName(value = "phone_number")
    @Override
    @Nullable
    public String getPhoneNumber() {
        return phoneNumber;
    }

    @SerializedName(value = "cover_photo_url")
    @Override
    @Nullable
    public String getPhotoUrl() {
        return photoUrl;
    }

    @SerializedName(value = "working_hours")
    @Override
    @Nullable
    public List<WorkingHours> getWorkingHours() {
        return workingHours;
    }

    @Override
    public String toString() {
        return "Store{"
                + "id=" + id + ", "
                + "name=" + name + ", "
                + "address=" + address + ", "
                + "latitude=" + latitude + ", "
                + "longitude=" + longitude + ", "
                + "city=" + city + ", "
                + "phoneNumber=" + phoneNumber + ", "
                + "photoUrl=" + photoUrl + ", "
                + "workingHours=" + workingHours
                + "}";
    }

    /**
     * Accepts any Store, not only this class, and compares through the other object's getters.
     * Doubles are compared by their bit patterns, as Double.equals does, so NaN equals NaN while
     * 0.0 and -0.0 differ, which keeps equals consistent with hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Store) {
            Store that = (Store) o;
            // Nullable fields match when both are null or when equals holds. The working-hours
            // list uses List.equals, so both the order and each WorkingHours element matter.
            return this.id == that.getId()
                    && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
                    && (this.address == null ? that.getAddress() == null : this.address.equals(that.getAddress()))
                    && Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.getLatitude())
                    && Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.getLongitude())
                    && (this.city == null ? that.getCity() == null : this.city.equals(that.getCity()))
                    && (this.phoneNumber == null ? that.getPhoneNumber() == null : this.phoneNumber.equals(that.getPhoneNumber()))
                    && (this.photoUrl == null ? that.getPhotoUrl() == null : this.photoUrl.equals(that.getPhotoUrl()))
                    && (this.workingHours == null ? that.getWorkingHours() == null : this.workingHours.equals(that.getWorkingHours()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running hash by 1000003 and XORs in one field, in the same
        // order as equals. Null fields add 0.
        int h$ = 1;
        h$ *= 1000003;
        // A long is folded to an int by XORing its high and low 32 bits. Example: id 5 gives 0 ^ 5
        // = 5, and id 2^32 gives 1 ^ 0 = 1 after the cast keeps the low 32 bits.
        h$ ^= (int) ((id >>> 32) ^ id);
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : name.hashCode();
        h$ *= 1000003;
        h$ ^= (address == null) ? 0 : address.hashCode();
        h$ *= 1000003;
        // Latitude and longitude are hashed through their raw bit patterns, so values that equals
        // treats as equal also hash alike.
        h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
        h$ *= 1000003;
        h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
        h$ *= 1000003;
        h$ ^= (city == null) ? 0 : city.hashCode();
        h$ *= 1000003;
        h$ ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
        h$ *= 1000003;
        h$ ^= (photoUrl == null) ? 0 : photoUrl.hashCode();
        h$ *= 1000003;
        h$ ^= (workingHours == null) ? 0 : workingHours.hashCode();
        return h$;
    }

    /**
     * Returns a new Builder holding this store's current values. Changing that Builder leaves this
     * store untouched.
     */
    @Override
    public Store.Builder toBuilder() {
        return new Builder(this);
    }

    public static class Builder extends Store.Builder {
        /**
         * Boxed types let null mean "not yet set", which build() relies on for the primitive
         * properties.
         */
        private Long id;
        private String name;
        private String address;
        private Double latitude;
        private Double longitude;
        private City city;
        private String phoneNumber;
        private String photoUrl;
        private List<WorkingHours> workingHours;

        public Builder() {
        }

        /**
         * Copies every property, so a Builder from toBuilder() already passes build()'s required
         * checks.
         */
        private Builder(Store source) {
            this.id = source.getId();
            this.name = source.getName();
            this.address = source.getAddress();
            this.latitude = source.getLatitude();
            this.longitude = source.getLongitude();
            this.city = source.getCity();
            this.phoneNumber = source.getPhoneNumber();
            this.photoUrl = source.getPhotoUrl();
            this.workingHours = source.getWorkingHours();
        }

        @Override
        public Store.Builder id(long id) {
            this.id = id;
            return this;
        }

        @Override
        public Store.Builder name(String name) {
            this.name = name;
            return this;
        }

        @Override
        public Store.Builder address(String address) {
            this.address = address;
            return this;
        }

        @Override
        public Store.Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        @Override
        public Store.Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        @Override
        public Store.Builder city(City city) {
            this.city = city;
            return this;
        }

        @Override
        public Store.Builder phoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
            return this;
        }

        @Override
        public Store.Builder photoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
            return this;
        }

        @Override
        public Store.Builder workingHours(List<WorkingHours> workingHours) {
            this.workingHours = workingHours;
            return this;
        }

        @Override
        public Store build() {
            // Collects the names of unset required properties, each with a leading space. Example:
            // with only id set, the message is "Missing required properties: latitude longitude".
            // Object properties may stay null and are not checked.
            String missing = "";
            if (this.id == null) {
                missing += " id";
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
            return new AutoValue_Store(
                    this.id,
                    this.name,
                    this.address,
                    this.latitude,
                    this.longitude,
                    this.city,
                    this.phoneNumber,
                    this.photoUrl,
                    this.workingHours);
        }
    }

}
