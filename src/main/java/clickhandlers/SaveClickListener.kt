package clickhandlers

import android.view.View
import com.raldarel.android.wishlist.databinding.FragmentAddWishlistBinding
import com.raldarel.android.wishlist.presentation.screens.updatewishlist.CreateOrUpdateWishlistFragment
import input.WishlistNameInput

/** The click listener that several screens share; [action] picks what a click does (18: save a wishlist's name). */
class SaveClickListener(
    private val action: Int,
    private val binding: FragmentAddWishlistBinding,
    private val fragment: CreateOrUpdateWishlistFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (action == SAVE_WISHLIST_NAME) fragment.viewModel.onSaveClick(WishlistNameInput(binding.wishlistEt.text.toString()))
    }

    private companion object {
        const val SAVE_WISHLIST_NAME = 18
    }
}
