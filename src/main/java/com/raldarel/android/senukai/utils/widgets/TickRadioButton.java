/*
 * Radio button whose button drawable is a tick image. Plain setChecked swaps in a static drawable
 * that matches the checked state. The two-argument setChecked can instead play one of two animated
 * vector drawables, both created once in init. Every constructor runs init, which also clears the
 * background.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ResourceUtils;

public class TickRadioButton extends AppCompatRadioButton {

    public AnimatedVectorDrawableCompat checkedDrawable;
    public AnimatedVectorDrawableCompat uncheckedDrawable;

    public TickRadioButton(Context context) {
        super(context);
        init();
    }

    public TickRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TickRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    // When animated, plays the tick animation instead of swapping the static drawable
    public void setChecked(boolean checked, boolean animated) {
        // Without animation, this delegates to the overridden setChecked below, which swaps the
        // static drawable.
        if (!animated) {
            setChecked(checked);
            return;
        }

        // Stops when either animated drawable could not be created (create returns null then) or
        // the state would not change, so repeat calls do not replay the animation.
        if (checkedDrawable == null || uncheckedDrawable == null || checked == isChecked()) {
            return;
        }

        AnimatedVectorDrawableCompat drawable = checked ? checkedDrawable : uncheckedDrawable;
        setButtonDrawable(drawable);

        drawable.start();

        // Calls super rather than this class's setChecked, so the static drawable does not replace
        // the animation that was just started.
        super.setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        setButtonDrawable(ResourceUtils.getDrawable(getContext(),
                checked ? R.drawable.ic_tick_24dp : R.drawable.ic_tick_off_24dp));
        super.setChecked(checked);
    }

    private void init() {
        setButtonDrawable(ResourceUtils.getDrawable(getContext(), isChecked()
                ? R.drawable.ic_tick_24dp : R.drawable.ic_tick_off_24dp));

        ResourceUtils.setBackground(this, null);
        checkedDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.anim_tick_on);
        uncheckedDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.anim_tick_off);
    }
}
