/*
 * Shows a contact and address form whose visible fields and title depend on the view type and on
 * whether an address id was passed in the navigation arguments. onViewCreated wires the listeners,
 * shapes the form and starts collecting the view model's state, and render applies each state to
 * the views. Field input goes to the view model only when the save button is pressed, with the
 * chosen city's id carried in the city field's tag. One-off events from the state either show a
 * retry dialog, fill the form from an address, or publish a fragment result and leave the screen.
 */
package com.raldarel.android.core.ui.address

import adapters.CityOptionAdapter
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.raldarel.android.core.databinding.FragmentContactDetailsBinding
import com.raldarel.android.core.ui.address.model.ContactDetailsViewType
import com.raldarel.android.core.utils.FormFieldUtils
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import retry.RetryDialogFragment
import extensions.isNotNullOrEmpty
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewModelFragment
import screens.ContactDetailsFragmentArgs
import screens.ContactDetailsFragmentState
import kotlinx.coroutines.launch
import javax.inject.Inject
import snackbar.SnackBarManager

class ContactDetailsFragment :
    BaseViewModelFragment<ContactDetailsViewModel, FragmentContactDetailsBinding>(
        viewModelClass = ContactDetailsViewModel::class.java,
        bindingInflater = FragmentContactDetailsBinding::inflate
    ) {

    /**
     * Gives the screen the full-screen dialog style.
     */
    override fun getTheme(): Int = R.style.SenukaiFullscreenDialogTheme

    @Inject lateinit var snackBarManager: SnackBarManager

    /**
     * Created in render once cities arrive; the city item click listener reads it, so that
     * listener depends on render having run with a city list first.
     */
    private lateinit var adapter: CityOptionAdapter

    /**
     * params supplies viewType, which picks title, menu and visible fields, and addressId, where
     * null means a new address.
     */
    val args by navArgs<ContactDetailsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Lets the user reveal or hide the company fields by hand; the initial state is set
            // further down from the view type and later from a loaded address.
            companyCb.setOnClickListener {
                if (companyCb.isChecked) {
                    FormFieldUtils.show(companyGroup)
                } else {
                    FormFieldUtils.hide(companyGroup)
                }
            }

            cityEt.setOnItemClickListener { _, _, position, _ ->
                val city = adapter.getItem(position)
                // The tag holds the picked city's id, which the save button sends as cityId; text
                // typed without picking from the list does not change the tag.
                cityEt.tag = city?.id
                viewModel.onCityClick(position)
            }

            saveBtn.setOnClickListener {
                // Company values are sent only while their input layout is visible, so hidden
                // company fields reach the view model as null rather than stale text.
                viewModel.onSaveBtnClick(
                    name = nameEt.text?.toString(),
                    surname = surnameEt.text?.toString(),
                    phone = phonePrefixTil.getTextWithPrefix(),
                    street = streetEt.text?.toString(),
                    postCode = postCodeEt.text?.toString(),
                    cityId = cityEt.tag?.toString(),
                    cityName = cityEt.text?.toString(),
                    companyAddress = companyAddressEt.text?.toString().takeIf {
                        companyAddressTil.isVisible
                    },
                    companyName = companyNameEt.text?.toString().takeIf {
                        companyNameTil.isVisible
                    },
                    companyCode = companyCodeEt.text?.toString().takeIf {
                        companyCodeTil.isVisible
                    },
                    companyVatCode = companyVatCodeEt.text?.toString().takeIf {
                        companyVatCodeTil.isVisible
                    },
                    comments = commentsEt.text?.toString()
                )
            }
        }

        val navController = findNavController()
        val toolbarConfig = SenukaiToolbar.ToolbarConfig()
        toolbarConfig.navController = navController
        val viewType = args.params.viewType

        // COMPANY and PICKUP share the personal info titles, PERSONAL uses the shipping address
        // titles, and COURIER has one title whether or not an address id is present.
        val titleRes = when (viewType) {
            ContactDetailsViewType.COURIER -> R.string.home_delivery_title_label
            ContactDetailsViewType.COMPANY -> {
                if (args.params.addressId == null) {
                    R.string.personal_info_new_title_label
                } else R.string.personal_info_edit_title_label
            }
            ContactDetailsViewType.PICKUP -> {
                if (args.params.addressId == null) {
                    R.string.personal_info_new_title_label
                } else R.string.personal_info_edit_title_label
            }
            ContactDetailsViewType.PERSONAL -> {
                if (args.params.addressId == null) {
                    R.string.shipping_new_address
                } else R.string.shipping_address_edit
            }
        }
        toolbarConfig.title = getString(titleRes)

        // Only an existing PERSONAL address gets a delete action, since a new one has nothing to
        // delete.
        if (args.params.viewType == ContactDetailsViewType.PERSONAL
            && args.params.addressId != null
        ) {
            toolbarConfig.setMenu({
                viewModel.onDeleteAddress()
            }, ToolbarMenuType.DELETE)
        }
        binding.contactDetailsTlb.setToolbar(toolbarConfig)

        // PICKUP hides the address fields as well as the company ones, COMPANY forces the company
        // group open without the checkbox, and PERSONAL keeps the layout as inflated.
        when (viewType) {
            ContactDetailsViewType.COURIER -> {
                FormFieldUtils.hide(binding.companyGroup)
                FormFieldUtils.hide(binding.companyDetailsTv)
                FormFieldUtils.hide(binding.companyCb)
            }
            ContactDetailsViewType.COMPANY -> {
                FormFieldUtils.show(binding.companyGroup)
                FormFieldUtils.hide(binding.companyDetailsTv)
                FormFieldUtils.hide(binding.companyCb)
            }
            ContactDetailsViewType.PICKUP -> {
                FormFieldUtils.hide(binding.streetTil)
                FormFieldUtils.hide(binding.postCodeTil)
                FormFieldUtils.hide(binding.cityTil)
                FormFieldUtils.hide(binding.commentsTil)
                FormFieldUtils.hide(binding.companyGroup)
                FormFieldUtils.hide(binding.companyDetailsTv)
                FormFieldUtils.hide(binding.companyCb)
            }
            ContactDetailsViewType.PERSONAL -> Unit
        }

        with(binding.phonePrefixTil.inputLayout) {
            // Turned on here so render can later show a phone error on this layout.
            isErrorEnabled = true
        }
        binding.phonePrefixTil.setPrefixText(R.string.phone_prefix)
        binding.phonePrefixTil.editText.inputType = InputType.TYPE_CLASS_PHONE

        // Collection runs only while the view is at least started and restarts on each start,
        // bound to the view lifecycle rather than the fragment's.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect(::render) }
            }
        }
    }

    private fun render(state: ContactDetailsFragmentState): Unit = with(binding) {
        // Each non-null city list replaces the adapter, so the positions used in the item click
        // listener refer to the latest list.
        state.cities?.let {
            adapter = CityOptionAdapter(
                requireContext(),
                it
            )
            cityEt.setAdapter(adapter)
        }

        // Every field's error is reassigned together, so a field whose error is null is cleared.
        state.formErrors?.let {
            nameTil.error = it.nameError?.resolve(requireContext())
            surnameTil.error = it.surnameError?.resolve(requireContext())
            phonePrefixTil.inputLayout.error = it.phoneError?.resolve(requireContext())
            streetTil.error = it.streetError?.resolve(requireContext())
            postCodeTil.error = it.postCodeError?.resolve(requireContext())
            cityTil.error = it.cityError?.resolve(requireContext())
            companyAddressTil.error = it.companyAddressError?.resolve(requireContext())
            companyNameTil.error = it.companyNameError?.resolve(requireContext())
            companyCodeTil.error = it.companyCodeError?.resolve(requireContext())
            companyVatCodeTil.error = it.companyVatCodeError?.resolve(requireContext())
            commentsTil.error = it.commentsError?.resolve(requireContext())
            FormFieldUtils.reset(root)
        }

        val isLoading = state.isLoading

        // One progress bar covers both loading and submitting.
        contactDetailsPb.isVisible = isLoading || state.isSubmitting

        // A null result leaves the screen unchanged.
        when (val event = state.event?.contentIfNotHandled()) {
            is ContactDetailsEvent.NoMessage -> {
                RetryDialogFragment.show(this@ContactDetailsFragment, event.message)
            }
            is ContactDetailsEvent.ServerErrorMessage -> {
                val address = event.address
                nameEt.setText(address.firstName)
                surnameEt.setText(address.lastName)
                // The prefix is shown by the input layout, so only the rest of the number is edited
                val prefix = getString(R.string.phone_prefix)
                // removePrefix only strips a leading match, so with prefix P a stored P123 shows
                // as 123, and a number that does not start with P is shown whole.
                phonePrefixTil.editText.setText(address.phoneNumber.removePrefix(prefix))
                streetEt.setText(address.street)
                postCodeEt.setText(address.postCode)
                // Passing false sets the text without filtering the dropdown list.
                cityEt.setText(address.city, false)
                // Restores the city id so a save without picking a city again still sends it.
                cityEt.tag = address.cityId
                companyAddressEt.setText(address.companyAddress)
                companyNameEt.setText(address.companyName)
                val companyCode = address.companyCode
                companyCodeEt.setText(companyCode)
                companyVatCodeEt.setText(address.companyVatCode)
                commentsEt.setText(address.comment)
                // A non-empty company code is taken to mean the address belongs to a company, so
                // the checkbox starts checked.
                companyCb.isChecked = companyCode.isNotNullOrEmpty()

                // The group ends up visible when the checkbox is checked or the view type is
                // COMPANY; for example a PERSONAL address with an empty company code hides it.
                val isCompany =
                    !companyCb.isChecked && args.params.viewType != ContactDetailsViewType.COMPANY
                companyGroup.isVisible = !isCompany
            }
            is ContactDetailsEvent.ComparisonAttributeGroupViewHolder -> {
                if (event.showMessage) {
                    val message = if (event.isChanged) {
                        getString(R.string.shipping_address_has_been_changed)
                    } else {
                        getString(R.string.shipping_address_was_created)
                    }
                    // The message says changed or created depending on isChanged, and is skipped
                    // when showMessage is false.
                    snackBarManager.show(
                        message,
                        SenukaiAlertType.SUCCESS,
                        true
                    )
                }
                // The result is set on the activity's fragment manager under this request key,
                // with the params under resultKey, so the listener must register on that same
                // manager with the same keys.
                requireActivity()
                    .supportFragmentManager
                    .setFragmentResult(
                        "requestKeyContactDetailsResult",
                        bundleOf(
                            "resultKey" to event.params
                        )
                    )
                // Leaves the screen after the result is set, so the previous screen can receive
                // it.
                findNavController().popBackStack()
            }
            null -> Unit
        }
    }
}
