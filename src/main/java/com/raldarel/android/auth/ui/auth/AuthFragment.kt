/*
 * Builds a two-page auth screen: a toolbar with a visible close action, a ViewPager2 whose adapter
 * is built from the navigation arguments, and a TabLayout kept in step with the pager by
 * TabLayoutMediator. The adapter reference exists only between onViewCreated and onDestroyView.
 * The starting page comes from the authType argument.
 */
package com.raldarel.android.auth.ui.auth

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import authtabs.AuthArgs
import authtabs.AuthPageChangeCallback
import authtabs.AuthPagerAdapter
import authtabs.AuthTabConfigurator
import authtabs.AuthToolbarClickListener
import com.google.android.material.tabs.TabLayoutMediator
import com.raldarel.android.auth.databinding.FragmentAuthBinding
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.senukai.R
import fragments.BaseBindingFragment
import utils.TabSelectedListener

internal class AuthFragment : BaseBindingFragment<FragmentAuthBinding>(FragmentAuthBinding::inflate) {

    private val navArgs: AuthArgs by navArgs()

    /**
     * Nullable so it can be dropped in onDestroyView, because the adapter is tied to
     * viewLifecycleOwner's lifecycle, which ends with the view.
     */
    private var pagerAdapter: AuthPagerAdapter? = null

    override fun onDestroyView() {
        pagerAdapter = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbarAuth.isTitleCentered = true
            toolbarAuth.inflateMenu(R.menu.toolbar_menu)
            val closeItem = toolbarAuth.menu.findItem(ToolbarMenuType.CLOSE.menuId)
            closeItem.isVisible = true
            closeItem.actionView?.setOnClickListener(AuthToolbarClickListener(this@AuthFragment))

            pagerAdapter = AuthPagerAdapter(
                fragmentManager = childFragmentManager,
                lifecycle = viewLifecycleOwner.lifecycle,
                isMissingTokenFlow = navArgs.argFlag,
                missingToken = navArgs.argValue
            )

            viewPagerAuth.adapter = pagerAdapter
            viewPagerAuth.registerOnPageChangeCallback(AuthPageChangeCallback(this@AuthFragment, binding = this))

            tabLayoutAuth.addOnTabSelectedListener(TabSelectedListener(tabLayoutAuth))

            val tabConfigurator = AuthTabConfigurator(0, this@AuthFragment)
            // attach() must come after the pager's adapter is set, since the mediator reads that
            // adapter to build the tabs.
            TabLayoutMediator(tabLayoutAuth, viewPagerAuth, tabConfigurator).attach()

            // Runs after attach so the tabs already exist; false skips the scroll animation, so
            // SIGN_UP opens directly on page 1.
            viewPagerAuth.setCurrentItem(
                when (navArgs.authType) {
                    AuthType.LOG_IN -> 0
                    AuthType.SIGN_UP -> 1
                },
                false
            )
        }
    }
}
