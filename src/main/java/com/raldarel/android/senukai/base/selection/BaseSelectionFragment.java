/*
 * MVP fragment that shows a single-choice list and reports the choice to a presenter.
 * onViewCreated builds the adapter and subscribes to its click relay; onActivityCreated loads
 * items from the arguments and attaches the adapter to the list. A user click records the position
 * in the view state and calls the presenter with forward true. A restored selection goes through
 * setSelected instead, with forward false and no relay event.
 */
package com.raldarel.android.senukai.base.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateFragment;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

import rx.Subscription;

public abstract class BaseSelectionFragment<V extends BaseSelectionView<T>, T>
        extends BaseMvpViewStateFragment<V, BaseSelectionPresenter<V, T>>
        implements BaseSelectionView<T> {

    @Inject    public Lazy<BaseSelectionPresenter> lazyPresenter;
    @Inject    public Lazy<BaseSelectionViewState> lazyViewState;

               public RecyclerView                 recyclerView;

               public BaseSelectionAdapter<T>      adapter;
               public Subscription                 subscription;

    @Override
    public boolean canContinue() {
        // Continuing needs a built adapter with a selected position; a missing adapter or a
        // position of -1 gives false.
        return adapter != null && adapter.getSelectedPosition() >= 0;
    }

    @NonNull
    @Override
    public ViewState createViewState() {
        return lazyViewState.get();
    }

    public BaseSelectionAdapter<T> getAdapter() {
        // Builds the adapter once and reuses it, so later calls share the same selection state.
        if (adapter == null) {
            adapter = createAdapter();
        }
        return adapter;
    }

    @Override
    public T getSelected() {
        return adapter.getSelected();
    }

    @Override
    public int getSelectedPosition() {
        return adapter.getSelectedPosition();
    }

    @Override
    public boolean isSelected() {
        return adapter.isSelected();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Items are read as a parcelable list under this key; with no arguments the adapter
            // stays empty.
            ArrayList items = args.getParcelableArrayList("extra.selection.items");
            // The adapter field was set in onViewCreated, which runs before onActivityCreated in
            // the fragment lifecycle.
            adapter.setItems(items);
        }
        recyclerView.setLayoutManager(
                new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(
                new ListDividerDecoration(ResourceUtils.getDrawable(getContext(), 2131230915)));
        recyclerView.setAdapter(adapter);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewLayoutResource(), container, false);
        recyclerView = view.findViewById(R.id.selection_recycler_view);
        return view;
    }

    @Override
    public void onDestroy() {
        clearSubscription();
        super.onDestroy();
    }

    @Override
    public void onNewViewStateInstance() {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = getAdapter();
        // Drops any subscription from an earlier view of this fragment, so clicks are not handled
        // twice.
        clearSubscription();
        // Only the first click in each one-second window passes. Example: clicks at 0 ms, 400 ms
        // and 1200 ms deliver the first and the third.
        subscription = adapter.getClickObservable()
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(this::applySelection, Throwable::printStackTrace);
    }

    @Override
    public void setSelected(int position) {
        // Updates the rows without firing the relay, so this path never reaches applySelection and
        // the presenter gets forward false.
        adapter.setSelected(position, false);
        getViewState().setSelectedPosition(position);
        presenter.select(getSelected(), false);
    }

    private void applySelection(Integer position) {
        // Reached from the relay after the adapter already holds the new position, so getSelected
        // returns the clicked item.
        getViewState().setSelectedPosition(position);
        presenter.select(getSelected(), true);
    }

    private void clearSubscription() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @NonNull
    @Override
    public BaseSelectionPresenter createPresenter() {
        return lazyPresenter.get();
    }

    @Override
    public BaseSelectionViewState getViewState() {
        return (BaseSelectionViewState) super.getViewState();
    }

    public abstract BaseSelectionAdapter<T> createAdapter();

    public int getViewLayoutResource() {
        return 2131558533;
    }

}
