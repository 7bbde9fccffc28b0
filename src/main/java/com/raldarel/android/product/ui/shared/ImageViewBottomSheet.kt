/*
 * A draggable bottom sheet that shows one image with a title, both taken from its navigation
 * arguments. After the base class builds the view, the close button dismisses the sheet, and Glide
 * loads the url into the image view.
 */
package com.raldarel.android.product.ui.shared

import com.bumptech.glide.load.engine.DiskCacheStrategy
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import bottomsheet.BaseWebViewSheet as BindingBottomSheet
import bottomsheet.ImageViewBottomSheetArgs
import com.bumptech.glide.Glide
import databinding.BottomsheetImageViewBinding

class ImageViewBottomSheet : BindingBottomSheet<BottomsheetImageViewBinding>(
    BottomsheetImageViewBinding::inflate
) {

    override val draggable = true

    /**
     * Read lazily from the fragment arguments; accessing it without arguments throws.
     */
    private val navArgs: ImageViewBottomSheetArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Allowing state loss lets the dismiss go through even after the host saved its state.
            closeBtn.setOnClickListener { dismissAllowingStateLoss() }
            titleLabel.text = navArgs.data.title
            // DATA caches the downloaded source on disk, not the resized result; dontAnimate shows
            // it without a fade.
            Glide
                .with(requireContext())
                .load(navArgs.data.url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(imageContent)
        }
    }
}
