/*
 * Parcelable arguments for a web view bottom sheet: a title, a URL and optional inline HTML, plus
 * auth, zoom and energy-label settings.
 */
package com.raldarel.android.core.ui.shared

import android.os.Parcelable
import com.raldarel.android.core.views.energy.model.EnergyLabelData
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewBottomSheetData(
    val title: String,
    val url: String?,
    val html: String? = null,
    val isAuthedUrl: Boolean = false,
    val isZoomEnabled: Boolean = true,
    val energyLabelData: EnergyLabelData? = null,
) : Parcelable
