/*
 * Reads the starting operation, title and all-products flag from the intent extras and, only for a
 * fresh view state, hands them to the presenter's init. From then on, the presenter drives
 * navigation by pushing and popping entries on the view state and calling load. load sets the
 * title and swaps a ProductsFragment or a CategoryFragment into the single container. The toolbar
 * carries a search item and a cart icon whose count the presenter sets. Both the system back key
 * and the toolbar arrow go to the presenter.
 */
package com.raldarel.android.senukai.ui.categories;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.ClickRouter;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.ui.products.ProductsFragment;
import com.raldarel.android.senukai.ui.search.SearchActivity;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.widgets.ImageWithCount;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Walks the category tree: a CategoryFragment lists a category's children, a ProductsFragment
 * lists an operation's products (a leaf category, "all products" or a search). The categories
 * opened so far are kept on the view state's stack; back returns to the one below.
 */
public class CategoriesActivity extends BaseToolbarViewStateActivity<CategoriesView, CategoriesPresenter>
    implements CategoriesView {

  public CategoryInjection.Component component;
  public ImageWithCount cartIcon;

  @Inject
  public Lazy<CategoriesPresenter> lazyPresenter;

  @Inject
  public AnalyticsLogger analyticsLogger;

  /**
   * Shorthand that opens the category with allProducts false.
   */
  public static Intent createIntent(Context context, Operation operation, String title) {
    return createIntent(context, operation, false, title);
  }

  public static Intent createIntent(Context context, Operation operation, boolean allProducts,
                                    String title) {
    // These extra keys are read back in onNewViewStateInstance, so both places must change
    // together.
    return new Intent(context, CategoriesActivity.class)
        .putExtra("extra.operation", operation)
        .putExtra("extra.all.products", allProducts)
        .putExtra("extra.title", title);
  }

  public static void handleClick(CategoriesActivity activity, View view) {
    activity.presenter.onCartClick();
  }

  @Override
  public BaseActivityComponent getComponent() {
    // Built on the first call and cached, so later calls reuse the same component.
    if (component == null) {
      component = DaggerCategoryInjection_Component.builder()
          .applicationComponent(getSenukaiApplication().component())
          .activityModule(new ActivityModule(this))
          .build();
    }
    return component;
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((CategoryInjection.Component) component).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_categories);
    setToolbarNavigationIcon(R.drawable.ic_back);
    // The toolbar arrow goes through the presenter just like the system back key, so both pop the
    // category stack.
    setToolbarNavigationClickListener(view -> presenter.onBackPressed());
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_generic, menu);
    getMenuInflater().inflate(R.menu.menu_cart, menu);
    MenuItem item = menu.findItem(R.id.menu_cart);
    // The cart item may be missing. cartIcon then stays null, and setCartItemCount does nothing.
    if (item != null) {
      cartIcon = ((ImageWithCount) item.getActionView());
      cartIcon.setIconResource(R.drawable.ic_cart);
      cartIcon.setBadgeBackgroundResource(R.drawable.shopping_cart_counter);
      cartIcon.setOnClickListener(new ClickRouter(this));
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menuSearch) {
      presenter.onSearchClick();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    // super is not called; the presenter decides whether to show the previous category or finish.
    presenter.onBackPressed();
  }

  @Override
  public void onNewViewStateInstance() {
    // This runs only when no saved view state exists, so a restored activity keeps its stack and
    // is not initialised again.
    Operation operation = getIntent().getParcelableExtra("extra.operation");
    presenter.init(CategoryModel.create(operation, getIntent().getStringExtra("extra.title")),
        getIntent().getBooleanExtra("extra.all.products", false));
  }

  @NonNull
  @Override
  public ViewState<CategoriesView> createViewState() {
    return new CategoriesViewState();
  }

  @Override
  public CategoriesViewState getViewState() {
    // The cast holds because createViewState returns a CategoriesViewState.
    return (CategoriesViewState) super.getViewState();
  }

  @NonNull
  @Override
  public CategoriesPresenter createPresenter() {
    return lazyPresenter.get();
  }

  @Override
  public void load(CategoryModel categoryModel, boolean force) {
    Operation operation = categoryModel.getOperation();
    // Products are shown when force is set or the operation has no category id; otherwise the
    // category's children are shown. Example: id 42 with force false gives
    // CategoryFragment.newInstance(42), while the same model with force true gives a
    // ProductsFragment for the operation.
    if (force || operation.getCategoryId() == null) {
      showProducts(operation, categoryModel.getName(), force);
    } else {
      showCategory(operation.getCategoryId(), categoryModel.getName(), false);
    }
  }

  @Override
  public void showProducts(Operation operation, String title, boolean allProducts) {
    showTitle(title);
    replaceFragment(ProductsFragment.newInstance(title, operation));
  }

  @Override
  public void showCategory(long categoryId, String title, boolean allProducts) {
    showTitle(title);
    replaceFragment(CategoryFragment.newInstance(categoryId));
  }

  private void replaceFragment(Fragment fragment) {
    // commitAllowingStateLoss lets the swap happen even after state has been saved, for example
    // when init's answer arrives late. The cost is that such a swap may be lost if the activity is
    // recreated.
    getSupportFragmentManager().beginTransaction()
        .replace(R.id.categories_container, fragment)
        .commitAllowingStateLoss();
  }

  @Override
  public void showTitle(String title) {
    setTitle(title);
  }

  @Override
  public void setCartItemCount(int count) {
    // The count is ignored until the menu has supplied the cart icon.
    if (cartIcon != null) {
      cartIcon.setCount(count);
    }
  }

  @Override
  public void close() {
    finish();
  }

  @Override
  public void openCart() {
    startActivity(LobbyActivity.getIntent(this, LobbyTab.CART));
  }

  @Override
  public void openSearch() {
    startActivity(SearchActivity.getIntent(this));
  }

  @Override
  public void pushCategory(CategoryModel categoryModel) {
    // The category stack is kept in the view state, not in the activity or the presenter.
    getViewState().pushCategory(categoryModel);
  }

  @Nullable
  @Override
  public CategoryModel popCategory() {
    return getViewState().popCategory();
  }

  @Nullable
  @Override
  public CategoryModel peakCategory() {
    return getViewState().peakCategory();
  }
}
