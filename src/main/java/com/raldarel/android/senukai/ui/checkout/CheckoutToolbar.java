package com.raldarel.android.senukai.ui.checkout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.checkout.step.CheckoutStepBar;

import java.util.Arrays;

/**
 * The checkout's toolbar: the title row plus the step indicator (shipping, delivery, payment,
 * summary) that the activity moves with setStep and hides on the confirmation.
 */
public class CheckoutToolbar extends Toolbar {

    public CheckoutStepBar stepBar;

    public CheckoutToolbar(Context context) {
        super(context);
    }

    public CheckoutToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckoutToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private CheckoutStepBar getStepBar() {
        if (stepBar == null) {
            // The bar lives beside the toolbar in the activity layout.
            stepBar = getRootView().findViewById(R.id.checkout_step_bar);
            stepBar.setSteps(Arrays.asList(getResources().getStringArray(R.array.checkout_steps)));
        }
        return stepBar;
    }

    public void setStep(int step) {
        getStepBar().setCurrent(step);
    }

    public void toggleStepIndicator(boolean show) {
        getStepBar().setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
