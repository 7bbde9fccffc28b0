/*
 * Groups the type aliases for checkout analytics values under one nested object per event, so a
 * caller can write CheckoutAnalyticsConstants.Pay.ContextValue in place of the long flat name. An
 * alias makes no new type; each one names the same class as its target.
 */
package com.raldarel.android.core.data.analytics.checkout

/**
 * The analytics constants by event: each event's values, kept in their own files.
 */
object CheckoutAnalyticsConstants {
    object AddDiscountCode {
        typealias ContextValue = CheckoutAnalyticsConstantsAddDiscountCodeContextValue
    }
    /**
     * This event has two aliases: the billing option's type as well as its context.
     */
    object BillingOptionSelected {
        typealias BillingOptionTypeValue = CheckoutAnalyticsConstantsBillingOptionSelectedBillingOptionTypeValue
        typealias ContextValue = CheckoutAnalyticsConstantsBillingOptionSelectedContextValue
    }
    object BillingOptionSubmitted {
        typealias ContextValue = CheckoutAnalyticsConstantsBillingOptionSubmittedContextValue
    }
    object ItemDelete {
        typealias ContextValue = CheckoutAnalyticsConstantsItemDeleteContextValue
    }
    object JuridicalPersonSelected {
        typealias ContextValue = CheckoutAnalyticsConstantsJuridicalPersonSelectedContextValue
    }
    object Pay {
        typealias ContextValue = CheckoutAnalyticsConstantsPayContextValue
    }
    /**
     * As with BillingOptionSelected, the option's type comes with the context.
     */
    object ShippingOptionSelected {
        typealias ContextValue = CheckoutAnalyticsConstantsShippingOptionSelectedContextValue
        typealias ShippingOptionTypeValue = CheckoutAnalyticsConstantsShippingOptionSelectedShippingOptionTypeValue
    }
    object ShippingOptionSubmitted {
        typealias ContextValue = CheckoutAnalyticsConstantsShippingOptionSubmittedContextValue
    }
}
