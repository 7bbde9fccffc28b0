/*
 * Shows a SmartNet card screen as a RecyclerView list and turns view-model state into list
 * content, a progress bar and one-off navigation. The view model's viewState is collected while
 * the view is at least started, and each state goes through render. The closable navigation
 * argument decides the toolbar mode, whether the close button shows and whether the bottom
 * navigation stays visible in the opened web view. The adapter exists only between onViewCreated
 * and onDestroyView, so render must run only inside that window.
 */
package com.raldarel.android.profile.presentation.smartnet

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import card.SmartNetCardItem
import visibility.ToolbarVisibilityState
import com.raldarel.android.core.ui.model.add.cart.nav.model.HideVisibilityState
import com.raldarel.android.core.ui.webview.SimpleWebViewArguments
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.core.views.toolbar.SenukaiToolbar
import com.raldarel.android.senukai.R
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch
import directions.OpenSimpleWebView
import com.raldarel.android.profile.databinding.FragmentSmartNetCardBinding
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewBindingFragment
import smartnetcard.SmartNetCardArgs
import smartnetcard.SmartNetCardFragmentState
import utils.FeatureFlagUtils
import utils.navigateSafe
import delegates.SmartNetActionDelegate
import delegates.SmartNetCardItemDelegate
import delegates.SmartNetHeaderDelegate

class SmartNetCardFragment : BaseViewBindingFragment<SmartNetCardViewModel, FragmentSmartNetCardBinding>(
    SmartNetCardViewModel::class.java,
    FragmentSmartNetCardBinding::inflate
) {

    @Inject
    lateinit var featureFlagUtils: FeatureFlagUtils
    /**
     * Holds the adapter only for the view's lifetime; render dereferences it with !!, so it must
     * not run before onViewCreated or after onDestroyView.
     */
    private var adapter: DelegateAdapter? = null
    private val args: SmartNetCardArgs by navArgs()

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example, closable = true shows closeBtn, adds a close menu item, hides the main
        // toolbar and opens web views without the bottom navigation.
        val isClosable = args.closable
        binding.smartNetTlb.apply {
            if (isClosable) {
                binding.closeBtn.visibility = View.VISIBLE
                // The close menu item and closeBtn both fire the same closeEvent, so either one
                // ends the screen through the view model.
                setToolbar(
                    SenukaiToolbar.ToolbarConfig(titleCentered = true).apply {
                        setMenu({ viewModel.closeEvent.fire() }, ToolbarMenuType.CLOSE)
                    }
                )
            } else {
                // Without the closable flag, the toolbar gets the fragment's navController in
                // place of a close menu item.
                setToolbar(SenukaiToolbar.ToolbarConfig(navController = this@SmartNetCardFragment.navController))
            }
        }
        binding.smartCardRv.layoutManager = LinearLayoutManager(requireContext())
        // The SparseArray keys 0, 1 and 2 register the header, card item and action delegates;
        // clicks on actions go to viewModel.onActionClick.
        adapter = DelegateAdapter(
            SparseArray<Any>().apply {
                put(0, SmartNetHeaderDelegate(featureFlagUtils))
                put(
                    1,
                    SmartNetCardItemDelegate(SmartNetCardItem::class.java)
                )
                put(
                    2,
                    SmartNetActionDelegate(viewModel::onActionClick)
                )
            }
        )
        binding.smartCardRv.adapter = adapter
        if (isClosable) {
            // Opened as a standalone screen: the main toolbar is hidden right away
            mainViewModel.toolbarVisibility.setVisibility(ToolbarVisibilityState.Hide(HideVisibilityState.HIDE_IMMEDIATE))
        }
        binding.closeBtn.setOnClickListener { viewModel.closeEvent.fire() }
        subscribeViewModel()
    }

    // Collects the view state while the view lifecycle is at least started
    private fun subscribeViewModel() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // The collector is cancelled when the view drops below STARTED and restarted on
            // return, which keeps render from touching the nulled adapter.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.viewState.collect(::render) }
            }
        }
    }

    private fun render(state: SmartNetCardFragmentState) {
        // A null items list leaves the current list in place; only a non-null list replaces it.
        state.items?.let { adapter!!.setItems(it) }
        binding.smartNetPb.isVisible = state.showProgress
        // The event is read through consume(); a null result skips all navigation for this state.
        state.navigationEvent?.consume()?.let {
            when (it) {
                is SmartNetCardNavEvent.WebView -> findNavController().navigateSafe(
                    OpenSimpleWebView(
                        SimpleWebViewArguments(
                            title = getString(R.string.smart_net_title),
                            url = it.url,
                            isBottomNavVisible = !args.closable
                        )
                    ),
                    null
                )
                // UserData is a single object, so it is matched by equality rather than by type.
                SmartNetCardNavEvent.UserData -> findNavController()
                    .navigateSafe(ActionOnlyNavDirections(R.id.toProfileUserDataFragment), null)
                is SmartNetCardNavEvent.Message -> showMessage(it.message, null)
            }
        }
    }
}
