package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.presentation.CategoryPresentationModel;

/**
 * View state for the category list with no code of its own. Its Parcelable base class stores the
 * CategoryPresentationModel.
 */
public class CategoryViewState extends
    ParcelableDataLciViewState<CategoryPresentationModel, CategoryView> {

  public CategoryViewState() {
  }
}
