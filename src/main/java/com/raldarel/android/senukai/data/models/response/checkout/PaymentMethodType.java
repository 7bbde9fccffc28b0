/*
 * Maps a payment method identifier string to a shared PaymentMethodType that holds a numeric type
 * id and a display name taken from string resources. get checks a static cache and calls create
 * only on a miss. create picks the type, builds the instance and stores it, so later calls with
 * the same identifier return that same object with the name resolved on its first use. Any
 * identifier other than the two known ones becomes TYPE_OTHER and is cached under its own key.
 */
package com.raldarel.android.senukai.data.models.response.checkout;

import android.content.Context;

import androidx.annotation.IntDef;
import androidx.collection.ArrayMap;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ResourceUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class PaymentMethodType {

    private static final String IDENTIFIER_TYPE_CREDIT_CARD = "credit_card";
    private static final String IDENTIFIER_TYPE_BANKLINK = "banklink";

    public static final int TYPE_CREDIT_CARD = 1;
    public static final int TYPE_BANK_LINK = 2;
    public static final int TYPE_OTHER = 3;

    /**
     * Keyed by the raw identifier. Entries are never removed, so the map holds one entry per
     * distinct identifier seen.
     */
    private static final Map<String, PaymentMethodType> cache = new ArrayMap<>();

    @PaymentMethodTypeId
    private final int id;
    private final String name;

    private PaymentMethodType(@PaymentMethodTypeId int id, String name) {
        this.id = id;
        this.name = name;
    }

    private static PaymentMethodType create(Context context, String identifier) {
        PaymentMethodType type;
        // A null identifier ends in a NullPointerException, because switching on a null String
        // throws.
        switch (identifier) {
            case IDENTIFIER_TYPE_CREDIT_CARD:
                type = new PaymentMethodType(
                        TYPE_CREDIT_CARD,
                        ResourceUtils.getString(context, R.string.credit_card)
                );
                break;
            case IDENTIFIER_TYPE_BANKLINK:
                type = new PaymentMethodType(
                        TYPE_BANK_LINK,
                        ResourceUtils.getString(context, R.string.bank_link)
                );
                break;
            default:
                type = new PaymentMethodType(
                        TYPE_OTHER,
                        ResourceUtils.getString(context, R.string.other)
                );
                break;
        }
        // The instance is stored before it is returned, so the next get for this identifier skips
        // the resource lookup. For example, "banklink" yields id 2 with the bank_link string.
        cache.put(identifier, type);
        return type;
    }

    public static PaymentMethodType get(Context context, String identifier) {
        PaymentMethodType type = cache.get(identifier);
        if (type == null) {
            type = create(context, identifier);
        }
        return type;

    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Source-only marker for lint: an int passed as a type id must be one of the three constants,
     * and flag = false means they are not combined as bits.
     */
    @IntDef(flag = false, value = {
            TYPE_CREDIT_CARD,
            TYPE_BANK_LINK,
            TYPE_OTHER
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface PaymentMethodTypeId {
    }
}
