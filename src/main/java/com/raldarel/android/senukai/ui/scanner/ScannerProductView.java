/*
 * Lists what a product screen must offer its presenter: filling and extending wish-list data, and
 * returning the presentation model it currently shows. It also covers navigating to supply, photo,
 * login, cart, share, search and product screens. Finally it shows the cart count, info and error
 * messages, wish-list progress and the add-to-list dialog.
 */
package com.raldarel.android.senukai.ui.scanner;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;

public interface ScannerProductView extends BaseMvpView {
    void setWishLists(VariantWishListResponse wishListResponse);

    void addWishList(WishList wishList);

    ProductPresentationModel getData();

    void openSupply(String stockName, List<StoreSupply> supplies);

    void openPhotos(int position, String productTitle, String[] imageUrls);

    void openLogin();

    void openCart();

    void openShareUrl();

    void openSearch();

    void setCartItemCount(int count);

    void openProduct(long productId);

    void showInfo(String message);

    void showError(String message);

    void showWishListProgress(boolean show);

    void showAddWishListDialog();
}
