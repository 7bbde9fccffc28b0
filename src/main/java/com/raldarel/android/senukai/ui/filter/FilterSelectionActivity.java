/*
 * Hosts one filter's option list for editing. The Filter arrives in the launching Intent and is
 * stored in FilterSelectionViewState on first creation. After that, getFilter reads it from the
 * view state, so the adapter's options and the returned extra belong to the same edited filter.
 * The presenter and view state come lazily from a component built once per activity. clear edits
 * the filter in place and redraws the list; submit and the cart link pass through the presenter
 * and back to this view.
 */
package com.raldarel.android.senukai.ui.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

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
import com.raldarel.android.senukai.ui.lobby.LobbyActivity;
import com.raldarel.android.senukai.ui.lobby.LobbyTab;
import com.raldarel.android.senukai.utils.widgets.ImageWithCount;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Shows the options of one filter: a multi-select filter as check boxes, any other (the sort
 * filter) as radio buttons. On submit it returns the edited filter to the caller under
 * "extra.filter" with RESULT_OK.
 */
public class FilterSelectionActivity
    extends BaseToolbarViewStateActivity<FilterSelectionView, FilterSelectionPresenter>
    implements FilterSelectionView {

  /**
   * Built on the first getComponent call and reused afterwards.
   */
  public FilterInjection.Component component;
  public RecyclerView recyclerView;
  public ImageWithCount cartIcon;

  /**
   * Lazy, so the presenter is created only when createPresenter asks for it.
   */
  @Inject
  public Lazy<FilterSelectionPresenter> lazyPresenter;

  @Inject
  public Lazy<FilterSelectionViewState> lazyViewState;

  /**
   * The title resource is resolved to a string here, so the screen reads only a String extra.
   */
  public static Intent createIntent(Context context, Filter filter, @StringRes int title) {
    return new Intent(context, FilterSelectionActivity.class)
        .putExtra("extra.filter", filter)
        .putExtra("extra.title", context.getString(title));
  }

  /**
   * Each static handler takes the activity explicitly; this one closes the screen without
   * returning a result.
   */
  public static void onBackClick(FilterSelectionActivity activity, View view) {
    activity.finish();
  }

  public static void onSubmitClick(FilterSelectionActivity activity, View view) {
    // Submit goes through the presenter, which calls back into submit on this view only while it
    // is attached.
    activity.presenter.submit();
  }

  public static void onClearClick(FilterSelectionActivity activity, View view) {
    activity.presenter.clear();
  }

  public static void onCartClick(FilterSelectionActivity activity, View view) {
    activity.presenter.onCartMenuClick();
  }

  @Override
  public BaseActivityComponent getComponent() {
    // The component is built once, with this activity as its ActivityModule, and cached.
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
    // Reset, submit and toolbar back use listener objects that take an index. Which handler each
    // index reaches is decided in those listener classes.
    findViewById(R.id.filter_reset).setOnClickListener(new FilterSelectionSecondaryClickListener(this, 0));
    findViewById(R.id.filter_submit).setOnClickListener(new FilterSelectionClickListener(this, 1));
    setToolbarNavigationIcon(R.drawable.ic_back);
    setToolbarNavigationClickListener(new FilterSelectionClickListener(this, 0));
    recyclerView = findViewById(R.id.filter_recycler_view);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_cart, menu);
    MenuItem item = menu.findItem(R.id.menu_cart);
    // The menu item may be absent. In that case cartIcon stays null and setCartCount only records
    // the count in the view state.
    if (item != null) {
      cartIcon = ((ImageWithCount) item.getActionView());
      cartIcon.setIconResource(R.drawable.ic_cart);
      cartIcon.setBadgeBackgroundResource(R.drawable.shopping_cart_counter);
      cartIcon.setOnClickListener(new FilterSelectionSecondaryClickListener(this, 1));
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void onNewViewStateInstance() {
    // Runs only for a fresh view state. On recreation the view state's apply hands back the saved
    // filter instead, so the Intent is not read again.
    presenter.init();
    setFilter(getIntent().getParcelableExtra("extra.filter"));
  }

  @NonNull
  @Override
  public ViewState<FilterSelectionView> createViewState() {
    return lazyViewState.get();
  }

  @Override
  public void setFilter(Filter filter) {
    // The view state holds the filter that getFilter, clear and submit work on.
    getViewState().setFilter(filter);
    String title = getIntent().getStringExtra("extra.title");
    // The adapters receive filter.getOptions() directly, so toggling a row edits the stored
    // filter.
    recyclerView.setAdapter(filter.isMultiSelectFilter()
        ? new FilterMultiSelectAdapter(title, filter.getOptions())
        : new FilterSingleSelectAdapter(title, filter.getOptions(), null));
  }

  @Override
  public Filter getFilter() {
    return getViewState().getFilter();
  }

  @Override
  public void setCartCount(int count) {
    if (cartIcon != null) {
      cartIcon.setCount(count);
    }
    // Recorded even when there is no icon, so the count survives recreation.
    getViewState().setCartCount(count);
  }

  @Override
  public void submit() {
    // The edited filter goes back under the same key the caller used to pass it in.
    setResult(RESULT_OK, new Intent().putExtra("extra.filter", getFilter()));
    finish();
  }

  @Override
  public void clear() {
    // Filter.clear edits the options in place. notifyDataSetChanged then rebinds every row from
    // them.
    getFilter().clear();
    recyclerView.getAdapter().notifyDataSetChanged();
  }

  @Override
  public void openCart() {
    // The cart is opened as a tab of LobbyActivity; this screen is not finished.
    startActivity(LobbyActivity.getIntent(this, LobbyTab.CART));
  }

  @NonNull
  @Override
  public FilterSelectionPresenter createPresenter() {
    return lazyPresenter.get();
  }

  @Override
  public FilterSelectionViewState getViewState() {
    return ((FilterSelectionViewState) super.getViewState());
  }
}
