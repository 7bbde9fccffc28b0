/*
 * Opens the terms sheet for two services with the second one selected. The sheet has one panel per
 * service and a tab list, and only the selected service's panel must be visible with its tab
 * marked. Tapping the first tab must swap both, and the button in the first panel must open that
 * service's URL.
 */
package com.raldarel.android.core.ui.terms

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.view.children
import androidx.navigation.fragment.dialog
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.SCREEN_DESTINATION
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.openDestination
import com.raldarel.android.core.shownFragment
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionData
import com.raldarel.android.core.ui.navigation.models.terms.conditions.TermsAndConditionServiceData
import com.raldarel.android.core.ui.terms.conditions.TermsAndConditionsBottomSheet
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import sheets.TermsArgs
import tabs.TabItem

@RunWith(RobolectricTestRunner::class)
class TermsAndConditionsBottomSheetTest {

    @After
    fun tearDown() {
        CoreInjector.graph = null
    }

    @Test
    fun showsTheSelectedServicesTermsAndSwitchesTabs() {
        // Two services, Warranty and Insurance; selectedIndex 1 selects Insurance.
        val data = TermsAndConditionData(
            listOf(
                TermsAndConditionServiceData("Warranty", "", "https://example.com/warranty", arrayListOf("Three years")),
                TermsAndConditionServiceData("Insurance", "", "https://example.com/insurance", arrayListOf("Theft", "Damage")),
            ),
            selectedIndex = 1,
        )
        val sheet = openDestination(TermsArgs(data).toBundle()) { dialog<TermsAndConditionsBottomSheet>(SCREEN_DESTINATION) }
            .shownFragment() as TermsAndConditionsBottomSheet
        // One child panel per service, in the same order as the tabs.
        val panels = sheet.binding.termsAndConditionsContent
        val tabs = sheet.binding.termsConditionRv
        val adapter = tabs.adapter as DelegateAdapter
        // Lets the initial selection reach the panels and the tab items.
        ShadowLooper.idleMainLooper()

        // Only the second panel, Insurance, is visible.
        assertEquals(listOf(View.GONE, View.VISIBLE), panels.children.map { it.visibility }.toList())
        assertEquals(listOf(false, true), adapter.items.map { (it as TabItem).isSelected })

        // Measuring and laying out the list at 1080 wide and at most 400 high makes it create view
        // holders, so the lookup below is not null.
        tabs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
        tabs.layout(0, 0, 1080, 400)
        // Taps the Warranty tab.
        tabs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        ShadowLooper.idleMainLooper()

        // The visibility flips to the first panel, and the tab flags flip with it.
        assertEquals(listOf(View.VISIBLE, View.GONE), panels.children.map { it.visibility }.toList())
        assertEquals(listOf(true, false), adapter.items.map { (it as TabItem).isSelected })

        (panels.getChildAt(0) as ViewGroup).children.filterIsInstance<Button>().single().performClick()
        // The Warranty panel's button starts an ACTION_VIEW intent with the Warranty URL.
        val opened = shadowOf(ApplicationProvider.getApplicationContext<Application>()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(Uri.parse("https://example.com/warranty"), opened.data)
    }
}
