/*
 * RecyclerView adapter for the cart items of an order; each row shows a thumbnail, the name, a
 * quantity-and-price line and a line total. set replaces the whole backing list and redraws every
 * row. onBindViewHolder looks up the item through getItem, which returns null for an out-of-range
 * position. bind then leaves that row's views unchanged.
 */
package com.raldarel.android.senukai.ui.orders;

import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.SpannableStringBuilderCompat;
import com.raldarel.android.senukai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.OrderViewHolder> {
  /**
   * The adapter owns this list. set copies items into it, so later changes to the caller's list do
   * not show until set is called again.
   */
  public final List<CartItem> items;

  public OrderItemsAdapter() {
    items = new ArrayList<>();
  }

  @Nullable public CartItem getItem(int position) {
    // Bounds check: with 3 items, positions 0 to 2 return an item, while -1 or 3 return null
    // instead of throwing.
    if (position < getItemCount() && position >= 0) {
      return items.get(position);
    }

    return null;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public void set(List<CartItem> items) {
    this.items.clear();
    this.items.addAll(items);
    // Refreshes the whole list, with no per-item change events.
    notifyDataSetChanged();
  }

  @Override public void onBindViewHolder(@NonNull final OrderViewHolder holder, int position) {
    holder.bind(getItem(position));
  }

  @NonNull @Override
  public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558632, parent, false));
  }

  public class OrderViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;
    public final TextView total;

    public OrderViewHolder(View itemView) {
      super(itemView);
      thumbnail = itemView.findViewById(R.id.image);
      title = itemView.findViewById(R.id.title);
      subtitle = itemView.findViewById(2131362142);
      total = itemView.findViewById(2131362585);
    }

    public void bind(@Nullable final CartItem item) {
      // A null item keeps whatever a recycled holder showed before, because nothing is cleared
      // here.
      if (item == null) {
        return;
      }
      Utils.loadImage(itemView.getContext(), item.getPreviewPhotoUrl(), thumbnail);

      // Builds "label quantity / label price", coloring the quantity and the unit price with a
      // ForegroundColorSpan. SPAN_EXCLUSIVE_EXCLUSIVE stops text appended after a span from taking
      // its color.
      SpannableStringBuilderCompat subtitleBuilder = SpannableStringBuilderCompat
          .valueOf(ResourceUtils.getString(itemView.getContext(), 2131886498))
          .append(" ")
          .append(String.valueOf(item.getQuantity()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
              new ForegroundColorSpan(
                  ColorUtils.getColor(itemView.getContext(), 2131100403)))
          .append(" / ")
          .append(ResourceUtils.getString(itemView.getContext(), 2131886500))
          .append(" ")
          .append(CurrencyUtils.formatCurrency(item.getPrice()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
              new ForegroundColorSpan(
                  ColorUtils.getColor(itemView.getContext(), 2131100403)));

      title.setText(item.getName());
      subtitle.setText(subtitleBuilder.toSpannable());
      // The line total is unit price times quantity. For example, price 2.50 and quantity 4 give
      // 10.00 before currency formatting.
      total.setText(CurrencyUtils.formatCurrency(item.getPrice() * item.getQuantity()));
    }
  }
}
