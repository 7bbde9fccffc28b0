/*
 * Turns each PickUpPointInfoState into view updates on the sheet's binding and acts on its one-off
 * event. The collector holds the sheet itself, so it can reach the sheet's binding, dialog,
 * strings and activity. It should therefore be used only while the sheet's view exists, which the
 * sheet's lifecycle-bound collection provides. Text rows are shown when non-empty and hidden
 * otherwise. The progress bar tracks loading or submitting. An event either publishes a fragment
 * result and closes the sheet, shows an error dialog, or just closes the sheet.
 */
package com.raldarel.android.checkout.delivery.ui.pickup.info

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.raldarel.android.core.exception.RetryRequestType
import com.raldarel.android.senukai.R
import dialog.DialogUtils
import formatting.PriceFormatter
import kotlinx.coroutines.flow.FlowCollector
import utils.StringUtils

// Renders each emitted state into the bottom sheet views.
class PickUpPointInfoStateCollector(
    private val bottomSheet: PickUpPointInfoBottomSheet
) : FlowCollector<PickUpPointInfoState> {
    override suspend fun emit(value: PickUpPointInfoState) {
        val info = value.info

        with(bottomSheet.binding) {

            bottomSheetPickUpPointInfoIvNameIcon.run {
                // With a URL, Glide loads it centred and caches the fetched data on disk. Without
                // one, any pending load is cleared and the drawable emptied, so an image from an
                // earlier state does not stay on screen.
                if (StringUtils.isNotEmpty(info?.imageUrl)) {
                    Glide.with(this)
                        .load(info?.imageUrl)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(this)
                } else {
                    Glide.with(this).clear(this)
                    setImageDrawable(null)
                }
            }

            bottomSheetPickUpPointInfoTvName.run {
                // Plain let, not ?.let, runs even when info is null, so a missing name hides the
                // row and clears its text instead of leaving old text.
                info?.name.let {
                    visibility = if (StringUtils.isNotEmpty(it)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = it
                }
            }

            bottomSheetPickUpPointInfoTvAddress.run {
                info?.address.let {
                    visibility = if (StringUtils.isNotEmpty(it)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = it
                }
            }

            bottomSheetPickUpPointInfoTvDeliveryPrice.run {
                // When info is null the chained let receives null and the price row is hidden.
                // Otherwise the formatted price is inserted into the string resource.
                info?.let {
                    bottomSheet.getString(
                        R.string.pick_up_point_pristatymo_kaine,
                        PriceFormatter.format(it.deliveryPrice)
                    )
                }.let { deliveryPriceText ->
                    visibility = if (StringUtils.isNotEmpty(deliveryPriceText)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = deliveryPriceText
                }
            }

            info?.workingHours.let {
                // The icon and the text share one visibility rule, so the icon never shows without
                // working-hours text.
                bottomSheetPickUpPointInfoIvWorkingHoursIcon.visibility = if (StringUtils.isNotEmpty(it)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                bottomSheetPickUpPointInfoTvWorkingHours.run {
                    visibility = if (StringUtils.isNotEmpty(it)) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    text = it
                }
            }

            // One progress bar covers both the initial load and the confirm submission.
            bottomSheetPickUpPointInfoPb.isVisible = value.isLoading || value.isSubmitting
            // Handling runs only when consume() returns the event, so each branch acts on what
            // that call yields rather than on the raw field.
            value.event?.consume()?.let { event ->
                when (event) {
                    is PickUpPointInfoEvent.Confirmed -> {
                        // The empty bundle is sent under this key on the activity's fragment
                        // manager. A listener there learns only that confirmation happened, and
                        // this is sent before the sheet is dismissed.
                        bottomSheet.requireActivity().supportFragmentManager.setFragmentResult(
                            "requestKeyPickUpPointInfoResult",
                            bundleOf()
                        )
                        bottomSheet.dialog?.dismiss()
                    }

                    is PickUpPointInfoEvent.Error -> {
                        // The retry type is passed only for retryable errors. Its retry returns
                        // through the sheet's onRetryEvent, while non-retryable errors also close
                        // the sheet.
                        DialogUtils.showError(
                            bottomSheet,
                            event.message,
                            RetryRequestType.FETCH_CHECKOUT.takeIf { event.isRetryable }
                        )
                        if (!event.isRetryable) {
                            bottomSheet.dialog?.dismiss()
                        }
                    }

                    // Close dismisses the sheet without sending the fragment result.
                    PickUpPointInfoEvent.Close -> {
                        bottomSheet.dialog?.dismiss()
                    }
                }
            }
        }
    }
}
