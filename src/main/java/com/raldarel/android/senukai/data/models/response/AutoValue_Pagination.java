/*
 * Lets a Pagination travel in an Android Parcel. writeToParcel stores its six int properties in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.raldarel.android.senukai.data.models.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Pagination.
 */
final class AutoValue_Pagination extends $AutoValue_Pagination {
  public static final Parcelable.Creator<AutoValue_Pagination> CREATOR = new Parcelable.Creator<AutoValue_Pagination>() {
    @Override
    @SuppressWarnings("unchecked")
    public AutoValue_Pagination createFromParcel(Parcel in) {
      // The six reads are positional: the first becomes totalCount and the last itemsPerPage,
      // matching writeToParcel. Reordering either side swaps values with no error.
      return new AutoValue_Pagination(
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt(),
          in.readInt());
    }

    @Override
    public AutoValue_Pagination[] newArray(int size) {
      return new AutoValue_Pagination[size];
    }
  };

  AutoValue_Pagination(
      int totalCount,
      int totalPages,
      int previousPage,
      int currentPage,
      int nextPage,
      int itemsPerPage) {
    super(totalCount, totalPages, previousPage, currentPage, nextPage, itemsPerPage);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(getTotalCount());
    dest.writeInt(getTotalPages());
    dest.writeInt(getPreviousPage());
    dest.writeInt(getCurrentPage());
    dest.writeInt(getNextPage());
    dest.writeInt(getItemsPerPage());
  }

  @Override
  public int describeContents() {
    // Returns 0: no file descriptors are written, so no content flags are reported.
    return 0;
  }
}
