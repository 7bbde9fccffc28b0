/*
 * Lists the screen operations ProductPresenter calls to render a product and to open related
 * screens, dialogs and URLs; the presenter calls them only while a view is attached.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;
import com.raldarel.android.senukai.data.models.response.products.Attribute;
import com.raldarel.android.senukai.data.models.response.products.EnergyLabel;
import com.raldarel.android.senukai.data.models.response.products.StoreSupply;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;

public interface ProductView extends BaseMvpView {
    /**
     * Called after a wish list is created, once the refreshed model has already been passed to
     * setData.
     */
    void addWishListToDialog(WishList wishList);

    void openAR(ARProduct product);

    void openAttributes(String productName, List<Attribute> attributes);

    void openCart();

    void openCategory(long id, CharSequence title);

    void openDescription(String productName, String description);

    void openEnergyLabel(String productName, EnergyLabel energyLabel);

    void openHome();

    void openLogin();

    /**
     * The URLs are already sized by the presenter, and null photos are already removed.
     */
    void openPhotos(int activeIndex, String productName, String[] urls);

    void openProduct(long id);

    void openSearch();

    void openShareUrl(String productName, String url);

    void openSupply(String productName, List<StoreSupply> supplies);

    void openUrl(String url);

    /**
     * Receives the repository's cart product count after a successful add and when the view loads.
     */
    void setCartItemCount(int cartItemCount);

    /**
     * Receives the whole current model each time it is accepted or changed.
     */
    void setData(ProductPresentationModel presentationModel);

    void showAddWishListDialog(ProductPresentationModel presentationModel);

    void showCategoryPopup(List<CatalogTaxon> mainCategoryPath);

    /**
     * Receives text that has already been resolved from a string resource.
     */
    void showError(String errorMessage);
}
