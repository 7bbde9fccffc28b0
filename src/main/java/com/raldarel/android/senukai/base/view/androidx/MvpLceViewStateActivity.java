/*
 * Drives an activity screen between a loading, a content and an error view, and records each
 * switch in an LceViewState. The three views are found once the layout is set. showLoading,
 * showContent and showError switch the views through LceAnimator and then write the new state,
 * which the view-state delegate replays after a restore. The error view also works as a retry
 * button, and a fresh view state starts a full load.
 */
package com.raldarel.android.senukai.base.view.androidx;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.lce.LceAnimator;
import com.hannesdorfmann.mosby.mvp.lce.MvpLceView;
import com.hannesdorfmann.mosby.mvp.viewstate.lce.LceViewState;
import com.raldarel.android.senukai.R;

import java.util.Objects;

/**
 * Mosby's MvpLceViewStateActivity on AndroidX: loading, content and error views looked up by
 * their ids, and each state shown is kept in the view state, which brings it back after a
 * restore.
 */
public abstract class MvpLceViewStateActivity<CV extends View, M, V extends MvpLceView<M>,
        P extends MvpPresenter<V>> extends MvpViewStateActivity<V, P> implements MvpLceView<M> {
    protected View loadingView;
    protected CV contentView;
    protected TextView errorView;

    @SuppressWarnings("unchecked")
    @Override public void onContentChanged() {
        super.onContentChanged();
        // onContentChanged runs after setContentView, so the fields are filled before any show
        // method needs them; a missing id fails here with NullPointerException instead of later.
        loadingView = findViewById(R.id.loadingView);
        contentView = (CV) findViewById(R.id.contentView);
        errorView = (TextView) findViewById(R.id.errorView);
        Objects.requireNonNull(loadingView, "The layout has no view with the id R.id.loadingView");
        Objects.requireNonNull(contentView, "The layout has no view with the id R.id.contentView");
        Objects.requireNonNull(errorView, "The layout has no view with the id R.id.errorView");
        // A tap on the error view retries as a full, non-refresh load.
        errorView.setOnClickListener(v -> onErrorViewClicked());
    }

    protected void onErrorViewClicked() {
        loadData(false);
    }

    @NonNull public abstract LceViewState<M, V> createViewState();

    public abstract M getData();

    protected abstract String getErrorMessage(Throwable e, boolean pullToRefresh);

    @SuppressWarnings("unchecked")
    private LceViewState<M, V> lceViewState() {
        return (LceViewState<M, V>) viewState;
    }

    /**
     * Called when there was no view state to restore, so the screen starts with a full load.
     */
    @Override public void onNewViewStateInstance() {
        loadData(false);
    }

    @Override public void showLoading(boolean pullToRefresh) {
        // A refresh keeps whatever view is shown and only a full load swaps in the loading view;
        // the state is recorded in both cases.
        if (!pullToRefresh) {
            animateLoadingViewIn();
        }
        lceViewState().setStateShowLoading(pullToRefresh);
    }

    @Override public void showContent() {
        animateContentViewIn();
        // getData must already return the new data here, since that value is what the view state
        // keeps.
        lceViewState().setStateShowContent(getData());
    }

    @Override public void showError(Throwable e, boolean pullToRefresh) {
        String message = getErrorMessage(e, pullToRefresh);
        // pullToRefresh true keeps the content and shows a toast; false puts the message into the
        // error view, which replaces the other two.
        if (pullToRefresh) {
            showLightError(message);
        } else {
            errorView.setText(message);
            animateErrorViewIn();
        }
        lceViewState().setStateShowError(e, pullToRefresh);
    }

    /** A failed refresh keeps the content and shows a toast, but not while the state is restored. */
    protected void showLightError(String message) {
        // isFinishing stops a toast for an activity that is already closing.
        if (!isRestoringViewState() && !isFinishing()) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    protected void animateLoadingViewIn() {
        LceAnimator.showLoading(loadingView, contentView, errorView);
    }

    protected void animateContentViewIn() {
        LceAnimator.showContent(loadingView, contentView, errorView);
    }

    protected void animateErrorViewIn() {
        LceAnimator.showErrorView(loadingView, contentView, errorView);
    }
}
