/*
 * Base for Mosby view-state LinearLayouts that injects its dependencies from the host activity's
 * component and defers work until the view is attached to a window. doWhenAttached runs an action
 * at once when attached, or queues it otherwise. onAttachedToWindow injects, runs the superclass
 * attach, sets the flag, then drains the queue in FIFO order. onDetachedFromWindow clears the
 * flag, so later actions queue until the next attach.
 */
package com.raldarel.android.senukai.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.viewstate.layout.MvpViewStateLinearLayout;
import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import com.hannesdorfmann.mosby.mvp.viewstate.ViewState;

public abstract class BaseMvpViewStateLinearLayout<V extends BaseMvpView, P extends BasePresenter<V>>
        extends MvpViewStateLinearLayout<V, P>
        implements BaseMvpView {

  /**
   * Set only after the superclass attach and injection finish, and cleared before the superclass
   * detach, so queued actions never run before injection.
   */
  public boolean attached = false;
  // Actions deferred until the view is attached to a window
  public final Queue<Runnable> pendingActions = new ConcurrentLinkedQueue<>();

  public BaseMvpViewStateLinearLayout(Context context) {
    super(context);
  }

  public BaseMvpViewStateLinearLayout(Context context,
                                      AttributeSet attrs) {
    super(context, attrs);
  }

  public BaseMvpViewStateLinearLayout(Context context,
                                      AttributeSet attrs,
                                      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public BaseMvpViewStateLinearLayout(Context context,
                                      AttributeSet attrs,
                                      int defStyleAttr,
                                      int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }
  /**
   * Runs the action synchronously on the calling thread when attached; otherwise it waits in
   * pendingActions until onAttachedToWindow drains the queue.
   */
  public void doWhenAttached(Runnable runnable) {
    if (attached) {
      runnable.run();
    } else {
      pendingActions.add(runnable);
    }
  }
  public BaseDaggerActivity getDaggerActivity() {
    return DaggerUtils.getDaggerActivityFromContext(getContext());
  }

  public abstract void injectComponent(BaseActivityComponent component);

  @Override
  public String getString(@StringRes int resId) {
    return getContext().getString(resId);
  }

  @NonNull
  @Override
  public abstract ViewState<V> createViewState();

  @Override
  public abstract void onNewViewStateInstance();

  @Override
  public void onAttachedToWindow() {
    // Injection runs before super.onAttachedToWindow so injected fields are already set when the
    // superclass attach logic runs.
    injectComponent(getDaggerActivity().getComponent());
    super.onAttachedToWindow();
    attached = true;
    // The flag is already true here, so an action that calls doWhenAttached runs immediately
    // instead of re-queuing; the null check covers poll finding the queue emptied in between.
    while (!pendingActions.isEmpty()) {
      Runnable action = pendingActions.poll();
      if (action != null) {
        action.run();
      }
    }
  }

  @Override
  public void onDetachedFromWindow() {
    // The queue is not cleared, so anything queued later waits for the next attach.
    attached = false;
    super.onDetachedFromWindow();
  }

}
