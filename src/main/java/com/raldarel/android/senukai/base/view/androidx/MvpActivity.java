/*
 * Lets an AppCompatActivity act as both the view and the host of a Mosby presenter. Each lifecycle
 * callback is forwarded to an ActivityMvpDelegate after the superclass has run it. The delegate is
 * created lazily with this activity as its callback, and it reads and writes the presenter, the
 * view and the retain flag through the callback methods here. Subclasses supply the presenter
 * through createPresenter and must implement V themselves, because getMvpView only casts this
 * activity to V.
 */
package com.raldarel.android.senukai.base.view.androidx;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegate;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegateCallback;
import com.hannesdorfmann.mosby.mvp.delegate.ActivityMvpDelegateImpl;

/**
 * Mosby's MvpActivity on AndroidX's AppCompatActivity: Mosby's activity delegate creates the
 * presenter, attaches this view to it and detaches it along the activity's lifecycle.
 */
public abstract class MvpActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends AppCompatActivity implements ActivityMvpDelegateCallback<V, P>, MvpView {
    /**
     * Null until the first getMvpDelegate call. Every lifecycle method goes through that getter,
     * so whichever callback runs first creates the delegate.
     */
    protected ActivityMvpDelegate<V, P> mvpDelegate;
    protected P presenter;
    /**
     * False by default. With it set, shouldInstanceBeRetained is true only during a configuration
     * change: a rotation gives true, while finishing the activity gives false.
     */
    protected boolean retainInstance;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getMvpDelegate().onCreate(savedInstanceState);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        getMvpDelegate().onDestroy();
    }

    @Override protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        getMvpDelegate().onSaveInstanceState(outState);
    }

    @Override protected void onPause() {
        super.onPause();
        getMvpDelegate().onPause();
    }

    @Override protected void onResume() {
        super.onResume();
        getMvpDelegate().onResume();
    }

    @Override protected void onStart() {
        super.onStart();
        getMvpDelegate().onStart();
    }

    @Override protected void onStop() {
        super.onStop();
        getMvpDelegate().onStop();
    }

    @Override protected void onRestart() {
        super.onRestart();
        getMvpDelegate().onRestart();
    }

    @Override public void onContentChanged() {
        super.onContentChanged();
        getMvpDelegate().onContentChanged();
    }

    @Override protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        getMvpDelegate().onPostCreate(savedInstanceState);
    }

    @NonNull public abstract P createPresenter();

    @NonNull protected ActivityMvpDelegate<V, P> getMvpDelegate() {
        if (mvpDelegate == null) {
            mvpDelegate = new ActivityMvpDelegateImpl<>(this);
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
        // The cast is unchecked, so a subclass that does not implement V fails only later, where
        // the result is used as V.
        return (V) this;
    }

    @Override public boolean isRetainInstance() {
        return retainInstance;
    }

    @Override public boolean shouldInstanceBeRetained() {
        return retainInstance && isChangingConfigurations();
    }

    @Override public void setRetainInstance(boolean retainInstance) {
        this.retainInstance = retainInstance;
    }

    /**
     * Returns no object of the activity's own to carry across a configuration change.
     * getNonMosbyLastCustomNonConfigurationInstance reads such an object back through the
     * delegate.
     */
    @Override public Object onRetainNonMosbyCustomNonConfigurationInstance() {
        return null;
    }

    @Override public Object getNonMosbyLastCustomNonConfigurationInstance() {
        return getMvpDelegate().getNonMosbyLastCustomNonConfigurationInstance();
    }

    @SuppressWarnings("deprecation")
    @Override public Object getLastCustomNonConfigurationInstance() {
        // Passes the framework's retained object through unchanged. The override satisfies the
        // delegate callback interface, through which the delegate reads that object.
        return super.getLastCustomNonConfigurationInstance();
    }

    @SuppressWarnings("deprecation")
    @Override public Object onRetainCustomNonConfigurationInstance() {
        // The object the framework keeps across the configuration change is whatever the delegate
        // returns here.
        return getMvpDelegate().onRetainCustomNonConfigurationInstance();
    }
}
