/*
 * Lists the catalog taxa for one level of the category tree, optionally headed by the parent taxon
 * shown as a bold "all" row. The parent row counts only when the parent is set with a non-zero id.
 * When it does, every position lookup, item count and insert notification shifts by one. Tapping a
 * row reports its id, its title and whether to open products directly to the listener given at
 * construction.
 */
package com.raldarel.android.senukai.ui.categories;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.catalog.CatalogTaxon;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * May be null, in which case taps are ignored.
   */
  public final OnCategorySelectListener listener;
  /**
   * Null, or a taxon with id 0, means there is no parent row.
   */
  public CatalogTaxon parent = null;
  public final List<CatalogTaxon> items = new ArrayList<>();

  public CategoryAdapter(Context context, OnCategorySelectListener listener) {
    this.listener = listener;
  }

  public void setParent(CatalogTaxon parent) {
    this.parent = parent;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ItemViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_category, parent, false));
  }

  /**
   * When a parent is set it occupies position 0, shifting the child items by one.
   */
  public CatalogTaxon getItem(int position) {
    if (hasParent()) {
      if (isParent(position)) {
        return parent;
      } else {
        // Example: with a parent, position 3 maps to items.get(2).
        return items.get(position - 1);
      }
    } else {
      return items.get(position);
    }
  }

  private boolean hasParent() {
    // A parent whose id is 0 is treated like no parent, so it is never shown as a row.
    return parent != null && parent.getId() != 0;
  }

  private boolean isParent(int position) {
    return hasParent() && position == 0;
  }

  @Override
  public int getItemCount() {
    // Example: 5 children plus a valid parent give 6 rows.
    return items.size() + (hasParent() ? 1 : 0);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ItemViewHolder) holder).bind(getItem(position), isParent(position));
  }

  /**
   * Replaces all children and redraws. setParent does not notify, so call it before set for a
   * parent change to be drawn.
   */
  public void set(List<CatalogTaxon> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void add(List<CatalogTaxon> items) {
    int startPosition = this.items.size();
    this.items.addAll(items);
    // The inserted range starts after the existing children and the parent row. Example: with 4
    // children and a parent, adding 3 notifies positions 5 to 7.
    notifyItemRangeInserted(startPosition + (hasParent() ? 1 : 0),
        this.items.size() - startPosition);
  }

  public interface OnCategorySelectListener {

    void onCategorySelected(long categoryId, String title, boolean allProducts);
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView productCountView;

    public ItemViewHolder(View view) {
      super(view);

      titleView = view.findViewById(R.id.text_title);
      productCountView = view.findViewById(R.id.text_product_count);
    }

    public void bind(CatalogTaxon item, boolean isParent) {
      Resources res = itemView.getResources();
      // The listener is set again on every bind, so a recycled holder reports the item currently
      // bound, not an older one.
      itemView.setOnClickListener(v -> {
        if (listener != null) {
          // The parent row, or any leaf, opens products instead of another category level.
          listener.onCategorySelected(item.getId(), item.getTitle(), isParent || item.isLeaf());
        }
      });
      if (isParent) {
        // The parent title fills the pattern resource with the localized "all" word and the taxon
        // title.
        titleView.setText(res.getString(R.string.category_parent_title_pattern,
            res.getString(R.string.all), item.getTitle()));
        // The typeface is set in both branches because a recycled holder may last have shown the
        // other kind of row.
        titleView.setTypeface(ResourcesCompat.getFont(titleView.getContext(), R.font.roboto_bold));
      } else {
        titleView.setText(item.getTitle());
        titleView.setTypeface(ResourcesCompat.getFont(titleView.getContext(), R.font.roboto));
      }
      productCountView.setText(String.valueOf(item.getProductCount()));
    }
  }
}
