/*
 * Timing variants that courier and parcel-terminal types are mapped onto before text is built.
 */
package com.raldarel.android.core.views.delivery.options

enum class ProductDeliveryVariantType { TODAY, TOMORROW, SOON }
