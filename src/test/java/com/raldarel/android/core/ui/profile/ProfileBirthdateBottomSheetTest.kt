/*
 * Opens the birthdate sheet with an 18-year limit and no stored date. The picker must start on the
 * limit date and allow no later day. A picked date must be handed back through the host entry's
 * saved state, and the sheet must close to the host.
 */
package com.raldarel.android.core.ui.profile

import android.app.Application
import androidx.navigation.fragment.dialog
import birthdate.ProfileBirthdateArgs
import birthdate.ProfileBirthdateParams
import com.raldarel.android.core.HOST_DESTINATION
import com.raldarel.android.core.SCREEN_DESTINATION
import com.raldarel.android.core.openDestination
import com.raldarel.android.core.shownFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.time.LocalDate
import java.time.ZoneId

@RunWith(RobolectricTestRunner::class)
class ProfileBirthdateBottomSheetTest {

    @Test
    fun selectsADateAtLeastTheGivenYearsAgoAndHandsItBack() {
        // The params give the host as the destination for the result, 18 as the minimum age in
        // years and null for no stored date.
        val args = ProfileBirthdateArgs(ProfileBirthdateParams(HOST_DESTINATION, 18, null)).toBundle()
        val navController = openDestination(args) { dialog<ProfileBirthdateBottomSheet>(SCREEN_DESTINATION) }
        val host = navController.getBackStackEntry(HOST_DESTINATION)
        val sheet = navController.shownFragment() as ProfileBirthdateBottomSheet
        val picker = sheet.binding.datePickerView
        // For example, on 2024-06-10 the limit would be 2006-06-10.
        val limit = LocalDate.now().minusYears(18)

        // With no stored date the picker opens on the limit, and no later day can be chosen
        assertEquals(limit, LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
        // maxDate is midnight of the limit day in the default zone, in epoch milliseconds.
        assertEquals(limit.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), picker.maxDate)

        // Month 4 is zero-based, so this picks 17 May 1990.
        picker.updateDate(1990, 4, 17)
        sheet.binding.selectBtn.performClick()
        ShadowLooper.idleMainLooper()

        // The result is stored in the host entry's savedStateHandle under the sheet's key as a
        // LocalDate.
        assertEquals(LocalDate.of(1990, 5, 17), host.savedStateHandle.get<LocalDate>(DatePickerBottomSheetOldSkool.KEY_DATE_PICKER_ACTION))
        // Selecting also closes the sheet back to the host.
        assertEquals(HOST_DESTINATION, navController.currentDestination!!.id)
    }
}
