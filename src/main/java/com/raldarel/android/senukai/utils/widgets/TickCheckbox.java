/*
 * Checkbox with an animated vector tick. Plain setChecked swaps in a static drawable for the final
 * state, while toggle, which user taps go through, plays the check or uncheck animation.
 * setCheckedSilent changes the state with the listener detached and then reattaches a saved copy
 * of it.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ResourceUtils;

public class TickCheckbox extends AppCompatCheckBox {
    public AnimatedVectorDrawableCompat checkedDrawable;
    public AnimatedVectorDrawableCompat uncheckedDrawable;
    /**
     * Copy of the listener last set, needed to restore it after a silent change.
     */
    public OnCheckedChangeListener checkedChangeListener;

    public TickCheckbox(Context context) {
        super(context);
        init();
    }

    public TickCheckbox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TickCheckbox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The starting drawable matches the initial state without animating.
        setButtonDrawable(ResourceUtils.getDrawable(getContext(), isChecked() ? R.drawable.selector_check_animation_last : R.drawable.selector_check_animation_reverse_last));
        ResourceUtils.setBackground(this, R.drawable.selector_check);

        // If either create call returns null, setCheckedAnimated falls back to a plain state
        // change without animation.
        checkedDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.selector_check_animation);
        uncheckedDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.selector_check_animation_reverse);
    }

    private void setCheckedAnimated(boolean checked) {
        // Animates only when the state actually changes; setting the current state again keeps the
        // drawable.
        if (checkedDrawable != null && uncheckedDrawable != null && checked != isChecked()) {
            AnimatedVectorDrawableCompat drawableCompat = checked ? checkedDrawable : uncheckedDrawable;
            setButtonDrawable(drawableCompat);
            drawableCompat.start();
        }
        // Calls the superclass directly so the overridden setChecked does not replace the
        // animation with the static drawable.
        super.setChecked(checked);
    }

    @Override
    public void setChecked(boolean checked) {
        // The static drawable for the target state is set before the state changes.
        setButtonDrawable(ResourceUtils.getDrawable(getContext(), checked ? R.drawable.selector_check_animation_last : R.drawable.selector_check_animation_reverse_last));
        super.setChecked(checked);
    }

    // Changes the state without notifying the registered listener
    public void setCheckedSilent(boolean checked, boolean animated) {
        // Detaches on the superclass, because the overridden setter would also overwrite the saved
        // copy.
        super.setOnCheckedChangeListener(null);
        if (animated) {
            setCheckedAnimated(checked);
        } else {
            setChecked(checked);
        }
        super.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        super.setOnCheckedChangeListener(listener);
        checkedChangeListener = listener;
    }

    @Override
    public void toggle() {
        // User taps on a CompoundButton reach toggle, so taps animate while programmatic
        // setChecked does not.
        setCheckedAnimated(!isChecked());
    }
}
