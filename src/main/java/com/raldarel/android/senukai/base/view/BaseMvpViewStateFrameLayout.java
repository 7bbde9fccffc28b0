/*
 * ViewState-aware FrameLayout base that injects from the enclosing BaseDaggerActivity on each
 * window attach, before the superclass's attach handling. It locates the activity by unwrapping
 * ContextThemeWrapper layers of the view's context. Subclasses supply the injection, a non-null
 * ViewState from createViewState, and onNewViewStateInstance.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.viewstate.layout.MvpViewStateFrameLayout;
import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public abstract class BaseMvpViewStateFrameLayout<V extends BaseMvpView, P extends BasePresenter<V>>
        extends MvpViewStateFrameLayout<V, P> {

    public BaseMvpViewStateFrameLayout(Context context) {
        super(context);
    }

    public BaseMvpViewStateFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseMvpViewStateFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseMvpViewStateFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Each recursion peels one wrapper through getBaseContext. A base context that is neither the
     * activity nor another ContextThemeWrapper ends the search with IllegalStateException.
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
        // Example: a themed inflation hands this view a ContextThemeWrapper around the activity,
        // which the helper unwraps to reach the activity.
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
        // Runs before super.onAttachedToWindow so injected fields are set before the superclass's
        // attach logic, and runs again on every re-attach.
        injectComponent(getDaggerActivity().getComponent());
        super.onAttachedToWindow();
    }

    public abstract void injectComponent(BaseActivityComponent component);

    @NonNull
    @Override
    public abstract ViewState<V> createViewState();

    @Override
    public abstract void onNewViewStateInstance();
}
