/*
 * Turns one product delivery option into display values: the day count text, string resources
 * chosen by shipping method, the image URL, the formatted price and free or possible flags. Every
 * method reads the same non-null DeliveryOption, and its shipping method identifier decides which
 * resources and flags apply.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.TextUtils;

@AutoValue
public
abstract class DeliveryOptionPresentationModel implements Parcelable {

    public static DeliveryOptionPresentationModel create(DeliveryOption deliveryOption) {
        return new AutoValue_DeliveryOptionPresentationModel(deliveryOption);
    }
    @NonNull
    public abstract DeliveryOption getDeliveryOption();

    /**
     * An empty period is shown as a formatted zero, while isDeliveryPossible reads that same empty
     * period as delivery not being possible.
     */
    public String getDeliveryDays() {
        return TextUtils.isEmpty(getDeliveryOption().getPeriod())
            ? String.format("%d", 0)
            : getDeliveryOption().getPeriod();
    }

    @StringRes
    public int getDeliveryPeriodDayStringRes() {
        // Only the same-day and next-day couriers have an info text here; every other identifier
        // gets the empty string resource.
        switch (getDeliveryOption().getShippingMethodIdentifier()) {
            case SAME_DAY_COURIER:
                return R.string.same_day_courier_info_text;
            case NEXT_DAY_COURIER:
                return R.string.next_day_courier_info_text;
        }
        return R.string.empty_string;
    }

    @StringRes
    public int getDeliveryPeriodStringRes() {
        // Identifiers not listed in this switch fall through to the empty string resource.
        switch (getDeliveryOption().getShippingMethodIdentifier()) {
            case SAME_DAY_COURIER:
                return R.string.same_day_courier_text;
            case NEXT_DAY_COURIER:
                return R.string.next_day_courier_text;
            case COURIER:
                return R.string.country_wide_text;
            case COLLECT_IN_STORE:
                return R.string.country_wide_info_text;
            case PARCEL_TERMINAL:
                return R.string.parcel_locker_info_text;
        }
        return R.string.empty_string;
    }

    public String getImageUrl() {
        return getDeliveryOption().getImageUrl();
    }

    public String getPriceText() {
        return CurrencyUtils.formatCurrency(getDeliveryOption().getPrice());
    }

    /**
     * The same-day and next-day couriers are not counted in days; any other identifier returns
     * true.
     */
    public boolean isDeliveryCountInDays() {
        switch (getDeliveryOption().getShippingMethodIdentifier()) {
            case SAME_DAY_COURIER:
            case NEXT_DAY_COURIER:
                return false;
        }
        return true;
    }

    public boolean isDeliveryFree() {
        // A zero or negative price counts as free.
        return getDeliveryOption().getPrice() <= 0;
    }

    public boolean isDeliveryPossible() {
        return !TextUtils.isEmpty(getDeliveryOption().getPeriod());
    }

    public static TypeAdapter<DeliveryOptionPresentationModel> typeAdapter(Gson gson) {
        return new AutoValue_DeliveryOptionPresentationModel.GsonTypeAdapter(gson);
    }

}
