/*
 * Backs a RecyclerView of form rows with its own list of FormItem, using each item's view type to
 * pick one of two row layouts. A "choose" row shows a title, a description and an on/off
 * indicator. A "toggle" row shows a title, a currency-formatted description and a checkbox. Clicks
 * on either row go back through FormItemListener with the row's current position. The mutators
 * change the list and then send the matching RecyclerView notification, so the list and the shown
 * rows stay in step.
 */
package com.raldarel.android.senukai.base.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.raldarel.android.senukai.R;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.checkout.OptionalService;
import com.raldarel.android.senukai.utils.CurrencyUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseFormAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * These are the values FormItem.getViewType is expected to return. Any value other than
   * VIEW_TYPE_TOGGLE gets the choose layout in onCreateViewHolder.
   */
  public static final int VIEW_TYPE_CHOOSE = 1;
  public static final int VIEW_TYPE_TOGGLE = 2;

  private final FormItemListener listener;
  private final List<FormItem> items = new ArrayList<>();

  public BaseFormAdapter(FormItemListener listener) {
    // The listener is checked once here, so the row click lambdas can call it without a null
    // check.
    if (listener == null) {
      throw new RuntimeException("FormItemListener cannot be null!!!");
    }
    this.listener = listener;
  }

  public void add(List<FormItem> newItems) {
    // notifyDataSetChanged rebinds every row, not only the appended ones.
    items.addAll(newItems);
    notifyDataSetChanged();
  }

  public void remove(int index) {
    // An index at or past the end is ignored. A negative index passes this check, so the index
    // must not be negative.
    if (items.size() > index) {
      items.remove(index);
      notifyItemRemoved(index);
    }
  }

  public void replace(int position,
                      FormItem newItem,
                      boolean notifyItemChanged) {
    // A position past the end appends instead. With 3 items, replace(5, x, true) stores x at index
    // 3 and reports an insertion at 3, not 5.
    if (items.size() > position) {
      items.set(position, newItem);
      // With notifyItemChanged false the list changes but RecyclerView is not told, so the caller
      // must refresh the row itself.
      if (notifyItemChanged) {
        notifyItemChanged(position);
      }
    } else {
      items.add(newItem);
      if (notifyItemChanged) {
        notifyItemInserted(items.size() - 1);
      }
    }
  }

  public void set(List<FormItem> newItemsList) {
    // The elements are copied into the adapter's own list, so later changes to newItemsList do not
    // reach the adapter.
    this.items.clear();
    this.items.addAll(newItemsList);
    notifyDataSetChanged();
  }

  /**
   * Returns the live list. Changing it directly skips all notifications, which is why the fragment
   * copies it before handing it on.
   */
  public List<FormItem> getItems() {
    return items;
  }

  @Nullable
  public FormItem getItem(int position) {
    // Adapter positions may be NO_POSITION (-1) while a layout is pending
    if (position >= 0 && position < getItemCount()) {
      return items.get(position);
    }
    return null;
  }

  public void removeWithIdentifier(@NonNull String identifier) {
    // The loop walks backwards so removing index i does not shift the indexes still to visit. For
    // [A, B, A] with identifier A, index 2 and then index 0 are removed, each with its own
    // notification.
    for (int i = getItemCount() - 1; i >= 0; i--) {
      final FormItem item = getItem(i);
      if (item != null && identifier.equals(item.getIdentifier())) {
        items.remove(i);
        notifyItemRemoved(i);
      }
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Out-of-range positions fall back to the choose type instead of dereferencing the null that
    // getItem returns.
    return position < 0 || position >= getItemCount()
        ? VIEW_TYPE_CHOOSE : getItem(position).getViewType();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                    int viewType) {
    switch (viewType) {
      case VIEW_TYPE_TOGGLE:
        return onCreateToggleViewHolder(parent);
      default:
        return onCreateChooseViewHolder(parent);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder,
                               int position) {
    // The type is recomputed from the position, so the holder cast relies on this holder having
    // been created for that same type.
    switch (getItemViewType(position)) {
      case VIEW_TYPE_TOGGLE:
        onBindToggleViewHolder((ToggleViewHolder) holder, position);
        break;
      case VIEW_TYPE_CHOOSE:
      default:
        onBindChooseViewHolder((ChooseViewHolder) holder, position);
        break;
    }
  }

  public boolean isItemActive(int position) {
    final FormItem item = getItem(position);
    return item != null && item.isActive();
  }

  public void onBindChooseViewHolder(ChooseViewHolder holder,
                                     int position) {
    FormItem item = getItem(position);
    // A null item leaves the holder showing whatever it was last bound to.
    if (item != null) holder.bind(item);
  }

  public void onBindToggleViewHolder(ToggleViewHolder holder,
                                     int position) {
    FormItem item = getItem(position);
    if (item != null) holder.bind(item);
  }

  public ChooseViewHolder onCreateChooseViewHolder(ViewGroup parent) {
    return new ChooseViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(2131558616, parent, false));
  }

  public ToggleViewHolder onCreateToggleViewHolder(ViewGroup parent) {
    return new ToggleViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(2131558617, parent, false));
  }

  public class ChooseViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final TextView description;
    private final View activeOn;
    private final View activeOff;

    public ChooseViewHolder(View itemView) {
      super(itemView);

      // The position is read at click time, so clicks follow moved rows. During a pending layout
      // getItem returns null and the click is dropped.
      itemView.setOnClickListener(
          view -> {
            final FormItem item = getItem(getAdapterPosition());
            if (item != null) {
              listener.onChooseItemSelected(getAdapterPosition(), item);
            }
          });
      title = itemView.findViewById(R.id.title);
      description = itemView.findViewById(R.id.info);
      activeOn = itemView.findViewById(2131361890);
      activeOff = itemView.findViewById(2131361889);
    }

    /**
     * Exactly one of the two indicator views is visible at a time.
     */
    private void setActive(boolean active) {
      this.activeOn.setVisibility(active ? View.VISIBLE : View.GONE);
      this.activeOff.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    public void bind(@NonNull FormItem data) {
      title.setText(data.getTitle());
      description.setText(data.getDescription());
      setActive(data.isActive());
    }
  }

  public class ToggleViewHolder extends RecyclerView.ViewHolder {

    private final TextView title;
    private final TextView description;
    private final CheckBox toggle;

    public ToggleViewHolder(View itemView) {
      super(itemView);

      title = itemView.findViewById(R.id.title);
      description = itemView.findViewById(R.id.info);
      toggle = itemView.findViewById(2131362834);

      itemView.setOnClickListener(
          view -> {
            final FormItem item =
                getItem(getAdapterPosition());
            if (item != null) {
              // This passes the state the checkbox is about to take, worked out before toggle()
              // below flips it. An unchecked box reports true and then becomes checked.
              listener.onToggleItemSelected(
                  getAdapterPosition(), item, !toggle.isChecked());
            }
            // The checkbox flips even when no item was found for the position.
            toggle.toggle();
          });
    }

    public void bind(@NonNull FormItem data) {
      title.setText(data.getTitle());
      // Unlike choose rows, which show the description as-is, toggle rows pass it through currency
      // formatting.
      description.setText(
          CurrencyUtils.formatCurrency(data.getDescription()));
      // The checked state comes from the item's payload read as an OptionalService, so items shown
      // as toggle rows must carry one.
      toggle.setChecked(
          data.getItem(OptionalService.class).isOrdered());
    }
  }
}
