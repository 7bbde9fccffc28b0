/*
 * Shows the description sheet with a DescriptionItem passed under the "description" key. The first
 * test checks that the item's four strings reach the toolbar, the small print, the title and the
 * body, and that the close cross removes the sheet. The second test checks that both an HTML
 * anchor and a plain e-mail address in the body become clickable links.
 */
package com.raldarel.android.core.ui.shared

import android.text.Spanned
import android.text.style.URLSpan
import androidx.core.os.bundleOf
import com.raldarel.android.core.domain.models.promo.DescriptionItem
import com.raldarel.android.core.showSheet
import com.raldarel.android.core.ui.model.StringWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DescriptionBottomSheetTest {

    @Test
    fun showsTheDescriptionAndClosesOnTheCross() {
        // The arguments fill, in order, the toolbar text, small print, title and body.
        val item = DescriptionItem(StringWrapper("Delivery"), "Small print", "Title", "Line one\nLine two")
        val sheet = showSheet(DescriptionBottomSheet(), bundleOf("description" to item))
        val binding = sheet.binding

        assertEquals("Delivery", binding.descriptionToolbarTv.text.toString())
        assertEquals("Small print", binding.descriptionBottomSheetSmallDescriptionTv.text.toString())
        assertEquals("Title", binding.descriptionBottomSheetTitleTv.text.toString())
        // The body keeps its line break.
        assertEquals("Line one\nLine two", binding.descriptionBottomSheetDescriptionTv.text.toString())

        binding.ivDescriptionBottomSheetClose.performClick()
        // Runs the pending dismissal, after which the sheet is no longer added.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theHtmlsLinksStayBesideTheLinkedAddresses() {
        val description = "Read the <a href=\"https://www.store.example/privacy\">privacy policy</a> or write to info@example.com"
        val item = DescriptionItem(StringWrapper("Privacy"), "", "", description)
        val text = showSheet(DescriptionBottomSheet(), bundleOf("description" to item)).binding.descriptionBottomSheetDescriptionTv.text as Spanned
        // Sorting makes the comparison independent of span order.
        val links = text.getSpans(0, text.length, URLSpan::class.java).map { it.url }.sorted()
        // The anchor keeps its href, and the bare e-mail address is linked with a mailto: URL.
        assertEquals(listOf("https://www.store.example/privacy", "mailto:info@example.com"), links)
    }
}
