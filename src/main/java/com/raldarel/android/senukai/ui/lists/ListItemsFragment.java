/*
 * Shows the items of one wish list in a pull-to-refresh list and passes user actions to
 * ListItemsPresenter. newInstance stores the list id in the arguments, onCreate reads it back, and
 * loadData passes it to presenter.load. Row clicks, per-item move-to-cart and remove, and the
 * separate move-to-cart button all call the presenter with that id. The presenter calls back
 * through the ListItemsView methods to navigate or show messages. setData merges each result into
 * one long-lived model and refreshes the adapter from it.
 */
package com.raldarel.android.senukai.ui.lists;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.ListItemsPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.data.models.response.wishlists.WishListItem;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.ui.search.SearchActivity;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.IntentUtils;
import com.raldarel.android.senukai.utils.ResourceUtils;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.widgets.StyledSnackBar;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

public class ListItemsFragment extends
        BaseLciRefreshFragment<LinearLayout, ListItemsPresentationModel, ListItemsView, ListItemsPresenter>
        implements ListItemsView {

    /**
     * Wrapped in Lazy, so the presenter is built only when createPresenter first asks for it. The
     * field is filled by ListItemsFragment_MembersInjector when injectComponent runs.
     */
    public Lazy<ListItemsPresenter> presenterProvider;

    public Lazy<ListItemsViewState> viewStateProvider;

    private static final String ARG_LIST_ID = "extra.list.id";

    /**
     * Created once and never replaced. setData copies new results into it, so getData, hasData and
     * openShare all read this same instance.
     */
    public final ListItemsPresentationModel data = ListItemsPresentationModel.empty();
    public SwipeRefreshLayout swipeRefreshView;
    public View moveToCartButton;
    public RecyclerView recyclerView;
    public ListItemsAdapter adapter;
    /**
     * Stays 0 when the fragment has no arguments or the key is missing. Every presenter call from
     * this fragment passes this id.
     */
    public long listId;

    public static ListItemsFragment newInstance(long listId) {
        final ListItemsFragment fragment = new ListItemsFragment();
        final Bundle bundle = new Bundle();
        // Kept in the arguments Bundle, which the system restores when it recreates the fragment,
        // so the id survives recreation.
        bundle.putLong(ARG_LIST_ID, listId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshView() {
        return swipeRefreshView;
    }

    @Override
    public boolean hasData() {
        return data.hasData();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ListInjection.Component) component).inject(this);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.load(listId, pullToRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            listId = args.getLong(ARG_LIST_ID, 0);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, because the fragment manager
        // attaches it. The refresh view and the button are looked up here so getSwipeRefreshView
        // can hand the refresh view to the base class.
        final View root = inflater.inflate(2131558512, container, false);
        swipeRefreshView = root.findViewById(R.id.swipe_refresh_view);
        moveToCartButton = root.findViewById(R.id.move_to_cart_button);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter callbacks ignore their position argument. They pass only the item, plus the
        // current listId where the presenter needs it.
        recyclerView = view.findViewById(R.id.recycler_view);
        adapter = new ListItemsAdapter(getContext(), new ListItemsAdapter.ItemSelectionListener() {
            @Override
            public void onClick(WishListItem item, int position) {
                ListItemsFragment.this.presenter.onClick(item);
            }

            @Override
            public void onMoveToCart(WishListItem item, int position) {
                ListItemsFragment.this.presenter.moveToCart(listId, item);
            }

            @Override
            public void onRemove(WishListItem item, int position) {
                ListItemsFragment.this.presenter.remove(listId, item);
            }
        });
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));

        // Moves the whole list to the cart, unlike the per-item onMoveToCart callback above.
        moveToCartButton.setOnClickListener(this::moveToCartClick);
    }

    void moveToCartClick(View view) {
        presenter.moveToCart(listId);
    }

    @Override
    public void openProduct(Product product) {
        startActivity(ProductActivity.createIntent(getContext(), product.getId()));
    }

    @Override
    public void openSearch() {
        startActivity(SearchActivity.getIntent(getContext()));
    }

    @Override
    public void openShare() {
        // Reads the title and share URL from the latest setData. Before any data arrives, these
        // are whatever ListItemsPresentationModel.empty() holds.
        IntentUtils.shareUrl(getContext(), data.getTitle(), data.getShareUrl());
    }

    @Override
    public void showError(String error) {
        // Both this snackbar and the one in showInfo are attached to contentView, which the base
        // class provides.
        StyledSnackBar.make(contentView, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showInfo(String message) {
        // Unlike showError, the info snackbar gets a fixed background colour, white text and a
        // tinted icon. Its padding of 8 dp is converted to pixels for the current screen.
        StyledSnackBar.make(contentView, message, Snackbar.LENGTH_SHORT)
                .setBackgroundColor(ColorUtils.getColor(getContext(), 2131099825))
                .setMessageTextColor(Color.WHITE)
                .setImage(
                        ResourceUtils.getTintedDrawable(getContext(),
                                2131231016, 2131100425))
                .setImagePadding(Utils.convertDp2Pixels(getContext(), 8))
                .show();
    }

    @NonNull
    @Override
    public ListItemsPresenter createPresenter() {
        return presenterProvider.get();
    }

    @NonNull
    @Override
    public LciViewState<ListItemsPresentationModel, ListItemsView> createViewState() {
        return viewStateProvider.get();
    }

    @Override
    public ListItemsPresentationModel getData() {
        return data;
    }

    @Override
    public void setData(ListItemsPresentationModel data) {
        // Merges into the existing model instead of replacing the field, then gives the adapter
        // the merged item list. adapter is created in onViewCreated, so that method must have run
        // first.
        this.data.update(data);
        adapter.set(this.data.getItems());
    }
}
