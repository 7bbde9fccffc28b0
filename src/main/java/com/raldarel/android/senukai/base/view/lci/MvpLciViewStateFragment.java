/*
 * Switches a fragment among its loading, content and info views and records each switch in an
 * LciViewState. onViewCreated finds the three views by id and wires the info view's tap before the
 * superclass call. A fresh view state starts a full load. An error on a pull-to-refresh, or while
 * hasData() is true, becomes a toast and leaves the shown view as it is.
 */
package com.raldarel.android.senukai.base.view.lci;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;

import java.util.Objects;

/**
 * Fragment counterpart of {@link MvpLciViewStateActivity}: shows one of its loading, content and
 * info views (ids loadingView, contentView, infoView) and records each state in the view state.
 */
public abstract class MvpLciViewStateFragment<CV extends View, M, V extends BaseMvpLciView<M>,
        P extends BasePresenter<V>> extends MvpLciFragment<V, P>
        implements BaseMvpLciView<M> {

    public CV contentView;
    public InfoStateView infoView;
    public View loadingView;

    @Override
    public abstract LciViewState<M, V> createViewState();

    public abstract M getData();

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A layout without one of these ids fails here with the message below, not later on the
        // first show.
        loadingView = view.findViewById(R.id.loadingView);
        contentView = (CV) view.findViewById(R.id.contentView);
        infoView = view.findViewById(R.id.infoView);
        Objects.requireNonNull(loadingView, "Loading view is null! Give your loading View the id"
                + " R.id.loadingView");
        Objects.requireNonNull(contentView, "Content view is null! Give your content View the id"
                + " R.id.contentView");
        Objects.requireNonNull(infoView, "Info view is null! Give your info View the id"
                + " R.id.infoView");
        // Tapping the info view retries as a full load.
        infoView.setOnClickListener(v -> onInfoViewClicked());
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public LciViewState<M, V> getViewState() {
        // The cast holds because createViewState returns an LciViewState.
        return (LciViewState<M, V>) super.getViewState();
    }

    @Override
    public void onNewViewStateInstance() {
        // With no state to restore, the first load is a full one, so the loading view replaces the
        // others.
        loadData(false);
    }

    @Override
    public void showContent() {
        LciAnimator.showContent(loadingView, contentView, infoView);
        // The shown data is recorded so that the content can be shown again from the view state.
        getViewState().setStateShowContent(getData());
    }

    @Override
    public void showError(InfoState state, boolean pullToRefresh) {
        // For example, pullToRefresh false with no data shows the info view with the error, while
        // pullToRefresh true only toasts; the toast is not repeated while the view state is being
        // restored.
        if (pullToRefresh || hasData()) {
            if (!isRestoringViewState()) {
                Toast.makeText(getContext(), state.getTitle(), Toast.LENGTH_SHORT).show();
            }
        } else {
            infoView.setState(state);
            LciAnimator.showInfoView(loadingView, contentView, infoView);
        }
        getViewState().setStateShowError(state, pullToRefresh);
    }

    @Override
    public void showInfo(InfoState state, boolean pullToRefresh) {
        infoView.setState(state);
        LciAnimator.showInfoView(loadingView, contentView, infoView);
        getViewState().setStateShowInfo(state, pullToRefresh);
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // A pull-to-refresh keeps the current views; only the state is recorded.
        if (!pullToRefresh) {
            LciAnimator.showLoading(loadingView, contentView, infoView);
        }
        getViewState().setStateShowLoading(pullToRefresh);
    }
}
