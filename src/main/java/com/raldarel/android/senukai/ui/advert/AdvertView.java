/*
 * Contract that AdvertPresenter drives: the view opens a category list at the chosen index or a
 * single resource item, and getData returns the model whose categories onCategorySelected indexes
 * into.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.AdvertPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;

import java.util.List;

public interface AdvertView extends BaseMvpLciView<AdvertPresentationModel> {
  void openCategories(List<AdvertCategory> advertCategories, int selectedCategoryPosition);

  void openResourceItem(ResourceItem resourceItem);

  AdvertPresentationModel getData();
}
