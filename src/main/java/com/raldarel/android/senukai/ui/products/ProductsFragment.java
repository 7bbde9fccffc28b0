/*
 * Shows the products for one Operation as a one-column list or a two-column grid, and shows
 * removable chips for the active filters. newInstance builds the fragment, and onCreate reads its
 * arguments into title and operation. The injected presenter does the loading and filter handling,
 * and it calls back through the ProductsView methods setData, addProducts, openFilters, openSort
 * and openProduct. Toggle states and filters arrive as LiveData that observePresenter binds to the
 * view lifecycle. A RecyclerViewImpressionManager follows the list, and its products go to the
 * presenter in onStop. Results from the filter and sort screens come back through onActivityResult
 * and are handed to the presenter.
 */
package com.raldarel.android.senukai.ui.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.ProductsPresentationModel;
import com.raldarel.android.senukai.data.models.response.filters.Filter;
import com.raldarel.android.senukai.data.models.response.filters.Filters;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.filters.Option;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.databinding.ChipProductFilterBinding;
import com.raldarel.android.senukai.databinding.FragmentProductsBinding;
import com.raldarel.android.senukai.ui.filter.FilterActivity;
import com.raldarel.android.senukai.ui.filter.FilterSelectionActivity;
import com.raldarel.android.senukai.utils.DecorationUtils;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.impressions.RecyclerViewImpressionManager;

import dagger.Lazy;

import java.util.List;

public class ProductsFragment
    extends BaseLciRefreshFragment<LinearLayout, ProductsPresentationModel, ProductsView, ProductsPresenter>
    implements ProductsView {

  /**
   * The members injector sets these before createPresenter and createViewState can run, which
   * makes injectComponent a precondition for both. Lazy delays building the presenter and view
   * state until those first get() calls.
   */
  public Lazy<ProductsPresenter> lazyPresenter;
  public Lazy<ProductsViewState> lazyViewState;
  public Prefs prefs;

  /**
   * Throws ClassCastException unless the component passed in is a
   * ProductInjection.ProductsFragmentComponent.
   */
  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((ProductInjection.ProductsFragmentComponent) component).inject(this);
  }

  @NonNull @Override public ProductsPresenter createPresenter() {
    return lazyPresenter.get();
  }

  @NonNull @Override public LciViewState<ProductsPresentationModel, ProductsView> createViewState() {
    return lazyViewState.get();
  }

  /**
   * Argument keys that newInstance writes and onCreate reads back.
   */
  private static final String ARG_TITLE = "extra.title";
  private static final String ARG_OPERATION = "extra.operation";
  /**
   * Request codes that let onActivityResult tell a filter-screen result from a sort-screen result.
   */
  private static final int REQUEST_FILTER = 1001;
  private static final int REQUEST_SORT = 1002;
  public Operation operation;
  /**
   * Starts as an empty model so getData and hasData have something to read before the first load
   * finishes.
   */
  public ProductsPresentationModel data = ProductsPresentationModel.empty();

  public FragmentProductsBinding binding;
  public DisplayType displayType;
  public ProductAdapter adapter;
  public RecyclerViewImpressionManager impressionManager;
  public String title = null;
  /**
   * Adapter position that globalLayoutListener restores after changeDisplayType swaps the layout
   * manager.
   */
  public int lastPosition = 0;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arguments = getArguments();
    if (arguments != null) {
      // title falls back to an empty string when the key is missing, and stays null when the
      // fragment has no arguments at all.
      title = arguments.getString(ARG_TITLE, "");
      operation = arguments.getParcelable(ARG_OPERATION);
    }

    // Both callbacks read presenter and data when they fire, not now, so load-more always asks for
    // the next page of the latest model.
    adapter =
        new ProductAdapter(
            () -> presenter.loadMore(operation, data.getNextPage()),
            (position, product) -> presenter.onProductSelected(position, product));
  }

  @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentProductsBinding.inflate(inflater, container, false);
    initBinding();
    // On the fragment's first view displayType is still null, so this applies a layout. The call
    // in onViewCreated returns early when it reads the same type.
    changeDisplayType(prefs.getProductListDisplayType());
    return binding.getRoot();
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Created only here, which is why the lifecycle methods and setData check it for null.
    impressionManager = new RecyclerViewImpressionManager(binding.productsList, adapter);
    changeDisplayType(new Prefs(getContext()).getProductListDisplayType());
    presenter.trackScreenName(title);
    binding.setPresenter(presenter);
    observePresenter();
  }

  @Override public String getTitle() {
    return title;
  }

  @Override public boolean hasData() {
    return getData().getProducts().size() > 0;
  }

  /**
   * Trigger rendering of the loaded data.
   */
  @Override public void setData(ProductsPresentationModel data) {
    this.data = data;

    // A next page of 0 means there are no further pages, so the adapter stops offering load-more.
    adapter.setHasMore(data.getNextPage() != 0);
    adapter.set(data.getProducts());
    if (impressionManager != null) {
      impressionManager.start();
    }
    // A fresh data set makes any saved position stale, so the list goes back to the top.
    lastPosition = 0;
    binding.productsList.scrollToPosition(0);
  }

  @Override public ProductsPresentationModel getData() {
    return data;
  }

  @Override public SwipeRefreshLayout getSwipeRefreshView() {
    return binding.viewRefreshLayout;
  }

  @Override public ParcelableDataLciViewState getViewState() {
    // The cast holds for the state built by createViewState, since ProductsViewState extends
    // ParcelableDataLciViewState.
    return (ParcelableDataLciViewState) super.getViewState();
  }

  @Override public void loadData(boolean pullToRefresh) {
    // The presenter's load does nothing while its operation is null, so the operation is set
    // first.
    presenter.setOperation(operation);
    presenter.load(pullToRefresh);
    impressionManager.start();
  }

  @Override public void addProducts(List<Product> products, int currentPage, int nextPage) {
    // Appends the new page to the model and then to the adapter. The merged model is recorded in
    // the view state so it keeps the full list.
    data = data.update(products, currentPage, nextPage);
    if (nextPage == 0) {
      adapter.setHasMore(false);
    }
    adapter.add(products);
    getViewState().setStateShowContent(data);
  }

  /**
   * Here data is the result Intent, which hides the data field.
   */
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_FILTER: {
        if (resultCode == Activity.RESULT_OK) {
          // The filter screen returns a whole Operation, but only its filters are used, and the
          // presenter keeps this fragment's own operation.
          Operation operation = data.getParcelableExtra("extra.operation");
          updateFilters(operation);
        }
        break;
      }
      case REQUEST_SORT: {
        if (resultCode == Activity.RESULT_OK) {
          // The sort screen returns a single Filter, which the presenter merges into its cached
          // filters.
          Filter filter = data.getParcelableExtra("extra.filter");
          updateFilters(filter);
        }
        break;
      }
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  private void initBinding() {
    binding.setLifecycleOwner(this);
  }

  @Override public void onStop() {
    super.onStop();
    if (impressionManager != null) {
      // Impressions are sent under "Search" when the operation carries a query, and under
      // "Categories" otherwise.
      presenter.trackImpressions(operation.getQuery() != null ? "Search" : "Categories", getTitle(),
          impressionManager.getImpressionProducts());
    }
  }

  @Override public void onResume() {
    super.onResume();
    if (impressionManager != null) {
      impressionManager.resume();
    }
  }

  @Override public void onPause() {
    super.onPause();
    if (impressionManager != null) {
      impressionManager.pause();
    }
  }

  private void updateFilters(Operation operation) {
    presenter.setOperation(this.operation);
    presenter.updateFilters(operation.getFilters(), true);
  }

  private void updateFilters(Filter filter) {
    presenter.setOperation(this.operation);
    presenter.updateFilter(filter);
  }

  private void observePresenter() {
    // All three observers are tied to the view lifecycle, so they stop when the view is destroyed
    // and are registered again for the next view.
    presenter.listSelected.observe(getViewLifecycleOwner(), new ProductsObserver(this, 0));

    presenter.gridSelected.observe(getViewLifecycleOwner(), new GridAndPromoChipsObserver(this));

    presenter.filtersData.observe(getViewLifecycleOwner(), new ProductsObserver(this, 1));
  }

  void onListSelected(Boolean listSelected) {
    binding.filterClearButton.setSelected(listSelected);
    if (listSelected) {
      changeDisplayType(DisplayType.LIST);
    }
  }

  void onGridSelected(Boolean gridSelected) {
    binding.filterButton.setSelected(gridSelected);
    if (gridSelected) {
      changeDisplayType(DisplayType.GRID);
    }
  }

  /**
   * Rebuilds the chip row from scratch. Each multi-select filter adds one chip per active option.
   * Each valid range filter with an active option adds one chip labelled with the filter name. A
   * null Filters leaves the row empty.
   */
  void updateFilterChips(Filters filters) {
    binding.filterHorizontalLayout.removeAllViews();
    if (filters != null) {
      for (Filter filter : filters.getFilters()) {
        if (filter.isMultiSelectFilter()) {
          if (filter.getOptions() != null) {
            for (Option option : filter.getOptions()) {
              if (option.isActive()) {
                addFilterChip(filter, option);
              }
            }
          }
        }

        if (filter.isValidRangeFilter()) {
          if (filter.hasActiveOption()) {
            addFilterChip(filter, null);
          }
        }
      }
    }
    binding.filterHorizontalLayout.invalidate();
  }

  private void addFilterChip(Filter filter, Option option) {
    // This local binding hides the fragment's field, hence this.binding below.
    ChipProductFilterBinding binding = ChipProductFilterBinding.inflate(getLayoutInflater());
    // A null option tells the presenter to clear every option of the filter.
    binding.setOnClickListener(view -> presenter.removeFilter(filter, option));
    binding.setText(option == null ? filter.getName() : option.getKey());
    this.binding.filterHorizontalLayout.addView(binding.getRoot());
  }

  @Override
  public void changeDisplayType(DisplayType displayType) {
    // Asking for the type already shown is skipped, so the layout manager and scroll position stay
    // as they are.
    if (this.displayType == displayType) return;
    // The position must be read from the old layout manager before showGrid or showList replaces
    // it.
    updateLastPosition();
    // Registered before the swap so that the next layout pass, done with the new manager, restores
    // the position.
    startGlobalListener();
    if (displayType == DisplayType.GRID) {
      showGrid();
    } else {
      showList();
    }
    this.displayType = displayType;
  }

  private void updateLastPosition() {
    RecyclerView.LayoutManager manager = binding.productsList.getLayoutManager();
    // GridLayoutManager extends LinearLayoutManager, so this covers both modes. The result is
    // RecyclerView.NO_POSITION when no item is fully visible, and with no manager yet the position
    // falls back to 0.
    if (manager instanceof LinearLayoutManager) {
      lastPosition = ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
    } else {
      lastPosition = 0;
    }
  }

  /**
   * Runs on the first layout after a display change, scrolls to lastPosition, then unregisters
   * itself so later layouts do not jump back.
   */
  public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener =
      () -> {
        binding.productsList.scrollToPosition(lastPosition);
        removeGlobalLayoutListener();
      };

  private void removeGlobalLayoutListener() {
    binding.productsList.getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
  }

  private void startGlobalListener() {
    binding.productsList.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
  }

  public void showList() {
    adapter.changeDisplayType(ProductAdapter.DisplayType.WIDE);
    binding.productsList.setAdapter(adapter);
    binding.productsList.setItemAnimator(null);
    DecorationUtils.setListDecoration(binding.productsList, R.drawable.divider_small);
    binding.productsList.setLayoutManager(new LinearLayoutManager(getContext()));
  }

  public void showGrid() {
    adapter.changeDisplayType(ProductAdapter.DisplayType.NARROW);
    binding.productsList.setAdapter(adapter);
    binding.productsList.setItemAnimator(null);
    DecorationUtils.setGridDecoration(requireContext(), binding.productsList, R.drawable.divider_small);
    // Two columns per row in grid mode.
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
    binding.productsList.setLayoutManager(layoutManager);
  }

  @Override public void openProduct(long id) {
    startActivity(ProductActivity.createIntent(getContext(), id));
  }

  @Override public void openFilters(Filters filters) {
    // The filter screen gets the current operation combined with the presenter's filters, and its
    // answer returns under REQUEST_FILTER.
    Operation operation = this.operation.withFilters(filters);
    startActivityForResult(
        FilterActivity.createIntent(getContext(), operation, R.string.toolbar_title_filters),
        REQUEST_FILTER);
  }

  @Override public void openSort(Filters filters) {
    // Only the sort filter goes to the selection screen, and the chosen value returns as a Filter
    // under REQUEST_SORT.
    Filter filter = filters.getSortFilter();
    startActivityForResult(
        FilterSelectionActivity.createIntent(
            getContext(),
            filter,
            R.string.toolbar_title_sort),
        REQUEST_SORT);
  }

  public enum DisplayType {
    LIST,
    GRID
  }

  /**
   * The platform keeps the arguments bundle when it recreates the fragment, so onCreate can read
   * title and operation again.
   */
  public static ProductsFragment newInstance(String screenTitle, Operation operation) {
    ProductsFragment fragment = new ProductsFragment();
    Bundle args = new Bundle();
    args.putString(ARG_TITLE, screenTitle);
    args.putParcelable(ARG_OPERATION, operation);
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Entry point for CheckoutCallbackDispatcher: the adapter reached its end.
   */
  public static boolean invokeLoadMore(ProductsFragment fragment) {
    // Returns false without starting a request when the model's next page is 0.
    return fragment.presenter.loadMore(fragment.operation, fragment.data.getNextPage());
  }
}
