/*
 * Holds the category list and current page for the category screen so they survive rotation and
 * process death, either through a Bundle or as a Parcelable. The activity writes to it on every
 * setData and every page swipe. apply pushes the stored list and page back into the view, which
 * then refreshes the adapter, the pager and the title.
 */
package com.raldarel.android.senukai.ui.advert;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdvertCategoryActivityViewState implements
    RestorableParcelableViewState<AdvertCategoryActivityView> {

  @Inject
  public AdvertCategoryActivityViewState() {
  }

  /**
   * Bundle keys used only by saveInstanceState and restoreInstanceState.
   */
  private static final String CATEGORIES = "key.categories";
  private static final String POSITION = "key.position";

  public ArrayList<AdvertCategory> categories = new ArrayList<>();
  public int position = 0;

  public void setData(List<AdvertCategory> data, int position) {
    // Copies the incoming list, so later changes to the caller's list do not alter the saved
    // state.
    this.categories = new ArrayList<>(data);
    setPosition(position);
  }

  /**
   * Returns the live list, not a copy.
   */
  public List<AdvertCategory> getCategories() {
    return categories;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  public int getPosition() {
    return position;
  }

  @Override
  public AdvertCategoryActivityViewState restoreInstanceState(
      Bundle in) {
    // A null bundle returns null instead of this object.
    if (in == null) {
      return null;
    }
    categories = in.getParcelableArrayList(CATEGORIES);
    position = in.getInt(POSITION);
    return this;
  }

  @Override
  public void saveInstanceState(@NonNull Bundle out) {
    out.putParcelableArrayList(CATEGORIES, categories);
    out.putInt(POSITION, position);
  }


  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The list is written with writeValue and the position after it, and the Parcel constructor
    // reads them back in the same order, so the two must change together.
    dest.writeValue(this.categories);
    dest.writeInt(this.position);
  }

  public AdvertCategoryActivityViewState(Parcel in) {
    this.categories = (ArrayList<AdvertCategory>) in.readValue(
        AdvertCategoryActivityViewState.class.getClassLoader());
    this.position = in.readInt();
  }

  public static final Parcelable.Creator<AdvertCategoryActivityViewState> CREATOR =
      new Parcelable.Creator<AdvertCategoryActivityViewState>() {
        @Override
        public AdvertCategoryActivityViewState createFromParcel(Parcel source) {
          return new AdvertCategoryActivityViewState(source);
        }

        @Override
        public AdvertCategoryActivityViewState[] newArray(int size) {
          return new AdvertCategoryActivityViewState[size];
        }
      };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void apply(AdvertCategoryActivityView view, boolean retained) {
    // Restores the list and the page in one call, and the retained flag is not used.
    view.setData(categories, position);
  }


}
