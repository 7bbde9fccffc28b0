package addressform

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import com.raldarel.android.core.ui.model.StringResource
import com.raldarel.android.core.views.form.ShippingAddressForm
import databinding.ShippingAddressFormBinding
import cities.CityOption

/** What the shipping address form holds; [phone] without its [prefix]. */
data class AddressDetails(
    val name: String = "",
    val surname: String = "",
    val phone: String = "",
    val prefix: String = "",
    val street: String = "",
    val postCode: String = "",
    val additional: String = "",
    val city: String = "",
    val cityId: Long? = null,
    val cities: List<CityOption> = emptyList(),
    val companyCode: String = "",
    val companyName: String = "",
    val companyVatCode: String = "",
    val companyAddress: String = "",
)

/** Each field's error; null clears it. */
data class FormErrorState(
    val name: StringResource? = null,
    val surname: StringResource? = null,
    val phone: StringResource? = null,
    val street: StringResource? = null,
    val postCode: StringResource? = null,
    val city: StringResource? = null,
    val additional: StringResource? = null,
    val companyCode: StringResource? = null,
    val companyName: StringResource? = null,
    val companyVatCode: StringResource? = null,
    val companyAddress: StringResource? = null,
)

/** A form field's typed text kept in the form's data; [change] puts it in its place. */
abstract class FieldWatcher(private val form: ShippingAddressForm, private val change: AddressDetails.(String) -> AddressDetails) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = form.edit { change(s?.toString().orEmpty()) }
}

/** Case 0: the name; 1: the company's name. */
class NameTextWatcher(case: Int, form: ShippingAddressForm) :
    FieldWatcher(form, { if (case == 0) copy(name = it) else copy(companyName = it) })

/** Case 0: the surname; 1: the company's VAT code. */
class SurnameTextWatcher(form: ShippingAddressForm, case: Int) :
    FieldWatcher(form, { if (case == 0) copy(surname = it) else copy(companyVatCode = it) })

/** Case 0: the post code; 1: the phone. */
class PostCodeTextWatcher(case: Int, form: ShippingAddressForm) :
    FieldWatcher(form, { if (case == 0) copy(postCode = it) else copy(phone = it) })

/** Case 0: the street; 1: the company's address. */
class StreetTextWatcher(form: ShippingAddressForm, case: Int) :
    FieldWatcher(form, { if (case == 0) copy(street = it) else copy(companyAddress = it) })

/** Case 0: the additional line; 1: the city, as typed. */
class AddressTextWatcher(case: Int, form: ShippingAddressForm) :
    FieldWatcher(form, { if (case == 0) copy(additional = it) else copy(city = it) })

/** The company's code. */
class CompanyCodeTextWatcher(case: Int, form: ShippingAddressForm) : FieldWatcher(form, { copy(companyCode = it) })

/** A city picked from the drop-down: its name and id. */
class CityItemClickListener(private val form: ShippingAddressForm, private val binding: ShippingAddressFormBinding) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val city = form.adapter.getItem(position) ?: return
        binding.cityInput.tag = city.id
        form.edit { copy(city = city.name, cityId = city.id) }
    }
}
