/*
 * Contract that the category presenter and view state use to drive the screen. It covers loading
 * categories and page, setting the title, reading categories back, the cart count, and navigation
 * to search and cart.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

import java.util.List;

public interface AdvertCategoryActivityView extends BaseMvpView {
  void setData(List<AdvertCategory> categories, int currentPosition);
  void setTitle(CharSequence title);
  void openSearch();
  List<AdvertCategory> getCategories();
  void setCartItemCount(int count);
  void openCart();
}
