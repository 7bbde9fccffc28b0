/*
 * Parcelable form of PromotionList, a page of Promotion items with its Pagination. writeToParcel
 * writes the pagination first and then the item list, and CREATOR reads them in that same order,
 * so the two sides must change together.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;

import com.raldarel.android.senukai.data.models.response.Pagination;

import java.util.List;

final class AutoValue_PromotionList extends $AutoValue_PromotionList {
    public static final Creator<AutoValue_PromotionList> CREATOR = new Creator<AutoValue_PromotionList>() {
        @Override
        public AutoValue_PromotionList createFromParcel(Parcel in) {
            return new AutoValue_PromotionList(
                    in.<Pagination>readParcelable(PromotionList.class.getClassLoader()),
                    in.readArrayList(PromotionList.class.getClassLoader()));
        }

        @Override
        public AutoValue_PromotionList[] newArray(int size) {
            return new AutoValue_PromotionList[size];
        }
    };

    public AutoValue_PromotionList(Pagination pagination, List<Promotion> items) {
        super(pagination, items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(getPagination(), flags);
        dest.writeList(getItems());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
