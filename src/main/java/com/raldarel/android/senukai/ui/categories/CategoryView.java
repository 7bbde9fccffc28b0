package com.raldarel.android.senukai.ui.categories;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.CategoryPresentationModel;

/**
 * Category list view with no members of its own, whose base view carries CategoryPresentationModel
 * data.
 */
public interface CategoryView extends BaseMvpLciView<CategoryPresentationModel> {

}
