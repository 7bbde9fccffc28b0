/*
 * Connects a BaseFragment to a Mosby presenter by forwarding each lifecycle callback to one lazily
 * built FragmentMvpDelegate. Each override calls the fragment's own super method first and the
 * delegate second, so the delegate sees a fragment whose own step is already done. The delegate
 * stores and reads the presenter through setPresenter and getPresenter, gets the view from
 * getMvpView as this fragment cast to V, and asks isRetainInstance and shouldInstanceBeRetained
 * how long the presenter should live.
 */
package com.raldarel.android.senukai.base.view.androidx;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.BaseMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.FragmentMvpDelegateImpl;
import com.raldarel.android.senukai.base.view.BaseFragment;

/**
 * Mosby's MvpFragment on the app's BaseFragment (which injects the screen on attach): Mosby's fragment delegate creates the presenter,
 * attaches this view to it in onViewCreated and detaches it in onDestroyView.
 */
public abstract class MvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends BaseFragment
        implements BaseMvpDelegateCallback<V, P>, MvpView {
    /**
     * Built on first use by getMvpDelegate; subclasses can override that getter to put another
     * delegate type into this field.
     */
    protected FragmentMvpDelegate<V, P> mvpDelegate;
    /**
     * Null until the delegate calls setPresenter, so getPresenter returns null before that point
     * despite its NonNull mark.
     */
    protected P presenter;

    @NonNull public abstract P createPresenter();

    /**
     * Lazy creation gives every lifecycle override the same delegate instance; whichever override
     * runs first fixes which delegate is built.
     */
    @NonNull protected FragmentMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new FragmentMvpDelegateImpl<>(this);
        }
        return mvpDelegate;
    }

    @NonNull @Override public P getPresenter() {
        return presenter;
    }

    @Override public void setPresenter(@NonNull P presenter) {
        this.presenter = presenter;
    }

    @SuppressWarnings("unchecked")
    @NonNull @Override public V getMvpView() {
        // Unchecked cast: it holds only if the concrete subclass implements V, otherwise a
        // ClassCastException appears where the view is used as V.
        return (V) this;
    }

    @SuppressWarnings("deprecation")
    @Override public boolean isRetainInstance() {
        return getRetainInstance();
    }

    /**
     * True only when retaining is on and the host activity is being recreated for a configuration
     * change. For example, retain on with a rotating activity gives true, retain on with a
     * finishing activity gives false, and a detached fragment (activity null) gives false.
     */
    @SuppressWarnings("deprecation")
    @Override public boolean shouldInstanceBeRetained() {
        Activity activity = getActivity();
        boolean changingConfig = activity != null && activity.isChangingConfigurations();
        return getRetainInstance() && changingConfig;
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getMvpDelegate().onViewCreated(view, savedInstanceState);
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // super runs first, so the base fragment tears down its own view before the delegate is
        // told.
        getMvpDelegate().onDestroyView();
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override public void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override public void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override public void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override public void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @SuppressWarnings("deprecation")
    @Override public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getMvpDelegate().onActivityCreated(savedInstanceState);
    }

    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Passes the host activity rather than the given context; requireActivity throws
        // IllegalStateException if no activity hosts the fragment.
        getMvpDelegate().onAttach(requireActivity());
    }

    @Override public void onDetach() {
        super.onDetach();
        getMvpDelegate().onDetach();
    }

    @Override public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The delegate writes into the same Bundle after the base fragment has written its own
        // entries.
        getMvpDelegate().onSaveInstanceState(outState);
    }
}
