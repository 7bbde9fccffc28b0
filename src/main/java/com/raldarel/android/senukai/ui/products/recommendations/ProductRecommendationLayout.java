/*
 * Shows a titled, horizontally scrolling list of recommended products for one product id. The view
 * state keeps the id, the title and the items, and setProductId, setTitle and setItems write to it
 * and to the widgets only once the view is attached, through doWhenAttached. A new id makes the
 * presenter load items, and a tap on an item is passed to the presenter with its position.
 * Subclasses provide the concrete view state, and visibility follows whether that state holds
 * items.
 */
package com.raldarel.android.senukai.ui.products.recommendations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpViewStateLinearLayout;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.utils.widgets.recycler.DividerItemDecoration;

import ga.b_2;

import java.util.List;

public abstract class ProductRecommendationLayout extends BaseMvpViewStateLinearLayout<ProductRecommendationView, ProductRecommendationPresenter>
        implements ProductRecommendationView {

    public RecyclerView recommendationsList;
    public ProductRecommendationsAdapter adapter;

    public TextView titleText;

    public ProductRecommendationLayout(Context context) {
        super(context);
        init();
    }

    public ProductRecommendationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProductRecommendationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @NonNull
    @Override
    public abstract b_2 createViewState();

    /**
     * Casts the base view state, so each subclass's createViewState must return a
     * ProductRecommendationsViewState.
     */
    @Override
    public ProductRecommendationsViewState getViewState() {
        return (ProductRecommendationsViewState) super.getViewState();
    }

    private void init() {
        // The layout is inflated into this view before the children are looked up, and the
        // orientation is set in code so the title sits above the list.
        LinearLayout.inflate(getContext(), R.layout.layout_recommendations, this);
        setOrientation(LinearLayout.VERTICAL);
        titleText = findViewById(R.id.title);
        recommendationsList = findViewById(R.id.recommendation_list);
        // The presenter is read on click, it is not yet created while the view is being built.
        adapter = new ProductRecommendationsAdapter(getContext(),
                (position, product) -> presenter.onItemClick(position, product));

        // Fixed size lets the RecyclerView skip measuring itself again when the adapter's items
        // change.
        recommendationsList.setHasFixedSize(true);
        recommendationsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recommendationsList.setAdapter(adapter);
        recommendationsList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.HORIZONTAL));
    }

    @Override
    public void onViewStateInstanceRestored(boolean newInstance) {
        // After a restore the view is hidden (GONE) when the saved state holds no items, so an
        // empty list takes no space.
        super.onViewStateInstanceRestored(newInstance);
        setVisible(getViewState().hasItems());
    }

    @Override
    public void onNewViewStateInstance() {
        if (getViewState().getId() != 0) {
            setProductId(getViewState().getId());
        }
        setVisible(getViewState().hasItems());
    }

    @Override
    public void setProductId(long id) {
        doWhenAttached(() -> {
            // Comparing before storing stops repeat calls from loading again: calling with id 42
            // twice loads once.
            if (id != getViewState().getId()) {
                presenter.loadItems(id);
            }
            getViewState().setId(id);
        });
    }

    @Override
    public void setTitle(String title) {
        // The title is stored in the view state as well as shown, so it can be shown again after a
        // restore.
        doWhenAttached(() -> {
            getViewState().setTitle(title);
            titleText.setText(title);
        });
    }

    @Override
    public void setItems(List<Product> items) {
        doWhenAttached(() -> {
            // Storing the items also decides visibility when the view state is restored, through
            // hasItems.
            getViewState().setItems(items);
            adapter.setItems(items);
        });
    }

    @Override
    public void setVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
