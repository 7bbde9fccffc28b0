/*
 * Maps nine billing option types to their paramValue strings. The strings are fixed in each
 * constructor call, so renaming a constant leaves its string unchanged.
 */
package com.raldarel.android.core.data.analytics.checkout

enum class CheckoutAnalyticsConstantsBillingOptionSelectedBillingOptionTypeValue(val paramValue: String) {
    ELECTRONIC_BANKING("electronic_banking"),
    WORDLINE("wordline"),
    PAYMENT_UPON_RECEIPTION("payment_upon_receiption"),
    MOKI3("moki3"),
    LATEKO("lateko"),
    INBANK_LV("inbank_lv"),
    MOKILIZINGAS("mokilizingas"),
    WIRE_TRANSFER("wire_transfer"),
    KLIX_PAY_LATER("klix_pay_later");
}
