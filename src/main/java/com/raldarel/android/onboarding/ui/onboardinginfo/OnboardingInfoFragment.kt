/*
 * Shows the onboarding pages in a view pager with a dots indicator, a Next button and an
 * underlined Skip label, and blocks the system back press while it is on screen. While the view is
 * at least started, it collects view-model state and hands each emission to render. When the item
 * list changes, render measures every page's title and subtitle in hidden text views and gives
 * each page a top margin that lines up its image across pages. It then consumes one-shot events to
 * move to the next page, show a message or navigate onward.
 */
package com.raldarel.android.onboarding.ui.onboardinginfo

import adapter.OnboardingInfoAdapter
import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.text.inSpans
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.base.fragment.BaseFragment as BaseBindingFragment
import com.raldarel.android.core.utils.measureHeight
import com.raldarel.android.onboarding.databinding.FragmentOnboardingInfoBinding
import com.raldarel.android.senukai.R
import utils.NavigationHelper
import indicator.DotsIndicatorAttacher
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import model.OnboardingItemDiffCallback
import model.OnboardingItemUi
import navigation.Destination as NavigationDestination

class OnboardingInfoFragment : BaseBindingFragment<OnboardingInfoViewModel, FragmentOnboardingInfoBinding>(
    OnboardingInfoViewModel::class.java,
    FragmentOnboardingInfoBinding::inflate
) {

    @Inject
    lateinit var helper: OnboardingInfoHelper
    /**
     * Created with each view and cleared in onDestroyView, so the adapter never outlives the view
     * it is attached to.
     */
    private var adapter: OnboardingInfoAdapter? = null
    /**
     * The last state that was rendered, used to skip re-measuring when the items are unchanged.
     */
    private var previousState: OnboardingInfoFragmentState? = null
    /**
     * The pending measure-and-submit coroutine, kept so that a newer item list can cancel it.
     */
    private var renderJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so back is swallowed only while the
        // fragment is started.
        activity?.onBackPressedDispatcher?.addCallback(this, BackPressBlocker(true))
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = OnboardingInfoAdapter(OnboardingItemDiffCallback())
        requireBinding().apply {
            fragmentOnboardingInfoVp.adapter = adapter
            DotsIndicatorAttacher().attach(fragmentOnboardingInfoDotsIndicator, fragmentOnboardingInfoVp)
            fragmentOnboardingInfoBtnNext.setOnClickListener {
                // Only reports the current page index; the view model decides whether to answer
                // with a NextPage event.
                viewModel.onNextClicked(fragmentOnboardingInfoVp.currentItem)
            }
            // Wraps the text in an UnderlineSpan and freezes it into an immutable SpannedString.
            val skipLabel = SpannableStringBuilder().apply {
                this.inSpans(UnderlineSpan()) {
                    append(getString(R.string.onboarding_info_skip))
                }
            }.let(SpannedString::valueOf)
            fragmentOnboardingInfoTvSkip.text = skipLabel
            fragmentOnboardingInfoTvSkip.setOnClickListener {
                viewModel.onSkipClicked()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below that state.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Another layer of lifecycle-awareness
                launch {
                    viewModel.state.collect(::render)
                }
            }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Forces the items to be measured again on the next render.
        previousState = null
    }

    private fun render(fragmentState: OnboardingInfoFragmentState) {
        val previous = previousState
        // Re-measures on the first render after the view is created or restored, or when the item
        // list is not equal to the previous one.
        if (previous == null || fragmentState.items != previous.items) {

            val items = fragmentState.items
            // Cancels an earlier measurement so its stale result cannot be submitted after a newer
            // one.
            renderJob?.cancel()
            renderJob = viewLifecycleOwner.lifecycleScope.launch {
                val textHeights = coroutineScope {
                    // The items are processed one at a time, reusing the same two hidden views;
                    // each item yields its title height plus its subtitle height.
                    items?.map {
                        requireBinding().run {
                            fragmentOnboardingInfoTvMeasureTitle.text = it.title
                            fragmentOnboardingInfoTvMeasureSubtitle.text = it.subtitle
                            val titleHeight = async {
                                fragmentOnboardingInfoTvMeasureTitle.measureHeight()
                            }
                            val subtitleHeight = async {
                                fragmentOnboardingInfoTvMeasureSubtitle.measureHeight()
                            }
                            titleHeight.await() + subtitleHeight.await()
                        }
                    }
                }
                val minHeight = resources
                    .getDimension(R.dimen.onboarding_info_image_min_top_margin)
                    .toInt()
                // Each page gets the gap between its text height and the tallest one, plus the
                // minimum. Heights 100, 60 and 80 with a minimum of 16 give margins 16, 56 and 36.
                val topMargins = textHeights
                    ?.max()
                    ?.let { largest -> textHeights.map { largest - it + minHeight } }
                val uiItems = items?.mapIndexed { idx, item ->
                    OnboardingItemUi(
                        item = item,
                        topMargin = topMargins?.getOrNull(idx) ?: minHeight
                    )
                }
                // A null items list leads to a null list being submitted here.
                adapter!!.submitList(uiItems)
            }
        }
        // The event is handled only when consume returns it, so a repeated state does not replay
        // it.
        fragmentState.event?.consume()?.let { event ->
            when (event) {
                OnboardingInfoEvent.NextPage -> {
                    requireBinding().fragmentOnboardingInfoVp.apply {
                        val currentIdx = currentItem
                        val items = this@OnboardingInfoFragment.adapter!!.itemCount
                        // Does nothing on the last page, so the index never passes itemCount minus
                        // one.
                        if (currentIdx < items - 1) {
                            currentItem = currentIdx + 1
                        }
                    }
                }

                is OnboardingInfoEvent.Finish -> {
                    // On API 33 and above, when notification permission is not granted, the
                    // notifications screen is shown first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ) {
                        // On API 33 and above, the notifications screen comes before the rest of
                        // the flow whenever the permission is missing.
                        val action = OnboardingInfoFragmentDirections.toOnboardingNotificationsFragment()
                        NavigationHelper.navigate(findNavController(), action, null)
                    } else {
                        // With the permission granted or not needed, leaves onboarding through the
                        // router instead of the local nav graph.
                        val action = NavigationDestination.AfterOnboarding
                        navigationRouter().navigate(action, true)
                    }
                }

                is OnboardingInfoEvent.ShowMessage -> showMessage(event.message, null)

                OnboardingInfoEvent.OpenSignUp -> {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
                    ) {
                        val action = OnboardingInfoFragmentDirections.toOnboardingNotificationsFragment()
                        NavigationHelper.navigate(findNavController(), action, null)
                    } else {
                        // Goes straight to sign-up only when no notification permission prompt is
                        // needed.
                        val action = OnboardingInfoFragmentDirections.toOnboardingSignUpFragment()
                        NavigationHelper.navigate(findNavController(), action, null)
                    }
                }
            }
        }
        // Saved after events are handled, so the next emission compares its items against this
        // one.
        previousState = fragmentState
    }

    /**
     * Its handler is empty, so while it is enabled, back presses are consumed and do nothing.
     */
    class BackPressBlocker(enabled: Boolean) : OnBackPressedCallback(enabled) {

        override fun handleOnBackPressed() {
            // block backpress
        }
    }
}
