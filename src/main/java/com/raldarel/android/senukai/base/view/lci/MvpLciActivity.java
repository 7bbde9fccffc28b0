/*
 * Base activity that binds a loading view, a content view and an info view by fixed ids and
 * switches between them through LciAnimator. The views are looked up in onContentChanged, so the
 * show methods need a layout to be set first. Errors become a toast when the load came from a
 * refresh or data already exists, and go to the info view otherwise. Tapping the info view
 * reloads.
 */
package com.raldarel.android.senukai.base.view.lci;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.CallSuper;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.infostate.InfoState;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.view.BaseAvailabilityChecker;
import com.raldarel.android.senukai.base.view.androidx.MvpActivity;
import com.raldarel.android.senukai.utils.ARUtils;

import java.util.Objects;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public abstract class MvpLciActivity<C extends View, M, V extends BaseMvpLciView<M>,
        P extends MvpPresenter<V>> extends MvpActivity<V, P> implements
        BaseMvpLciView<M>, BaseAvailabilityChecker {

    /**
     * These three views are null until onContentChanged binds them.
     */
    public C contentView;
    public InfoStateView infoView;
    public View loadingView;
    /**
     * A Handler made with no looper argument is bound to the looper of the thread that builds the
     * activity.
     */
    public final Handler handler = new Handler();

    public void animateContentViewIn() {
        LciAnimator.showContent(loadingView, contentView, infoView);
    }

    public void animateInfoViewIn() {
        LciAnimator.showInfoView(loadingView, contentView, infoView);
    }

    public void animateLoadingViewIn() {
        LciAnimator.showLoading(loadingView, contentView, infoView);
    }

    @Override
    public void isARAvailable(AvailabilityCallback callback) {
        ARUtils.isARAvailable(callback, this, handler);
    }

    @CallSuper
    @SuppressWarnings("unchecked")
    @Override
    public void onContentChanged() {
        // Runs after each setContentView, so the views are bound again for the new layout.
        super.onContentChanged();
        loadingView = findViewById(R.id.loadingView);
        contentView = (C) findViewById(R.id.contentView);
        infoView = (InfoStateView) findViewById(R.id.infoView);

        // A layout without one of the three ids fails here with the message, instead of failing
        // later in the animator.
        Objects.requireNonNull(loadingView, "Loading view is null! Have you specified a loading"
                + " view in your layout xml file?"
                + " You have to give your loading View the id R.id.loadingView");

        Objects.requireNonNull(contentView, "Content view is null! Have you specified a content"
                + " view in your layout xml file?"
                + " You have to give your content View the id R.id.contentView");

        Objects.requireNonNull(infoView, "Info view is null! Have you specified a content"
                + " view in your layout xml file?"
                + " You have to give your info View the id R.id.infoView");

        // A tap on the info view reloads through onInfoViewClicked, by default as a normal load
        // rather than a refresh.
        infoView.setOnClickListener(v -> onInfoViewClicked());
    }

    public void onInfoViewClicked() {
        loadData(false);
    }

    // Entry point for the shared click listener (ClickRouter)
    public static void handleClick(MvpLciActivity activity, View view) {
        activity.onInfoViewClicked();
    }

    @Override
    public void showContent() {
        animateContentViewIn();
    }

    @Override
    public void showError(InfoState state, boolean pullToRefresh) {
        // For example, a failed pull-to-refresh while content is shown gives a toast with the
        // state's title and leaves the views as they are, while a failed first load with no data
        // shows the info view.
        if (pullToRefresh || hasData()) {
            showLightError(state.getTitle());
        } else {
            infoView.setState(state);
            animateInfoViewIn();
        }
    }

    @Override
    public void showInfo(InfoState state, boolean pullToRefresh) {
        // Unlike showError, the pullToRefresh flag is ignored and the info view is always shown.
        infoView.setState(state);
        animateInfoViewIn();
    }

    public void showLightError(String text) {
        Toast.makeText(this, text , Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // Loads from a refresh keep the current view on screen instead of switching to the loading
        // view.
        if (!pullToRefresh) {
            animateLoadingViewIn();
        }
    }

    @Override
    public Context getContext() {
        // The activity itself serves as the view's Context.
        return this;
    }
}
