/*
 * Fills a delivery method summary card from one DeliveryMethodViewData: a delivery-info row with a
 * title, a remotely loaded icon, a label and a description read from a string resource, then a
 * variant row with a label, an icon and an optional description. Whether the variant description
 * has text decides three things together: whether the description is shown, which view the variant
 * label and icon attach their bottoms to, and the card's minimum height. Call setContentInfo again
 * whenever the data changes, since nothing is kept between calls.
 */
package com.raldarel.android.checkout.delivery.ui.summary.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import com.bumptech.glide.Glide
import com.raldarel.android.senukai.R
import databinding.CheckoutDeliveryMethodViewBinding
import extensions.dpToPx
import model.DeliveryMethodViewData
import extensions.drawable as loadDrawable
import utils.StringUtils

class CheckoutDeliveryMethodView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Inflated into this layout at construction, so every child view exists before setContentInfo
     * runs.
     */
    val binding: CheckoutDeliveryMethodViewBinding =
        CheckoutDeliveryMethodViewBinding.inflate(LayoutInflater.from(context), this)

    fun setContentInfo(viewData: DeliveryMethodViewData) {
        with(binding) {
            deliveryInfoTitle.text = viewData.deliveryInfo.title

            Glide.with(root)
                .load(viewData.deliveryInfo.iconUrl)
                .into(deliveryInfoIconIv)

            val label = viewData.deliveryInfo.label
            deliveryInfoLabel.text = label
            val description = context.getString(viewData.descriptionResId)
            deliveryInfoDescriptionLabel.text = description

            deliveryVariantLabel.text = viewData.variantLabel

            // A remote URL wins over the resource icon; when both are null, setImageDrawable
            // receives null and clears any image left from an earlier call.
            if (viewData.iconUrl != null) {
                Glide.with(root)
                    .load(viewData.iconUrl)
                    .into(deliveryVariantIconIv)
            } else {
                deliveryVariantIconIv.setImageDrawable(
                    viewData.iconResId?.let { context.loadDrawable(it) }
                )
            }

            // Computed once and reused below, so visibility, constraints and minimum height cannot
            // disagree.
            val hasDescription = StringUtils.hasText(viewData.variantDescription)
            deliveryVariantDescriptionLabel.visibility = if (hasDescription) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The text is set even when the label is hidden.
            deliveryVariantDescriptionLabel.text = viewData.variantDescription
            deliveryVariantDescriptionLabel.setTextColor(
                if (viewData.isHighlighted) {
                    deliveryVariantDescriptionLabel.context.getColor(R.color.monza)
                } else {
                    deliveryVariantDescriptionLabel.context.getColor(R.color.nevada)
                }
            )

            // With a description, the label and icon bottoms attach to barrierDeliveryInfoLabel;
            // without one, to spDeliveryInfoBottomMargin, so the row stays compact.
            listOf(deliveryVariantLabel, deliveryVariantIconIv)
                .forEach { view ->
                    view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        bottomToBottom = if (hasDescription) {
                            R.id.barrierDeliveryInfoLabel
                        } else {
                            R.id.spDeliveryInfoBottomMargin
                        }
                    }
                }

            // The values are dp, not resource ids; for example, no description gives 44, which
            // dpToPx converts to pixels for csDeliveryInfo.
            val minHeightRes = if (hasDescription) 76 else 44
            csDeliveryInfo.minHeight = minHeightRes.dpToPx()
        }
    }
}
