/*
 * Builds a one-row coupon box in code: an EditText that takes the remaining width, and a button
 * whose label and action follow the stored coupon code. setCoupon sets that state from the order.
 * submit is reached from the button or the keyboard's done action and only notifies listeners. The
 * view changes again only when setCoupon is next called.
 */
package com.raldarel.android.senukai.ui.checkout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.response.checkout.Coupon;
import com.raldarel.android.senukai.ui.cart.EditorActionListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The discount code field of the summary: with no coupon on the order the typed code is added
 * (button or the keyboard's done key); with one applied the field shows it and the button removes
 * it.
 */
public class CouponInput extends LinearLayout {

    public interface OnCouponActionListener {
        void onAdd(String coupon);

        void onRemove(String coupon);
    }

    /**
     * Every registered listener is called, in the order added. None is ever removed, and a
     * listener added twice is called twice.
     */
    public final List<OnCouponActionListener> listeners = new ArrayList<>();
    public EditText input;
    public Button button;
    /**
     * Code of the applied coupon, or null when there is none; submit reads it to choose between
     * remove and add.
     */
    public String coupon;

    public CouponInput(Context context) {
        super(context);
        init();
    }

    public CouponInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        input = new EditText(getContext());
        input.setSingleLine(true);
        input.setHint(R.string.coupon_hint);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        input.setOnEditorActionListener(new EditorActionListener(this));
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        button = new Button(getContext());
        button.setOnClickListener(view -> submit());
        addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts in the no-coupon state: an empty, editable field with the add label.
        setCoupon(null);
    }

    public void addOnCouponActionListener(OnCouponActionListener listener) {
        listeners.add(listener);
    }

    /** Shows the coupon applied to the order, or an empty field when there is none. */
    public void setCoupon(@Nullable Coupon applied) {
        this.coupon = applied != null ? applied.getCode() : null;
        // A coupon whose code is null or empty counts as none, so the field stays editable.
        boolean hasCoupon = !TextUtils.isEmpty(coupon);
        input.setText(hasCoupon ? coupon : "");
        input.setEnabled(!hasCoupon);
        button.setText(hasCoupon ? R.string.coupon_remove : R.string.coupon_add);
    }

    private void submit() {
        if (!TextUtils.isEmpty(coupon)) {
            for (OnCouponActionListener listener : listeners) {
                listener.onRemove(coupon);
            }
            return;
        }
        // The text is trimmed, so "  SALE10 " is sent as "SALE10", and a field holding only spaces
        // sends nothing.
        String typed = input.getText().toString().trim();
        if (typed.isEmpty()) {
            return;
        }
        for (OnCouponActionListener listener : listeners) {
            listener.onAdd(typed);
        }
    }

    /**
     * Returns true for the done action, which marks the event as handled. Any other action returns
     * false and is left to the default handling.
     */
    public static boolean handleEditorAction(CouponInput input, TextView textView, int actionId,
            KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            input.submit();
            return true;
        }
        return false;
    }
}
