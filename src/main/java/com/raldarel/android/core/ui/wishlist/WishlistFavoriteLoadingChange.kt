/*
 * Three states for a wishlist favorite load: in progress, failed, finished.
 */
package com.raldarel.android.core.ui.wishlist

enum class WishlistFavoriteLoadingChange {
  LOADING,
  LOADING_ERROR,
  LOADED,
}
