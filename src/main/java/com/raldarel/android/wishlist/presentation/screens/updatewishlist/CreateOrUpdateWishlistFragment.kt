/*
 * Creates a new wishlist or renames an existing one, depending on whether the navigation argument
 * carries a wishlist id. onViewCreated hands the binding and the fragment to listener objects for
 * closing, editing the name and saving. observeLiveData then collects the view model's flows to
 * show progress, fill the name field, show server name errors and leave the screen on an error
 * event.
 */
package com.raldarel.android.wishlist.presentation.screens.updatewishlist

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs
import clickhandlers.SaveClickListener
import androidx.navigation.fragment.findNavController
import com.raldarel.android.core.utils.ToolbarMenuType
import com.raldarel.android.senukai.R
import com.raldarel.android.wishlist.databinding.FragmentAddWishlistBinding
import kotlinx.coroutines.launch
import com.raldarel.android.core.base.fragment.BaseFragment as BaseViewModelFragment
import wishlistui.CloseButtonListener
import wishlistui.CreateOrUpdateWishlistFragmentArgs
import wishlistui.WishlistNameTextWatcher

class CreateOrUpdateWishlistFragment : BaseViewModelFragment<CreateOrUpdateWishlistViewModel, FragmentAddWishlistBinding>(CreateOrUpdateWishlistViewModel::class.java, FragmentAddWishlistBinding::inflate) {

    private val navArgs : CreateOrUpdateWishlistFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            wishlistTb.inflateMenu(R.menu.toolbar_menu)
            // The toolbar menu must contain the close id, because the lookup result is held as a
            // non-null MenuItem.
            val closeItem: MenuItem = wishlistTb.menu.findItem(ToolbarMenuType.CLOSE.menuId)
            closeItem.isVisible = true
            // The listener goes on the item's action view, so no close listener is attached if the
            // item has no action view.
            closeItem.actionView?.setOnClickListener(CloseButtonListener(this@CreateOrUpdateWishlistFragment))
            // A null wishlist id means a new wishlist, so the title reads "add"; any id means a
            // rename.
            val toolbarTitle =
                if (navArgs.wishlist.wishlistId == null) getString(R.string.add_new_wishlist)
                else getString(R.string.rename_wishlist)
            wishlistTb.title = toolbarTitle
            wishlistEt.addTextChangedListener(WishlistNameTextWatcher(this, this@CreateOrUpdateWishlistFragment))
            // The shared listener picks its action from the first argument
            wishlistSaveBtn.setOnClickListener(SaveClickListener(18, this, this@CreateOrUpdateWishlistFragment))
        }
    }

    override fun observeLiveData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and relaunched when it
            // restarts, so binding is only touched while the view exists.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.isLoading.collect { isLoading ->
                        binding.wishlistPb.isVisible = isLoading
                    }
                }
                launch {
                    viewModel.errorState.errorEvent.collect {
                        // Every error event leaves the screen, whatever the error holds.
                        findNavController().navigateUp()
                    }
                }
                launch {
                    viewModel.nameState.name.collect(::initWishlistName)
                }
                launch {
                    viewModel.nameError.collect(::serverInputHandler)
                }
            }
        }
    }

    private fun initWishlistName(name: String?) {
        // A null name leaves the field as it is, so the user's typed text is not cleared.
        name?.let {
            binding.wishlistEt.setText(it)
        }
    }

    private fun serverInputHandler(nameError: String?) {
        // A null error clears the message shown on the input layout.
        binding.wishlistNameTil.error = nameError
    }

}
