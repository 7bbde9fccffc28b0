package com.raldarel.android.profile

import com.raldarel.android.core.settle
import android.app.Application
import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.textfield.TextInputLayout
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.returningUser
import com.raldarel.android.core.signIn
import com.raldarel.android.core.ui.profile.ProfileBirthdateBottomSheet
import com.raldarel.android.core.views.PrefixTextInputLayout
import com.raldarel.android.senukai.MainActivity
import com.raldarel.android.senukai.R
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import dates.toDisplayString
import java.time.LocalDate
import shopserver.ShopServer

/** The user's data, shown from the shop's profile; an edit (the phone too) is saved there, an empty name is refused, a new name greets on the Profile tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ProfileUserDataTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val server = ShopServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<Application>()

    /** The member's data as the shop holds it. */
    private fun me(token: String) =
        OkHttpClient().newCall(Request.Builder().url(server.url() + "v1/me.json").header("Authorization", "Bearer $token").build())
            .execute().use { it.body()!!.string() }

    /** A signed-in member's Profile information screen, and the member's token at the shop. */
    private fun openProfileInformation(): Pair<MainActivity, String> {
        val graph = returningUser(graphFor(app, server))
        signIn(graph, server)
        return compose.openAccountSetting("Profile information") to graph.userSession().currentUser().tokens!!.accessToken!!
    }

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun anEditIsSavedAtTheShopAndAnEmptyNameIsRefused() {
        val (activity, token) = openProfileInformation()
        assertTrue(settle { activity.at(R.id.profileUserDataFragment) })
        val name = { activity.findViewById<EditText>(R.id.nameEt) }
        assertTrue(settle { name()?.text?.toString() == "Jonas" })
        // The seed member gave no personal code, so its field is not shown
        assertEquals(View.GONE, activity.findViewById<View>(R.id.personalCodeTil).visibility)

        activity.findViewById<EditText>(R.id.surnameEt).setText("Petraitis")
        assertTrue(settle { "\"last_name\":\"Petraitis\"" in me(token) })
        // The phone goes to the shop whole, with the prefix the field draws
        activity.findViewById<PrefixTextInputLayout>(R.id.phonePrefixTil).editText.setText("61234567")
        assertTrue(settle { "\"phone_number\":\"+37061234567\"" in me(token) })

        name().setText("")
        val field = activity.findViewById<TextInputLayout>(R.id.nameTil)
        assertTrue(settle { field.error == "negali būti tuščias" })
        assertTrue("\"first_name\":\"Jonas\"" in me(token))

        // A saved name greets the user on the Profile tab, back from the account settings
        name().setText("Petras")
        // saved once the screen's progress is gone, which tells the app took the shop's answer
        assertTrue(settle { "\"first_name\":\"Petras\"" in me(token) && activity.findViewById<View>(R.id.progressBar).visibility == View.GONE })
        repeat(2) { activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitForText("Petras")
    }

    @Test
    fun aSurnameChangedBackToTheLoadedOneIsSavedAgain() {
        val (activity, token) = openProfileInformation()
        assertTrue(settle { activity.findViewById<EditText>(R.id.surnameEt)?.text?.toString() == "Jonaitis" })

        activity.findViewById<EditText>(R.id.surnameEt).setText("Petraitis")
        assertTrue(settle { "\"last_name\":\"Petraitis\"" in me(token) })
        activity.findViewById<EditText>(R.id.surnameEt).setText("Jonaitis")
        assertTrue(settle { "\"last_name\":\"Jonaitis\"" in me(token) })
    }

    @Test
    fun theBirthDateIsPickedInItsSheetAndAGoodPhoneClearsTheFormatError() {
        val (activity, token) = openProfileInformation()
        assertTrue(settle { activity.findViewById<EditText>(R.id.nameEt)?.text?.toString() == "Jonas" })

        // The sheet opens on the user's date; the picked one is shown and saved at the shop
        activity.findViewById<EditText>(R.id.birthdateEt).performClick()
        val sheet = { activity.navHost().childFragmentManager.fragments.filterIsInstance<ProfileBirthdateBottomSheet>().firstOrNull() }
        assertTrue(settle { sheet()?.view != null })
        val picker = sheet()!!.binding.datePickerView
        assertEquals(LocalDate.of(1985, 6, 15), LocalDate.of(picker.year, picker.month + 1, picker.dayOfMonth))
        picker.updateDate(1990, 2, 3)
        sheet()!!.binding.selectBtn.performClick()
        assertTrue(settle { "\"birth_date\":\"1990-03-03\"" in me(token) })
        assertTrue(activity.at(R.id.profileUserDataFragment))
        assertEquals(LocalDate.of(1990, 3, 3).toDisplayString(), activity.findViewById<EditText>(R.id.birthdateEt).text.toString())

        // A refused number shows the shop's message, which a good number clears
        val phone = activity.findViewById<PrefixTextInputLayout>(R.id.phonePrefixTil)
        phone.editText.setText("1")
        assertTrue(settle { phone.inputLayout.error == "neteisingas formatas" })
        phone.editText.setText("61234567")
        assertTrue(phone.inputLayout.error.isNullOrEmpty())
        assertTrue(settle { "\"phone_number\":\"+37061234567\"" in me(token) })
    }
}
