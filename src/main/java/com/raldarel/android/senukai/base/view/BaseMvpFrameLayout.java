/*
 * FrameLayout base for Mosby MVP views that injects its dependencies from the enclosing
 * BaseDaggerActivity each time it is attached to a window, before the superclass's attach handling
 * runs. The activity is found by peeling ContextThemeWrapper layers off the view's context.
 * Permission access instead needs the context itself to be a BasePermissionProvider. String
 * lookups go through the view's context.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.layout.MvpFrameLayout;
import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.utils.PermissionHelper;

public abstract class BaseMvpFrameLayout<V extends BaseMvpView, P extends BasePresenter<V>>
        extends MvpFrameLayout<V, P> implements BaseMvpView {

    public BaseMvpFrameLayout(Context context) {
        super(context);
    }

    public BaseMvpFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMvpFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseMvpFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Recursive walk down getBaseContext that peels one ContextThemeWrapper per call until a
     * BaseDaggerActivity appears. Any other base context ends the search with
     * IllegalStateException.
     */
    private BaseDaggerActivity getDaggerActivityFromThemeWrapper(ContextThemeWrapper context) {
        Context baseContext = context.getBaseContext();
        if (baseContext instanceof BaseDaggerActivity) {
            return (BaseDaggerActivity) baseContext;
        } else if (baseContext instanceof ContextThemeWrapper) {
            return getDaggerActivityFromThemeWrapper((ContextThemeWrapper) baseContext);
        } else {
            throw new IllegalStateException("Layout must be placed in DaggerActivity!");
        }
    }

    public BaseDaggerActivity getDaggerActivity() {
        // Example: a view inflated with a ContextThemeWrapper around the activity receives that
        // wrapper here, and the helper returns the wrapper's base context, which is the activity.
        Context context = getContext();
        if (context instanceof BaseDaggerActivity) {
            return (BaseDaggerActivity) context;
        } else if (context instanceof ContextThemeWrapper) {
            return getDaggerActivityFromThemeWrapper((ContextThemeWrapper) context);
        } else {
            throw new IllegalStateException("Layout must be placed in DaggerActivity!");
        }
    }

    @Override
    public void onAttachedToWindow() {
        // Injecting before super.onAttachedToWindow makes dependencies available to the
        // superclass's attach logic. This repeats on every re-attach.
        injectComponent(getDaggerActivity().getComponent());
        super.onAttachedToWindow();
    }

    public abstract void injectComponent(BaseActivityComponent component);

    public PermissionHelper getPermissionHelper() {
        return getPermissionProvider().getPermissionHelper();
    }

    public BasePermissionProvider getPermissionProvider() {
        // Unlike getDaggerActivity, this does not unwrap, so a view whose context is a theme
        // wrapper throws IllegalStateException here.
        Context context = getContext();
        if (context instanceof BasePermissionProvider) {
            return (BasePermissionProvider) context;
        } else {
            throw new IllegalStateException("Layout must be placed in BasePermissionProvider!");
        }
    }

    @Override
    public String getString(@StringRes int resId) {
        return getContext().getString(resId);
    }
}
