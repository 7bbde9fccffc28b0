/*
 * A bottom sheet that confirms deleting a wishlist and hands the deletion to its view model. While
 * the view is at least STARTED, it shows a progress bar from the loading flow. It dismisses itself
 * when the result event is SUCCESS and shows a toast when it is ERROR.
 */
package com.raldarel.android.wishlist.presentation.screens.deletewishlist

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import com.raldarel.android.core.base.bottomSheet.BaseBottomSheet
import com.raldarel.android.core.domain.ResponseResult
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.databinding.BottomSheetWishlistDeleteBinding
import kotlinx.coroutines.launch

class DeleteWishlistBottomSheet :
    BaseBottomSheet<DeleteWishlistViewModel, BottomSheetWishlistDeleteBinding>(
        DeleteWishlistViewModel::class.java,
        BottomSheetWishlistDeleteBinding::inflate
    ) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The sheet stays open here and closes only once a SUCCESS result arrives.
            continueBtn.setOnClickListener { viewModel.deleteWishlist() }
            cancelBtn.setOnClickListener { dismiss() }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Both collectors are cancelled when the view stops and relaunched when it starts, so
            // the binding is only touched while the view is alive.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.loading.collect {
                        binding.wishlistsPb.isVisible = it
                    }
                }
                launch {
                    viewModel.events.result.collect {
                        when (it.getContentIfNotHandled()) {
                            ResponseResult.SUCCESS -> dismiss()
                            ResponseResult.ERROR -> Toast.makeText(
                                requireContext(),
                                getString(R.string.wishlist_deletion_error),
                                Toast.LENGTH_SHORT
                            ).show()
                            // A null from getContentIfNotHandled leaves the sheet unchanged.
                            null -> Unit
                        }
                    }
                }
            }
        }
    }
}
