/*
 * Holds one immutable snapshot of the contact details screen. It carries the city choices (null
 * when none are set), the per-field validation errors, the loading and submitting flags, and one
 * event wrapped so that it is consumed only once.
 */
package screens

import com.raldarel.android.core.ui.address.ContactDetailsEvent
import com.raldarel.android.core.ui.model.StringResource
import events.ConsumableEvent
import cities.CityOption

/** The contact details screen: its cities, the form's errors, progress and the one-shot event. */
data class ContactDetailsFragmentState(
    val cities: List<CityOption>? = null,
    val formErrors: FormErrors? = null,
    val isLoading: Boolean = false,
    val isSubmitting: Boolean = false,
    val event: ConsumableEvent<ContactDetailsEvent>? = null,
) {
    /** Each field's error; null where the field is right. */
    data class FormErrors(
        val nameError: StringResource? = null,
        val surnameError: StringResource? = null,
        val phoneError: StringResource? = null,
        val streetError: StringResource? = null,
        val postCodeError: StringResource? = null,
        val cityError: StringResource? = null,
        val companyAddressError: StringResource? = null,
        val companyNameError: StringResource? = null,
        val companyCodeError: StringResource? = null,
        val companyVatCodeError: StringResource? = null,
        val commentsError: StringResource? = null,
    ) {
        /**
         * Compares against an all-default FormErrors, so this is true only when every field error
         * is null. If a field is added with a non-null default, this would never be true.
         */
        val isEmpty: Boolean get() = this == FormErrors()
    }
}
