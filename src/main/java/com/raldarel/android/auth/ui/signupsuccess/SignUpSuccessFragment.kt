/*
 * Shows a sign-up success screen: once the base class has inflated FragmentSignUpSuccessBinding,
 * onViewCreated centers the toolbar title, inflates the toolbar menu, makes its close item visible
 * and attaches click listeners built with this fragment to that item and to the main button.
 */
package com.raldarel.android.auth.ui.signupsuccess

import android.os.Bundle
import android.view.View
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.senukai.R
import clickhandlers.BindingClickListener as ClickListener
import toolbarclose.CloseClickListener
import fragments.BaseBindingFragment as ViewBindingFragment
import databinding.FragmentSignUpSuccessBinding

internal class SignUpSuccessFragment : ViewBindingFragment<FragmentSignUpSuccessBinding>(
    bindingInflater = FragmentSignUpSuccessBinding::inflate
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.run {
            isTitleCentered = true
            inflateMenu(R.menu.toolbar_menu)
            // The menu must already be inflated: if no item has the CLOSE id, findItem returns
            // null and the next line throws.
            val item = menu.findItem(ToolbarMenuType.CLOSE.menuId)
            item.isVisible = true
            // If the item has no action view, the safe call skips it and no close listener is
            // attached.
            item.actionView?.setOnClickListener(CloseClickListener(this@SignUpSuccessFragment))
        }
        with(binding.button) {
            setOnClickListener(ClickListener(10, this@SignUpSuccessFragment))
        }
    }
}
