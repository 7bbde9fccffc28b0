/*
 * Commands the lobby presenter issues to its screen, mostly navigation to other screens plus a
 * cart badge refresh and onboarding.
 */
package com.raldarel.android.senukai.ui.lobby;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.settings.Text;
import com.raldarel.android.senukai.ui.categories.CategoryModel;

public interface LobbyView extends BaseMvpView {
    void openCategory(@NonNull CategoryModel categoryModel, boolean allProducts);

    void openSelectLanguage();

    void updateCartBadge();

    void showOnboarding();

    void openProduct(long productId);

    void openSearch(String query);

    void openStores();

    void openDeveloperOptions();

    /**
     * Takes the same settings Text model that LobbyPresenter.onText receives, not a plain URL
     * string.
     */
    void openWeb(Text link);

    void openScanner();
}
