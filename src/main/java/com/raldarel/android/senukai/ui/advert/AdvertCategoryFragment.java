/*
 * Shows one advert category as a two-column grid of items, plus a header panel in landscape only,
 * and sends item clicks through the presenter back to onItemClick. The category comes in as a
 * parcelable argument. On a new view state, onNewViewStateInstance wraps it in a presentation
 * model, and setData stores that model in the view state, gives the header to headerView in
 * landscape and feeds the adapter. The adapter is built in onViewCreated and attached to the
 * RecyclerView in onActivityCreated. A click listener is added in onStart and cleared in onStop,
 * so grid clicks reach the presenter only while the fragment is started.
 */
package com.raldarel.android.senukai.ui.advert;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.ClickRouter;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.AdvertCategoryFragmentPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.Header;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.utils.Utils;

import dagger.Lazy;

public class AdvertCategoryFragment
        extends BaseViewStateFragment<AdvertCategoryFragmentView, AdvertCategoryFragmentPresenter>
        implements AdvertCategoryFragmentView {

    /**
     * Set by the members injector. Each Lazy builds its object on the first get and returns that
     * same instance afterwards, so createPresenter and createViewState keep handing back one
     * object.
     */
    public Lazy<AdvertCategoryFragmentPresenter> presenterLazy;
    public Lazy<AdvertCategoryFragmentViewState> viewStateLazy;

    public RecyclerView recyclerView;
    /**
     * Looked up only in landscape, so it stays null in portrait; setData calls setHeader only
     * under the same landscape check.
     */
    public AdvertHeaderView headerView;
    /**
     * Created in onViewCreated; setData uses it without a null check, so a model must not arrive
     * before the adapter exists.
     */
    public AdvertCategoryRecyclerAdapter adapter;


    private boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    private void onHeaderClick(View v) {
        presenter.onHeaderItemClick();
    }

    public static AdvertCategoryFragment newInstance() {
        return new AdvertCategoryFragment();
    }

    public static AdvertCategoryFragment newInstance(Bundle extras) {
        AdvertCategoryFragment fragment = new AdvertCategoryFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    private void setHeader(Header header) {
        // The header is sized from the full screen height of the hosting activity, not from this
        // fragment's view.
        int height = Utils.getScreenHeight(getActivity());
        headerView.setHeader(header, height);
        // The listener is replaced each time a header is set, so repeated setData calls do not
        // stack listeners.
        headerView.setOnClickListener(new ClickRouter(this));
    }

    @Override
    public ViewState createViewState() {
        // Repeated calls return the same view state, because the injected Lazy caches its first
        // result.
        return viewStateLazy.get();
    }

    @Override
    public AdvertCategoryFragmentPresentationModel getData() {
        return getViewState().getData();
    }

    /**
     * The cast requires the activity component to implement AdvertInjection.Component; any other
     * component throws ClassCastException here.
     */
    @Override
    public void injectComponent(BaseActivityComponent getComponent) {
        ((AdvertInjection.Component) getComponent).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // With two spans, a visual item takes one column, so two visual items sit side by side,
        // while any other item takes the full span count of 2 and fills its own row.
        final GridLayoutManager layoutManager =
                new GridLayoutManager(getActivity().getApplicationContext(), 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return adapter.isTypeVisual(position) ? 1 : layoutManager.getSpanCount();
            }
        });

        // The adapter already exists here because onViewCreated ran earlier in the lifecycle.
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(
                new AdvertCategoryDividerDecoration(getActivity().getApplicationContext()));
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_advert_category, container, false);
        recyclerView = view.findViewById(R.id.advert_categories_recycler_view);
        if (isLandscape()) {
            headerView = view.findViewById(R.id.advert_header_view);
        }
        return view;
    }

    @Override
    public void onItemClick(ResourceItem resourceItem) {
        AdvertActionHandler.handle(getContext(), resourceItem);
    }

    @Override
    public void onNewViewStateInstance() {
        // Without arguments nothing is set, and the view state keeps its initial empty model.
        final Bundle args = getArguments();
        if (args != null) {
            // The category is read under the key "extra.advert.ic_category"; the sender must use
            // the same key.
            setData(
                    AdvertCategoryFragmentPresentationModel.create(
                            (AdvertCategory) args.getParcelable("extra.advert.ic_category")));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against onStart running before onViewCreated has created the adapter.
        if (adapter != null) {
            // A new listener is added on every start; onStop clears it again, so start and stop
            // cycles do not pile up duplicate callbacks.
            adapter.addOnCategoryClickListener(
                    new AdvertCategoryRecyclerAdapter.OnCategoryClickListener() {
                        @Override
                        public void onBaseItemClick(int position) {
                            presenter.onBaseItemClick(position);
                        }

                        @Override
                        public void onHeaderItemClick(int position) {
                            // Header clicks ignore the position, since the model has a single
                            // header resource.
                            presenter.onHeaderItemClick();
                        }

                        @Override
                        public void onTextItemClick(int position) {
                            presenter.onTextItemClick(position);
                        }

                        @Override
                        public void onVisual1xItemClick(int position) {
                            presenter.onVisual1xItemClick(position);
                        }

                        @Override
                        public void onVisual2xItemClick(int position) {
                            presenter.onVisual2xItemClick(position);
                        }
                    });
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (adapter != null) {
            // Removing the listeners stops clicks reaching the presenter while the fragment is
            // stopped.
            adapter.clearOnCategoryClickListeners();
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The landscape flag is fixed when the adapter is created; later orientation reads do not
        // change it.
        adapter = new AdvertCategoryRecyclerAdapter(getActivity(), isLandscape());
    }

    @Override
    public void setData(AdvertCategoryFragmentPresentationModel model) {
        // The model is stored first so that the presenter's later getData lookups see the model
        // now on screen.
        getViewState().setData(model);
        if (isLandscape()) {
            setHeader(model.getHeader());
        }
        adapter.setData(model);
    }

    @NonNull
    @Override
    public AdvertCategoryFragmentPresenter createPresenter() {
        return presenterLazy.get();
    }

    @Override
    public AdvertCategoryFragmentViewState getViewState() {
        // The cast holds because createViewState supplies an AdvertCategoryFragmentViewState.
        return (AdvertCategoryFragmentViewState) super.getViewState();
    }

    // Entry point for the header click listener.
    public static void dispatchHeaderClick(AdvertCategoryFragment fragment, View view) {
        // Forwards to the private onHeaderClick, which ignores the view and reports a header click
        // to the presenter.
        fragment.onHeaderClick(view);
    }
}
