/*
 * Switches a frame layout among three states: an image, a progress bar, and an optional
 * empty-state block with title, message and picture. The state field records which one is current.
 * showContent, showProgress and the private showEmpty compare it with the target, toggle the
 * outgoing and incoming views, then store the new state. Toggles can fade over 300 ms, and the
 * image's fade-out listener reads the state when the fade ends, so it sees whatever state was set
 * last. The public showEmpty overloads fill in the empty texts and picture before switching. The
 * layout comes from a styled attribute or falls back to a default.
 */
package com.raldarel.android.senukai.utils.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.raldarel.android.senukai.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ImageHolderView extends FrameLayout {

    public final static int CONTENT = 1;
    public final static int PROGRESS = 2;
    public final static int EMPTY = 3;

    /**
     * Source-retention IntDef lets lint check that only the three constants above are passed to
     * setState or returned from getState.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CONTENT, PROGRESS, EMPTY})
    public @interface State {
    }

    /**
     * Starts as CONTENT, so calling showContent from the initial state changes no visibility at
     * all.
     */
    public int state = CONTENT;

    /**
     * Zero means no custom layout was given, and init then inflates the default layout.
     */
    public final int layoutResId;

    public ImageView imageView;
    public ProgressBar progressBar;
    /**
     * The empty-state views may be absent from a custom layout, and every method that touches them
     * checks for null first.
     */
    @Nullable
    public LinearLayout emptyLayout;
    @Nullable
    public ImageView emptyImage;
    @Nullable
    public TextView emptyTitle;
    @Nullable
    public TextView emptyMessage;

    public ImageHolderView(Context context) {
        super(context);
        // No attributes are available here, so the default layout is always used.
        this.layoutResId = 0;
        init(context);
    }

    public ImageHolderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.layoutResId = getImageHolderLayout(context, attrs);
        init(context);
    }

    public ImageHolderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.layoutResId = getImageHolderLayout(context, attrs);
        init(context);
    }

    private int getImageHolderLayout(Context context, AttributeSet attrs) {
        // Reads index 0 of the attrsSecondary styleable; when the attribute is not set, 0 is
        // returned and the default layout applies.
        final TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.attrsSecondary);
        int layoutResId = attributes.getResourceId(0, 0);
        attributes.recycle();
        return layoutResId;
    }

    public ImageHolderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.layoutResId = getImageHolderLayout(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflated with attachToRoot true, so the returned view is this layout and the lookups
        // below search its new children.
        View rootView = LayoutInflater.from(context).inflate(layoutResId != 0 ? layoutResId : R.layout.basic_image_holder, this, true);

        imageView = rootView.findViewById(R.id.image);
        progressBar = rootView.findViewById(R.id.image_progress);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        emptyImage = rootView.findViewById(R.id.empty_image);
        emptyTitle = rootView.findViewById(R.id.empty_title);
        emptyMessage = rootView.findViewById(R.id.empty_message);

        // Image and progress views are required because the toggles use them without null checks;
        // a layout missing either one fails during construction.
        if (imageView == null || progressBar == null) {
            throw new RuntimeException("Incorrect layout elements!");
        }
    }

    public ImageView getImageContainer() {
        return imageView;
    }

    /**
     * Hides whichever of progress or the empty layout is current and shows the image.
     */
    public void showContent(boolean animated) {
        if (isContent()) return;

        // The outgoing and incoming fades are started together, so both run over the same 300 ms.
        if (isProgress()) {
            toggleProgress(false, animated);
            toggleContent(true, animated);
        } else if (isEmpty()) {
            toggleEmpty(false, animated);
            toggleContent(true, animated);
        }
        // Set after the toggles start, so an image fade-out ending later sees CONTENT and keeps
        // the image.
        setState(CONTENT);
    }

    /**
     * Hides whichever of content or the empty layout is current and shows the progress bar.
     */
    public void showProgress(boolean animated) {
        if (isProgress()) return;

        if (isContent()) {
            // The progress bar appears while the image is still fading out.
            toggleProgress(true, animated);
            toggleContent(false, animated);
        } else if (isEmpty()) {
            toggleEmpty(false, animated);
            toggleProgress(true, animated);
        }
        setState(PROGRESS);
    }

    public void showEmpty(@StringRes int title, boolean animated) {
        // With only a title, setEmpty hides the message and the picture.
        setEmpty(getString(title), null, 0);
        showEmpty(animated);
    }

    public void showEmpty(CharSequence title, boolean animated) {
        setEmpty(title, null, 0);
        showEmpty(animated);
    }

    public void showEmpty(@StringRes int title, @StringRes int message, boolean animated) {
        setEmpty(getString(title), getString(message), 0);
        showEmpty(animated);
    }

    public void showEmpty(CharSequence title, CharSequence message, boolean animated) {
        setEmpty(title, message, 0);
        showEmpty(animated);
    }

    public void showEmpty(@StringRes int title, @StringRes int message, @DrawableRes int image, boolean animated) {
        setEmpty(getString(title), getString(message), image);
        showEmpty(animated);
    }

    public void showEmpty(CharSequence title, CharSequence message, int image, boolean animated) {
        setEmpty(title, message, image);
        showEmpty(animated);
    }

    /**
     * A null title or message clears and hides that view, and an image id of 0 hides the picture
     * view. Example: showEmpty("No photo", true) leaves only the title visible.
     */
    private void setEmpty(CharSequence title, CharSequence message, int image) {
        if (emptyTitle != null) {
            emptyTitle.setText(title != null ? title : "");
            emptyTitle.setVisibility(title != null ? VISIBLE : GONE);
        }

        if (emptyMessage != null) {
            emptyMessage.setText(message != null ? message : "");
            emptyMessage.setVisibility(message != null ? VISIBLE : GONE);
        }

        if (emptyImage != null) {
            // A zero id leaves the old drawable in place while hidden, and any later non-zero id
            // replaces it.
            if (image != 0) emptyImage.setImageResource(image);
            emptyImage.setVisibility(image != 0 ? VISIBLE : GONE);
        }
    }

    /**
     * The overloads update the texts even when already EMPTY, but this early return then skips any
     * visibility change.
     */
    private void showEmpty(boolean animated) {
        if (isEmpty()) return;

        if (isProgress()) {
            toggleProgress(false, animated);
            toggleEmpty(true, animated);
        } else if (isContent()) {
            toggleContent(false, animated);
            toggleEmpty(true, animated);
        }
        setState(EMPTY);
    }

    private void toggleContent(boolean show, boolean animated) {
        // A show request returns early while the image is still VISIBLE. That includes an image in
        // the middle of fading out, because it turns INVISIBLE only when the fade ends. The end
        // listener then restores full alpha if the state is CONTENT again.
        if (show && (imageView.getVisibility() == VISIBLE)) return;
        if (animated) {
            if (show) {
                ObjectAnimator.ofFloat(imageView, ALPHA, 0f, 1f)
                        .setDuration(300)
                        .start();

                // The view becomes visible at once, while the animator raises alpha from 0 to 1
                // over 300 ms.
                imageView.setVisibility(VISIBLE);
            } else {
                ObjectAnimator contentHider =
                        ObjectAnimator.ofFloat(imageView, ALPHA, 1f, 0f).setDuration(300);
                // The image is hidden only after the fade ends, unless content was shown again
                // meanwhile, in which case it is made opaque. INVISIBLE keeps its layout space,
                // while the empty layout and the progress bar use GONE.
                contentHider.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (isContent()) {
                            imageView.setAlpha(1f);
                        } else {
                            imageView.setVisibility(INVISIBLE);
                        }
                    }
                });
                contentHider.start();
            }
        } else {
            // A non-animated show resets alpha, which an earlier fade-out may have left at 0.
            if (show) imageView.setAlpha(1f);
            imageView.setVisibility(show ? VISIBLE : INVISIBLE);
        }
    }

    private void toggleEmpty(boolean show, boolean animated) {
        // Layouts without an empty block skip this toggle, so showEmpty then only hides the other
        // views.
        if (emptyLayout == null) return;
        if (show && (emptyLayout.getVisibility() == VISIBLE)) return;
        if (animated) {
            if (show) {
                ObjectAnimator.ofFloat(emptyLayout, ALPHA, 0f, 1f)
                        .setDuration(300)
                        .start();

                emptyLayout.setVisibility(VISIBLE);
            } else {
                ObjectAnimator contentHider =
                        ObjectAnimator.ofFloat(emptyLayout, ALPHA, 1f, 0f).setDuration(300);
                contentHider.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // GONE takes the empty block out of layout once the fade has finished.
                        emptyLayout.setVisibility(GONE);
                    }
                });
                contentHider.start();
            }
        } else {
            emptyLayout.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private void toggleProgress(boolean show, boolean animated) {
        if (show && (progressBar.getVisibility() == VISIBLE)) return;
        if (animated) {
            if (show) {
                ObjectAnimator.ofFloat(progressBar, ALPHA, 0f, 1f)
                        .setDuration(300)
                        .start();

                progressBar.setVisibility(VISIBLE);
            } else {
                ObjectAnimator progressHider =
                        ObjectAnimator.ofFloat(progressBar, ALPHA, 1f, 0f).setDuration(300);
                progressHider.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The bar leaves layout only after its fade, so it is still VISIBLE while
                        // fading out.
                        progressBar.setVisibility(GONE);
                    }
                });
                progressHider.start();
            }
        } else {
            progressBar.setVisibility(show ? VISIBLE : GONE);
        }
    }

    private String getString(@StringRes int resId) {
        // Falls back to an empty string when no context is available.
        return getContext() != null ? getContext().getString(resId) : "";
    }

    @State
    public int getState() {
        return state;
    }

    public boolean isContent() {
        return state == CONTENT;
    }

    public boolean isEmpty() {
        return state == EMPTY;
    }

    public boolean isProgress() {
        return state == PROGRESS;
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        // Uses the existing layout params directly, so call this only after the view has been
        // added to a parent.
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    public void setState(@State int state) {
        // Records the state only and changes no visibility, which is why the show methods call it
        // after toggling.
        this.state = state;
    }
}
