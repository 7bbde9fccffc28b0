/*
 * Radio-button version of the selection adapter. A row's radio button is checked when the row's
 * position equals the adapter's selectedPosition. A click on the row goes through ClickRouter to
 * select(), which updates the adapter and fires the click relay.
 */
package com.raldarel.android.senukai.base.selection;

import android.view.View;
import android.widget.RadioButton;

import com.raldarel.android.senukai.R;

public abstract class BaseRadioSelectionAdapter<T>
        extends BaseSelectionAdapter<T> {

    public abstract class BaseRadioSelectionViewHolder
            extends BaseSelectionViewHolder {

        public final RadioButton radioButton;

        public BaseRadioSelectionViewHolder(View itemView) {
            super(itemView);
            radioButton = itemView.findViewById(R.id.radioButton);
            // Replaces the listener the superclass constructor set, because a view keeps only its
            // latest click listener.
            itemView.setOnClickListener(new ClickRouter(this));
        }

        private void onViewClick(View view) {
            select();
        }

        @Override
        public void bind(T item) {
            radioButton.setChecked(selectedPosition == getAdapterPosition());
        }

        @Override
        public void select() {
            setSelected(getAdapterPosition(), true);
        }

        public static void handleClick(BaseRadioSelectionAdapter.BaseRadioSelectionViewHolder holder, View view) {
            holder.onViewClick(view);
        }
    }
}
