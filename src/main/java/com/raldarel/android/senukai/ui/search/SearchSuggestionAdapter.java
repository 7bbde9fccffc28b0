/*
 * Feeds one RecyclerView with three sections in a fixed order: text suggestions (view type 1),
 * then category suggestions (type 2), then products (type 3). setItems replaces one section's
 * list, and the view type picks the layout and holder. getItemViewType maps a flat position to a
 * section, and onBindViewHolder subtracts the cached section sizes to get an index inside that
 * section. Row clicks go to the SuggestionItemClickListener along with that section-relative
 * index. setItems calls no notify method, so the list only shows the new data after a notify call.
 */
package com.raldarel.android.senukai.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.search.Suggestion;
import com.raldarel.android.senukai.databinding.LiProductWideBinding;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public final Context context;
  /**
   * The three lists start empty, so every count is zero until setItems supplies data. Lists are
   * stored by reference and are never copied.
   */
  public List<Suggestion> categories = new ArrayList<>();
  public List<Suggestion> textSuggestions = new ArrayList<>();
  public List<Product> products = new ArrayList<>();
  public final SuggestionItemClickListener clickListener;

  /**
   * Written only by getItemCount and read by onBindViewHolder as section offsets. After a list is
   * replaced, these hold the old sizes until getItemCount runs again.
   */
  public int categoriesCount;
  public int textsCount;


  public SearchSuggestionAdapter(Context context,
      SuggestionItemClickListener clickListener
  ) {
    this.context = context;
    this.clickListener = clickListener;
  }

  private void setCategories(List<Suggestion> items) {
    categories = items;
  }

  private void setProducts(List<Product> items) {
    products = items;
  }


  private void setTextSuggestions(List<Suggestion> items) {
    textSuggestions = items;
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(
      @NonNull ViewGroup parent,
      int viewType
  ) {
    // The numbers match those returned by getItemViewType; any other view type throws
    // IllegalStateException.
    switch (viewType) {
      case 1:
        return onCreateTextViewHolder(parent);
      case 2:
        return onCreateCategoryViewHolder(parent);
      case 3:
        return onCreateProductViewHolder(parent);
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    switch (getItemViewType(position)) {
      case 2:
        // Example: with 2 texts and 3 categories, position 4 binds category index 4 - 2 = 2.
        onBindCategoryHolder((CategoryViewHolder) holder, position - textsCount);
        break;

      case 3:
        // Example: with 2 texts and 3 categories, position 6 binds product index 6 - 2 - 3 = 1.
        onBindProductHolder((ProductViewHolder) holder, position - textsCount - categoriesCount);
        break;
      default:
        // The default branch handles view type 1, where the adapter position is already the index
        // into textSuggestions.
        onBindTextHolder((TextViewHolder) holder, position);
        break;
    }
  }

  /**
   * Uses the live list sizes rather than the cached counts. Example with 2 texts, 3 categories and
   * 4 products: positions 0-1 return 1, 2-4 return 2, 5-8 return 3, and position 9 or beyond
   * throws IllegalStateException.
   */
  @Override  public final int getItemViewType(int position) {
    if (position < getTextsItemCount()) {
      return 1;
    } else if (position >= getTextsItemCount()
        && position - getTextsItemCount() < getCategoriesItemCount()) {
      return 2;
    } else if (position >= getTextsItemCount() + getCategoriesItemCount()
        && position - getTextsItemCount() - getCategoriesItemCount() < getProductsItemCount()) {
      return 3;
    } else {
      throw new IllegalStateException();
    }
  }

  @Override public int getItemCount() {
    // Besides returning the total, this refreshes the cached offsets that onBindViewHolder depends
    // on.
    categoriesCount = getCategoriesItemCount();
    textsCount = getTextsItemCount();
    int productCount = getProductsItemCount();
    return categoriesCount + textsCount +productCount;
  }

  public int getCategoriesItemCount() {
    return categories.size();
  }

  public int getTextsItemCount() {
    return textSuggestions.size();
  }

  public int getProductsItemCount() {
    return products.size();
  }

  public void onBindCategoryHolder(CategoryViewHolder holder, int position) {
    Suggestion suggestion = categories.get(position);
    holder.bind(suggestion);
    // The listener captures the section index and suggestion at bind time, so a click reports them
    // as they were when the row was last bound.
    holder.itemView.setOnClickListener(
        view -> onCategoryHolderClick(holder, suggestion, position, view));
  }

  public void onBindProductHolder(ProductViewHolder holder, int position) {
    Product product = products.get(position);
    holder.bind(products.get(position));
    holder.itemView.setOnClickListener(
        view -> onProductHolderClick(holder, product, position, view));
  }

  public void onBindTextHolder(TextViewHolder holder, int position) {
    Suggestion suggestion = textSuggestions.get(position);
    holder.bind(suggestion);
    holder.itemView.setOnClickListener(
        view -> onTextHolderClick(holder, suggestion, position, view));
  }

  public CategoryViewHolder onCreateCategoryViewHolder(ViewGroup parent) {
    View itemView;
    // Inflated with attachToRoot false because RecyclerView attaches the row itself.
    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_search_suggestion_category, parent, false);
    return new CategoryViewHolder(itemView);
  }

  public ProductViewHolder onCreateProductViewHolder(ViewGroup parent) {
    LiProductWideBinding binding = LiProductWideBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false);
    return new ProductViewHolder(binding);
  }

  public TextViewHolder onCreateTextViewHolder(ViewGroup parent) {
    View itemView;
    itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_search_suggestion_text, parent, false);
    return new TextViewHolder(itemView);
  }

  void onCategoryHolderClick(CategoryViewHolder holder, Suggestion category, int position,
      View view) {
    clickListener.onCategorySuggestionClick(holder, category, position);
  }

  void onProductHolderClick(ProductViewHolder holder, Product product, int position,
      View view) {
    clickListener.onProductsSuggestionClick(holder, product, position);
  }

  void onTextHolderClick(
      TextViewHolder holder,
      Suggestion suggestion,
      int position, View view
  ) {
    clickListener.onTextSuggestionClick(holder, suggestion, position);
  }

  /**
   * Type 2 replaces categories, type 3 replaces products, and any other value replaces text
   * suggestions. The unchecked casts are not checked at run time, so a list with the wrong element
   * type fails with ClassCastException only when a row reads from it.
   */
  public void setItems(List<?> items, int viewType) {
    switch (viewType) {
      case 2:
        setCategories((List<Suggestion>) items);
        break;
      case 3:
        setProducts((List<Product>) items);
        break;
      default:
        setTextSuggestions((List<Suggestion>) items);
        break;
    }
  }

  public interface SuggestionItemClickListener {
    void onCategorySuggestionClick(CategoryViewHolder holder, Suggestion category, int position);

    void onTextSuggestionClick(TextViewHolder holder, Suggestion suggestion, int position);

    void onProductsSuggestionClick(ProductViewHolder holder, Product product, int position);

    /**
     * Called from a text row's clear icon with that suggestion's text, not from a row click.
     */
    void onSearchQueryCommit(String query);
  }

  public class CategoryViewHolder extends RecyclerView.ViewHolder {

    public TextView parentLabel;
    public TextView suggestionLabel;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      parentLabel = itemView.findViewById(R.id.parent_label);
      suggestionLabel = itemView.findViewById(R.id.suggestion_label);
    }

    /**
     * The parent name is the only visible text; the suggestion label is set but hidden in both
     * branches.
     */
    public void bind(@Nullable Suggestion category) {
      if (category != null) {
        parentLabel.setText(category.getParent());
        suggestionLabel.setText(category.getSuggestion());
        suggestionLabel.setVisibility(View.GONE);
      } else {
        parentLabel.setText("");
        suggestionLabel.setText("");
        suggestionLabel.setVisibility(View.GONE);
      }
    }
  }

  public class TextViewHolder extends RecyclerView.ViewHolder {

    public TextView textLabel;
    public ImageView clearIcon;

    public TextViewHolder(View itemView) {
      super(itemView);
      textLabel = itemView.findViewById(R.id.text_label);
      clearIcon = itemView.findViewById(R.id.clear);
    }

    void handleCommitClick(Suggestion suggestion, View v) {
      // The null check lets a holder work even when the adapter was built without a listener.
      if (clickListener != null) {
        clickListener.onSearchQueryCommit(suggestion.getSuggestion());
      }
    }

    public void bind(@Nullable Suggestion suggestion) {
      if (suggestion != null) {
        textLabel.setText(suggestion.getSuggestion());
        // Tapping the icon commits this row's suggestion text through the listener, while tapping
        // the row itself goes through onTextHolderClick.
        clearIcon.setOnClickListener(v -> handleCommitClick(suggestion, v));
      } else {
        textLabel.setText("");
        // Removing the listener keeps a recycled row with no suggestion from committing the text
        // it showed before.
        clearIcon.setOnClickListener(null);
      }
    }
  }

  public class ProductViewHolder extends RecyclerView.ViewHolder {

    public final LiProductWideBinding binding;

    public ProductViewHolder(LiProductWideBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }


    public void bind(@Nullable Product product) {
      if (product == null) {
        // A null product leaves the previous binding model in place, so a recycled row keeps its
        // old content.
        return;
      }
      // The presentation model is built with the adapter's context, not the parent view's.
      binding.setModel(ProductListPresentationModel.create(context, product));
    }
  }
}
