/*
 * Operations the categories screen offers its presenter: opening products, a category, the cart or
 * search, closing, and keeping a stack of visited categories whose top sets the title.
 */
package com.raldarel.android.senukai.ui.categories;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.filters.Operation;

public interface CategoriesView extends BaseMvpView {

  void showProducts(Operation operation, String title, boolean allProducts);

  void setCartItemCount(int count);

  void showCategory(long categoryId, String title, boolean allProducts);

  void close();

  void openCart();

  void openSearch();

  void pushCategory(CategoryModel categoryModel);

  @Nullable
  CategoryModel popCategory();

  @Nullable
  CategoryModel peakCategory();

  void load(CategoryModel categoryModel, boolean force);

  void showTitle(String title);
}
