/*
 * Provides the Mosby view state for the suggestion screen as a Parcelable with no fields. Nothing
 * is written to or read from the parcel or the bundle, and apply leaves the view unchanged. What
 * the screen shows comes from the presenter, not from this object.
 */
package com.raldarel.android.senukai.ui.search;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

public class SearchSuggestionViewState
    implements RestorableParcelableViewState<SearchSuggestionView> {

  public SearchSuggestionViewState() {
  }

  public SearchSuggestionViewState(Parcel in) {

  }

  @Override public void writeToParcel(Parcel dest, int flags) {

  }

  @Override public int describeContents() {
    return 0;
  }

  @Override
  public void apply(SearchSuggestionView view, boolean retained) {

  }

  @Override
  public RestorableViewState<SearchSuggestionView> restoreInstanceState(Bundle bundle) {
    return null;
  }

  @Override public void saveInstanceState(@NonNull Bundle out) {

  }

  /**
   * Needed by the Parcelable contract. createFromParcel uses the Parcel constructor, which reads
   * nothing, matching writeToParcel, which writes nothing.
   */
  public static final Parcelable.Creator<SearchSuggestionViewState> CREATOR =
      new Parcelable.Creator<SearchSuggestionViewState>() {
        @Override
        public SearchSuggestionViewState createFromParcel(Parcel source) {
          return new SearchSuggestionViewState(source);
        }

        @Override
        public SearchSuggestionViewState[] newArray(int size) {
          return new SearchSuggestionViewState[size];
        }
      };
}
