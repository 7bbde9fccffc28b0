/*
 * Linear layout that shows an error message as a bar sliding down from above its resting place and
 * back up. showError and restoreState store the message and schedule a slide-in as a Runnable on
 * the view's handler. When a slide-in finishes, a slide-out is scheduled 4 seconds later. If a new
 * message arrives while either animation runs, that animation is cancelled and the bar slides out,
 * then back in with the new text. All scheduling goes through the single pendingAnimation slot, so
 * each new schedule removes the previous unrun one.
 */
package com.raldarel.android.senukai.utils.widgets.error;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseMvpLinearLayout;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;

import dagger.Lazy;

public class TopErrorLayout extends
        BaseMvpLinearLayout<TopErrorView, TopErrorPresenter> implements TopErrorView {

    /**
     * Created with the view, so posted animations run on the thread that built it.
     */
    public final Handler handler = new Handler();
    public TextView messageView;
    public Animator inAnimator, outAnimator;
    /**
     * The one scheduled but not yet run Runnable; scheduling a new one first removes this one from
     * the handler.
     */
    public Runnable pendingAnimation;
    /**
     * Read when the slide-in Runnable runs, not when it is scheduled, so a delayed slide-in shows
     * the latest message.
     */
    public String message = "";
    public Lazy<TopErrorPresenter> lazyPresenter;
    public Lazy<TopErrorViewState> lazyViewState;

    public TopErrorLayout(Context context) {
        super(context);
        init();
    }

    public TopErrorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopErrorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TopErrorLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * The cast requires an ErrorInjection.Component, or a ClassCastException follows.
     */
    @Override
    public void injectComponent(BaseActivityComponent component) {
        ((ErrorInjection.Component) component).inject(this);
    }

    // State 1 slides the error in, state 2 shows it without animation
    @Override
    public void restoreState(String errorMessage, int viewState) {
        this.message = errorMessage;

        switch (viewState) {
            case 1:
                animateErrorIn(0, true);
                break;
            case 2:
                animateErrorIn(0, false);
                break;
            // Any other state, such as 0, only stores the message and leaves the bar where it is.
            default:
        }
    }

    @Override
    public void showError(String errorMessage) {
        message = errorMessage;

        // A running slide-in is cancelled and replaced by a slide-out with animate true, which
        // ends by sliding the new message in.
        if (inAnimator != null) {
            inAnimator.cancel();
            animateErrorOut(0, true);
            return;
        }

        // A running slide-out is cancelled and restarted from its current offset, again ending
        // with a slide-in.
        if (outAnimator != null) {
            outAnimator.cancel();
            animateErrorOut(0, true);
            return;
        }

        // With nothing running, the bar slides in directly. A bar already shown and waiting for
        // its delayed slide-out has that Runnable removed, gets the new text, and restarts its
        // 4-second timer.
        animateErrorIn(0, true);
    }

    @NonNull
    @Override
    public TopErrorPresenter createPresenter() {
        // Returns the component-scoped presenter; lazyPresenter must already be injected.
        return lazyPresenter.get();
    }

    private void init() {
        // Inflates the bar's content into this layout; messageView is null if view_top_error has
        // no error_message view.
        inflate(getContext(), R.layout.view_top_error, this);
        messageView = findViewById(R.id.error_message);
    }

    private void animateErrorIn(int delay, final boolean animate) {
        Runnable anim = () -> {
            messageView.setText(message);
            // Starts from the current offset, so an interrupted slide continues instead of
            // jumping.
            inAnimator = ObjectAnimator.ofFloat(this,
                    TRANSLATION_Y,
                    getTranslationY(),
                    0f);
            // A 0 ms duration puts the bar in place at once but still fires onAnimationEnd, and
            // with it the timed slide-out.
            inAnimator.setDuration(animate ? 300 : 0);
            inAnimator.setStartDelay(delay);
            inAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // After cancel, the Animator calls onAnimationCancel before onAnimationEnd.
                    // inAnimator is therefore already null, and only a normal finish schedules the
                    // slide-out.
                    if (inAnimator != null) {
                        // After a full slide-in, waits 4000 ms, then slides out without coming
                        // back.
                        animateErrorOut(4000, false);
                    }
                    inAnimator = null;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    inAnimator = null;
                }
            });

            inAnimator.start();
        };

        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
        }

        pendingAnimation = anim;
        handler.postDelayed(pendingAnimation, delay);
    }

    /**
     * Replaces any pending Runnable, including a slide-in that has not run yet, with the
     * slide-out.
     */
    private synchronized void animateErrorOut(int delay, final boolean animate) {
        if (pendingAnimation != null) {
            handler.removeCallbacks(pendingAnimation);
        }

        pendingAnimation = () -> runErrorOutAnimation(animate);
        handler.postDelayed(pendingAnimation, delay);
    }

    // When animate is set, the error slides back in once it has slid out
    private void runErrorOutAnimation(final boolean animate) {
        // Targets -getHeight(), so the bar moves up by its own height. The duration is 300 ms
        // whatever animate says.
        outAnimator = ObjectAnimator.ofFloat(this,
                TRANSLATION_Y,
                getTranslationY(),
                -getHeight());
        outAnimator.setDuration(300);
        outAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled slide-out has already nulled outAnimator, so only a completed one
                // triggers the follow-up slide-in.
                if (animate && outAnimator != null) {
                    animateErrorIn(0, true);
                }
                outAnimator = null;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                outAnimator = null;
            }
        });
        outAnimator.start();
    }
}
