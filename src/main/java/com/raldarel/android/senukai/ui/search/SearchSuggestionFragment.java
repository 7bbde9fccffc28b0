/*
 * Shows the search dropdown: one RecyclerView that displays either the control/history list or the
 * live suggestions, swapping adapters as the presenter decides. The presenter and view state come
 * from Dagger as Lazy values and are resolved only when the base fragment asks for them. Row
 * clicks from both adapters come back through the listener interfaces and go to the presenter,
 * which then calls openProduct, openResults, showSuggestions or showControls here. The adapters
 * are built in onViewCreated, so the presenter must not push data before the view exists.
 */
package com.raldarel.android.senukai.ui.search;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.search.SearchControl;
import com.raldarel.android.senukai.data.models.response.search.SearchHistory;
import com.raldarel.android.senukai.data.models.response.search.Suggestion;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

public class SearchSuggestionFragment
    extends BaseViewStateFragment<SearchSuggestionView, SearchSuggestionPresenter>
    implements SearchSuggestionView, SearchSuggestionAdapter.SuggestionItemClickListener,
    SearchControlAdapter.SearchControlItemClickListener {

  /**
   * Found in onCreateView and shared by both adapters; setAdapter replaces whichever one was
   * attached.
   */
  public RecyclerView recyclerView;
  /**
   * Resolved on first get() in createPresenter, after injectComponent has filled the field.
   */
  @Inject public Lazy<SearchSuggestionPresenter> lazyPresenter;
  @Inject public Lazy<SearchSuggestionViewState> lazyViewState;

  /**
   * Both adapters get this fragment as their click listener, so their row clicks arrive at the
   * on...Click methods below.
   */
  public SearchSuggestionAdapter suggestionAdapter;
  public SearchControlAdapter controlAdapter;

  public SearchSuggestionFragment() {
  }

  @NonNull
  public static SearchSuggestionFragment newInstance() {
    return new SearchSuggestionFragment();
  }

  /**
   * The component must be a SearchInjection.Component; any other type fails the cast.
   */
  @Override public void injectComponent(BaseActivityComponent component) {
    ((SearchInjection.Component) component).inject(this);
  }

  @Override @Nullable public View onCreateView(LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_search_suggestion, container, false);
    recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    suggestionAdapter = new SearchSuggestionAdapter(getContext(), this);
    controlAdapter = new SearchControlAdapter(this);
    // The control entries from SearchControl.all are loaded once here with argument 1, while
    // showControls later passes history items with argument 2.
    controlAdapter.setItems(SearchControl.all(getContext()), 1);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    recyclerView.addItemDecoration(SearchSuggestionDecoration.createDefault(getContext()));
    Utils.initTouchOutsideEditText(recyclerView, getActivity());
  }

  /**
   * Passing null makes the presenter treat the input as empty and load the history controls, so a
   * fresh screen starts on the control list.
   */
  @Override public void onNewViewStateInstance() {
    presenter.onSearchInputChange(null);
  }

  @NonNull @Override public ViewState createViewState() {
    return lazyViewState.get();
  }

  @NonNull @Override public SearchSuggestionPresenter createPresenter() {
    return lazyPresenter.get();
  }

  @Override public void openProduct(Product product) {
    startActivity(ProductActivity.createIntent(getContext(), product.getId()));
  }

  @Override public void openResults(Operation operation, boolean savedInHistory,
      final String userQuery) {
    startActivity(
        CategoriesActivity.createIntent(getContext(), operation, savedInHistory, userQuery));
  }

  /**
   * All three lists are set before a single notifyDataSetChanged, and the adapter is attached
   * afterwards, replacing the control adapter if that was showing.
   */
  @Override public void showSuggestions(List<Suggestion> categories,
      List<Suggestion> textSuggestions, List<Product> products) {
    suggestionAdapter.setItems(categories, 2);
    suggestionAdapter.setItems(textSuggestions, 1);
    suggestionAdapter.setItems(products, 3);
    suggestionAdapter.notifyDataSetChanged();
    recyclerView.setAdapter(suggestionAdapter);
  }

  /**
   * Swaps the list back to the control adapter after handing it the latest history entries.
   */
  @Override public void showControls(List<SearchHistory> historyItems) {
    controlAdapter.setItems(historyItems, 2);
    recyclerView.setAdapter(controlAdapter);
  }

  @Override
  public void onProductsSuggestionClick(SearchSuggestionAdapter.ProductViewHolder holder,
      Product product, int position) {
    presenter.onProductSuggestionClick(product);
  }

  @Override public void onTextSuggestionClick(SearchSuggestionAdapter.TextViewHolder holder,
      Suggestion suggestion, int position) {
    presenter.onTextSuggestionClick(suggestion);
  }

  @Override public void onCategorySuggestionClick(SearchSuggestionAdapter.CategoryViewHolder holder,
      Suggestion suggestion, int position) {
    presenter.onCategorySuggestionClick(suggestion);
  }

  /**
   * History rows are converted to Suggestion so they take the same presenter paths as live
   * suggestions: analytics, pushing history, and openResults.
   */
  @Override public void onHistoryCategoryClick(SearchControlAdapter.HistoryCategoryViewHolder holder,
      SearchHistory historyItem, int position) {
    presenter.onCategorySuggestionClick(Suggestion.from(historyItem));
  }

  @Override public void onHistorySuggestionClick(SearchControlAdapter.HistorySuggestionViewHolder holder,
      SearchHistory historyItem, int position) {
    presenter.onTextSuggestionClick(Suggestion.from(historyItem));
  }

  @Override public void onControlClick(SearchControlAdapter.ControlViewHolder holder,
      SearchControl control, int position) {
    presenter.onControlClick(control);
  }

  /**
   * Goes to the presenter's search, which sends the query through the dispatcher instead of
   * opening results here.
   */
  @Override public void onSearchQueryCommit(String query) {
    presenter.search(query);
  }
}
