/*
 * Bottom sheet that shows a DescriptionItem read from the "description" argument: toolbar text,
 * plus title, short description and main description rendered from HTML. Each of those three text
 * views is hidden when its string is empty. The main description gets images through an
 * HtmlImageGetter tied to the view lifecycle's scope, then goes through Linkify with the HTML
 * anchors put back afterwards, so both kinds of link are tappable. The close button dismisses the
 * sheet.
 */
package com.raldarel.android.core.ui.shared

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.View

import androidx.core.view.isGone
import androidx.lifecycle.coroutineScope

import bottomsheet.BaseWebViewSheet as BaseDescriptionSheet

import com.raldarel.android.core.databinding.BottomSheetDescriptionBinding
import com.raldarel.android.core.domain.models.promo.DescriptionItem
import com.raldarel.android.core.utils.HtmlImageGetter

import utils.BundleUtils
import utils.TextFormatter

class DescriptionBottomSheet : BaseDescriptionSheet<BottomSheetDescriptionBinding>(
    BottomSheetDescriptionBinding::inflate
) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the arguments or the parcelable are missing, nothing is filled in and only the close
        // button below gets wired.
        arguments?.let { BundleUtils.getParcelable(it, DescriptionItem::class.java, "description") }?.apply {
            val htmlImageGetter = HtmlImageGetter(
                viewLifecycleOwner.lifecycle.coroutineScope,
                resources,
                binding.descriptionBottomSheetDescriptionTv
            )

            binding.apply {
                descriptionToolbarTv.text = toolbarText.resolve(requireContext())
                descriptionBottomSheetSmallDescriptionTv.isGone = smallDescription.isEmpty()
                descriptionBottomSheetSmallDescriptionTv.text =
                    TextFormatter.fromHtml(Html.FROM_HTML_MODE_COMPACT, smallDescription)
                descriptionBottomSheetTitleTv.isGone = title.isEmpty()
                descriptionBottomSheetTitleTv.text = TextFormatter.fromHtml(Html.FROM_HTML_MODE_COMPACT, title)
                descriptionBottomSheetDescriptionTv.isGone = description.isEmpty()
                // Plain newlines are turned into <br> first because HTML parsing treats them as
                // ordinary whitespace and would collapse them.
                descriptionBottomSheetDescriptionTv.text = Html.fromHtml(
                    description.replace("\n", "<br>"),
                    Html.FROM_HTML_MODE_LEGACY,
                    htmlImageGetter,
                    null
                )
                // Only the description view is linkified. Linkify drops the link spans the text
                // already has (the HTML's anchors), so they are put back after it.
                val text = SpannableString(descriptionBottomSheetDescriptionTv.text)
                // Each anchor is kept with its start and end offsets so it can be put back on the
                // same range later.
                val anchors = text.getSpans(0, text.length, URLSpan::class.java)
                    .map { Triple(it, text.getSpanStart(it), text.getSpanEnd(it)) }
                Linkify.addLinks(
                    text,
                    Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS
                )
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps the restored links from growing over text
                // inserted at their edges.
                anchors.forEach { (span, start, end) -> text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                descriptionBottomSheetDescriptionTv.text = text
                // Without this movement method the link spans are drawn but taps on them do
                // nothing.
                descriptionBottomSheetDescriptionTv.movementMethod = LinkMovementMethod.getInstance()
            }
        }

        binding.ivDescriptionBottomSheetClose.setOnClickListener {
            dismiss()
        }
    }
}
