/*
 * Shows an editable shipping address with phone and optional company fields, keeps a copy of what
 * is typed in an AddressDetails, and shows per-field errors. The formData setter loads a whole
 * AddressDetails into the fields and the city dropdown. Its getter returns the kept copy with the
 * phone prefix joined to the number. Text watchers and the city click listener are attached in
 * init and receive this form, and edit replaces the kept copy through a change function.
 * setUpFormViewType picks which fields are shown, while setErrorFormState and clearErrors set or
 * remove the error text on each field layout.
 */
package com.raldarel.android.core.views.form

import adapters.CityOptionAdapter
import addressform.AddressDetails
import addressform.AddressTextWatcher
import addressform.CityItemClickListener
import addressform.CompanyCodeTextWatcher
import addressform.FormErrorState
import addressform.NameTextWatcher
import addressform.PostCodeTextWatcher
import addressform.StreetTextWatcher
import addressform.SurnameTextWatcher
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import com.raldarel.android.core.utils.FormFieldUtils
import com.raldarel.android.senukai.R
import databinding.ShippingAddressFormBinding

class ShippingAddressForm(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    /**
     * A new adapter over the given cities replaces this one each time formData is set; reading it
     * before that throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: CityOptionAdapter

    /** The fields as typed (the phone without its prefix). */
    private var details = AddressDetails()

    /** A field's typed text into the form's data, without setting the fields again (the fields' watchers). */
    fun edit(change: AddressDetails.() -> AddressDetails) {
        // Only the kept copy changes and no setText runs, so calling this from a text watcher
        // fires no further text-change events.
        details = details.change()
    }

    /**
     * Declared before init, so the layout is already inflated into this view when init attaches
     * the listeners.
     */
    private val binding = ShippingAddressFormBinding.inflate(
        LayoutInflater.from(context), this
    )

    var formData: AddressDetails
        get() {
            // Example: with an empty kept prefix and phone "600", the returned phone is the
            // phone_prefix string followed by "600". A kept prefix is used as it is.
            val prefix = details.prefix.ifEmpty { context.getString(R.string.phone_prefix) }
            return details.copy(phone = "$prefix${details.phone}")
        }
        set(data) {
            // The kept copy is replaced before any setText, so text-change callbacks fired by the
            // lines below run after details already holds the new data.
            details = data
            binding.nameEditText.setText(data.name)
            binding.surnameEditText.setText(data.surname)
            binding.phoneInput.editText.setText(data.phone)
            // An empty prefix leaves whatever prefix the phone input already shows. That is the
            // phone_prefix string set in init, unless an earlier loaded prefix replaced it.
            if (data.prefix.isNotEmpty()) binding.phoneInput.setPrefixText(data.prefix)
            binding.streetEditText.setText(data.street)
            binding.postCodeEditText.setText(data.postCode)
            binding.additionalEditText.setText(data.additional)
            adapter = CityOptionAdapter(context, data.cities)
            binding.cityInput.setAdapter(adapter)
            // Passing false stops the dropdown from filtering and opening while the loaded city
            // name is written.
            binding.cityInput.setText(data.city, false)
            // The tag holds the chosen city's id, as a picked city's does; null when none is chosen.
            binding.cityInput.tag = data.cityId
            binding.companyCodeEditText.setText(data.companyCode)
            binding.companyNameEditText.setText(data.companyName)
            binding.companyVatCodeEditText.setText(data.companyVatCode)
            binding.companyAddressEditText.setText(data.companyAddress)
        }

    init {
        binding.nameEditText.addTextChangedListener(
            NameTextWatcher(
                0,
                this
            )
        )
        binding.surnameEditText.addTextChangedListener(
            SurnameTextWatcher(
                this,
                0
            )
        )
        // Shows the same default prefix that the formData getter falls back to when no prefix is
        // kept.
        binding.phoneInput.setPrefixText(R.string.phone_prefix)
        binding.phoneInput.editText.addTextChangedListener(
            PostCodeTextWatcher(
                1,
                this
            )
        )
        binding.streetEditText.addTextChangedListener(
            StreetTextWatcher(
                this,
                0
            )
        )
        binding.postCodeEditText.addTextChangedListener(
            PostCodeTextWatcher(
                0,
                this
            )
        )
        binding.additionalEditText.addTextChangedListener(
            AddressTextWatcher(
                0,
                this
            )
        )
        binding.cityInput.addTextChangedListener(
            AddressTextWatcher(
                1,
                this
            )
        )
        // Picking a city from the dropdown goes to this listener, which receives both the form and
        // its binding.
        binding.cityInput.setOnItemClickListener(CityItemClickListener(this, binding))
        binding.companyCodeEditText.addTextChangedListener(
            CompanyCodeTextWatcher(
                0,
                this
            )
        )
        binding.companyNameEditText.addTextChangedListener(
            NameTextWatcher(
                1,
                this
            )
        )
        binding.companyVatCodeEditText.addTextChangedListener(
            SurnameTextWatcher(
            this,
            1
        )
        )
        binding.companyAddressEditText.addTextChangedListener(
            StreetTextWatcher(
                this,
                1
            )
        )
    }

    fun setErrorFormState(formError: FormErrorState) {
        with(binding) {
            // A null entry in formError gives a null error, which clears that layout's error, so
            // every field is updated on each call.
            phoneInput.inputLayout.error = formError.phone?.resolve(context)
            nameLayout.error = formError.name?.resolve(context)
            surnameLayout.error = formError.surname?.resolve(context)
            postCodeLayout.error = formError.postCode?.resolve(context)
            streetLayout.error = formError.street?.resolve(context)
            cityLayout.error = formError.city?.resolve(context)
            additionalLayout.error = formError.additional?.resolve(context)
            companyCodeLayout.error = formError.companyCode?.resolve(context)
            companyNameLayout.error = formError.companyName?.resolve(context)
            companyVatCodeLayout.error = formError.companyVatCode?.resolve(context)
            companyAddressLayout.error = formError.companyAddress?.resolve(context)
        }
    }

    fun setUpFormViewType(formViewType: ContactDetailsViewType) {
        with(binding) {
            // Hiding all eleven layouts first means switching types never leaves a field from the
            // previous type visible.
            FormFieldUtils.hideFields(
                nameLayout,
                surnameLayout,
                phoneInput,
                streetLayout,
                postCodeLayout,
                cityLayout,
                additionalLayout,
                companyCodeLayout,
                companyNameLayout,
                companyVatCodeLayout,
                companyAddressLayout
            )
            // PICKUP shows three fields, COURIER and PERSONAL show the same seven, and COMPANY
            // shows all eleven.
            when (formViewType) {
                ContactDetailsViewType.PICKUP -> FormFieldUtils.showFields(
                    nameLayout,
                    surnameLayout,
                    phoneInput
                )
                ContactDetailsViewType.COURIER -> FormFieldUtils.showFields(
                    nameLayout,
                    surnameLayout,
                    phoneInput,
                    streetLayout,
                    postCodeLayout,
                    cityLayout,
                    additionalLayout
                )
                ContactDetailsViewType.COMPANY -> FormFieldUtils.showFields(
                    nameLayout,
                    surnameLayout,
                    phoneInput,
                    streetLayout,
                    postCodeLayout,
                    cityLayout,
                    additionalLayout,
                    companyCodeLayout,
                    companyNameLayout,
                    companyVatCodeLayout,
                    companyAddressLayout
                )
                ContactDetailsViewType.PERSONAL -> FormFieldUtils.showFields(
                    nameLayout,
                    surnameLayout,
                    phoneInput,
                    streetLayout,
                    postCodeLayout,
                    cityLayout,
                    additionalLayout
                )
            }
        }
    }

    companion object {
        /**
         * It lives in the companion yet can read the private binding of the form passed in. Only
         * layouts that currently show an error are set to null.
         */
        fun clearErrors(form: ShippingAddressForm) {
            with(form.binding) {
                if (nameLayout.error != null) nameLayout.error = null
                if (surnameLayout.error != null) surnameLayout.error = null
                if (phoneInput.inputLayout.error != null) phoneInput.inputLayout.error = null
                if (streetLayout.error != null) streetLayout.error = null
                if (postCodeLayout.error != null) postCodeLayout.error = null
                if (cityLayout.error != null) cityLayout.error = null
                if (additionalLayout.error != null) additionalLayout.error = null
                if (companyCodeLayout.error != null) companyCodeLayout.error = null
                if (companyNameLayout.error != null) companyNameLayout.error = null
                if (companyVatCodeLayout.error != null) companyVatCodeLayout.error = null
                if (companyAddressLayout.error != null) companyAddressLayout.error = null
            }
        }
    }
}
