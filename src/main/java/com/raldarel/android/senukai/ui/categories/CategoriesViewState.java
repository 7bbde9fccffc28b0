/*
 * Holds the stack of categories the user has walked through, so the categories screen can restore
 * its position and title. Navigation pushes a CategoryModel on entry and pops on back, and the top
 * of the stack is always the current category. Saving hands the whole object to StateStorage,
 * keyed by its class, instead of writing it into the Bundle. Restoring takes it back from there.
 * The class is also Parcelable, and only the stack is written.
 */
package com.raldarel.android.senukai.ui.categories;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;
import com.raldarel.android.senukai.base.StateStorage;
import com.raldarel.android.senukai.utils.parcel.ParcelableStack;


public class CategoriesViewState implements RestorableParcelableViewState<CategoriesView> {

  public ParcelableStack<CategoryModel> categoryStack = new ParcelableStack<>();

  public CategoriesViewState(Parcel in) {
    // Replaces the empty default stack with the one read from the parcel, matching what
    // writeToParcel writes.
    categoryStack = in.readParcelable(ParcelableStack.class.getClassLoader());
  }

  public CategoriesViewState() {
  }

  @Nullable
  public CategoryModel peakCategory() {
    if (!categoryStack.isEmpty()) {
      return categoryStack.peek();
    }
    return null;
  }

  /**
   * Removes the current category and returns the one below it, if any.
   */
  @Nullable
  public CategoryModel popCategory() {
    // Example: with stack [A, B], B is removed and A is returned. With stack [A], A is removed and
    // null is returned, which leaves the stack empty.
    if (!categoryStack.isEmpty()) {
      categoryStack.pop();
      if (!categoryStack.isEmpty()) {
        return categoryStack.peek();
      }
    }
    return null;
  }

  public void pushCategory(CategoryModel categoryModel) {
    categoryStack.push(categoryModel);
  }

  @Override
  public RestorableViewState<CategoriesView> restoreInstanceState(Bundle bundle) {
    // A null bundle means there is no saved state, so nothing is taken from StateStorage.
    return bundle == null ? null : (RestorableViewState<CategoriesView>) StateStorage.pop(getClass());
  }

  @Override
  public void saveInstanceState(@NonNull Bundle outState) {
    StateStorage.push(getClass(), this);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(categoryStack, flags);
  }

  @Override
  public void apply(CategoriesView view, boolean retained) {
    // Only the title is reapplied. With an empty stack the view keeps whatever title it already
    // shows.
    CategoryModel currentCategory = peakCategory();
    if (currentCategory != null) {
      view.showTitle(currentCategory.getName());
    }
  }

  public static final Parcelable.Creator<CategoriesViewState> CREATOR = new Parcelable.Creator<CategoriesViewState>() {
    @Override
    public CategoriesViewState createFromParcel(Parcel source) {
      return new CategoriesViewState(source);
    }

    @Override
    public CategoriesViewState[] newArray(int size) {
      return new CategoriesViewState[size];
    }
  };
}
