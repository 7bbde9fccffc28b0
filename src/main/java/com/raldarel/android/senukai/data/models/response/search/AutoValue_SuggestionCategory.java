/*
 * Parcels a suggestion group as its count followed by its list, and rebuilds it by reading them
 * back in that same order.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_SuggestionCategory extends $AutoValue_SuggestionCategory {
    public static final Parcelable.Creator<AutoValue_SuggestionCategory> CREATOR = new Parcelable.Creator<AutoValue_SuggestionCategory>() {
        @Override
        public AutoValue_SuggestionCategory createFromParcel(Parcel in) {
            // The count must be read before the list, because writeToParcel writes it first.
            // readArrayList uses this class loader to resolve the Suggestion elements that
            // writeList stored.
            return new AutoValue_SuggestionCategory(in.readInt(), in.readArrayList(SuggestionCategory.class.getClassLoader()));
        }

        @Override
        public AutoValue_SuggestionCategory[] newArray(int size) {
            return new AutoValue_SuggestionCategory[size];
        }
    };

    public AutoValue_SuggestionCategory(
            int suggestionCount,
            List<Suggestion> suggestions) {
        super(suggestionCount, suggestions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getSuggestionCount());
        // writeList stores each element together with its type, so every element must be a type
        // the Parcel can write, such as a parcelable Suggestion.
        dest.writeList(getSuggestions());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
