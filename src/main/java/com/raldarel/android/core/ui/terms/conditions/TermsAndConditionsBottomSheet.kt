/*
 * Builds a bottom sheet that turns each terms-and-conditions service in the navigation arguments
 * into a content panel, with a tab strip that switches between the panels. During view creation,
 * each service item becomes a vertical LinearLayout holding a title, one line per bullet point and
 * a button, and that layout is inserted into termsAndConditionsContent at the item's index. A grid
 * RecyclerView shows tab items that come from the view model's tabItems flow. A tab click writes
 * the index to viewModel.selectedTab and calls selectTab, which hides every panel and then shows
 * the chosen one. The adapter lives only between onViewCreated and onDestroyView, and a loading
 * flow toggles the progress bar.
 */
package com.raldarel.android.core.ui.terms.conditions

import adapters.DelegateAdapter
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter as DelegateAdapterHolder
import android.content.res.Resources
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.raldarel.android.core.databinding.BottomsheetTermsAndConditionsBinding
import com.raldarel.android.core.utils.hide
import com.raldarel.android.core.utils.show
import com.raldarel.android.senukai.R
import extensions.contextDrawable
import extensions.dpToPx
import extensions.setDrawablesByUrl
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import sheets.ComparisonHeaderGroupDelegateAdapter
import sheets.TabItemDelegateClick
import sheets.TermsArgs

class TermsAndConditionsBottomSheet :
    BaseBottomSheet<TermsAndConditionsViewModel, BottomsheetTermsAndConditionsBinding>(
        TermsAndConditionsViewModel::class.java,
        BottomsheetTermsAndConditionsBinding::inflate
    ) {
    /**
     * Read lazily from the fragment arguments; data supplies both the service item list and the
     * initially selected index.
     */
    private val navArgs by navArgs<TermsArgs>()

    /**
     * Created in onViewCreated and set back to null in onDestroyView, so the adapter is not held
     * after the view is gone; processTabItems dereferences it with !!, so it may only run while
     * the view exists.
     */
    private var adapter: DelegateAdapterHolder? = null

    override fun onDestroyView() {
        // Cleared before super so that nothing past this point can reach the adapter.
        adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button lives in the root view of the toolbar's first child
        binding.toolbar.children.first().rootView.findViewById<ImageView>(R.id.closeBtn)
            .setOnClickListener { dismiss() }

        // The item index serves as the panel's child position and as the tab index for its button;
        // with three items, item 1 becomes child 1, and selectTab(1) shows it.
        navArgs.data.termsAndConditionServiceData.forEachIndexed { index, item ->
            val linearLayout = LinearLayout(context)
            linearLayout.orientation = LinearLayout.VERTICAL
            linearLayout.id = View.generateViewId()

            val textView = TextView(requireContext()).apply {
                id = View.generateViewId()
                text = item.title
                setTextAppearance(R.style.SenukaiMediumTextAppearance)
                setTextColor(context.getColor(R.color.bunker))
                gravity = Gravity.CENTER_VERTICAL
                setDrawablesByUrl(item.iconUrl, 20.dpToPx(), 20.dpToPx(), null)
                compoundDrawablePadding = 12.dpToPx()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                // Adds 6sp of extra line spacing, converted to pixels with the system display
                // metrics, and keeps the spacing multiplier at 1.
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        6f,
                        Resources.getSystem().displayMetrics
                    ),
                    1f
                )
            }
            val textViewLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // The margins are 16dp on the left, 14dp on top, none on the right and 18dp at the
            // bottom.
            textViewLayoutParams.setMargins(16.dpToPx(), 14.dpToPx(), 0, 18.dpToPx())
            linearLayout.addView(textView, textViewLayoutParams)
            // One TextView is added per bullet string, so an empty bullet list leaves a panel with
            // only the title and the button.
            item.bulletPoint.forEach {
                val bulletPointTextView = TextView(requireContext()).apply {
                    id = View.generateViewId()
                    text = it
                    setTextAppearance(R.style.SenukaiRegularTextAppearance)
                    setTextColor(context.getColor(R.color.bunker))
                    setCompoundDrawablesWithIntrinsicBounds(
                        context.contextDrawable(R.drawable.ic_bullet_point_arrow),
                        null,
                        null,
                        null
                    )
                    compoundDrawablePadding = 12.dpToPx()
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    setLineSpacing(
                        TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_SP,
                            6f,
                            Resources.getSystem().displayMetrics
                        ),
                        1f
                    )
                }
                val bulletPointTextViewLayoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                bulletPointTextViewLayoutParams.setMargins(16.dpToPx(), 12.dpToPx(), 16.dpToPx(), 12.dpToPx())
                linearLayout.addView(bulletPointTextView, bulletPointTextViewLayoutParams)
            }
            // Setting minHeight, insetTop and insetBottom to 0 keeps the button at the fixed 32dp
            // height given by its layout params, without the default vertical insets.
            val moreBtn = MaterialButton(requireContext(), null).apply {
                id = View.generateViewId()
                text =
                    context.getString(R.string.purchase_extended_warranty_insurance_label)
                gravity = Gravity.CENTER
                setTextAppearance(R.style.SenukaiMediumTextAppearance)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                setLineSpacing(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_SP,
                        4f,
                        Resources.getSystem().displayMetrics
                    ),
                    1f
                )
                setTextColor(context.getColor(R.color.bunker))
                backgroundTintList = context.resources.getColorStateList(R.color.alabaster, null)
                setCompoundDrawablesWithIntrinsicBounds(
                    requireContext().contextDrawable(R.drawable.ic_external_link),
                    null,
                    null,
                    null
                )
                iconGravity = MaterialButton.ICON_GRAVITY_TEXT_START
                compoundDrawablePadding = 8.dpToPx()
                cornerRadius = 8.dpToPx()
                minHeight = 0
                insetTop = 0
                insetBottom = 0
                isAllCaps = false
            }
            // The click handler receives this sheet and the panel's index; what it does with them
            // is decided inside TabItemDelegateClick.
            moreBtn.setOnClickListener(
                TabItemDelegateClick(
                    this@TermsAndConditionsBottomSheet,
                    index
                )
            )
            val viewLayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    32.dpToPx()
                )
            viewLayoutParams.setMargins(16.dpToPx(), 4.dpToPx(), 16.dpToPx(), 20.dpToPx())
            linearLayout.addView(moreBtn, viewLayoutParams)
            val layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // The panel is inserted at the item's own index, so the child order matches the order
            // of the service list.
            binding.termsAndConditionsContent.addView(linearLayout, index, layoutParams)
        }
        // Shows the initially selected panel right away, before any tab items arrive from the view
        // model.
        selectTab(navArgs.data.selectedIndex)
        // The span count equals the number of service items, so each tab gets one column; for
        // example, three items give a three-column single row.
        val gridLayoutManager = GridLayoutManager(requireContext(), navArgs.data.termsAndConditionServiceData.size)
        binding.termsConditionRv.layoutManager = gridLayoutManager
        // View type 0 is mapped to the header group delegate, which reports tab clicks through
        // onTabClicked.
        adapter = DelegateAdapterHolder(
            SparseArray<DelegateAdapter<*, in RecyclerView.ViewHolder>>().apply {
                put(
                    0,
                    ComparisonHeaderGroupDelegateAdapter(::onTabClicked)
                )
            }
        )
        binding.termsConditionRv.adapter = adapter

        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and restarts
        // them when it becomes STARTED again; the two child launches collect concurrently.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // filterNotNull holds back the null value until the view model provides a
                    // list, and each list then replaces the adapter's items.
                    viewModel.tabItems.filterNotNull().collect(::processTabItems)
                }
                launch {
                    viewModel.loading.collect { isLoading ->
                        binding.termsAndConditionBottomSheetPb.visibility =
                            if (isLoading) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }

    /**
     * Stores the index in the view model first and then swaps the visible panel, so the stored
     * selection and the shown panel match.
     */
    private fun onTabClicked(index: Int) {
        viewModel.selectedTab.value = index
        selectTab(index)
    }

    private fun processTabItems(items: List<Any>) {
        // Hands the whole list to the adapter, which requires the adapter to have been set in
        // onViewCreated.
        adapter!!.updateItems(items)
    }

    // Shows only the content of the tab at the given index
    fun selectTab(index: Int) {
        val views = binding.termsAndConditionsContent
        // Hiding every child first guarantees that at most one panel is visible after the call.
        views.children.forEach {
            it.hide()
        }
        // Looks the panel up by child position, which matches the service index because of how the
        // panels were inserted.
        views.getChildAt(index).show()
    }
}
