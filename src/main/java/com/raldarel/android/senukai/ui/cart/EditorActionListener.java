/*
 * Shared keyboard editor-action listener for three widget types. Each constructor records which
 * kind of target it got as id (ViewHolder 0, CouponInput 1, AddToCartBar 2), and onEditorAction
 * casts the target back and forwards the event. It returns the handler's result as whether the
 * action was consumed. The ViewHolder is called through an instance method; the other two use
 * static methods that take the target.
 */
package com.raldarel.android.senukai.ui.cart;

import android.view.KeyEvent;
import android.widget.TextView;

import com.raldarel.android.senukai.ui.checkout.CouponInput;
import com.raldarel.android.senukai.utils.widgets.AddToCartBar;

public final class EditorActionListener implements TextView.OnEditorActionListener {
  public final int id;
  public final Object target;

  public EditorActionListener(CartAdapter.ViewHolder target) {
    this.id = 0;
    this.target = target;
  }

  public EditorActionListener(CouponInput target) {
    this.id = 1;
    this.target = target;
  }

  public EditorActionListener(AddToCartBar target) {
    this.id = 2;
    this.target = target;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId,
      KeyEvent event) {
    switch (id) {
      case 0:
        return ((CartAdapter.ViewHolder) target).handleEditorAction(textView, actionId, event);
      case 1:
        return CouponInput.handleEditorAction((CouponInput) target, textView, actionId, event);
      default:
        return AddToCartBar.dispatchEditorAction((AddToCartBar) target, textView, actionId, event);
    }
  }
}
