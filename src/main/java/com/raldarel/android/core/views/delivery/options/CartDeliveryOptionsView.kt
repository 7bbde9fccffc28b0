/*
 * Fills a cart's delivery panel from a list of delivery options, split by type into home courier,
 * parcel terminal and store pickup sections. Home and parcel options each become rows of text plus
 * formatted price. Those rows fill up to three fixed slots per section by list position, with
 * unused slots hidden and a greyed not-available message shown when a section has no options.
 * Store pickup uses only the first pickup-type option and picks one of three layouts for it. The
 * layout is inflated in init, and changeAnotherCartStoreClickAction must be assigned before the
 * change-store button is tapped.
 */
package com.raldarel.android.core.views.delivery.options

import android.content.Context
import android.content.res.Resources
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.TextAppearanceSpan
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.raldarel.android.core.utils.hide
import com.raldarel.android.core.utils.makeVisible
import com.raldarel.android.core.utils.show
import com.raldarel.android.core.utils.spannable.TextAppearanceSpanFactory.FontWeightStyle
import com.raldarel.android.senukai.R
import databinding.CartDeliveryOptionsBinding
import databinding.DeliveryOptionsSectionBinding
import deliverymodel.DeliveryOption
import deliverymodel.HomeDeliveryOption
import deliverymodel.NoStorePickupOption
import deliverymodel.ParcelTerminalOption
import deliverymodel.StorePickupChangeOption
import deliverymodel.StorePickupOption
import deliveryview.ChangeStoreSpan
import deliveryview.DeliveryOptionTextHelper
import deliveryview.DeliveryOptionsBaseView
import price.format

class CartDeliveryOptionsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?
) : DeliveryOptionsBaseView(context, attrs) {

  /**
   * Inflated on first access and attached to this view as its content; init triggers that access,
   * so the child views exist from construction on.
   */
  private val binding by lazy {
    CartDeliveryOptionsBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * Read only when the button is tapped, so it must be assigned before any tap or the lateinit
   * access throws.
   */
  lateinit var changeAnotherCartStoreClickAction: () -> Unit

  init {
    binding.run {
      // The button invokes the change-store action directly.
      changeAnotherStoreButton.setOnClickListener { changeAnotherCartStoreClickAction() }
    }
  }

  /**
   * Options matching none of the type checks below are ignored.
   */
  fun bindDeliveryOptions(
    deliveryOptionTextHelper: DeliveryOptionTextHelper,
    deliveryOptions: ArrayList<DeliveryOption>
  ) {
    // filterIsInstance keeps input order, and that order later decides which slot each option
    // lands in.
    val homeDeliveryOptions = deliveryOptions.filterIsInstance<HomeDeliveryOption>()
    val parcelTerminalOptions = deliveryOptions.filterIsInstance<ParcelTerminalOption>()
    // Only the first option of any of the three pickup kinds is used. With none, no store branch
    // below runs and the store views keep whatever state they had.
    val storePickUpOption = deliveryOptions.firstOrNull {
      it is NoStorePickupOption || it is StorePickupOption || it is StorePickupChangeOption
    }

    // Binds the section views onto the root that is already inflated, so home and parcel slots
    // come from this view's own hierarchy.
    val homeBinding = DeliveryOptionsSectionBinding.bind(binding.root)
    // Null marks a section with no options, which selects the not-available branch below.
    val homeDeliveryRows = if (homeDeliveryOptions.isEmpty()) {
      null
    } else {
      homeDeliveryOptions.map { option ->
        val text = if (option.label.isNotEmpty()) {
          createLabelText(option.label)
        } else {
          // As an expression this when must cover every courier type, so a new type stops
          // compilation until it is mapped to a variant.
          deliveryOptionTextHelper.buildText(
            context,
            when (option.courierType) {
              CartCourierOptionTypeNetworkEntity.SAME_DAY_COURIER -> ProductDeliveryVariantType.TODAY
              CartCourierOptionTypeNetworkEntity.NEXT_DAY_COURIER -> ProductDeliveryVariantType.TOMORROW
              CartCourierOptionTypeNetworkEntity.COURIER -> ProductDeliveryVariantType.SOON
            },
            option.startTime,
            option.endTime
          )
        }

        DeliveryOptionRow(
          text,
          formatPrice(option.priceValue, option.priceUnit)
        )
      }
    }

    // True when at least one home option is preferred; it decides whether the rows container is
    // shown.
    val isHomeDeliveryPreferred =
      homeDeliveryOptions.isNotEmpty() && homeDeliveryOptions.any { it.isPreferred }

    // Rows fill these slots by list position, not by courier type: index 0 goes to the first
    // views, 1 to the second and 2 to the third.
    val todayHomePrice = homeBinding.homeSecondValue
    val todayHomeTime = homeBinding.homeSecondTitle
    val tomorrowHomePrice = homeBinding.homeFirstValue
    val tomorrowHomeTime = homeBinding.homeFirstTitle
    val deliveryContainer = homeBinding.homeRowsContainer
    val soonHomePrice = homeBinding.homeThirdValue
    val soonHomeTime = homeBinding.homeThirdTitle

    if (homeDeliveryRows == null) {
      homeBinding.homeNotAvailableText.run {
        setText(R.string.delivery_options_home_not_available)
        setTextColor(getNotAvailableTextColor())
        // A drawable is fetched and tinted the same grey as the text, then set at the start side;
        // if getDrawable returns null the icon step is skipped.
        AppCompatResources.getDrawable(context, R.drawable.ic_home_delivery)?.apply {
          setTint(getNotAvailableTextColor())
          setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
        }
      }
      hide(
        deliveryContainer,
        tomorrowHomeTime,
        tomorrowHomePrice,
        todayHomeTime,
        todayHomePrice,
        soonHomeTime,
        soonHomePrice
      )
    } else {
      // With options present, the container is shown only when some option is preferred; the slots
      // below are filled either way.
      deliveryContainer.isVisible = isHomeDeliveryPreferred
      // The elvis branch runs only when getRowOrNull returns null, since the run block itself
      // yields Unit.
      getRowOrNull(0, homeDeliveryRows)?.run {
        tomorrowHomeTime.text = text
        tomorrowHomePrice.text = price
      } ?: hide(tomorrowHomeTime, tomorrowHomePrice)

      getRowOrNull(1, homeDeliveryRows)?.run {
        todayHomeTime.text = text
        todayHomePrice.text = price
      } ?: hide(todayHomeTime, todayHomePrice)

      getRowOrNull(2, homeDeliveryRows)?.run {
        soonHomeTime.text = text
        soonHomePrice.text = price
      } ?: hide(soonHomeTime, soonHomePrice)
    }

    // Built the same way as the home rows, with parcel-terminal types mapped to the same three
    // variants.
    val pickupDeliveryRows = if (parcelTerminalOptions.isEmpty()) {
      null
    } else {
      parcelTerminalOptions.map { option ->
        val text = if (option.label.isNotEmpty()) {
          createLabelText(option.label)
        } else {
          deliveryOptionTextHelper.buildText(
            context,
            when (option.courierType) {
              CartParcelTerminalOptionTypeNetworkEntity.SAME_DAY_PARCEL_TERMINAL -> ProductDeliveryVariantType.TODAY
              CartParcelTerminalOptionTypeNetworkEntity.NEXT_DAY_PARCEL_TERMINAL -> ProductDeliveryVariantType.TOMORROW
              CartParcelTerminalOptionTypeNetworkEntity.PARCEL_TERMINAL -> ProductDeliveryVariantType.SOON
            },
            option.startTime,
            option.endTime
          )
        }
        DeliveryOptionRow(
          text,
          formatPrice(option.priceValue, option.priceUnit)
        )
      }
    }

    val isParcelDeliveryPreferred =
      parcelTerminalOptions.isNotEmpty() && parcelTerminalOptions.any { it.isPreferred }

    val todayParcelPrice = homeBinding.pickupSecondValue
    val todayParcelTime = homeBinding.pickupSecondTitle
    val tomorrowParcelPrice = homeBinding.pickupFirstValue
    val tomorrowParcelTime = homeBinding.pickupFirstTitle
    val parcelContainer = homeBinding.pickupRowsContainer
    val soonParcelPrice = homeBinding.pickupThirdValue
    val soonParcelTime = homeBinding.pickupThirdTitle

    // Same not-available treatment as the home section, using the post-office text and icon.
    if (pickupDeliveryRows == null) {
      val notAvailableColor = getNotAvailableTextColor()
      homeBinding.pickupNotAvailableText.run {
        setTextColor(notAvailableColor)
        setText(R.string.delivery_options_pick_up_post_office_not_available)
        AppCompatResources.getDrawable(context, R.drawable.ic_pick_up_post_office)?.apply {
          setTint(getNotAvailableTextColor())
          setCompoundDrawablesWithIntrinsicBounds(this, null, null, null)
        }
      }
      hide(
        parcelContainer,
        tomorrowParcelTime,
        tomorrowParcelPrice,
        todayParcelTime,
        todayParcelPrice,
        soonParcelTime,
        soonParcelPrice
      )
    } else {
      // As for home, the container is shown only if some parcel option is preferred.
      parcelContainer.isVisible = isParcelDeliveryPreferred
      getRowOrNull(0, pickupDeliveryRows)?.run {
        tomorrowParcelTime.text = text
        tomorrowParcelPrice.text = price
      } ?: hide(tomorrowParcelTime, tomorrowParcelPrice)

      getRowOrNull(1, pickupDeliveryRows)?.run {
        todayParcelTime.text = text
        todayParcelPrice.text = price
      } ?: hide(todayParcelTime, todayParcelPrice)

      getRowOrNull(2, pickupDeliveryRows)?.run {
        soonParcelTime.text = text
        soonParcelPrice.text = price
      } ?: hide(soonParcelTime, soonParcelPrice)
    }

    // The branch is chosen by the concrete type of the pickup option.
    if (storePickUpOption is NoStorePickupOption) {
      binding.run {
        show(storeTitle, storeIcon)
        // Days and price belong only to an available store, so they are hidden here.
        hide(storeDaysLabel, storePriceLabel)

        // re-anchor the period container to the store option period
        periodContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = R.id.storeOptionPeriod }
        storeTitle.run {
          text = context.getString(R.string.delivery_options_in_store_pickup_not_available)
          setTextColor(getNotAvailableTextColor())
          makeVisible(this)
        }
        storeIcon.run {
          setColorFilter(getNotAvailableTextColor())
          makeVisible(this)
        }
      }
    } else if (storePickUpOption is StorePickupOption) {
      binding.run {
        show(storeTitle, storeIcon, storeDaysLabel, storePriceLabel)

        periodContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = R.id.storeOptionPeriod }
        storeDaysLabel.text =
          context.getString(R.string.delivery_options_pickup_days_label, storePickUpOption.days)
        storePriceLabel.text = context.getString(
          R.string.price_euro_text_from_text,
          storePickUpOption.price.format()
        )
        // Icon and title are set to the normal dark colour, replacing the grey that another branch
        // may have applied on an earlier bind.
        storeIcon.setColorFilter(context.getColor(R.color.bunker))
        storeTitle.run {
          text = context.getString(
            R.string.delivery_options_pickup_store_label,
            storePickUpOption.storeName
          )
          setTextColor(context.getColor(R.color.bunker))
        }
      }
    } else if (storePickUpOption is StorePickupChangeOption) {
      binding.run {
        // Days and price are hidden as in the no-store case; the title and icon are shown through
        // makeVisible below.
        hide(storeDaysLabel, storePriceLabel)

        periodContainer.updateLayoutParams<ConstraintLayout.LayoutParams> { topToBottom = R.id.storeOptionPeriod }
        storeTitle.run {
          // Needed so that taps on the change link inside the spanned text reach its span.
          movementMethod = LinkMovementMethod.getInstance()
          // not-available message with a clickable link for choosing another store
          text = buildSpannedString {
            // Resulting text is part1, a space, the store name, " (", the change link, ") " and
            // part2, all bold; only the store name and link use the dark colour, the rest is grey.
            inSpans(
              TextAppearanceSpan(context, FontWeightStyle.BOLD.textAppearanceResource),
              AbsoluteSizeSpan(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics).toInt()
              ),
              ForegroundColorSpan(getNotAvailableTextColor())
            ) {
              append(context.getString(R.string.delivery_options_pickup_not_available_part1))
            }
            append(" ")
            // Each 14sp size is converted with the system display metrics rather than the
            // context's and truncated to whole pixels. At a scaled density of 2.0 that gives 28
            // px.
            inSpans(
              TextAppearanceSpan(context, FontWeightStyle.BOLD.textAppearanceResource),
              AbsoluteSizeSpan(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics).toInt()
              ),
              ForegroundColorSpan(context.getColor(R.color.bunker))
            ) {
              append(storePickUpOption.storeName)
            }
            append(" (")
            // ChangeStoreSpan receives this view and covers exactly the change label; the styling
            // spans nested inside it cover the same characters and add an underline.
            inSpans(ChangeStoreSpan(this@CartDeliveryOptionsView)) {
              inSpans(
                TextAppearanceSpan(context, FontWeightStyle.BOLD.textAppearanceResource),
                AbsoluteSizeSpan(
                  TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics).toInt()
                ),
                ForegroundColorSpan(context.getColor(R.color.bunker)),
                UnderlineSpan()
              ) {
                append(context.getString(R.string.delivery_options_change_label))
              }
            }
            append(") ")
            inSpans(
              TextAppearanceSpan(context, FontWeightStyle.BOLD.textAppearanceResource),
              AbsoluteSizeSpan(
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, Resources.getSystem().displayMetrics).toInt()
              ),
              ForegroundColorSpan(getNotAvailableTextColor())
            ) {
              append(context.getString(R.string.delivery_options_pickup_not_available_part2))
            }
          }
          makeVisible(this)
        }

        // The icon is greyed like the title, as in the no-store layout.
        storeIcon.run {
          setColorFilter(getNotAvailableTextColor())
          makeVisible(this)
        }
      }
    }
  }
}
