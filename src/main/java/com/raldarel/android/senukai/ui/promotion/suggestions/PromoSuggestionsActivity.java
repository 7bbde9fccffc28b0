/*
 * Hosts the promotion-suggestions list together with its filter chips, filter bottom sheet and
 * error dialog. getComponent builds the dependency component once and injects a Lazy presenter.
 * onPostCreate then binds the layout, sets up the adapter and scroll listener, observes the
 * selected filters and asks the presenter to load. The presenter sends rows back through
 * setPromotionData into the adapter, and calls showError and openFilters for the dialogs. The
 * scroll listener asks for more data at the bottom and scrolls a just-toggled row back into view.
 */
package com.raldarel.android.senukai.ui.promotion.suggestions;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarMvpActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.advert.PromotionFilter;
import com.raldarel.android.senukai.databinding.ActivityPromoSuggestionsBinding;
import com.raldarel.android.senukai.databinding.ChipPromotionSuggestionBinding;
import com.raldarel.android.senukai.ui.promotion.PromotionActivity;
import com.raldarel.android.senukai.ui.promotion.filter.PromotionFilterBottomSheetDialogFragment;

import dagger.Lazy;

import java.util.List;

import javax.inject.Inject;

/**
 * Displays filterable promotion suggestion items.
 */
public class PromoSuggestionsActivity extends BaseToolbarMvpActivity<PromoSuggestionsView, PromoSuggestionsPresenter> implements PromoSuggestionsView {

    /**
     * Built once on the first getComponent call and reused afterwards.
     */
    public PromoSuggestionsInjection.Component component;
    public ActivityPromoSuggestionsBinding binding;
    public PromoSuggestionAdapter adapter;
    public PromotionFilterBottomSheetDialogFragment filterDialog;
    public Dialog errorDialog;
    @Inject
    public Lazy<PromoSuggestionsPresenter> presenterLazy;

    public static Intent getIntent(Context context) {
        return new Intent(context, PromoSuggestionsActivity.class);
    }

    @Override
    @NonNull
    public PromoSuggestionsPresenter createPresenter() {
        // The Lazy caches its value, so repeated calls return the same presenter.
        return presenterLazy.get();
    }

    @Override
    public BaseActivityComponent getComponent() {
        if (component == null) {
            // No PromoSuggestionsModule is passed, so the builder creates a default one;
            // activityModule and applicationComponent are required.
            component = DaggerPromoSuggestionsInjection_Component.builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return component;
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((PromoSuggestionsInjection.Component)component).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_promo_suggestions);
    }

    @Override
    public void showError(String errorMessage) {
        // The previous dialog is dismissed first, so at most one error dialog is on screen.
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        errorDialog = new AlertDialog.Builder(getContext())
                .setTitle(R.string.common_error)
                .setMessage(errorMessage)
                .setNegativeButton(R.string.common_ok, PromoSuggestionsActivity::dismissErrorDialog)
                .create();
        errorDialog.show();
    }

    public static void dismissErrorDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDestroy() {
        if (errorDialog != null) {
            errorDialog.dismiss();
        }
        if (filterDialog != null) {
            // dismissAllowingStateLoss does not throw if the fragment manager has already saved
            // its state.
            filterDialog.dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    @Override
    public void openFilters(List<PromotionFilter> filters, List<Long> selectedFilterIds) {
        BottomSheetDialogFragment existing = filterDialog;
        // An open filter sheet is dismissed before a new one replaces it.
        if (existing != null) {
            existing.dismiss();
        }
        filterDialog = PromotionFilterBottomSheetDialogFragment.createDialog(filters,
                selectedFilterIds,
                new PromoSuggestionsCallback(presenter, 0));
        filterDialog.show(getSupportFragmentManager(), "PromotionFilterBottomSheetDialogFragment");
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        // Order matters: the adapter must exist before loadData, because setPromotionData writes
        // into it.
        super.onPostCreate(savedInstanceState);
        initBinding();
        initRecycler();
        observeLiveData();
        presenter.loadData();
    }

    @Override
    public void setPromotionData(List<Promotion> promotions, boolean resetScrollPosition) {
        // A reset clears all expanded rows in the adapter.
        adapter.setItems(promotions, resetScrollPosition);
    }

    public void initBinding() {
        binding.setLifecycleOwner(this);
        binding.setPresenter(presenter);
    }


    public void initRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        adapter = new PromoSuggestionAdapter();
        adapter.setOnPromotionClickedListener(this::openPromotion);
        binding.suggestionsRecyclerView.setAdapter(adapter);
        binding.suggestionsRecyclerView.setLayoutManager(layoutManager);
        binding.suggestionsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(1) is false once the list can't scroll further down.
                // loadMore then runs on each scroll event received there.
                if (!recyclerView.canScrollVertically(1)) {
                    presenter.loadMore();
                }
                // bring an item whose children were just toggled back into view
                if (adapter.getPostScrollItemPosition() >= 0) {
                    int position = adapter.getPostScrollItemPosition();
                    adapter.setPostScrollItemPosition(-1);
                    if (position < layoutManager.findFirstVisibleItemPosition()) {
                        binding.suggestionsRecyclerView.smoothScrollToPosition(Math.min(position + 1, adapter.getItemCount() - 1));
                    }
                }
            }
        });
    }

    public void observeLiveData() {
        // Chips are rebuilt each time the selected filter list changes.
        presenter.selectedFilterList.observe(this, this::updatePromotionChips);
    }

    private void onFilterChipClicked(PromotionFilter filter, View view) {
        presenter.removeFilter(filter);
    }

    private void openPromotion(Promotion promotion) {
        startActivity(PromotionActivity.createIntent(this, promotion.getId()));
    }

    /**
     * Creates promotion chip filter view which indicates selection of promo filters
     */
    public void updatePromotionChips(List<PromotionFilter> filters) {
        // All chips are removed before the current filters are added again, so the group matches
        // the list exactly.
        binding.filtersChipGroup.removeAllViews();
        for (PromotionFilter filter : filters) {
            ChipPromotionSuggestionBinding chipBinding = ChipPromotionSuggestionBinding.inflate(LayoutInflater.from(getContext()));
            chipBinding.setLifecycleOwner(this);
            chipBinding.setOnClickListener(view -> onFilterChipClicked(filter, view));
            chipBinding.setText(filter.getTitle());
            binding.filtersChipGroup.addView(chipBinding.getRoot());
        }
    }

}
