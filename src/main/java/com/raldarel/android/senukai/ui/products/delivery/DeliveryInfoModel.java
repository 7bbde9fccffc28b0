/*
 * Holds the delivery screen's data in final fields, filled either directly by the constructor or
 * by create, which turns a possibly null variant and option list into non-null values.
 * hasInfoFooter reads the list without a null check, so it relies on the list set at construction
 * being non-null.
 */
package com.raldarel.android.senukai.ui.products.delivery;

import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.data.models.response.products.Inventory;
import com.raldarel.android.senukai.data.models.response.products.Variant;

import java.util.ArrayList;
import java.util.List;

/**
 * What the delivery information screen shows: the variant's delivery options and its shipping
 * weight. The footer note is shown whenever there are options it refers to.
 */
public class DeliveryInfoModel {

    public final List<DeliveryOption> deliveryOptions;
    public final String weight;

    public DeliveryInfoModel(List<DeliveryOption> deliveryOptions, String weight) {
        this.deliveryOptions = deliveryOptions;
        this.weight = weight;
    }

    public static DeliveryInfoModel create(Variant variant, List<DeliveryOption> deliveryOptions) {
        Inventory inventory = variant != null ? variant.getInventory() : null;
        // Example: an inventory weight of 2.5 gives "2.5 kg"; no variant or no inventory gives a
        // blank weight rather than null.
        String weight = inventory != null ? inventory.getWeight() + " kg" : "";
        return new DeliveryInfoModel(
                deliveryOptions != null ? deliveryOptions : new ArrayList<>(), weight);
    }

    public List<DeliveryOption> getDeliveryOptions() {
        return deliveryOptions;
    }

    public String getWeigth() {
        return weight;
    }

    public boolean hasInfoFooter() {
        return !deliveryOptions.isEmpty();
    }
}
