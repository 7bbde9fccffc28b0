/*
 * Backs a swipeable RecyclerView of addresses followed by one trailing "add new" row. The last
 * position gets view type 2 and every other position type 1, and both creation and binding branch
 * on that type. Row clicks go to the AddressListListener: the trailing row calls onCreate, an
 * address row's content calls onEdit or closes an open swipe, the edit link toggles the swipe, and
 * the remove link calls onRemove. set replaces the contents and picks which change notifications
 * to send.
 */
package com.raldarel.android.senukai.ui.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

import java.util.ArrayList;
import java.util.List;

import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

public class AddressesListAdapter extends RecyclerSwipeAdapter<RecyclerView.ViewHolder> {

  /**
   * May be null; every click handler checks it before calling.
   */
  public final AddressListListener listener;
  /**
   * Holds only the addresses, not the trailing "add new" row, so an adapter position below
   * items.size() is also the index into this list.
   */
  public final List<Address> items = new ArrayList<>();

  public AddressesListAdapter(AddressListListener listener) {
    this.listener = listener;
  }

  @Nullable
  public Address getItem(final int position) {
    // Negative positions, such as RecyclerView.NO_POSITION (-1), and positions at or past
    // getItemCount() give null instead of an item.
    return (position >= 0 && position < getItemCount()) ? items.get(position) : null;
  }

  @Override
  public int getItemCount() {
    // Example: three addresses give 4 rows, the fourth being "add new"; no addresses give 0 rows,
    // so the "add new" row is hidden too.
    return items.size() > 0 ? items.size() + 1 : 0;
  }

  @Override
  public int getItemViewType(final int position) {
    // With 3 addresses getItemCount() is 4, so position 3 is type 2 and positions 0 to 2 are type
    // 1.
    return getItemCount() - 1 == position ? 2 : 1;
  }

  @Override
  public int getSwipeLayoutResourceId(final int position) {
    // Every row uses the same id, which the swipe library uses to find each row's SwipeLayout.
    return R.id.swipe;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent,
      final int viewType) {
    // Any type other than 1 gets the "add new" row.
    return viewType == 1 ? onCreateAddressViewHolder(parent) : onCreateAddNewViewHolder(parent);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
    // The cast matches the holder created by onCreateViewHolder for the same view type.
    if (getItemViewType(position) == 1) {
      onBindAddressViewHolder((AddressSelectionViewHolder) holder, position);
    } else {
      onBindAddNewViewHolder((AddNewViewHolder) holder, position);
    }
  }

  private AddressSelectionViewHolder onCreateAddressViewHolder(final ViewGroup parent) {
    return new AddressSelectionViewHolder(
        android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_selection,
            parent, false));
  }

  private AddNewViewHolder onCreateAddNewViewHolder(final ViewGroup parent) {
    return new AddNewViewHolder(
        android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_add_new,
            parent, false));
  }

  private void onBindAddressViewHolder(final AddressSelectionViewHolder holder,
      final int position) {
    // Only the last position is type 2, so position here is always below items.size().
    final Address address = items.get(position);
    holder.bind(address);
  }

  private void onBindAddNewViewHolder(final AddNewViewHolder holder, final int position) {
    // Nothing to bind
  }

  /**
   * Synchronized on the adapter. An empty new list, an empty old list or an equal count all
   * trigger a full refresh; only a changed count gets per-row notifications. Example: old [A, B,
   * C], new [A, C]: A kept gives changed(0); B gone gives removed(1) and changed(1), removed
   * becomes 1; C kept gives changed(1); then a range insert at 2 of 0 rows.
   */
  public void set(final List<Address> newItems) {
    synchronized (this) {
      // The copy is needed because items is cleared on the next lines and the old rows are still
      // compared below.
      final List<Address> oldItems = new ArrayList<>(items);
      final int oldItemCount = oldItems.size();
      items.clear();
      items.addAll(newItems);
      if (items.size() == 0) {
        notifyDataSetChanged();
      } else {
        if (oldItemCount > 0) {
          // An equal count is treated as a full change even when the contents differ.
          if (oldItemCount == newItems.size()) {
            notifyDataSetChanged();
          } else {
            // Earlier removals move the later rows up, so each position is offset by them.
            int removed = 0;
            for (int i = 0; i < oldItems.size(); i++) {
              // Matching uses Address.equals through List.contains.
              if (!newItems.contains(oldItems.get(i))) {
                notifyItemRemoved(i - removed);
                // The post-increment makes the changed position match the removed one before the
                // offset grows.
                notifyItemChanged(i - removed++);
              } else {
                notifyItemChanged(i - removed);
              }
            }
            // The rows beyond the kept ones are new, inserted before the "add new" row.
            notifyItemRangeInserted(oldItemCount - removed, newItems.size() - oldItemCount + removed);
          }
        } else {
          notifyDataSetChanged();
        }
      }
    }
  }

  /**
   * Callbacks from row clicks; position is the adapter position at the moment of the click.
   */
  public interface AddressListListener {

    void onCreate();

    void onEdit(Address address, int position);

    void onRemove(Address address, int position);
  }

  /**
   * Inner class so its click handler can reach the adapter's listener.
   */
  public class AddNewViewHolder extends RecyclerView.ViewHolder {

    public AddNewViewHolder(final View itemView) {
      super(itemView);
      itemView.setOnClickListener(this::onCreateClick);
    }

    /**
     * Forwards to the private handler for callers holding the holder explicitly; the constructor
     * uses the instance method reference.
     */
    public static void onCreateClick(final AddNewViewHolder holder, final View view) {
      holder.onCreateClick(view);
    }

    private void onCreateClick(final View view) {
      if (listener != null) {
        listener.onCreate();
      }
    }
  }

  public class AddressSelectionViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView infoView;
    public final SwipeLayout swipeLayout;

    public AddressSelectionViewHolder(final View itemView) {
      super(itemView);
      this.titleView = itemView.findViewById(com.raldarel.android.senukai.R.id.title);
      this.infoView = itemView.findViewById(com.raldarel.android.senukai.R.id.info);

      final View contentView = itemView.findViewById(com.raldarel.android.senukai.R.id.content);
      final View editLink = itemView.findViewById(R.id.edit);
      final View removeLink = itemView.findViewById(R.id.remove);

      // getSwipeLayoutResourceId ignores its position, so 0 just fetches the shared swipe id.
      this.swipeLayout = itemView.findViewById(getSwipeLayoutResourceId(0));
      contentView.setOnClickListener(this::onEditClick);
      // The edit link opens or closes the swipe rather than calling onEdit.
      editLink.setOnClickListener(this::onSwipeToggleClick);
      removeLink.setOnClickListener(this::onRemoveClick);
    }

    public void bind(final Address address) {
      // A null address leaves the row's previous text in place.
      if (address != null) {
        titleView.setText(address.getFormattedTitle());
        infoView.setText(address.getFormattedDescription(infoView.getContext()));
        swipeLayout.setSwipeEnabled(true);
      }
    }

    public static void onSwipeToggleClick(final AddressSelectionViewHolder holder, final View view) {
      holder.onSwipeToggleClick(view);
    }

    private void onSwipeToggleClick(final View view) {
      if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
        swipeLayout.close(true);
      } else {
        swipeLayout.open(true);
      }
    }

    private void onEditClick(final View view) {
      // A tap on the content of an open row only closes it; a second tap edits.
      if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
        swipeLayout.close(true);
      } else if (listener != null) {
        // During a layout change the position can be -1, and getItem then passes null to the
        // listener.
        final int position = getAdapterPosition();
        listener.onEdit(getItem(position), position);
      }
    }

    private void onRemoveClick(final View view) {
      if (listener != null) {
        // The same -1 position case as in onEditClick applies here.
        final int position = getAdapterPosition();
        listener.onRemove(getItem(position), position);
      }
    }
  }
}
