/*
 * Declares the wishlist screen's one-shot events, the actions it reports, and its navigation
 * arguments. The arguments travel to and from a Bundle or SavedStateHandle under the single key
 * "args".
 */
package com.raldarel.android.wishlist.presentation.screens.wishlist

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.raldarel.android.core.ui.navigation.models.wishlistedit.WishlistEditBottomSheetArguments
import com.raldarel.android.wishlist.presentation.screens.nestedwishlist.WishlistNestedFragmentArguments

/** What the wishlist screen does once. */
sealed class WishlistEvent {
    data class OpenEditSheet(val arguments: WishlistEditBottomSheetArguments) : WishlistEvent() {
        /**
         * Read from arguments on each access.
         */
        val wishlistId: Long get() = arguments.wishlistId
    }

    data class ShowError(val error: Throwable) : WishlistEvent() {
        /**
         * The throwable's message, which may be null.
         */
        val message: String? get() = error.message
    }

    /** The user signed out: the screen closes. */
    data object Idle : WishlistEvent()
}

sealed class WishlistAction {
    data class TitleChanged(val title: String) : WishlistAction()
    data class ItemsLoaded(val value: WishlistEvent) : WishlistAction()
}

/** The wishlist screen's navigation arguments (Safe Args form, written by hand). */
data class WishlistFragmentArgs(val args: WishlistNestedFragmentArguments) : NavArgs {

    /**
     * Stores args under "args"; fromBundle reads it back as a Parcelable.
     */
    fun toBundle(): Bundle = bundleOf(KEY to args)

    companion object {
        private const val KEY = "args"

        @JvmStatic
        fun fromBundle(bundle: Bundle): WishlistFragmentArgs = WishlistFragmentArgs(requireNotNull(bundle.getParcelable(KEY)))

        @JvmStatic
        fun fromSavedStateHandle(handle: SavedStateHandle): WishlistFragmentArgs = WishlistFragmentArgs(requireNotNull(handle.get(KEY)))
    }
}
