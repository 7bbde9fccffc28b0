/*
 * Shows the gallery's image pager using Mosby's view-state MVP pattern. Injection supplies a Lazy
 * presenter and a Lazy view state. On a new view state, the fragment asks the presenter to load
 * the URLs and start position from its arguments, and the presenter calls back setImages and then
 * setPosition. setImages also records the URLs in GalleryViewState, so after recreation the
 * state's apply replays them and the arguments are not read again.
 */
package com.raldarel.android.senukai.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseViewStateFragment;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.widgets.CircleIndicator;
import com.raldarel.android.senukai.utils.widgets.LockableViewPager;

import dagger.Lazy;

public class GalleryFragment extends BaseViewStateFragment<GalleryView, GalleryPresenter> implements GalleryView {
    /**
     * These argument keys are written by newInstance and read back in onNewViewStateInstance.
     */
    private static final String KEY_IMAGE_URLS = "extra.image.urls";
    private static final String KEY_POSITION = "extra.position";
    public Lazy<GalleryPresenter> lazyPresenter;
    public Lazy<GalleryViewState> lazyViewState;
    public GalleryPagerAdapter pagerAdapter;
    public CircleIndicator indicator;
    public LockableViewPager viewPager;

    /**
     * A fragment created this way has no arguments, so onNewViewStateInstance loads nothing and
     * the pager stays empty.
     */
    public static GalleryFragment newInstance() {
        return new GalleryFragment();
    }

    public static GalleryFragment newInstance(int position, String[] urls) {
        GalleryFragment fragment = new GalleryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_POSITION, position);
        bundle.putStringArray(KEY_IMAGE_URLS, urls);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @NonNull
    public ViewState createViewState() {
        // Relies on injection having run first, because lazyViewState is only set by the
        // component's inject call.
        return this.lazyViewState.get();
    }

    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((GalleryInjection.Component) component).inject(this);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gallery, container, false);
        this.viewPager = (LockableViewPager) view.findViewById(R.id.view_pager);
        this.indicator = (CircleIndicator) view.findViewById(R.id.indicator);
        return view;
    }

    @Override
    public GalleryViewState getViewState() {
        return (GalleryViewState) super.getViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // Runs only when no view state was restored. Example: arguments holding position 2 and
        // three URLs lead to presenter.load(urls, 2), which calls setImages(urls) and then
        // setPosition(2). Without the URL key, nothing is loaded.
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey(KEY_IMAGE_URLS)) {
            this.presenter.load(bundle.getStringArray(KEY_IMAGE_URLS), bundle.getInt(KEY_POSITION, 0));
        }
    }

    @Override
    @NonNull
    public GalleryPresenter createPresenter() {
        // The Lazy wraps the scoped provider, so this returns the activity-wide presenter.
        return this.lazyPresenter.get();
    }

    @Override
    public void setImages(String[] urls) {
        // The list is stored before the adapter is touched, so the view state always holds the
        // latest URLs to save.
        getViewState().setUrls(urls);
        // The first call creates the adapter and binds the indicator to the pager. Later calls
        // keep that adapter and only swap its data through setUrls.
        if (this.pagerAdapter == null) {
            this.pagerAdapter = new GalleryPagerAdapter(getContext(), urls);
            this.viewPager.setAdapter(this.pagerAdapter);
            this.indicator.setViewPager(this.viewPager);
            // The dots show only for two or more images.
            this.indicator.setVisibility(urls != null && urls.length > 1 ? View.VISIBLE : View.GONE);
            return;
        }
        this.pagerAdapter.setUrls(urls);
    }

    @Override
    public void setPosition(int position) {
        // Passing false skips the scroll animation, so the pager opens directly on the requested
        // page.
        this.viewPager.setCurrentItem(position, false);
    }
}
