/*
 * Parcels the top-level suggestion reply by nesting its optional SuggestionsResponse, and rebuilds
 * it from the same single entry.
 */
package com.raldarel.android.senukai.data.models.response.search;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_SuggestionsBaseResponse extends $AutoValue_SuggestionsBaseResponse {
    public static final Parcelable.Creator<AutoValue_SuggestionsBaseResponse> CREATOR = new Parcelable.Creator<AutoValue_SuggestionsBaseResponse>() {
        @Override
        public AutoValue_SuggestionsBaseResponse createFromParcel(Parcel in) {
            // When writeParcelable was given a null payload, readParcelable returns null here,
            // which the @Nullable constructor parameter accepts.
            return new AutoValue_SuggestionsBaseResponse((SuggestionsResponse) in.readParcelable(SuggestionsBaseResponse.class.getClassLoader()));
        }

        @Override
        public AutoValue_SuggestionsBaseResponse[] newArray(int size) {
            return new AutoValue_SuggestionsBaseResponse[size];
        }
    };

    public AutoValue_SuggestionsBaseResponse(
            @Nullable SuggestionsResponse suggestions) {
        super(suggestions);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed to the nested response, so its own fields are written in the same
        // context as this wrapper.
        dest.writeParcelable(getSuggestions(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
