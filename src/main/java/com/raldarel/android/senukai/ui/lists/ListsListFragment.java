/*
 * Shows the user's wish lists in a swipe to refresh RecyclerView and forwards taps to
 * ListsListPresenter, which loads data and tells the fragment to open a list or a create dialog.
 * Dagger sets two lazy providers from which the base class obtains the presenter and the view
 * state. Loaded data arrives through setData, which keeps the model for getData and hasData and
 * fills the adapter. Opening a list starts ListItemsActivity for a result, and a RESULT_OK answer
 * triggers a forced reload so changes made there show up here.
 */
package com.raldarel.android.senukai.ui.lists;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.ListsPresentationModel;
import com.raldarel.android.senukai.data.models.response.wishlists.WishList;
import com.raldarel.android.senukai.ui.checkout.payment.CheckoutCallbackDispatcher;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

public class ListsListFragment extends
        BaseLciRefreshFragment<SwipeRefreshLayout, ListsPresentationModel, ListsListView, ListsListPresenter>
        implements ListsListView {

    /**
     * Request code pairing openList with onActivityResult; results for any other code are passed
     * to the superclass.
     */
    private static final int REQUEST_LIST_CHANGED = 301;

    public Lazy<ListsListPresenter> presenterLazy;
    public Lazy<ListsListViewState> viewStateLazy;

    public RecyclerView recyclerView;
    public ListsListAdapter adapter;

    /**
     * Starts as an empty model so hasData and getData have a value before the first load finishes.
     */
    public ListsPresentationModel presentationModel = ListsPresentationModel.empty();

    /**
     * Kept so onDestroy can dismiss the last dialog shown; stays null until the create dialog is
     * first opened.
     */
    public ListCreateDialog createDialog;

    public static ListsListFragment newInstance() {
        return new ListsListFragment();
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshView() {
        // contentView comes from the base class and is typed as the SwipeRefreshLayout given in
        // the generic parameters.
        return contentView;
    }

    @Override
    public boolean hasData() {
        return presentationModel.hasData();
    }

    @Override
    public void injectComponent(BaseActivityComponent baseActivityComponent) {
        ((ListInjection.Component) baseActivityComponent).inject(this);
    }

    @Override
    public void loadData(boolean forceRefresh) {
        presenter.load(forceRefresh);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_LIST_CHANGED:
                // Only RESULT_OK reloads; any other result code leaves the shown data as it is.
                if (resultCode == Activity.RESULT_OK) {
                    loadData(true);
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_lists_list, container, false);
    }

    @Override
    public void onDestroy() {
        // Dismissing here keeps the dialog from outliving the fragment that created it.
        if (createDialog != null) {
            createDialog.dismiss();

        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler_view);
        // Row selections go to presenter.open with the tapped list and its position; the create
        // row goes to presenter.create, which opens the dialog when a view is attached.
        adapter = new ListsListAdapter(getContext(), new ListsListAdapter.ItemSelectionListener() {
            @Override
            public void onItemSelected(WishList item, int position) {
                presenter.open(item, position);
            }

            @Override
            public void onCreateSelected() {
                presenter.create();
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
    }

    @Override
    public ListsPresentationModel getData() {
        return presentationModel;
    }

    @Override
    public void setData(ListsPresentationModel model) {
        this.presentationModel = model;
        // The adapter is created in onViewCreated, so setData relies on the view having been
        // created first.
        adapter.set(model.getLists());
    }

    @Override
    @NonNull
    public ListsListPresenter createPresenter() {
        // Each Lazy caches its first result, so repeated calls return the same presenter for this
        // injected fragment.
        return presenterLazy.get();
    }

    @NonNull
    @Override
    public LciViewState<ListsPresentationModel, ListsListView> createViewState() {
        return viewStateLazy.get();
    }

    @Override
    public void openList(long id, String name, boolean notifiable) {
        startActivityForResult(ListItemsActivity.getIntent(getContext(), id, name, notifiable), REQUEST_LIST_CHANGED);
    }

    @Override
    public void openCreateDialog() {
        createDialog = ListCreateDialog.newInstance(getContext());
        createDialog.setListener(new CheckoutCallbackDispatcher(this));
        createDialog.show();
    }

    private void submitNewList(String text) {
        presenter.create(text);
    }

    public static void createList(ListsListFragment listsListFragment, String text) {
        listsListFragment.submitNewList(text);
    }
}
