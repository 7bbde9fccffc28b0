/*
 * Flattens one category's presentation model into an ordered list of typed rows and binds every
 * row to the same item layout. Each row carries its kind, its index within that kind, a name and
 * an image URL. setData rebuilds the list and redraws it. Clicks go through the view holders,
 * which look up the row and pass it to notifyClick, and notifyClick calls each registered listener
 * with the row's index. Header rows get their click listener on every bind; other rows get theirs
 * once, when the holder is created.
 */
package com.raldarel.android.senukai.ui.advert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.AdvertCategoryFragmentPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of one advert category: the header (portrait only; in landscape a separate header view
 * shows it), the base item, the text items, then the visual items, 1x ones two to a row and 2x
 * ones across the row. Clicks report the row kind and its index within that kind.
 */
public class AdvertCategoryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * View type codes. notifyClick switches on them, and any value it does not match, TYPE_BASE
   * included, goes to onBaseItemClick.
   */
  public static final int TYPE_HEADER = 0;
  public static final int TYPE_BASE = 1;
  public static final int TYPE_TEXT = 2;
  public static final int TYPE_VISUAL_1X = 3;
  public static final int TYPE_VISUAL_2X = 4;

  public final Context context;
  public final boolean landscape;
  public final List<Row> rows = new ArrayList<>();
  public final List<OnCategoryClickListener> listeners = new ArrayList<>();

  public AdvertCategoryRecyclerAdapter(Context context, boolean landscape) {
    this.context = context;
    this.landscape = landscape;
  }

  public interface OnCategoryClickListener {
    void onBaseItemClick(int position);

    void onHeaderItemClick(int position);

    void onTextItemClick(int position);

    void onVisual1xItemClick(int position);

    void onVisual2xItemClick(int position);
  }

  /**
   * index is the item's position in its own type's list in the model, not its adapter position.
   */
  public static final class Row {
    public final int type;
    public final int index;
    public final String name;
    public final String imageUrl;

    Row(int type, int index, String name, String imageUrl) {
      this.type = type;
      this.index = index;
      this.name = name;
      this.imageUrl = imageUrl;
    }

    static Row of(int type, int index, ResourceItem item) {
      return new Row(type, index, item.getName(), item.getImageUrl());
    }
  }

  public void addOnCategoryClickListener(OnCategoryClickListener listener) {
    listeners.add(listener);
  }

  public void clearOnCategoryClickListeners() {
    listeners.clear();
  }

  /**
   * Clears the rows, refills them in a fixed order and redraws the whole list. Example in portrait
   * with 2 text, 3 visual 1x and 1 visual 2x items: header at 0, base at 1, texts at 2 and 3,
   * visual 1x at 4 to 6 with indexes 0 to 2, and visual 2x at 7 with index 0. In landscape every
   * position drops by one. With no category the list stays empty.
   */
  public void setData(AdvertCategoryFragmentPresentationModel model) {
    rows.clear();
    if (model.getCategory() != null) {
      if (!landscape) {
        rows.add(new Row(TYPE_HEADER, 0, model.getHeader().getName(), model.getHeader().getImageUrl()));
      }
      rows.add(Row.of(TYPE_BASE, 0, model.getBase()));
      List<ResourceItem> texts = model.getText();
      for (int i = 0; i < texts.size(); i++) {
        rows.add(Row.of(TYPE_TEXT, i, texts.get(i)));
      }
      List<ResourceItem> visual1x = model.getVisual1X();
      for (int i = 0; i < visual1x.size(); i++) {
        rows.add(Row.of(TYPE_VISUAL_1X, i, visual1x.get(i)));
      }
      List<ResourceItem> visual2x = model.getVisual2X();
      for (int i = 0; i < visual2x.size(); i++) {
        rows.add(Row.of(TYPE_VISUAL_2X, i, visual2x.get(i)));
      }
    }
    notifyDataSetChanged();
  }

  /**
   * True only for visual 1x rows. Visual 2x rows and out-of-range positions give false.
   */
  public boolean isTypeVisual(int position) {
    return getItemViewType(position) == TYPE_VISUAL_1X;
  }

  @Override
  public int getItemViewType(int position) {
    // An out-of-range position falls back to TYPE_BASE instead of throwing.
    return position >= 0 && position < rows.size() ? rows.get(position).type : TYPE_BASE;
  }

  @Override
  public int getItemCount() {
    return rows.size();
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.li_advert_category_item, parent, false);
    // All types share one layout. Only the header gets the holder whose click listener is set on
    // each bind.
    return viewType == TYPE_HEADER ? new HeaderViewHolder(view) : new ItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    Row row = rows.get(position);
    if (holder instanceof HeaderViewHolder) {
      ((HeaderViewHolder) holder).bind(row, position);
    } else {
      ((ItemViewHolder) holder).bind(row);
    }
  }

  private void notifyClick(Row row) {
    // Loops over a copy of the list, so a listener that adds or removes listeners while it is
    // being called does not disturb the loop.
    for (OnCategoryClickListener listener : new ArrayList<>(listeners)) {
      switch (row.type) {
        case TYPE_HEADER:
          listener.onHeaderItemClick(row.index);
          break;
        case TYPE_TEXT:
          listener.onTextItemClick(row.index);
          break;
        case TYPE_VISUAL_1X:
          listener.onVisual1xItemClick(row.index);
          break;
        case TYPE_VISUAL_2X:
          listener.onVisual2xItemClick(row.index);
          break;
        default:
          listener.onBaseItemClick(row.index);
          break;
      }
    }
  }

  public class ItemViewHolder extends RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView imageView;

    public ItemViewHolder(View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.name);
      imageView = itemView.findViewById(R.id.image);
      // getAdapterPosition is read at click time and can be -1 while the list is being updated.
      // The range check drops such clicks.
      itemView.setOnClickListener(view -> {
        int position = getAdapterPosition();
        if (position >= 0 && position < rows.size()) {
          notifyClick(rows.get(position));
        }
      });
    }

    /**
     * Without a URL the image is cleared, so a recycled view does not keep the previous row's
     * picture.
     */
    public void bind(Row row) {
      nameView.setText(row.name);
      if (row.imageUrl != null) {
        Utils.loadImage(context, row.imageUrl, imageView);
      } else {
        imageView.setImageResource(0);
      }
    }
  }

  public class HeaderViewHolder extends ItemViewHolder {

    public HeaderViewHolder(View itemView) {
      super(itemView);
    }

    /**
     * Replaces the click listener set in the ItemViewHolder constructor with one tied to the
     * position at bind time.
     */
    public void bind(Row row, int position) {
      bind(row);
      itemView.setOnClickListener(new AdvertClickListener(this, position));
    }

    /**
     * Checks the stored position against the current rows before dispatching, because the list may
     * have been rebuilt since the bind.
     */
    public static void onHeaderClick(HeaderViewHolder holder, int position, View view) {
      if (position >= 0 && position < holder.rows().size()) {
        holder.click(holder.rows().get(position));
      }
    }

    /**
     * Lets the static onHeaderClick reach the adapter's rows and notifyClick through a holder,
     * since it has no adapter instance of its own.
     */
    private List<Row> rows() {
      return rows;
    }

    private void click(Row row) {
      notifyClick(row);
    }
  }
}
