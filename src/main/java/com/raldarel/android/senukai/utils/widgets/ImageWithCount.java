/*
 * Compound view that inflates an icon with a numeric badge over it. initialize looks up the
 * container, image and badge from the inflated layout, and the setters forward to those children.
 * setCount shows the badge only for positive counts. Click listeners go to the inner container,
 * and disableClick removes its clickability and background.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.raldarel.android.senukai.R;

public class ImageWithCount extends FrameLayout {

    public ImageView icon;
    public TextView badge;
    public FrameLayout container;


    public ImageWithCount(Context context) {
        super(context);
        initialize(context);
    }

    public ImageWithCount(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public ImageWithCount(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    public ImageWithCount(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize(context);
    }

    private void initialize(Context context) {
        // Every field is assigned here; every method except setOnClickListener uses the fields
        // without a null check.
        inflate(context, R.layout.layout_image_with_count, this);
        container = findViewById(R.id.container);
        icon = findViewById(R.id.image);
        badge = findViewById(R.id.tv_badge);
    }

    public void setCount(int count) {
        badge.setText(String.valueOf(count));
        // A count of 0 or below hides the badge with GONE, so it takes no space; 3 shows "3". The
        // text is updated even when the badge is hidden.
        badge.setVisibility(count > 0 ? View.VISIBLE : GONE);
        requestLayout();
    }

    public void setIconResource(@DrawableRes int resource) {
        icon.setImageResource(resource);
    }

    public void setDrawable(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public void setImagePadding(int padding) {
        icon.setPadding(padding, padding, padding, padding);
    }

    public void setBadgeBackgroundResource(@DrawableRes int resource) {
        badge.setBackgroundResource(resource);
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Guards calls made before initialize runs, such as from the superclass constructor. Those
        // listeners are dropped, and any listener goes to the container, not to this view.
        if(container != null) {
            container.setOnClickListener(listener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops any running badge animation before the view leaves the window.
        badge.animate().cancel();
        super.onDetachedFromWindow();
    }

    public void disableClick() {
        container.setClickable(false);
        // Resource id 0 clears the container's background.
        container.setBackgroundResource(0);
    }
}
