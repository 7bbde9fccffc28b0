/*
 * Bottom sheet for picking a birthdate no later than the day exactly args.years ago. The picker
 * opens on the passed date, or on that latest allowed day when none is passed. On select, the
 * chosen LocalDate is handed to moveBack with args.requestKey as the destination under the
 * date-picker result key.
 */
package com.raldarel.android.core.ui.profile

import android.os.Bundle
import android.view.View

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import birthdate.ArgsBottomSheet
import birthdate.ProfileBirthdateArgs
import birthdate.ProfileBirthdateParams

import com.raldarel.android.core.databinding.BottomSheetProfileBirthdateBinding

import java.time.LocalDate
import java.time.ZoneId

class ProfileBirthdateBottomSheet : ArgsBottomSheet<ProfileBirthdateParams, BottomSheetProfileBirthdateBinding>(
    ProfileBirthdateParams::class.java,
    BottomSheetProfileBirthdateBinding::inflate
) {
    val args by navArgs<ProfileBirthdateArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            ivClose.setOnClickListener { findNavController().navigateUp() }
            selectBtn.setOnClickListener {
                val picker = binding.datePickerView
                // DatePicker months are zero-based and LocalDate's are one-based, so picker month
                // 0 (January) becomes month 1.
                val date = LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth)
                findNavController().moveBack(
                    navDestId = args.requestKey,
                    key = DatePickerBottomSheetOldSkool.KEY_DATE_PICKER_ACTION,
                    data = date
                )
            }

            val years = args.years
            // With years = 18 this is today minus 18 years; minusYears moves a Feb 29 to Feb 28
            // when the target year is not a leap year.
            val minAdultDate = LocalDate.now().minusYears(years.toLong())
            val date = args.date ?: minAdultDate
            // maxDate takes epoch millis, and the start of that day in the device's zone is used,
            // so minAdultDate is still selectable but nothing after it.
            datePickerView.maxDate = minAdultDate.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
            // Converts back to the picker's zero-based month, e.g. monthValue 12 becomes 11.
            datePickerView.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        }
    }
}
