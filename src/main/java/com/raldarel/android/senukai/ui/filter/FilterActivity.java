/*
 * Shows the filters of an Operation passed in the launching intent and returns the edited
 * operation to the caller. The injection component is built on the first getComponent call and
 * cached; injection sets Lazy wrappers for the presenter and view state. When there is no saved
 * view state, the presenter is initialised and the intent's operation is stored in the view state,
 * and its filters fill the adapter. Tapping a filter opens FilterSelectionActivity with request
 * code 1003, and the filter it returns replaces the adapter entry before the presenter is told to
 * update. Submitting puts the view state's operation in the result under "extra.operation".
 */
package com.raldarel.android.senukai.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarViewStateActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.filters.Filter;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.ui.cart.CartDividerDecoration;
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.widgets.ImageWithCount;

import dagger.Lazy;

import java.util.ArrayList;

import javax.inject.Inject;

public class FilterActivity extends BaseToolbarViewStateActivity<FilterView, FilterPresenter>
  implements FilterView {
  /**
   * Cached so that getComponent returns one component per activity instance, which keeps the
   * presenter memoized across calls.
   */
  public FilterInjection.Component component;
  public RecyclerView recyclerView;
  public FilterAdapter adapter;
  public ImageWithCount cartIcon;

  /**
   * The title resource is resolved to a String here, so the extra carries text rather than a
   * resource id; the "extra.operation" key matches what onNewViewStateInstance reads.
   */
  public static Intent createIntent(Context context,
                                    Operation operation,
                                    @StringRes int filterTitle) {
    return new Intent(context, FilterActivity.class)
      .putExtra("extra.operation", operation)
      .putExtra("extra.title", context.getString(filterTitle));
  }

  @Inject
  public Lazy<FilterViewState> lazyViewState;

  @Inject
  public Lazy<FilterPresenter> lazyPresenter;

  /**
   * No filter module is supplied, so the builder falls back to a default FilterModule.
   */
  @Override
  public BaseActivityComponent getComponent() {
    if (component == null) {
      component = DaggerFilterInjection_Component.builder()
        .applicationComponent(getSenukaiApplication().component())
        .activityModule(new ActivityModule(this))
        .build();
    }

    return component;
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((FilterInjection.Component) component).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_filter);
    // The listeners read the presenter when clicked, so it only has to exist by the time the user
    // taps.
    findViewById(R.id.filter_reset).setOnClickListener(view -> presenter.clear());
    findViewById(R.id.filter_submit).setOnClickListener(view -> presenter.submit());
    setToolbarNavigationIcon(R.drawable.ic_back);
    setToolbarNavigationClickListener(view -> finish());
    recyclerView = findViewById(R.id.filter_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new CartDividerDecoration(ResourceUtils.getDrawable(this,
      R.drawable.divider_line_filter)));
    // The adapter starts empty and is filled by setFilters once an operation is set.
    recyclerView.setAdapter(
      adapter = new FilterAdapter(this,
        new ArrayList<>(),
        new FilterAdapter.FilterActionListener() {
          // Launches the selection screen with request code 1003, the only code onActivityResult
          // handles itself.
          @Override public void onFilterClick(Filter filter) {
            startActivityForResult(
              FilterSelectionActivity.createIntent(
                FilterActivity.this,
                filter,
                2131886496),
              1003);
          }

          // Filters edited inline in the list trigger a presenter update without leaving this
          // screen.
          @Override public void onFilterChange(Filter filter) {
            presenter.update();
          }
        }));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_cart, menu);
    MenuItem item = menu.findItem(R.id.menu_cart);

    // When the menu lacks the cart item, cartIcon stays null, which is why setCartCount checks it.
    if (item != null) {
      cartIcon = ((ImageWithCount) item.getActionView());
      cartIcon.setIconResource(R.drawable.ic_cart);
      cartIcon.setBadgeBackgroundResource(R.drawable.shopping_cart_counter);
      cartIcon.setOnClickListener(view -> presenter.onCartMenuClick());
    }

    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Results for other request codes go to the superclass; a non-OK result for 1003 is ignored
    // and leaves the adapter as it was.
    switch (requestCode) {
      case 1003:
        if (resultCode == RESULT_OK) {
          // The returned filter travels under "extra.filter" and replaces the matching adapter
          // entry.
          Filter updated = (Filter) data.getParcelableExtra("extra.filter");
          updated.getType();
          adapter.update(updated);
          presenter.update();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Mosby calls this only when a fresh view state is created, so after a restore the intent's
   * operation is not read again.
   */
  @Override
  public void onNewViewStateInstance() {
    presenter.init();
    this.setOperation(getIntent().getParcelableExtra("extra.operation"));
  }

  @NonNull
  @Override
  public ViewState<FilterView> createViewState() {
    return lazyViewState.get();
  }

  /**
   * Stores the operation in the view state first, then replaces the adapter contents with its
   * filters.
   */
  @Override
  public void setOperation(Operation operation) {
    getViewState().setOperation(operation);
    this.setFilters(operation.getFilters());
  }

  @Override
  public void setCartCount(int count) {
    if (cartIcon != null) {
      cartIcon.setCount(count);
    }
    // The count is recorded in the view state even when the icon is missing, so it can be
    // reapplied later.
    getViewState().setCartCount(count);
  }

  @Override
  public void setFilters(Filters filters) {
    adapter.set(filters.getFilters());
  }

  @Override
  public void submit() {
    // The result carries the operation held by the view state, not one rebuilt from the adapter.
    setResult(RESULT_OK, new Intent().putExtra("extra.operation", getViewState().getOperation()));
    finish();
  }

  @Override
  public void openCart() {
    startActivity(LobbyActivity.getIntent(this, LobbyTab.CART));
  }

  @Override
  public void clear() {
    // Empties the filter list inside the view state's operation; the adapter is not touched here.
    getViewState().getOperation().getFilters().clear();
  }

  @Override
  public Operation getOperation() {
    return getViewState().getOperation();
  }

  @Override
  public Filters getFilters() {
    // Builds a new Filters from the adapter's current list, which can differ from the operation's
    // filters after edits.
    return Filters.create(adapter.getFilters());
  }

  @NonNull
  @Override
  public FilterPresenter createPresenter() {
    return lazyPresenter.get();
  }

  /**
   * The cast holds because createViewState always returns a FilterViewState from the injected
   * Lazy.
   */
  @Override
  public FilterViewState getViewState() {
    return ((FilterViewState) super.getViewState());
  }
}
