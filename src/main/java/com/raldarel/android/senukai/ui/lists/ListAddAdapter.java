/*
 * Drives a RecyclerView in which the user picks which wish lists to link. Row 0 is a create-list
 * row, and rows 1 to n show the lists sorted by descending id, so adapter position p maps to
 * wishLists index p-1. Checkbox taps update two pending lists, added and removed, relative to the
 * existingIds given at construction. getAdded and getRemoved report these as comma-joined strings,
 * or null when empty.
 */
package com.raldarel.android.senukai.ui.lists;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.R;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.utils.Joiner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListAddAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private Listener listener;
	private List<WishList> wishLists;
	private List<Long> existingIds;
	/**
	 * These hold pending changes only, and handleCheck takes an id out of one list instead of
	 * putting it into the other.
	 */
	private final List<Long> added = new ArrayList<>();
	private final List<Long> removed = new ArrayList<>();

	private static final int VIEW_TYPE_LIST_CREATE = 1;
	private static final int VIEW_TYPE_LIST_ITEM = 2;

	public interface Listener {
		void createList(String name);
	}

	public ListAddAdapter(List<WishList> wishLists, List<Long> existingIds) {
		// Copies the inputs, so addWishList inserts into this adapter's own list and not the
		// caller's.
		this.wishLists = new ArrayList<>(wishLists);
		this.existingIds = new ArrayList<>(existingIds);
		if (this.wishLists == null) {
			this.wishLists = Collections.emptyList();
		}
		if (this.existingIds == null) {
			this.existingIds = Collections.emptyList();
		}

        // Largest id first: ids 3, 7, 5 become 7, 5, 3.
        Collections.sort(this.wishLists, ListAddAdapter::compareById);
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is the create row; with 2 lists getItemCount is 3 and positions 1 and 2
		// are list rows.
		return position == 0 ? VIEW_TYPE_LIST_CREATE : VIEW_TYPE_LIST_ITEM;
	}

	@Override
	public int getItemCount() {
		return wishLists.size() + 1;
	}

	@NonNull
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		if (viewType == VIEW_TYPE_LIST_CREATE) {
			return new ListCreateViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(2131558624, parent, false));
		} else {
			return new ListAddViewHolder(LayoutInflater.from(parent.getContext())
					.inflate(2131558626, parent, false));
		}
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		// The create row has no data to bind, because its holder sets up its own listeners in its
		// constructor.
		if (position > 0) {
			((ListAddViewHolder) holder).bind(getItem(position));
		}
	}

	@Nullable
	public WishList getItem(int position) {
		// Position 0 gives null; any other position is shifted down by one to skip the create row.
		return position > 0 ? wishLists.get(position - 1) : null;
	}

	public void setListener(Listener listener) {
		this.listener = listener;
	}

	@Nullable
	public String getAdded() {
		// Returns null, not an empty string, when nothing was added; added [12, 4] joins to
		// "12,4".
		return added.size() > 0 ? Joiner.on(",").join(added) : null;
	}

	@Nullable
	public String getRemoved() {
		return removed.size() > 0 ? Joiner.on(",").join(removed) : null;
	}

	/**
	 * Inserts at index 0, which is adapter position 1 right after the create row, without
	 * re-sorting; wasAdded also records the id as pending so bind shows it checked.
	 */
	public void addWishList(WishList wishList, boolean wasAdded) {
		wishLists.add(0, wishList);
		if (wasAdded) {
			added.add(wishList.getId());
		}
		notifyItemInserted(1);
	}


	/**
	 * Example: existing id 5 unchecked goes into removed, and checked again it leaves removed, so
	 * no change is reported; new id 9 checked goes into added, and unchecked it comes back out.
	 */
	private void handleCheck(long id, boolean isChecked) {
		if (isChecked) {
			if (removed.contains(id)) {
				removed.remove(id);
			} else {
				added.add(id);
			}
		} else {
			if (added.contains(id)) {
				added.remove(id);
			} else {
				removed.add(id);
			}
		}
	}

	/**
	 * Descending order: the larger id sorts first, and equal ids compare as 0.
	 */
	public static int compareById(WishList a, WishList b) {
		return compareDescending(a, b);
	}

	private static int compareDescending(WishList a, WishList b) {
		if (a.getId() > b.getId()) {
			return -1;
		} else if (a.getId() < b.getId()) {
			return 1;
		} else {
			return 0;
		}
	}

	public class ListAddViewHolder extends RecyclerView.ViewHolder {

		private final CheckBox checkBox;
		private final TextView nameText;

		public ListAddViewHolder(View view) {
			super(view);
			checkBox = view.findViewById(R.id.checkbox);
			nameText = view.findViewById(2131362485);
		}

		public void bind(WishList wishList) {
			if (wishList == null) {
				return;
			}

			// Shows as checked if the list was added in this session or was already linked and not pending removal.
			checkBox.setChecked(added.contains(wishList.getId())
					|| (existingIds.contains(wishList.getId()) && !removed.contains(wishList.getId())));
			// The click listener is set again on every bind because holders are recycled across
			// rows.
			itemView.setOnClickListener(v -> onItemClick(this, v));
			nameText.setText(wishList.getName());
		}

		/**
		 * Toggles first and then reads the new state, so handleCheck gets the value now shown; the
		 * row is found through getAdapterPosition at click time.
		 */
		private void handleItemClick(View view) {
			checkBox.toggle();
			WishList wishList = getItem(getAdapterPosition());
			handleCheck(wishList.getId(), checkBox.isChecked());
		}
	}

	public class ListCreateViewHolder extends RecyclerView.ViewHolder {

		private final View addButton;
		private final View inputContainer;
		private final EditText nameInput;

		/**
		 * Listeners are attached once here since this row never rebinds data.
		 */
		public ListCreateViewHolder(View view) {
			super(view);
			addButton = view.findViewById(2131362835);
			inputContainer = view.findViewById(2131362283);
			nameInput = view.findViewById(2131362282);
			View btnSubmitCreate = view.findViewById(2131362777);

			addButton.setOnClickListener(v -> onShowInputClick(this, v));
			btnSubmitCreate.setOnClickListener(v -> onSubmitCreateClick(this, v));
		}

		private void showInput(View view) {
			toggleInput(true);
		}

		private void submitName(View view) {
			// Passes the raw text, which may be empty; afterwards the input is hidden but its text
			// is left in place.
			if (listener  != null) {
				listener.createList(nameInput.getText().toString());
			}
			toggleInput(false);
		}

		/**
		 * Swaps visibility so that only one of the add button and the input container is shown.
		 */
		private void toggleInput(boolean show) {
			addButton.setVisibility(show ? View.GONE : View.VISIBLE);
			inputContainer.setVisibility(show ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * These static bridges let the lambdas reach the holders' private handlers.
	 */
	public static void onItemClick(ListAddViewHolder holder, View view) {
		holder.handleItemClick(view);
	}

	public static void onShowInputClick(ListCreateViewHolder holder, View view) {
		holder.showInput(view);
	}

	public static void onSubmitCreateClick(ListCreateViewHolder holder, View view) {
		holder.submitName(view);
	}

}
