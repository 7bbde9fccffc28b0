/*
 * Contract between ScannerResultPresenter and the scan-result dialog. The presenter fills in the
 * title, photo, retail info and two price rows, each with string and colour resources for label,
 * text and label background. It also selects the button layout via setActionState and requests
 * login, a product page, the wish-list picker or closing.
 */
package com.raldarel.android.senukai.ui.scanner;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;

import java.util.List;

public interface ScannerResultView extends BaseMvpView {
    void addWishList(WishList wishList);

    void close();

    void openLogin();

    void openProduct(long productId);

    void setActionState(String actionState);

    void setPhotoUrl(@Nullable String photoUrl);

    void setPrimaryPrice(String price, @StringRes int labelRes, @ColorRes int textColorRes, @ColorRes int backgroundRes);

    void setProductTitle(@NonNull String title);

    void setRetailInfo(String name, String address, String stock);

    void setSecondaryPrice(String price, @StringRes int labelRes, @ColorRes int textColorRes, @ColorRes int backgroundRes);

    void showAddWishListDialog(long productId, long variantId, List<WishList> wishLists, List<Long> savedListIds);

    void showPhoto(boolean visible);

    void showRetailInfo(boolean visible);
}
