/*
 * Parcelable form of Product, which writes its seventeen fields in one fixed order and reads them
 * back in that order through CREATOR. The primitive id and hasManyVariants are written directly
 * and nullable strings go behind an int presence flag. The variant, attribute, info tag, store
 * supply, delivery option and category lists use writeList, and the nested defaultVariant,
 * ARProduct, energyLabel and discountCoupon objects use writeParcelable, so a parceled Product
 * carries its variants along with each variant's inventory and pricing.
 */
package com.raldarel.android.senukai.data.models.response.products;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.ar.ARProduct;

import java.util.List;

final class AutoValue_Product extends $AutoValue_Product {

    public static final Parcelable.Creator<AutoValue_Product> CREATOR
            = new Parcelable.Creator<AutoValue_Product>() {
        @Override
        public AutoValue_Product createFromParcel(Parcel in) {
            // Arguments follow the constructor's parameter order, which must line up with the
            // write order; for example, the seventh write is defaultVariant via writeParcelable,
            // so the seventh read is readParcelable. Every nested read uses Product's class loader
            // to resolve the element and object classes.
            return new AutoValue_Product(
                    in.readLong(),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Product.class.getClassLoader()),
                    in.readArrayList(Product.class.getClassLoader()),
                    in.readInt() == 1,
                    in.readParcelable(Product.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    in.readArrayList(Product.class.getClassLoader()),
                    in.readArrayList(Product.class.getClassLoader()),
                    in.readArrayList(Product.class.getClassLoader()),
                    in.readArrayList(Product.class.getClassLoader()),
                    in.readParcelable(Product.class.getClassLoader()),
                    in.readParcelable(Product.class.getClassLoader()),
                    in.readParcelable(Product.class.getClassLoader()),
                    (in.readInt() == 0) ? in.readString() : null,
                    (in.readInt() == 0) ? in.readString() : null);
        }

        @Override
        public AutoValue_Product[] newArray(int size) {
            return new AutoValue_Product[size];
        }
    };

    public AutoValue_Product(
            long id,
            @Nullable String name,
            @Nullable String description,
            @Nullable List<Variant> variants,
            @Nullable List<Attribute> attributes,
            boolean hasManyVariants,
            @Nullable Variant defaultVariant,
            @Nullable String shareUrl,
            @Nullable List<InfoTag> infoTags,
            @Nullable List<StoreSupply> storeSupply,
            @Nullable List<DeliveryOption> deliveryOptions,
            @Nullable List<Category> categories,
            @Nullable ARProduct ARProduct,
            @Nullable EnergyLabel energyLabel,
            @Nullable DiscountCoupon discountCoupon,
            @Nullable String createdAt,
            @Nullable String updatedAt) {
        super(id, name, description, variants, attributes, hasManyVariants, defaultVariant,
                shareUrl, infoTags, storeSupply, deliveryOptions, categories, ARProduct,
                energyLabel, discountCoupon, createdAt, updatedAt);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(getId());
        if (getName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getName());
        }
        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getDescription());
        }
        // Lists get no presence flag of their own, because writeList encodes a null list and
        // readArrayList returns null for it.
        dest.writeList(getVariants());
        dest.writeList(getAttributes());
        // The boolean travels as an int, 1 for true and 0 for false, and createFromParcel treats
        // only 1 as true.
        dest.writeInt(getHasManyVariants() ? 1 : 0);
        // writeParcelable records the object's class name before its contents, which lets
        // readParcelable rebuild a Variant, ARProduct, EnergyLabel or DiscountCoupon from just a
        // class loader; it also accepts null without a separate flag.
        dest.writeParcelable(getDefaultVariant(), flags);
        if (getShareUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getShareUrl());
        }
        dest.writeList(getInfoTags());
        dest.writeList(getStoreSupply());
        dest.writeList(getDeliveryOptions());
        dest.writeList(getCategories());
        dest.writeParcelable(getARProduct(), flags);
        dest.writeParcelable(getEnergyLabel(), flags);
        dest.writeParcelable(getDiscountCoupon(), flags);
        if (getCreatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getCreatedAt());
        }
        if (getUpdatedAt() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(getUpdatedAt());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
