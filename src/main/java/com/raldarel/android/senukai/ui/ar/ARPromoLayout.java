/*
 * Shows an AR promo as a title above a horizontal, divided list of products, and acts as the MVP
 * view for ARPromoPresenter. Every constructor inflates layout_ar_promo and wires the adapter. The
 * adapter's clicks fan out to each listener registered through addOnItemClickListener. The
 * presenter arrives as a Lazy set by ARInjection.Component, so injectComponent must run before
 * createPresenter. setPromo then fills the title and replaces the items.
 */
package com.raldarel.android.senukai.ui.ar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raldarel.android.senukai.R;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.base.view.BaseMvpLinearLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.ar.ARProduct;
import com.raldarel.android.senukai.data.models.response.ar.ARPromo;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

public class ARPromoLayout extends BaseMvpLinearLayout<ARPromoView, ARPromoPresenter> implements ARPromoView
{
    /**
     * Passing a component of any other type throws ClassCastException.
     */
    @Override
    public void injectComponent(BaseActivityComponent injectedComponent)
    {
        ((ARInjection.Component) injectedComponent).inject(this);
    }

    public TextView titleView;
    public RecyclerView recyclerView;
    public ARPromoAdapter adapter;

    /**
     * Listeners fire in insertion order; adding the same listener twice makes it fire twice per
     * click.
     */
    public final List<ARPromoAdapter.OnItemClickListener> itemClickListeners = new ArrayList<>();

    /**
     * Stays null until injectComponent has run.
     */
    public Lazy<ARPromoPresenter> presenterProvider;

    public ARPromoLayout(Context injectedContext)
    {
        super(injectedContext);
        init();
    }

    public ARPromoLayout(Context injectedContext, AttributeSet injectedAttrs)
    {
        super(injectedContext, injectedAttrs);
        init();
    }

    public ARPromoLayout(Context injectedContext, AttributeSet injectedAttrs, int injectedDefStyleAttr)
    {
        super(injectedContext, injectedAttrs, injectedDefStyleAttr);
        init();
    }

    private void init()
    {
        // Inflating with this as root attaches the layout's views here, so the lookups below can
        // find the title and the list.
        inflate(getContext(), R.layout.layout_ar_promo, this);
        setOrientation(VERTICAL);

        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recycler_view);

        // The adapter's single listener slot only relays clicks into the list below. This lets
        // callers add several listeners at any time, even before setPromo.
        adapter = new ARPromoAdapter(getContext(), new ARPromoAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(int injectedPosition, ARProduct injectedProduct)
            {
                notifyClickListeners(injectedPosition, injectedProduct);
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.HORIZONTAL));
    }

    /**
     * Null entries are skipped, although addOnItemClickListener already refuses null.
     */
    private void notifyClickListeners(int injectedPosition, ARProduct injectedProduct)
    {
        for (ARPromoAdapter.OnItemClickListener clickListener : itemClickListeners)
        {
            if (clickListener != null)
            {
                clickListener.onItemClick(injectedPosition, injectedProduct);
            }
        }
    }

    @Override
    public void setPromo(ARPromo injectedPromo)
    {
        // injectedPromo must not be null. Its headline becomes the title and its items replace the
        // adapter's contents.
        setTitle(injectedPromo.getHeadline());
        adapter.setItems(injectedPromo.getItems());
    }

    private void setTitle(String injectedTitle)
    {
        titleView.setText(injectedTitle);
    }

    @Override
    public ARPromoPresenter createPresenter()
    {
        // The Lazy makes the presenter on its first get() and returns that same instance
        // afterwards. Calling this before injection throws a NullPointerException.
        return presenterProvider.get();
    }

    public void addOnItemClickListener(ARPromoAdapter.OnItemClickListener injectedClickListener)
    {
        if (injectedClickListener != null)
        {
            itemClickListeners.add(injectedClickListener);
        }
    }
}
