/*
 * Single-method contract through which an implementer answers canContinue with a boolean.
 */
package com.raldarel.android.senukai.ui.checkout;

public interface CheckoutFragmentState {

    boolean canContinue();
}
