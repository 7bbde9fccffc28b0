/*
 * Immutable, parcelable list of orders, built through builder, from a list with create, or as
 * empty.
 */
package com.raldarel.android.senukai.data.models.presentation;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.raldarel.android.senukai.data.models.response.order.Order;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class OrdersPresentationModel implements Parcelable {

    /**
     * Presetting an empty list means empty() and any builder left without orders still build, and
     * keeps getOrders non-null for hasData.
     */
    public static Builder builder() {
        return new AutoValue_OrdersPresentationModel.Builder()
            .orders(Collections.emptyList());
    }

    public static OrdersPresentationModel create(List<Order> orders) {
        return builder()
            .orders(orders)
            .build();
    }

    public static OrdersPresentationModel empty() {
        return builder().build();
    }

    public abstract List<Order> getOrders();

    /**
     * True once at least one order is present.
     */
    public boolean hasData() {
        return getOrders().size() > 0;
    }

    public static TypeAdapter<OrdersPresentationModel> typeAdapter(Gson gson) {
        return new AutoValue_OrdersPresentationModel.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder orders(List<Order> orders);

        public abstract OrdersPresentationModel build();
    }

}
