/*
 * DialogFragment base that acts as its own MVP view and drives a Mosby FragmentMvpDelegateImpl
 * from lifecycle callbacks. On attach to a context it injects itself from the host's
 * BaseDaggerActivity component. The delegate is built lazily. The delegate's view-created step
 * runs from onActivityCreated with the fragment's current view, and onCreate, onStart,
 * onSaveInstanceState and onDestroyView also forward to it. Other callbacks only make sure it
 * exists, and onResume tells the presenter the view is loaded.
 */
package com.raldarel.android.senukai.base.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

import java.util.Objects;

import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl;

@SuppressWarnings("ClassWithoutLogger")
public abstract class BaseMvpDialogFragment<V extends BaseMvpView, P extends BasePresenter<V>>
        extends DialogFragment implements BaseMvpDelegateCallback<V, P>, BaseMvpView {

    public FragmentMvpDelegate<V, P> mvpDelegate;
    /**
     * Filled through setPresenter and read in onResume without a null check.
     */
    public P presenter;

    /**
     * Throws IllegalStateException when detached, because a null activity fails instanceof, or
     * when the host does not implement BaseDaggerActivity.
     */
    public BaseDaggerActivity getDaggerActivity() {
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseDaggerActivity) {
            return (BaseDaggerActivity) activity;
        } else {
            throw new IllegalStateException("Fragment must be placed in DaggerActivity!");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats on every attach, after super.onAttach so getActivity already returns the host.
        injectComponent(getDaggerActivity().getComponent());
    }

    public abstract void injectComponent(BaseActivityComponent baseActivityComponent);

    @NonNull
    public FragmentMvpDelegate<V, P> getMvpDelegate() {
        // The first lifecycle call that needs the delegate creates it, and later calls reuse that
        // instance.
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentMvpDelegateImpl<>(this);
        }

        return mvpDelegate;
    }

    /*
    ========================================================================================
    Lifecycle
    ========================================================================================
    */

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentMvpDelegate<V, P> mvpDelegate = getMvpDelegate();
        // The delegate's view-created step runs here, once the activity is created, with whatever
        // getView returns. It is not called from onViewCreated, and the delegate's own
        // onActivityCreated is not called.
        View view = getView();
        ((FragmentMvpDelegateImpl) mvpDelegate).onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // These requireNonNull calls only force the lazy delegate into existence; getMvpDelegate
        // never returns null.
        Objects.requireNonNull(getMvpDelegate());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onDetach() {
        super.onDetach();
        Objects.requireNonNull(getMvpDelegate());
    }

    @Override
    public void onDestroyView() {
        // The cast below depends on mvpDelegate holding a FragmentMvpDelegateImpl, which is what
        // getMvpDelegate creates.
        super.onDestroyView();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Objects.requireNonNull(getMvpDelegate());
    }

    @Override
    public void onResume() {
        super.onResume();
        Objects.requireNonNull(getMvpDelegate());
        // Needs presenter to be set through setPresenter by resume, or this throws
        // NullPointerException.
        presenter.onViewLoaded();
    }

    @Override
    public void onPause() {
        super.onPause();
        Objects.requireNonNull(getMvpDelegate());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        ((FragmentMvpDelegateImpl) getMvpDelegate()).onStart();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onStop() {
        super.onStop();
        Objects.requireNonNull(getMvpDelegate());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean isRetainInstance() {
        return getRetainInstance();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean shouldInstanceBeRetained() {
        Activity activity = getActivity();
        // True only when retain-instance is on, the fragment is attached and the activity is
        // changing configurations, as during a rotation. A finishing activity gives false.
        boolean retain = activity != null && activity.isChangingConfigurations();
        return getRetainInstance() && retain;
    }

    /**
     * The unchecked cast is valid only when the concrete subclass implements V.
     */
    @NonNull
    @Override
    public V getMvpView() {
        //noinspection unchecked
        return (V) this;
    }

    @Override
    public abstract P createPresenter();

    @NonNull
    @Override
    public P getPresenter() {
        return presenter;
    }

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }
}
