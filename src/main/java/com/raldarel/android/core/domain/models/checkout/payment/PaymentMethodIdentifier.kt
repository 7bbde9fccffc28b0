/*
 * Marks payment method identifier types and requires them to be Java Serializable.
 */
package com.raldarel.android.core.domain.models.checkout.payment

import java.io.Serializable

interface PaymentMethodIdentifier : Serializable
