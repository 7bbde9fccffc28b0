/*
 * Parcels a suggestion payload as three nested Parcelables (categories, keywords and products),
 * any of which may be null, and rebuilds it from them in the same order.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SuggestionsResponse extends $AutoValue_SuggestionsResponse {
    public static final Parcelable.Creator<AutoValue_SuggestionsResponse> CREATOR = new Parcelable.Creator<AutoValue_SuggestionsResponse>() {
        @Override
        public AutoValue_SuggestionsResponse createFromParcel(Parcel in) {
            // The three reads run left to right, so they must stay in the order categories,
            // keywords, products that writeToParcel uses. Swapping the two SuggestionCategory
            // reads would still compile but would silently exchange categories and keywords.
            return new AutoValue_SuggestionsResponse((SuggestionCategory) in.readParcelable(SuggestionsResponse.class.getClassLoader()), (SuggestionCategory) in.readParcelable(SuggestionsResponse.class.getClassLoader()), (SuggestionProducts) in.readParcelable(SuggestionsResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_SuggestionsResponse[] newArray(int size) {
            return new AutoValue_SuggestionsResponse[size];
        }
    };

    public AutoValue_SuggestionsResponse(
            @Nullable SuggestionCategory categories,
            @Nullable SuggestionCategory keywords,
            @Nullable SuggestionProducts products) {
        super(categories, keywords, products);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getCategories(), flags);
        dest.writeParcelable(getKeywords(), flags);
        // Products go last, so any new field has to be added at the same position in both the
        // write and read sequences.
        dest.writeParcelable(getProducts(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
