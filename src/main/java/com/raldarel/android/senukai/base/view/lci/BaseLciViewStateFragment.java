/*
 * Fragment base for loading, content and info screens. Permission handling comes from the hosting
 * activity, which must implement BasePermissionProvider. The presenter is told the view is loaded
 * on every resume.
 */
package com.raldarel.android.senukai.base.view.lci;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.raldarel.android.senukai.base.presenter.BaseLciPresenter;
import com.raldarel.android.senukai.base.view.BasePermissionProvider;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseLciViewStateFragment<
        CV extends View, M, V extends BaseMvpLciView<M>,
        P extends BaseLciPresenter<V, M>> extends MvpLciViewStateFragment<CV, M, V, P> {

    @Override
    public PermissionHelper getPermissionHelper() {
        return getPermissionProvider().getPermissionHelper();
    }

    @Override
    public BasePermissionProvider getPermissionProvider() {
        FragmentActivity activity = getActivity();

        // Also throws when getActivity returns null, as for a detached fragment.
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
}
