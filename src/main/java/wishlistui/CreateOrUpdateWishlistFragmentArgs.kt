/*
 * Gives the create-or-rename wishlist screen its argument and two listeners it attaches. The
 * argument is one WishlistNavData stored under the key "wishlist", read from a Bundle or a
 * SavedStateHandle. A missing value throws IllegalArgumentException through requireNotNull. The
 * close listener only navigates up, and the text watcher clears the view model's name error after
 * an edit.
 */
package wishlistui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import androidx.navigation.fragment.findNavController
import com.raldarel.android.wishlist.databinding.FragmentAddWishlistBinding
import com.raldarel.android.wishlist.presentation.screens.updatewishlist.CreateOrUpdateWishlistFragment
import com.raldarel.android.wishlist.presentation.screens.updatewishlist.WishlistNavData

/** The create-or-rename screen's navigation arguments (Safe Args form, written by hand): no id makes a new list. */
data class CreateOrUpdateWishlistFragmentArgs(val wishlist: WishlistNavData) : NavArgs {

    companion object {
        private const val KEY = "wishlist"

        @JvmStatic
        fun fromBundle(bundle: Bundle) = CreateOrUpdateWishlistFragmentArgs(requireNotNull(bundle.getParcelable(KEY)))

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle) = CreateOrUpdateWishlistFragmentArgs(requireNotNull(handle.get(KEY)))
    }
}

/** The toolbar's close: back without saving. */
class CloseButtonListener(private val fragment: CreateOrUpdateWishlistFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavController().navigateUp()
    }
}

/** Typing a name again clears the name's error. */
class WishlistNameTextWatcher(
    private val binding: FragmentAddWishlistBinding,
    private val fragment: CreateOrUpdateWishlistFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        // The focus check leaves the error in place when text is set while the field is unfocused,
        // such as a name filled in by code, so only the user's own typing clears it.
        if (binding.wishlistEt.hasFocus()) fragment.viewModel.nameError.value = null
    }
}
