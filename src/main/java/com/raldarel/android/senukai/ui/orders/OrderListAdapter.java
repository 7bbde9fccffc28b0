/*
 * RecyclerView adapter for a list of orders; each row shows status indicators, a title and a
 * description. Taps go to an optional ItemSelectionListener, which receives the order at the
 * tapped position along with that position. set replaces the whole list and redraws every row.
 */
package com.raldarel.android.senukai.ui.orders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.raldarel.android.senukai.R;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.raldarel.android.senukai.data.models.response.order.Order;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {
  public final List<Order> items;
  /**
   * Can be null or replaced at any time through setItemSelectionListener. Each tap reads the field
   * at that moment, so the current listener receives it.
   */
  @Nullable public ItemSelectionListener listener;

  public interface ItemSelectionListener {
    void onItemSelected(Order item, int adapterPosition);
  }

  public OrderListAdapter(@Nullable ItemSelectionListener listener) {
    this.items = new ArrayList<>();
    this.listener = listener;
  }

  @Nullable public Order getOrder(int position) {
    // Positions outside 0 to size-1 give null, for example NO_POSITION (-1) for a row no longer in
    // the adapter. A listener can therefore receive a null order.
    if (position < getItemCount() && position >= 0) {
      return items.get(position);
    }

    return null;
  }

  @Override public int getItemCount() {
    return items.size();
  }

  public void set(List<Order> items) {
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  public void setItemSelectionListener(@Nullable ItemSelectionListener listener) {
    this.listener = listener;
  }

  @Override public void onBindViewHolder(@NonNull final OrderViewHolder holder, int position) {
    holder.bind(getOrder(position));
  }

  @NonNull @Override
  public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new OrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131558631, parent, false));
  }

  public class OrderViewHolder extends RecyclerView.ViewHolder {
    public final OrderStatusView statusView;
    public final TextView title;
    public final TextView description;

    public OrderViewHolder(View itemView) {
      super(itemView);
      statusView = itemView.findViewById(2131362530);
      title = itemView.findViewById(R.id.title);
      description = itemView.findViewById(2131362142);
      // One click listener per holder, set once when the holder is created. It looks up the
      // position on each tap, so a recycled holder reports the row it shows now.
      itemView.setOnClickListener(this::onItemClicked);
    }

    public static void handleClick(OrderViewHolder holder, View view) {
      holder.onItemClicked(view);
    }

    private void onItemClicked(View view) {
      if (listener != null) {
        listener.onItemSelected(getOrder(getAdapterPosition()), getAdapterPosition());
      }
    }

    public void bind(@Nullable final Order item) {
      // A null order leaves the previous row content in place.
      if (item != null) {
        statusView.setStatuses(item.getStates(), item.getState());
        title.setText(item.getListTitle(itemView.getContext()));
        description.setText(item.getListDescription());
      }
    }
  }
}
