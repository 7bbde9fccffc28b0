/*
 * Bottom sheet that lets the user pick promotion filters from a two-column grid and hands the
 * result to a listener. createDialog supplies the available filters, the current selection and the
 * listener. The adapter works on its own copy of the selection, so the original ids remain
 * available to decide whether anything changed. Apply notifies the listener only on a change and
 * then closes; clear only empties the on-screen selection; back closes without notifying.
 */
package com.raldarel.android.senukai.ui.promotion.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilter;
import com.raldarel.android.senukai.databinding.DialogPromotionFilterBinding;
import com.raldarel.android.senukai.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class PromotionFilterBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final int DEFAULT_STYLE = BottomSheetDialogFragment.STYLE_NORMAL;
    public DialogPromotionFilterBinding binding;
    public BottomSheetBehavior bottomSheetBehavior;
    public OnApplyFiltersListener listener;
    public PromotionFilterAdapter adapter;
    public List<PromotionFilter> filters = new ArrayList<>();
    public List<Long> selectedFilterIds = new ArrayList<>();

    /**
     * Null lists become empty ones, so later code needs no null checks.
     */
    public static PromotionFilterBottomSheetDialogFragment createDialog(
            List<PromotionFilter> filters,
            List<Long> selectedFilterIds,
            OnApplyFiltersListener listener) {
        PromotionFilterBottomSheetDialogFragment dialog = new
                PromotionFilterBottomSheetDialogFragment();
        dialog.filters = filters == null ? new ArrayList<>() : filters;
        dialog.selectedFilterIds = selectedFilterIds == null ? new ArrayList<>() : selectedFilterIds;
        dialog.listener = listener;
        return dialog;
    }

    public void clearFilters() {
        // The listener is not told here; a cleared selection reaches it only when apply is
        // pressed.
        adapter.setSelectedFilterIds(new ArrayList<>());
    }

    private void applyFilters() {
        if (haveFiltersChanged() && listener != null) {
            listener.onApplyFilters(adapter.getSelectedFilters());

        }
        dismiss();
    }

    /**
     * Compares the adapter's selection with the ids given at creation: a different count, or any
     * id missing from the original, counts as a change. Example: original [3, 5] and now filters 5
     * and 7 give equal counts, but 7 is missing, so the result is true.
     */
    private boolean haveFiltersChanged() {
        ArrayList<PromotionFilter> selectedFilters = adapter.getSelectedFilters();

        if (selectedFilters.size() != selectedFilterIds.size()) {
            return true;
        }

        for (PromotionFilter filter : selectedFilters) {
            if (!selectedFilterIds.contains(filter.getId())) {
                return true;
            }
        }
        return false;
    }

    private void initAdapter() {
        adapter = new PromotionFilterAdapter();
        adapter.setSelectedFilterIds(selectedFilterIds);
        adapter.setItems(filters);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DEFAULT_STYLE, R.style.AppTheme_BottomSheet);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(
            @Nullable Bundle savedInstanceState
    ) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        binding = DialogPromotionFilterBinding
                .inflate(LayoutInflater.from(requireContext()), null, false);
        binding.setLifecycleOwner(this);
        dialog.setContentView(binding.getRoot());
        // The behaviour is kept so that onStart can expand the sheet.
        bottomSheetBehavior = ViewUtils.setBottomSheetBehaviorFullScreen(dialog, binding.getRoot());

        // The adapter must exist before initBindings attaches it to the RecyclerView.
        initAdapter();
        initBindings();

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after onCreateDialog, so bottomSheetBehavior is already set; the sheet
        // opens fully expanded and cannot be dragged down.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        bottomSheetBehavior.setDraggable(false);
    }

    private void initBindings() {
        binding.recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        binding.recyclerView.setAdapter(adapter);
        binding.setOnApplyClickListener(v -> {
            onApplyClick(v);
        });
        binding.setOnClearClickListener(v -> {
            onClearClick(v);
        });
        binding.setOnBackClickListener(v -> {
            onBackClick(v);
        });
    }

    private void onApplyClick(View v) {
        applyFilters();
    }

    private void onClearClick(View v) {
        clearFilters();
    }

    private void onBackClick(View v) {
        dismiss();
    }


    public interface OnApplyFiltersListener {

        void onApplyFilters(List<PromotionFilter> filters);
    }

    /**
     * Entry point for DispatchingClickListener.
     */
    public static void onClearClick(PromotionFilterBottomSheetDialogFragment fragment, View view) {
        // Delegates to the private instance handler, so this clears the selection exactly as the
        // clear button does.
        fragment.onClearClick(view);
    }
}
