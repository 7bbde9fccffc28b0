/*
 * Carries cart items, a total price and optional error and warning messages across a Parcel.
 * writeToParcel writes the items, then the total as a double, then errors and warnings. CREATOR
 * reads them back in exactly that order into the constructor.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.cart.CartItem;

import java.util.List;

final class AutoValue_CartPresentationModel extends $AutoValue_CartPresentationModel {

    public static final Parcelable.Creator<AutoValue_CartPresentationModel> CREATOR
            = new Parcelable.Creator<AutoValue_CartPresentationModel>() {
        @Override
        public AutoValue_CartPresentationModel createFromParcel(Parcel in) {
            // readDouble returns a primitive that is boxed into the Double totalPrice parameter,
            // so a restored model never has a null total.
            return new AutoValue_CartPresentationModel(
                    in.readArrayList(CartPresentationModel.class.getClassLoader()),
                    in.readDouble(),
                    in.readArrayList(CartPresentationModel.class.getClassLoader()),
                    in.readArrayList(CartPresentationModel.class.getClassLoader())
            );
        }

        @Override
        public AutoValue_CartPresentationModel[] newArray(int size) {
            return new AutoValue_CartPresentationModel[size];
        }
    };

    public AutoValue_CartPresentationModel(List<CartItem> cartItems, Double totalPrice,
                                    @Nullable List<String> errors, @Nullable List<String> warnings) {
        super(cartItems, totalPrice, errors, warnings);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(getCartItems());
        // getTotalPrice() is unboxed to a primitive double here, so the total must be non-null
        // when the model is parceled.
        dest.writeDouble(getTotalPrice());
        dest.writeList(getErrors());
        dest.writeList(getWarnings());
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
