/*
 * Describes a payment option: an id, texts, image URLs, a type string and a bank-link flag, built
 * through the Builder, Gson or a Parcel. Besides server data, bankLink builds a local entry with a
 * fixed id and localized texts. compareOrder ranks two methods first by the id of their
 * PaymentMethodType, resolved from the type string with a Context, and then by their own ids.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.content.Context;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.raldarel.android.senukai.R;

@AutoValue
public abstract class PaymentMethod implements Parcelable {

    /**
     * Exposes the package-private parcel creator to other packages. It is a raw type, so the
     * results need a cast.
     */
    public static final Parcelable.Creator PARCELABLE_CREATOR =
            AutoValue_PaymentMethod.CREATOR;
    /**
     * A fixed id given to the locally built bank-link entry so that it can be recognized by id.
     */
    public static final int PAYMENT_METHOD_BANK_LINK_ID = 9999;
    public static final String PAYMENT_METHOD_IDENTIFIER_SWEDBANK_BANKLINK =
            "SWEDBANK_BANKLINK";

    /**
     * id and the bank-link flag are primitives preset to 0 and false, while the nullable strings
     * may remain unset.
     */
    public static Builder builder() {
        return new $$AutoValue_PaymentMethod.Builder()
                .id(0)
                .bankLink(false);
    }

    public static TypeAdapter<PaymentMethod> typeAdapter(Gson gson) {
        return new $AutoValue_PaymentMethod.GsonTypeAdapter(gson);
    }

    public static PaymentMethod empty() {
        return builder().build();
    }

    /**
     * Name and description both use the same string resource, and the Context is needed only to
     * resolve it.
     */
    public static PaymentMethod bankLink(Context context) {
        return builder()
                .id(PAYMENT_METHOD_BANK_LINK_ID)
                .name(context.getString(R.string.payment_type_bank_link))
                .description(context.getString(R.string.payment_type_bank_link))
                .bankLink(false)
                .build();
    }

    public abstract long getId();

    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract String getIdentifier();

    @Nullable
    public abstract String getType();

    @Nullable
    @SerializedName("image_url")
    public abstract String getImageUrl();

    @Nullable
    @SerializedName("mobile_image_url")
    public abstract String getMobileImageUrl();

    @SerializedName("banklink")
    public abstract boolean isBankLink();

    /**
     * Delegates to PaymentMethodType.get with the raw type string, which may be null.
     */
    public PaymentMethodType getPaymentMethodType(Context context) {
        return PaymentMethodType.get(context, getType());
    }

    /**
     * Returns -1, 0 or 1 like a Comparator; for example, if both types have id 2, methods with ids
     * 5 and 7 give -1. Comparing with < and > avoids the overflow that subtracting longs could
     * cause.
     */
    public int compareOrder(PaymentMethod second, Context context) {
        PaymentMethodType firstType = this.getPaymentMethodType(context);
        PaymentMethodType secondType = second.getPaymentMethodType(context);

        if (firstType.getId() < secondType.getId()) {
            return -1;
        } else if (firstType.getId() > secondType.getId()) {
            return 1;
        } else {
            if (this.getId() < second.getId()) {
                return -1;
            } else if (this.getId() > second.getId()) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder description(String description);

        public abstract Builder identifier(String identifier);

        public abstract Builder type(String type);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder mobileImageUrl(String mobileImageUrl);

        public abstract Builder bankLink(boolean bankLink);

        public abstract PaymentMethod build();
    }
}
