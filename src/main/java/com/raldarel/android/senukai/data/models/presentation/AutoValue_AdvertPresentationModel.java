/*
 * Moves the advert screen model through a Parcel: slider URLs, categories, a current list index,
 * list names, item lists, slider items and AR promos. writeToParcel writes the seven values in one
 * fixed order. CREATOR reads them back in that same order and passes them positionally to the
 * constructor. Adding, removing or reordering a field means changing both places together, or
 * values land in the wrong slots.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.AdvertItemList;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.data.models.response.ar.ARPromo;

import java.util.List;

final class AutoValue_AdvertPresentationModel extends $AutoValue_AdvertPresentationModel {

    public static final Parcelable.Creator<AutoValue_AdvertPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_AdvertPresentationModel>() {
        @Override
        public AutoValue_AdvertPresentationModel createFromParcel(Parcel in) {
            // Each readArrayList uses this model's class loader, so list elements that are
            // Parcelables can be resolved, and a list written as null reads back as null. The
            // single int in third position is currentList.
            return new AutoValue_AdvertPresentationModel(
                    in.readArrayList(AdvertPresentationModel.class
                            .getClassLoader()),
                    in.readArrayList(AdvertPresentationModel.class
                            .getClassLoader()),
                    in.readInt(),
                    in.readArrayList(AdvertPresentationModel.class
                            .getClassLoader()),
                    in.readArrayList(AdvertPresentationModel.class
                            .getClassLoader()),
                    in.readArrayList(AdvertPresentationModel.class
                            .getClassLoader()),
                    in.readArrayList(AdvertPresentationModel.class
                            .getClassLoader())
            );
        }

        @Override
        public AutoValue_AdvertPresentationModel[] newArray(int size) {
            return new AutoValue_AdvertPresentationModel[size];
        }
    };

    public AutoValue_AdvertPresentationModel(
            @Nullable List<String> sliderUrls, @Nullable List<AdvertCategory> categories,
            int currentList, @Nullable List<String> listNames, @Nullable List<AdvertItemList> lists,
            @Nullable List<ResourceItem> sliderItems, @Nullable List<ARPromo> arPromos
    ) {
        super(sliderUrls, categories, currentList, listNames, lists, sliderItems, arPromos);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeList records each element's type, so every element in these lists must be something
        // Parcel can write, such as a String or a Parcelable.
        dest.writeList(getSliderUrls());
        dest.writeList(getCategories());
        dest.writeInt(getCurrentList());
        dest.writeList(getListNames());
        dest.writeList(getLists());
        dest.writeList(getSliderItems());
        dest.writeList(getArPromos());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
