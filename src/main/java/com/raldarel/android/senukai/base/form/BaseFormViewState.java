/*
 * Holds the form's current items so the rows can be restored after recreation. It can be saved
 * into a Bundle under KEY_ITEMS or written to a Parcel, and apply pushes the stored list back
 * through view.setItems.
 */
package com.raldarel.android.senukai.base.form;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableParcelableViewState;

import java.util.ArrayList;
import java.util.List;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class BaseFormViewState
    implements RestorableParcelableViewState<BaseFormView> {

  public static final Parcelable.Creator<BaseFormViewState> CREATOR =
      new Parcelable.Creator<BaseFormViewState>() {
        @Override
        public BaseFormViewState createFromParcel(Parcel source) {
          return new BaseFormViewState(source);
        }

        @Override
        public BaseFormViewState[] newArray(int size) {
          return new BaseFormViewState[size];
        }
      };

  private static final String KEY_ITEMS = "key.items";

  private List<FormItem> items;

  @SuppressWarnings("WeakerAccess")
  public BaseFormViewState(Parcel in) {
    // Reads the list in the form writeToParcel writes it, using FormItem's class loader so the
    // items can be unparcelled.
    this.items = in.readArrayList(FormItem.class.getClassLoader());
  }

  public void addItems(List<FormItem> newItems) {
    // The no-argument constructor leaves items null, so the list is created on the first add.
    if (items == null) {
      items = new ArrayList<>();
    }
    items.addAll(newItems);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public RestorableViewState<BaseFormView> restoreInstanceState(
      Bundle in) {
    if (in == null) {
      // A null bundle returns null and leaves the current items untouched.
      return null;
    }
    items = in.getParcelableArrayList(KEY_ITEMS);
    return this;
  }

  @Override
  public void saveInstanceState(@NonNull Bundle out) {
    out.putParcelableArrayList(KEY_ITEMS, (ArrayList<FormItem>) items);
  }

  public void setItems(List<FormItem> newData) {
    this.items = newData;
  }

  @Override
  public void writeToParcel(Parcel dest,
                            int flags) {
    dest.writeList(items);
  }

  @Override
  public void apply(BaseFormView view,
                    boolean retained) {
    // Restoring replays the whole list through setItems, which in the fragment replaces the
    // adapter's contents and resets this state's list.
    view.setItems(items);
  }

  public BaseFormViewState() {}
}
