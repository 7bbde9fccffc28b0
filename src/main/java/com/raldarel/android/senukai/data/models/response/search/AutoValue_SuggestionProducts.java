/*
 * Parcels a group of product suggestions as its count followed by its list, and rebuilds the group
 * by reading them back in the same order.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SuggestionProducts extends $AutoValue_SuggestionProducts {
    public static final Parcelable.Creator<AutoValue_SuggestionProducts> CREATOR = new Parcelable.Creator<AutoValue_SuggestionProducts>() {
        @Override
        public AutoValue_SuggestionProducts createFromParcel(Parcel in) {
            // The count is read before the list to match writeToParcel. readArrayList resolves the
            // SuggestionProduct elements through this class loader.
            return new AutoValue_SuggestionProducts(in.readInt(), in.readArrayList(SuggestionProducts.class.getClassLoader()));
        }

        @Override
        public AutoValue_SuggestionProducts[] newArray(int size) {
            return new AutoValue_SuggestionProducts[size];
        }
    };

    public AutoValue_SuggestionProducts(
            int suggestionCount,
            List<SuggestionProduct> suggestions) {
        super(suggestionCount, suggestions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getSuggestionCount());
        // writeList stores each element with its type, so every element must be something the
        // Parcel can write, such as a parcelable SuggestionProduct.
        dest.writeList(getSuggestions());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
