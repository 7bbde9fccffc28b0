/*
 * Shows delivery options in a RecyclerView using data binding. setItems replaces the list, and
 * when a row is bound its binding receives a DeliveryOptionPresentationModel built from one
 * DeliveryOption. The adapter keeps its own copy of the options, so changes to the caller's list
 * have no effect until setItems is called again.
 */
package com.raldarel.android.senukai.ui.products.delivery;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.data.models.presentation.DeliveryOptionPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.DeliveryOption;
import com.raldarel.android.senukai.databinding.LiDeliveryOptionBinding;

import java.util.ArrayList;
import java.util.List;

public class DeliveryOptionsAdapter extends RecyclerView.Adapter<DeliveryOptionsAdapter.ViewHolder> {

    public final ArrayList<DeliveryOption> items = new ArrayList<>();

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public final LiDeliveryOptionBinding binding;

        public ViewHolder(@NonNull LiDeliveryOptionBinding liDeliveryOptionBinding) {
            super(liDeliveryOptionBinding.getRoot());
            this.binding = liDeliveryOptionBinding;
        }

        public void bind(DeliveryOption deliveryOption) {
            this.binding.setModel(DeliveryOptionPresentationModel.create(deliveryOption));
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public void setItems(List<DeliveryOption> deliveryOptions) {
        // Clearing, refilling and notifying all happen under the lock on items; getItemCount and
        // onBindViewHolder read the list without taking it.
        synchronized (this.items) {
            this.items.clear();
            // A null argument just leaves the list empty, so no rows are shown.
            if (deliveryOptions != null) {
                this.items.addAll(deliveryOptions);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int item) {
        viewHolder.bind(this.items.get(item));
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // The generated binding inflates the row layout without attaching it to the parent, as
        // RecyclerView requires.
        return new ViewHolder(LiDeliveryOptionBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }
}
