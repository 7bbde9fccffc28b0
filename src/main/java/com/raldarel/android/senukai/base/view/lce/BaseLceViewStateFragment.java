/*
 * Fragment version of the loading, content and error base screen. It keeps no delegate of its own:
 * permission handling is taken from the hosting activity, which must implement
 * BasePermissionProvider. Content can be shown with or without animation as in the activity, and
 * the presenter is told the view is loaded on every resume.
 */
package com.raldarel.android.senukai.base.view.lce;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.raldarel.android.senukai.base.presenter.BaseLcePresenter;
import com.raldarel.android.senukai.base.view.BaseMvpLceView;
import com.raldarel.android.senukai.base.view.BasePermissionProvider;
import com.raldarel.android.senukai.base.view.androidx.MvpLceViewStateFragment;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseLceViewStateFragment<
        CV extends View, M, V extends BaseMvpLceView<M>,
        P extends BaseLcePresenter<V, M>> extends MvpLceViewStateFragment<CV, M, V, P> {

    @Override
    public void animateContentViewIn() {
        // With animation on, the superclass runs the transition; otherwise the views are switched
        // at once below.
        if (animateShowContent()) {
            super.animateContentViewIn();
            return;
        }

        // If content is already visible, only the other two views are hidden.
        if (contentView.getVisibility() == View.VISIBLE) {
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            contentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public PermissionHelper getPermissionHelper() {
        return getPermissionProvider().getPermissionHelper();
    }

    @Override
    public BasePermissionProvider getPermissionProvider() {
        FragmentActivity activity = getActivity();

        // The instanceof test is also false when getActivity returns null, so a detached fragment
        // throws here too.
        if (!(activity instanceof BasePermissionProvider)) {
            throw new IllegalStateException("Fragment must be placed in BasePermissionProvider!");
        }

        return (BasePermissionProvider) activity;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called after super.onResume, on each resume.
        presenter.onViewLoaded();
    }

    public boolean animateShowContent() {
        return true;
    }

    @Override
    public abstract void loadData(boolean pullToRefresh);

    @Override
    public abstract void setData(M data);
}
