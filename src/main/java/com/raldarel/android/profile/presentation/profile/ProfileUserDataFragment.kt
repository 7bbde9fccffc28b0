/*
 * An editable profile form. The fragment binds text fields, a gender dropdown and a birth-date
 * picker to ProfileUserDataViewModel. Every edit is pushed into the view model, and any field
 * errors on display are wiped. observeLiveData collects the view model's flows while the view is
 * at least STARTED: it writes stored user data back into the fields, toggles the progress bar and
 * the personal-code field, and renders per-field errors. The birth date makes a round trip through
 * a separate sheet, whose pick returns via this destination's back-stack saved state. A
 * profile-updated event shows a success alert and asks the shared view model to refresh.
 */
package com.raldarel.android.profile.presentation.profile

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.fragment.BaseFragment
import com.raldarel.android.core.domain.models.user.GenderType
import com.raldarel.android.core.views.alerts.SenukaiAlertType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.profile.databinding.FragmentProfileUserDataBinding
import com.raldarel.android.profile.presentation.profile.mapper.ProfileUserDataInputErrorContext
import com.raldarel.android.senukai.R
import alerts.AlertUtils
import birthdate.ProfileBirthdateArgs
import birthdate.ProfileBirthdateParams
import com.raldarel.android.core.ui.profile.DatePickerBottomSheetOldSkool
import navigation.NavDirectionsAction
import utils.NavigationHelper
import dates.toDisplayString
import kotlinx.coroutines.launch
import java.time.LocalDate

class ProfileUserDataFragment :
    BaseFragment<ProfileUserDataViewModel, FragmentProfileUserDataBinding>(
        ProfileUserDataViewModel::class.java,
        FragmentProfileUserDataBinding::inflate,
    ) {

    /**
     * Holds the localized gender labels in GenderType.entries order. It is assigned only in
     * onViewCreated, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: ArrayAdapter<String>

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {

            // Captured once so the toolbar, the birth-date navigation and the saved-state lookup
            // below all share one controller instance.
            val currentNavController = this@ProfileUserDataFragment.navController()
            profileUserDataTlb.setToolbar(
                SenukaiToolbar.ToolbarConfig().apply {
                    navController = currentNavController
                    title = getString(R.string.profile_user_data)
                },
            )

            // Built from the enum entries, so the dropdown order follows GenderType's declaration
            // order.
            val list = GenderType.entries.map { getString(it.stringId) }
            adapter =
                ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, list)
            sexEt.setAdapter(adapter)

            // Saving here only pops the back stack and makes no view-model call.
            saveBtn.setOnClickListener { this@ProfileUserDataFragment.navController().popBackStack() }

            // The birth date sheet opens on the user's date and hands the pick back through this screen's entry.
            birthdateEt.setOnClickListener {
                NavigationHelper.navigate(
                    currentNavController,
                    NavDirectionsAction(
                        R.id.toProfileBirthdate,
                        ProfileBirthdateArgs(ProfileBirthdateParams(R.id.profileUserDataFragment, ADULT_YEARS, viewModel.currentBirthDate)).toBundle(),
                    ),
                    null,
                )
            }
            // getBackStackEntry throws IllegalArgumentException if this destination is not on the
            // back stack. The LiveData lives on this entry, so a date set by the sheet is still
            // there after the sheet closes. Null values are skipped, leaving the current birth
            // date as it is. Observing with viewLifecycleOwner stops delivery once the view is
            // destroyed.
            currentNavController.getBackStackEntry(R.id.profileUserDataFragment).savedStateHandle
                .getLiveData<LocalDate>(DatePickerBottomSheetOldSkool.KEY_DATE_PICKER_ACTION)
                .observe(viewLifecycleOwner) { date -> if (date != null) viewModel.updateBirthDate(date) }

            // setText calls in observeLiveData also fire these listeners, so repopulating a field
            // feeds the same value back into the view model and clears errors.
            nameEt.addTextChangedListener {
                viewModel.updateName(it.toString())
                clearInputErrors()
            }

            surnameEt.addTextChangedListener {
                viewModel.updateLastName(it.toString())
                clearInputErrors()
            }
            personalCodeEt.addTextChangedListener {
                viewModel.updatePersonalCode(it.toString())
                clearInputErrors()
            }
            // When focus leaves the field, the current text is sent again; it may be null if the
            // editable is absent.
            personalCodeEt.onFocusChangeListener =
                View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        viewModel.updatePersonalCode(personalCodeEt.text?.toString())
                    }
                }

            // The edit text holds the number without the phone prefix, because observeLiveData
            // strips it. That bare text is what reaches updatePhoneNumber.
            phonePrefixTil.editText.addTextChangedListener {
                viewModel.updatePhoneNumber(it.toString())
                clearInputErrors()
            }

            // Consumes clicks on the screen background
            screenCl.setOnClickListener { }
            phonePrefixTil.inputLayout.isErrorEnabled = true
            phonePrefixTil.setPrefixText(R.string.phone_prefix)
            // TYPE_CLASS_PHONE makes the keyboard show a phone dial pad.
            phonePrefixTil.editText.inputType = InputType.TYPE_CLASS_PHONE
        }
    }

    /**
     * repeatOnLifecycle cancels the child collectors when the view drops below STARTED and
     * relaunches them when it returns, so each flow is subscribed afresh. Each collector runs in
     * its own launch so one suspended collect does not block the others.
     */
    override fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.userData.state.collect {
                        // A null state leaves every field untouched. If phoneNumber does not start
                        // with the prefix, removePrefix returns it unchanged.
                        it?.let { lastKnownInput ->
                            binding.nameEt.setText(lastKnownInput.firstName)
                            binding.surnameEt.setText(lastKnownInput.lastName)
                            binding.personalCodeEt.setText(lastKnownInput.personalCode)
                            binding.emailEt.setText(lastKnownInput.email)
                            binding.phonePrefixTil.editText.setText(
                                lastKnownInput.phoneNumber.removePrefix(getString(R.string.phone_prefix)),
                            )
                            binding.birthdateEt.setText(lastKnownInput.birthDate?.toDisplayString())
                            lastKnownInput.gender?.let {
                                // A false filter argument stops AutoCompleteTextView from
                                // filtering on this text, so the popup does not open narrowed to
                                // the one matching label. A null gender leaves the dropdown text
                                // as it was.
                                binding.sexEt.setText(
                                    getString(it.stringId),
                                    false,
                                )
                            }
                        }
                    }
                }
                launch {
                    viewModel.isLoading.collect {
                        binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // Each event shows the success alert first, then triggers a refresh of the
                    // shared data.
                    viewModel.profileUpdated.events.collect {
                        AlertUtils.showAlert(
                            this@ProfileUserDataFragment,
                            getString(R.string.profile_was_updated),
                            SenukaiAlertType.SUCCESS,
                        )
                        this@ProfileUserDataFragment.sharedViewModel().refreshData()
                    }
                }
                launch {
                    viewModel.isPersonalCodeVisible.collect {
                        when (it) {
                            true -> {
                                binding.personalCodeTil.visibility = View.VISIBLE
                            }
                            else -> {
                                binding.personalCodeTil.visibility = View.GONE
                            }
                        }
                    }
                }
                launch {
                    viewModel.personalCodeReset.collect {
                        // Clears the field only when the event's content has not been handled yet.
                        // A reset therefore does not wipe the field again each time collection
                        // restarts.
                        if (it.getContentIfNotHandled() != null) {
                            binding.personalCodeEt.setText(null)
                        }
                    }
                }
                launch {
                    // A null date keeps whatever the field already shows. Non-null dates overwrite
                    // the text that the userData collector may have set.
                    viewModel.birthDate.collect { newBirthDate ->
                        newBirthDate?.let {
                            binding.birthdateEt.setText(it.toDisplayString())
                        }
                    }
                }
                launch {
                    viewModel.inputErrors.collect { inputErrors ->
                        showInputErrors(inputErrors)
                    }
                }
            }
        }
    }

    /**
     * Clears the errors on all six layouts, not just the one being edited, and writes only where
     * an error text is present. For example, typing in nameEt while only phonePrefixTil shows an
     * error clears just that phone error.
     */
    private fun clearInputErrors() {
        binding.apply {
            if (nameTil.error?.toString().orEmpty().isNotEmpty()) {
                nameTil.error = ""
            }
            if (surnameTil.error?.toString().orEmpty().isNotEmpty()) {
                surnameTil.error = ""
            }
            if (personalCodeTil.error?.toString().orEmpty().isNotEmpty()) {
                personalCodeTil.error = ""
            }
            if (phonePrefixTil.inputLayout.error?.toString().orEmpty().isNotEmpty()) {
                phonePrefixTil.inputLayout.error = ""
            }
            if (birthdateTil.error?.toString().orEmpty().isNotEmpty()) {
                birthdateTil.error = ""
            }
            if (sexTil.error?.toString().orEmpty().isNotEmpty()) {
                sexTil.error = ""
            }
        }
    }

    /**
     * Each layout shows the first message of its list. A missing key or an empty list yields null,
     * which removes that layout's error. For example, {FIRST_NAME: ["a", "b"]} shows "a" under the
     * name field and clears the other five. The email field gets no entry here.
     */
    private fun showInputErrors(
        inputErrors: Map<ProfileUserDataInputErrorContext, List<String>>,
    ) {
        binding.apply {
            nameTil.error = inputErrors[ProfileUserDataInputErrorContext.FIRST_NAME]?.firstOrNull()
            surnameTil.error = inputErrors[ProfileUserDataInputErrorContext.LAST_NAME]?.firstOrNull()
            personalCodeTil.error = inputErrors[ProfileUserDataInputErrorContext.PERSONAL_CODE]?.firstOrNull()
            phonePrefixTil.inputLayout.error =
                inputErrors[ProfileUserDataInputErrorContext.PHONE_NUMBER]?.firstOrNull()
            birthdateTil.error =
                inputErrors[ProfileUserDataInputErrorContext.BIRTH_DATE]?.firstOrNull()
            sexTil.error =
                inputErrors[ProfileUserDataInputErrorContext.GENDER]?.firstOrNull()
        }
    }

    private companion object {
        /** The sheet's latest birth date lies this many years back. */
        const val ADULT_YEARS = 18
    }
}
