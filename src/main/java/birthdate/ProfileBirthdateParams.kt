package birthdate

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.LocalDate

/**
 * What the birthdate sheet is opened with: the destination that gets the chosen date back, how
 * many years ago the latest allowed birthdate lies, and the date stored so far.
 */
@Parcelize
data class ProfileBirthdateParams(
    val requestKey: Int,
    val years: Int,
    val date: LocalDate?,
) : Parcelable
