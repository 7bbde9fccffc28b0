/*
 * Shows payment methods as single-choice radio rows below one header row. Adapter position 0 is
 * always the header, so every item row sits one position later, and each conversion adds or
 * subtracts getHeaderCount. The chosen row is kept as selectedPosition, an index into items.
 * setItems sets it from an id, and taps change it through BankLinkClickListener and
 * toggleSelection. getSeleceted maps it back to a PaymentMethod, and the listener is told after
 * each tap.
 */
package com.raldarel.android.senukai.ui.checkout.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.checkout.PaymentMethod;
import com.raldarel.android.senukai.utils.Utils;

import java.util.Collections;
import java.util.List;

public class BankLinkSelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	public final String title;
	public final OnItemSelectListener listener;
	public List<PaymentMethod> items = Collections.emptyList();
	/**
	 * An index into items, not an adapter position; NO_POSITION (-1) means nothing is chosen.
	 */
	public int selectedPosition = RecyclerView.NO_POSITION;

	public BankLinkSelectionAdapter(String title,
			OnItemSelectListener listener) {
		this.listener = listener;
		this.title = title;
	}

	private static final int TYPE_HEADER = 1;
	private static final int TYPE_ITEM = 2;

	@Override
	public int getItemViewType(int position) {
		return position == 0 ? TYPE_HEADER : TYPE_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return viewType == TYPE_HEADER ? onCreateHeaderViewHolder(parent)
				: onCreateSingleSelectViewHolder(parent);
	}

	private HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
		return new HeaderViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_select_header,
						parent, false));
	}

	private SingleSelectViewHolder onCreateSingleSelectViewHolder(ViewGroup parent) {
		return new SingleSelectViewHolder(
				LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bank_select, parent,
						false));
	}


	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == TYPE_HEADER) {
			onBindHeaderViewHolder((HeaderViewHolder) holder, position);
		} else {
			onBindSingleSelectViewHolder((SingleSelectViewHolder) holder,
					position - getHeaderCount());
		}
	}

	public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
		holder.bind(title);
	}

	/**
	 * Picks the first item whose id equals selectedId; for ids 5, 8, 9 and selectedId 8 the index
	 * is 1, shown at adapter row 2. If no id matches, selectedPosition keeps its earlier value. A
	 * null list is ignored and the old items stay.
	 */
	public void setItems(List<PaymentMethod> items, long selectedId) {
		if (items == null) return;
		this.items = items;
		int position = 0;
		for (PaymentMethod item : items) {
			if (item.getId() == selectedId) {
				this.selectedPosition = position;
				break;
			}
			position++;
		}
		notifyDataSetChanged();
	}

	/**
	 * An empty list still gives one row, the header.
	 */
	@Override
	public int getItemCount() {
		return items.size() + getHeaderCount();
	}

	public void onBindSingleSelectViewHolder(SingleSelectViewHolder holder, int position) {
		holder.bind(items.get(position));
	}

	private int getHeaderCount() {
		return 1;
	}

	/**
	 * Returns null while nothing is chosen or while the index falls outside the current items.
	 */
	@Nullable
	public PaymentMethod getSeleceted() {
		return selectedPosition >= 0 && selectedPosition < items.size()
				? items.get(selectedPosition) : null;
	}

	public interface SelectionViewHolder {

		void setSelected(boolean selected);

		void toggleSelection();

		boolean isSelected();
	}

	public class HeaderViewHolder extends RecyclerView.ViewHolder {

		public final TextView titleView;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			titleView = itemView.findViewById(R.id.title);
		}

		public void bind(String text) {
			titleView.setText(text);
		}
	}

	public class SingleSelectViewHolder extends RecyclerView.ViewHolder
			implements SelectionViewHolder {

		public final ImageView imageView;
		public final RadioButton radioButton;

		public SingleSelectViewHolder(View itemView) {
			super(itemView);
			imageView = itemView.findViewById(R.id.image);
			radioButton = itemView.findViewById(R.id.control);
			itemView.setOnClickListener(new BankLinkClickListener(this));
		}

		void onItemClicked(View v) {
			toggleSelection();
		}

		public void bind(PaymentMethod item) {
			Utils.loadImage(imageView.getContext(), item.getImageUrl(), imageView);
			// Uses the holder's own adapter position, not the bound index, so after any rebind the
			// radio matches selectedPosition.
			setSelected(getAdapterPosition() - getHeaderCount() == selectedPosition);
		}

		@Override
		public void setSelected(boolean selected) {
			radioButton.setChecked(selected);
		}

		/**
		 * Records the new index, then rebinds the old row so its radio is cleared. With no earlier
		 * choice, previous is -1, so header row 0 is rebound instead. This row is checked
		 * directly, not rebound. The listener runs last, so getSeleceted already returns the new
		 * item.
		 */
		@Override
		public void toggleSelection() {
			int previous = selectedPosition;
			selectedPosition = getAdapterPosition() - getHeaderCount();
			notifyItemChanged(previous + getHeaderCount());
			radioButton.setChecked(true);
			if (listener != null) {
				listener.onItemSelected();
			}
		}

		@Override
		public boolean isSelected() {
			return radioButton.isChecked();
		}
	}

	private static class BankLinkClickListener implements View.OnClickListener {

		private final SingleSelectViewHolder target;

		BankLinkClickListener(SingleSelectViewHolder target) {
			this.target = target;
		}

		@Override
		public void onClick(View view) {
			target.onItemClicked(view);
		}
	}

	public interface OnItemSelectListener {

		void onItemSelected();
	}
}
