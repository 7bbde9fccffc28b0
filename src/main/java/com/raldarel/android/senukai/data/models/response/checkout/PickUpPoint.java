/*
 * Immutable pick-up point with a city, address, provider, image, working hours and comment. It is
 * built through a builder, read from JSON by a Gson adapter and passed between Android components
 * as a Parcelable. The getFormatted methods compose display text from these fields with Joiner,
 * and compareCityName orders points by city name.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.data.models.response.cities.City;
import com.raldarel.android.senukai.data.models.response.stores.WorkingHours;
import com.raldarel.android.senukai.utils.Joiner;

@AutoValue
public abstract class PickUpPoint implements Parcelable {

    /**
     * Raw creator used when a PickUpPoint is read back from a Parcel.
     */
    public static final Parcelable.Creator PARCELABLE_CREATOR = AutoValue_PickUpPoint.CREATOR;

    public static PickUpPoint empty() {
        return builder().build();
    }

    public static Builder builder() {
        // Id is preset to 0 so a point built without one still has a value. empty() relies on this
        // and leaves every nullable field null.
        return new AutoValue_PickUpPoint.Builder().id(0);
    }

    public static TypeAdapter<PickUpPoint> typeAdapter(Gson gson) {
        return new AutoValue_PickUpPoint.GsonTypeAdapter(gson);
    }

    public abstract long getId();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract City getCity();

    @Nullable
    public abstract String getAddress();

    @Nullable
    public abstract String getProvider();

    @Nullable
    @SerializedName("image_url")
    public abstract String getImageUrl();

    @Nullable
    @SerializedName("working_hours")
    public abstract WorkingHours getWorkingHours();

    @Nullable
    public abstract String getComment();

    /**
     * The name goes on the first line, with the text from getFormattedDescription below it.
     */
    public String getFormatted() {
        return Joiner.on("\n")
                .join(
                        getName(),
                        getFormattedDescription()
                );
    }

    /**
     * Address and city are joined with ", " on one line, and the comment goes on the next.
     */
    public String getFormattedDescription() {
        return Joiner.on("\n").join(
                Joiner.on(", ").join(getAddress(), getCity()),
                getComment()
        );
    }

    /**
     * The name goes on the first line and the working hours on the next.
     */
    public String getFormattedSubtitle() {
        return Joiner.on("\n")
                .join(
                        getName(),
                        getFormatterWorkingHours()
                );
    }

    /**
     * Working hours items are joined with ", ". With no working hours the result is an empty
     * string.
     */
    public String getFormatterWorkingHours() {
        return getWorkingHours() != null
                ? (Joiner.on(", ").join(getWorkingHours().getItems()))
                : "";
    }

    /**
     * Orders by city name with String.compareTo, so the comparison is case-sensitive. A missing
     * city, a missing name or a null argument counts as no name, and no name sorts before any
     * name. For example, a point in a city named "A" compared with a point with no city returns 1,
     * and two points with no city name return 0.
     */
    public int compareCityName(PickUpPoint pickUpPoint) {
        String cityName = getCity() != null ? getCity().getName() : null;
        String otherCityName = pickUpPoint != null && pickUpPoint.getCity() != null
                ? pickUpPoint.getCity().getName()
                : null;
        if (cityName != null && otherCityName != null) {
            return cityName.compareTo(otherCityName);
        } else if (cityName != null) {
            return 1;
        } else if (otherCityName != null) {
            return -1;
        } else {
            return 0;
        }
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract PickUpPoint build();

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder city(City city);

        public abstract Builder address(String address);

        public abstract Builder provider(String provider);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder workingHours(WorkingHours workingHours);

        public abstract Builder comment(String comment);
    }
}
