/*
 * Declares what the presenter can ask the fragment to do: open a product, open a results screen
 * for an Operation, or fill the list with either three suggestion groups or the history controls.
 */
package com.raldarel.android.senukai.ui.search;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.search.SearchHistory;
import com.raldarel.android.senukai.data.models.response.search.Suggestion;

import java.util.List;

public interface SearchSuggestionView extends BaseMvpView {
  void openProduct(Product product);

  /**
   * Every call in SearchSuggestionPresenter passes true for savedInHistory.
   */
  void openResults(Operation operation, boolean savedInHistory, String userQuery);

  void showSuggestions(List<Suggestion> categories, List<Suggestion> textSuggestions,
      List<Product> products);

  void showControls(List<SearchHistory> historyItems);
}
