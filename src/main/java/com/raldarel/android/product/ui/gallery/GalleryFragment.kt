/*
 * Shows gallery sources in a looping ViewPager2 beside a grid of selectable thumbnails, each list
 * fed to its own DelegateAdapter. The fragment observes the view model's pager list, thumbnail
 * list, selected position and multiple-items flag, and pushes them into the views. Thumbnail taps
 * go back through onSelectionPositionChanged, while the page callback writes focus flags into
 * galleryItems, so the grid follows swipes. Both adapters exist only between onViewCreated and
 * onDestroyView, so observers reach them through null-safe calls.
 */
package com.raldarel.android.product.ui.gallery

import android.content.res.Configuration
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.raldarel.android.core.base.recyclerview.adapter.DelegateAdapter
import androidx.navigation.fragment.findNavController
import delegates.VideoDelegate
import gallery.ImageSource
import com.raldarel.android.core.base.fragment.BaseFragment
import databinding.GalleryFragmentBinding
import decoration.GridSpacingDecoration
import delegates.ImageDelegate
import delegates.NavigationDelegate
import delegates.SelectionDelegate
import extensions.dpToPx
import extensions.observe
import gallery.ImageGalleryItem
import gallery.VideoGalleryItem

internal class GalleryFragment : BaseFragment<GalleryViewModel, GalleryFragmentBinding>(
    GalleryViewModel::class.java,
    GalleryFragmentBinding::inflate
) {

    private var pagerAdapter: DelegateAdapter? = null

    private var selectorAdapter: DelegateAdapter? = null

    /**
     * Created once per fragment and registered again on each new pager view in onViewCreated.
     */
    private val pageChangeListener = PageChangeListener()

    override fun onDestroyView() {
        pagerAdapter = null
        selectorAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            // The action is only stored here; observeViewModel turns it into the navigate call.
            backBtn.setOnClickListener { viewModel.navigateBackAction.set(GalleryFragmentDirections.navigateBack()) }
            // Arrows step one raw pager index with animation; landing on an edge copy is corrected
            // by PageChangeListener.
            showForward.setOnClickListener { changeViewPagerPosition(+1) }
            showBackward.setOnClickListener { changeViewPagerPosition(-1) }
            val itemTypes = SparseArray<Any>().apply {
                put(0, ImageDelegate(ImageSource::class.java))
                // The lambda hands the view lifecycle owner over when it is invoked, not at
                // construction.
                put(1, VideoDelegate { viewLifecycleOwner })
            }
            pagerAdapter = DelegateAdapter(itemTypes)
            galleryPager.run {
                adapter = pagerAdapter
                registerOnPageChangeCallback(pageChangeListener)
            }
            gallerySelector.run {
                setHasFixedSize(true)
                // Orientation is read once per view creation and passed to the decoration as a
                // flag.
                val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                val edgeSpacing = 16.dpToPx()
                val horizontalSpacing = 8.dpToPx()
                val verticalSpacing = 16.dpToPx()
                addItemDecoration(GridSpacingDecoration(edgeSpacing, horizontalSpacing, verticalSpacing, isLandscape))
                val selectElements = SparseArray<Any>().apply {
                    put(0, NavigationDelegate(viewModel::onSelectionPositionChanged))
                    put(1, SelectionDelegate(viewModel::onSelectionPositionChanged))
                }
                selectorAdapter = DelegateAdapter(selectElements)
                adapter = selectorAdapter
            }
        }
    }

    override fun observeViewModel() {
        observe(viewModel.navigateBackAction.directions) { findNavController().navigate(it) }
        // The list arrives already wrapped with edge copies by prepareSourceData.
        observe(viewModel.sourceItems) { pagerAdapter?.submitList(it) }
        observe(viewModel.galleryItems) { selectorAdapter?.submitList(it) }
        observe(viewModel.hasMultipleItems) { hasMultiple ->
            binding.showForward.isVisible = hasMultiple
            binding.showBackward.isVisible = hasMultiple
        }
        // The pager holds an extra copy of the last item at index 0
        observe(viewModel.selectedPosition) { binding.galleryPager.setCurrentItem(it + 1, false) }
    }

    /**
     * From page 1, an offset of -1 lands on copy page 0, which the listener then swaps for the
     * real last page.
     */
    private fun changeViewPagerPosition(offset: Int) {
        binding.galleryPager.run {
            setCurrentItem(currentItem + offset, true)
        }
    }

    private inner class PageChangeListener : ViewPager2.OnPageChangeCallback() {
        /**
         * Both drag start and idle are handled, so the jump happens after a settled scroll and
         * before the next swipe.
         */
        override fun onPageScrollStateChanged(state: Int) {
            when (state) {
                ViewPager2.SCROLL_STATE_DRAGGING,
                ViewPager2.SCROLL_STATE_IDLE -> {
                    // Jump from the edge copies to the real pages so the gallery loops
                    binding.galleryPager.run {
                        when {
                            // With sources A,B,C the pager holds C,A,B,C,A (itemCount 5): page 0
                            // jumps to 3 and page 4 jumps to 1, both without animation.
                            currentItem == 0 ->
                                setCurrentItem(pagerAdapter!!.itemCount - 2, false)
                            currentItem == pagerAdapter!!.itemCount - 1 ->
                                setCurrentItem(1, false)
                        }
                    }
                }
            }
        }

        /**
         * A real page rebuilds the thumbnail list with only the matching item focused and writes
         * it back to galleryItems.
         */
        override fun onPageSelected(position: Int) {
            // The first and last pages are copies used only for looping
            if (position != 0 && position != pagerAdapter!!.itemCount - 1) {
                viewModel.run {
                    // Example: pager page 3 is thumbnail 2.
                    val selectedIndex = position - 1
                    galleryItems.value?.let { items ->
                        galleryItems update items.mapIndexed { index, galleryItem ->
                            val isFocused = index == selectedIndex
                            // Each item is recreated with the same source URL, and only the focus
                            // flag changes.
                            when (galleryItem) {
                                is ImageGalleryItem -> ImageGalleryItem(galleryItem.sourceUrl, isFocused)
                                is VideoGalleryItem -> VideoGalleryItem(galleryItem.sourceUrl, isFocused)
                            }
                        }
                    }
                }
            }
        }
    }
}
