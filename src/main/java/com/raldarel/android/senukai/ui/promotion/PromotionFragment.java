/*
 * Lists the contents of one promotion inside a pull-to-refresh RecyclerView, with loading, content
 * and error handling taken from the base LCI fragment. It reads the promotion id from its
 * arguments and asks the presenter to load it. The presenter then either replaces everything
 * through setData or appends pages through addProducts. Both keep the data field and the adapter
 * in step, and the data field supplies the category id and next page that loadNextPage sends back
 * to the presenter. setData may instead open a category screen and finish the host activity.
 */
package com.raldarel.android.senukai.ui.promotion;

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

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.PromotionPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.Promotion;
import com.raldarel.android.senukai.data.models.response.filters.Operation;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.ui.advert.AdvertInjection;
import com.raldarel.android.senukai.ui.categories.CategoriesActivity;
import com.raldarel.android.senukai.ui.products.ProductActivity;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.widgets.recycler.ListDividerDecoration;

import dagger.Lazy;

import java.util.List;

public class PromotionFragment extends BaseLciRefreshFragment<LinearLayout, PromotionPresentationModel, PromotionView, PromotionPresenter>
        implements PromotionView {

    public Lazy<PromotionPresenter> presenterLazy;
    public Lazy<PromotionViewState> viewStateLazy;
    public AppRemoteConfig remoteConfig;

    /**
     * Starts as an empty model, so hasData and loadNextPage work before the first load arrives.
     */
    public PromotionPresentationModel data = PromotionPresentationModel.empty();
    public PromotionAdapter adapter;

    /**
     * Stays null if the fragment was made without arguments; newInstance always sets it.
     */
    public Long promotionId = null;

    public SwipeRefreshLayout swipeRefreshView;
    public RecyclerView recyclerView;

    public static PromotionFragment newInstance(long promotionId) {
        PromotionFragment fragment = new PromotionFragment();
        Bundle args = new Bundle();
        args.putLong("extra.promotion.id", promotionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void addProducts(List<Product> data, int lickoutLevel, int nextPage) {
        // The model is rebuilt first so the view state saves the merged data, not just this page.
        this.data = this.data.update(data, lickoutLevel, nextPage);
        adapter.add(data);
        // A next page of 0 marks the last page, so the loader row is removed and no further
        // loadMore is triggered.
        if (nextPage == 0) {
            adapter.setHasMore(false);
        }
        getViewState().setStateShowContent(this.data);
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
        ((AdvertInjection.Component) component).inject(this);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Passes the possibly null id on unchanged; how the presenter handles null is up to it.
        presenter.load(promotionId, pullToRefresh);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Falls back to 0 when the key is missing from a non-null bundle.
            promotionId = args.getLong("extra.promotion.id", 0);
        }

        // remoteConfig must already be injected here, because the cell type is read while the
        // adapter is built. The adapter's loader row calls loadNextPage, and clicks are passed to
        // the presenter.
        adapter = new PromotionAdapter(getContext(), () -> loadNextPage(), new PromotionAdapter.OnItemClickListener() {
            @Override
            public void onPromotionClick(int position, Promotion promotion) {
                presenter.onPromotionClick(promotion);
            }

            @Override
            public void onProductClick(int position, Product product) {
                presenter.onProductClick(product);
            }
        }, remoteConfig.getPromotionCellType());
    }

    private boolean loadNextPage() {
        // Reads the category id and next page from the latest model, so addProducts must have
        // updated data before the next loader bind.
        return presenter.loadMore(this.data.getCategoryId(), this.data.getNextPage());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_view_pager_items_list, container, false);
        swipeRefreshView = view.findViewById(R.id.refresh_view);
        recyclerView = view.findViewById(R.id.recycler_view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter comes from onCreate, so it keeps its contents when the view is rebuilt.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(ListDividerDecoration.createDefault(getContext()));
    }

    @Override
    public void openCategory(long categoryId, boolean isLeaf, String title) {
        startActivity(CategoriesActivity.createIntent(getContext(), Operation.category(categoryId), isLeaf, title));
    }

    @Override
    public void openProduct(long productId) {
        startActivity(ProductActivity.createIntent(getContext(), productId));
    }

    @Override
    public void openPromotion(long promotionId, String title) {
        startActivity(PromotionActivity.createIntent(getContext(), promotionId, title));
    }

    @Override
    public PromotionPresenter createPresenter() {
        return presenterLazy.get();
    }

    @NonNull
    @Override
    public LciViewState<PromotionPresentationModel, PromotionView> createViewState() {
        return viewStateLazy.get();
    }

    @Override
    public PromotionPresentationModel getData() {
        return data;
    }

    @Override
    public ParcelableDataLciViewState getViewState() {
        // The cast holds only if the view state from createViewState is a
        // ParcelableDataLciViewState; otherwise it throws ClassCastException.
        return ((ParcelableDataLciViewState) super.getViewState());
    }

    @Override
    public void setData(PromotionPresentationModel data) {
        this.data = data;
        // When redirecting, the adapter is left untouched and the host activity is closed, so this
        // screen never shows the content.
        if (data.shouldRedirectToCategory()) {
            startActivity(CategoriesActivity.createIntent(getContext(),
                    Operation.category(this.data.getCategoryId()),
                    this.data.isLeaf(),
                    this.data.getTitle()));
            getActivity().finish();
        } else {
            // The loader flag is set first, and the following set call redraws every row, so the
            // loader row matches the new data.
            adapter.setHasMore(data.getNextPage() != 0);
            adapter.set(this.data.getHeader(), this.data.getPromotions(), this.data.getProducts());
        }
    }

    /**
     * Entry point for CheckoutCallbackDispatcher.
     */
    public static boolean loadNextPage(PromotionFragment fragment) {
        return fragment.loadNextPage();
    }
}
