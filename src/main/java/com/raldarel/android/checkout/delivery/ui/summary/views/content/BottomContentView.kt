/*
 * Shows the lower part of the delivery summary for one of three BottomContent states. Empty shows
 * an empty contact form of the pickup type, PersonInfo shows a clickable name and phone summary,
 * and CourierInfo fills two lists through their adapters. setModel first sets visibility for every
 * section and then binds the data for that state. It skips the call when the content equals the
 * last content shown. Assign both adapters before the first CourierInfo arrives.
 */
package com.raldarel.android.checkout.delivery.ui.summary.views.content

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import com.raldarel.android.senukai.R
import databinding.BottomContentViewBinding
import addressform.AddressDetails
import addressform.FormErrorState
import model.BottomContent

class BottomContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    private val binding: BottomContentViewBinding =
        BottomContentViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both adapters must be assigned before setModel receives CourierInfo, or the lateinit access
     * throws. Each is the adapter of its list.
     */
    lateinit var courierDeliveryTimeContentAdapter: DelegateAdapter
    lateinit var optionalServicesContentAdapter: DelegateAdapter

    /**
     * Use this setter rather than the lateinit field; it also attaches the adapter to courierRv,
     * while writing the field directly leaves the list without an adapter.
     */
    var courierDeliveryTimeAdapter: DelegateAdapter
        get() = courierDeliveryTimeContentAdapter
        set(value) {
            courierDeliveryTimeContentAdapter = value
            binding.courierRv.adapter = value
        }

    /**
     * Same pairing as above: stores the adapter and attaches it to optionServiceRv.
     */
    var optionalServicesAdapter: DelegateAdapter
        get() = optionalServicesContentAdapter
        set(value) {
            optionalServicesContentAdapter = value
            binding.optionServiceRv.adapter = value
        }

    /** What the contact form holds (shown while nobody takes the goods yet). */
    val formData: AddressDetails get() = binding.shippingAddressForm.formData


    /**
     * Forwards the error to the contact form, which is visible only for Empty content.
     */
    fun setFormError(error: FormErrorState) {
        binding.shippingAddressForm.setErrorFormState(error)
    }

    fun setModel(contentData: BottomContent) {
        // Skip rebinding when the same content is already shown
        if (content == contentData) {
            return
        }

        with(binding) {
            // The title is hidden only for CourierInfo with no delivery times.
            contentTitleTv.isVisible = when(contentData){
                is BottomContent.CourierInfo -> contentData.courierDeliveryTimes.isNotEmpty()
                is BottomContent.PersonInfo,
                BottomContent.Empty -> true
            }
            shippingAddressForm.isVisible = when(contentData){
                BottomContent.Empty -> true
                is BottomContent.PersonInfo,
                is BottomContent.CourierInfo -> false
            }

            deliveryInfoContainer.isVisible = when(contentData){
                BottomContent.Empty -> false
                is BottomContent.PersonInfo -> true
                is BottomContent.CourierInfo -> false
            }

            // For example, CourierInfo with no delivery times and two optional services hides the
            // title and courierRv but shows the services label and list.
            courierRv.isVisible = when(contentData){
                BottomContent.Empty,
                is BottomContent.PersonInfo -> false
                is BottomContent.CourierInfo -> contentData.courierDeliveryTimes.isNotEmpty()
            }


            listOf(optionServiceLabel, optionServiceRv).forEach{
                it.isVisible = when(contentData){
                    BottomContent.Empty,
                    is BottomContent.PersonInfo -> false
                    is BottomContent.CourierInfo -> contentData.optionalServices.isNotEmpty()
                }
            }


            when (contentData) {
                BottomContent.Empty -> {
                    contentTitleTv.text = context.getString(R.string.bottom_content_person_info_label)
                    // Reapplying Empty after other content resets the form to a new
                    // AddressDetails, which clears earlier input.
                    shippingAddressForm.formData = AddressDetails()
                    shippingAddressForm.setUpFormViewType(ContactDetailsViewType.PICKUP)
                }
                is BottomContent.PersonInfo -> {
                    contentTitleTv.text = context.getString(R.string.bottom_content_person_info_label)
                    // onContentClickListener is read when the click happens, so it can be set
                    // after setModel; if it is null, the click does nothing.
                    deliveryInfoContainer.setOnClickListener {
                        onContentClickListener?.invoke(contentData)
                    }
                    val name = "${contentData.firstName} ${contentData.lastName}"
                    userInfoLabel.text = name
                    userInfoLabel.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_courier, 0, 0, 0)
                    userPhoneLabel.text = contentData.phone
                }
                is BottomContent.CourierInfo -> {
                    contentTitleTv.text = context.getString(R.string.bottom_content_courier_label)

                    // Items are passed even when a list is empty; the visibility rules above have
                    // already hidden that list.
                    courierDeliveryTimeContentAdapter.setItems(contentData.courierDeliveryTimes)
                    optionalServicesContentAdapter.setItems(contentData.optionalServices)
                }
            }
        }
        // Stored only after binding finishes, so the equality check compares against what is
        // actually shown.
        content = contentData
    }

    /**
     * Receives only PersonInfo clicks; the other states register no click handler here.
     */
    var onContentClickListener: ((BottomContent.PersonInfo) -> Unit)? = null

    private var content: BottomContent? = null


}
