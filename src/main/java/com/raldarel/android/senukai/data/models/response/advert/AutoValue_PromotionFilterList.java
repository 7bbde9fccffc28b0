/*
 * Parcelable form of PromotionFilterList, whose only content is the filter list: writeToParcel
 * writes it with writeList and CREATOR reads it back with readArrayList.
 */
package com.raldarel.android.senukai.data.models.response.advert;

import android.os.Parcel;

import java.util.List;

final class AutoValue_PromotionFilterList extends $AutoValue_PromotionFilterList {
    public static final Creator<AutoValue_PromotionFilterList> CREATOR = new Creator<AutoValue_PromotionFilterList>() {
        @Override
        public AutoValue_PromotionFilterList createFromParcel(Parcel in) {
            // PromotionFilterList's class loader lets the PromotionFilter elements be recreated
            // from their Parcelable form.
            return new AutoValue_PromotionFilterList(in.readArrayList(PromotionFilterList.class.getClassLoader()));
        }

        @Override
        public AutoValue_PromotionFilterList[] newArray(int size) {
            return new AutoValue_PromotionFilterList[size];
        }
    };

    public AutoValue_PromotionFilterList(List<PromotionFilter> filters) {
        super(filters);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getFilters());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
