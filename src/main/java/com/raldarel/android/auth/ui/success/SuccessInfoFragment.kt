/*
 * Shows a success screen whose toolbar title, image, message and button text all come from a
 * SuccessInfoItem passed as a navigation argument. onViewCreated first sets up the toolbar's close
 * item, then reads each resource id from that item to fill the matching view.
 */
package com.raldarel.android.auth.ui.success

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.senukai.R
import clickhandlers.BindingClickListener
import toolbarclose.CloseClickListener
import successinfo.SuccessInfoFragmentArgs
import fragments.BaseBindingFragment as ViewBindingFragment
import databinding.FragmentSuccessInfoBinding

internal class SuccessInfoFragment : ViewBindingFragment<FragmentSuccessInfoBinding>(
    bindingInflater = FragmentSuccessInfoBinding::inflate
) {
    /**
     * The navArgs delegate reads this lazily from the fragment's arguments, on its first use in
     * onViewCreated.
     */
    private val navArgs: SuccessInfoFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            isTitleCentered = true
            inflateMenu(R.menu.toolbar_menu)
            val item = menu.findItem(ToolbarMenuType.CLOSE.menuId)
            item.isVisible = true
            item.actionView?.setOnClickListener(CloseClickListener(this@SuccessInfoFragment))
        }
        // Each field of the item is an Android resource id, and an id that does not resolve makes
        // getString or getDrawable throw.
        binding.toolbar.title = getString(navArgs.item.titleRes)
        binding.image.setImageDrawable(ContextCompat.getDrawable(requireContext(), navArgs.item.imageRes))
        binding.title.text = getString(navArgs.item.messageRes)
        binding.button.setText(getString(navArgs.item.buttonTextRes))
        binding.button.setOnClickListener(BindingClickListener(7, this))
    }
}
