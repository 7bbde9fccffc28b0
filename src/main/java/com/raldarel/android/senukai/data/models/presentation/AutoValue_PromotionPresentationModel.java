/*
 * Carries a promotion screen model: a type code, a header, promotions, products, an optional
 * category and paging numbers. writeToParcel writes them in that order, using ints for type, page
 * and nextPage, nested Parcelables for the header and category, and lists for promotions and
 * products. CREATOR reads them back in the same order and passes them positionally to the
 * constructor.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.other.PromotionHeader;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.products.Product;

import java.util.List;

final class AutoValue_PromotionPresentationModel extends $AutoValue_PromotionPresentationModel {

    public static final Parcelable.Creator<AutoValue_PromotionPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_PromotionPresentationModel>() {
        @Override
        public AutoValue_PromotionPresentationModel createFromParcel(Parcel in) {
            // The first int read is the type, and the last two are page then nextPage. Since all
            // three are ints, a misplaced read would not fail but would silently swap the values.
            return new AutoValue_PromotionPresentationModel(
                    in.readInt(),
                    in.readParcelable(PromotionPresentationModel.class
                            .getClassLoader()),
                    in.readArrayList(PromotionPresentationModel.class
                            .getClassLoader()),
                    in.readArrayList(PromotionPresentationModel.class
                            .getClassLoader()),
                    in.readParcelable(PromotionPresentationModel.class
                            .getClassLoader()),
                    in.readInt(),
                    in.readInt()
            );
        }

        @Override
        public AutoValue_PromotionPresentationModel[] newArray(int size) {
            return new AutoValue_PromotionPresentationModel[size];
        }
    };

    public AutoValue_PromotionPresentationModel(int type, PromotionHeader header,
                                         List<Promotion> promotions, List<Product> products,
                                         @Nullable CatalogTaxon category, int page, int nextPage) {
        super(type, header, promotions, products, category, page, nextPage);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(getType());
        dest.writeParcelable(getHeader(), flags);
        dest.writeList(getPromotions());
        dest.writeList(getProducts());
        // The category may be null. writeParcelable records the null, and the matching read in
        // CREATOR returns null, which fits the @Nullable parameter.
        dest.writeParcelable(getCategory(), flags);
        dest.writeInt(getPage());
        dest.writeInt(getNextPage());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
