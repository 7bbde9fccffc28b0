/*
 * Provides a quantity picker with minus and plus buttons, an editable number field and an
 * add-to-cart button that reports the chosen quantity to a listener. The quantity value and the
 * field are kept in step: setQuantity sets the value and writes it into the field, while the text
 * watcher, focus changes and the Done action parse the field back through
 * updateQuantityFromEditText. Each path ends in updateButtons, which enables the buttons by
 * comparing the quantity with minQuantity and maxQuantity. Changing either bound later clamps the
 * quantity into the new range.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldarel.android.senukai.base.selection.DispatchingClickListener;
import com.raldarel.android.senukai.databinding.LayoutAddToCartBarBinding;
import com.raldarel.android.senukai.ui.cart.EditorActionListener;
import com.raldarel.android.senukai.utils.TextUtils;
import com.raldarel.android.senukai.utils.Utils;

public class AddToCartBar extends ConstraintLayout {
  public LayoutAddToCartBarBinding binding;
  public OnAddToCartClickListener listener;
  public int maxQuantity = Integer.MAX_VALUE;
  public int minQuantity = 1;
  /**
   * Holds -1 only until init sets it to minQuantity; afterwards it becomes 0 whenever the field is
   * empty or does not parse.
   */
  public int quantity = -1;

  public AddToCartBar(@NonNull Context context) {
    super(context);
    init(context);
  }

  public AddToCartBar(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public AddToCartBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context);
  }

  private int getQuantityFromEditText() {
    // Empty text, and text Integer.parseInt rejects, such as "12a" or a number past
    // Integer.MAX_VALUE, both give 0, which is below the default minimum of 1 and so disables the
    // add button.
    if (TextUtils.isEmpty(binding.quantityEditText.getText())) {
      return 0;
    }
    String quantityValue = binding.quantityEditText.getText().toString();
    try {
      return Integer.parseInt(quantityValue);
    } catch (Exception e) {
      return 0;
    }
  }

  private void init(Context context) {
    binding = LayoutAddToCartBarBinding.inflate(LayoutInflater.from(context), this, true);

    binding.addToCartButton.setOnClickListener(new AddToCartBarClickListener(this, 0));
    binding.minusButton.setOnClickListener(new DispatchingClickListener(this));
    binding.plusButton.setOnClickListener(new AddToCartBarClickListener(this, 1));

    // The watcher is attached before the first setQuantity, so it also sees the initial text.
    initQuantityTextListener();
    setQuantity(minQuantity);
    initKeyboard();
  }

  private void initKeyboard() {
    binding.quantityEditText.setOnEditorActionListener(new EditorActionListener(this));
    // Runs on both gaining and losing focus; parsing the same text again leaves the quantity
    // unchanged.
    binding.quantityEditText.setOnFocusChangeListener(
        (view, hasFocus) -> updateQuantityFromEditText());
  }

  private void initQuantityTextListener() {
    binding.quantityEditText.addTextChangedListener(new TextWatcher() {
      @Override public void afterTextChanged(Editable s) {
        updateQuantityFromEditText();
      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
      }
    });
  }

  private boolean onQuantityEditorAction(TextView view, int actionId, KeyEvent event) {
    // Done clears focus, which fires the focus listener to read the field again, hides the
    // keyboard and consumes the action; any other action returns false so the field handles it as
    // usual.
    if (actionId == EditorInfo.IME_ACTION_DONE) {
      clearFocus();
      Utils.hideSoftKeyboard(getContext(), view);
      return true;
    }
    return false;
  }

  private void onAddToCartClicked(View view) {
    // With no listener the click is ignored; the button itself is disabled while the quantity is
    // outside minQuantity..maxQuantity.
    if (listener != null) {
      listener.onAddToCartClick(quantity);
    }
  }

  private void onMinusButtonClicked(View view) {
    // An empty field resets to minQuantity; otherwise the value steps down but not below
    // minQuantity, e.g. quantity 1 with minimum 1 stays 1.
    setQuantity(TextUtils.isEmpty(binding.quantityEditText.getText()) ?
        minQuantity :
        Math.max(minQuantity, quantity - 1));
  }

  private void onPlusButtonClicked(View view) {
    // Steps up but not past maxQuantity, e.g. maximum 3 and quantity 3 stays 3; an empty field
    // jumps to minQuantity, not one above it.
    setQuantity(TextUtils.isEmpty(binding.quantityEditText.getText()) ?
        minQuantity :
        Math.min(maxQuantity, quantity + 1));
  }

  // Entry points for the shared click listeners set up in init()
  public static void handleAddToCartClick(AddToCartBar bar, View view) {
    bar.onAddToCartClicked(view);
  }

  public static void handleMinusClick(AddToCartBar bar, View view) {
    bar.onMinusButtonClicked(view);
  }

  public static void handlePlusClick(AddToCartBar bar, View view) {
    bar.onPlusButtonClicked(view);
  }

  private void updateButtons() {
    // Example with bounds 1..5: quantity 0 disables add and minus but enables plus; quantity 5
    // enables add and minus and disables plus.
    binding.addToCartButton.setEnabled(quantity >= minQuantity && quantity <= maxQuantity);
    binding.minusButton.setEnabled(quantity > minQuantity);
    binding.plusButton.setEnabled(quantity < maxQuantity);
  }

  private void updateQuantityFromEditText() {
    if (quantity != getQuantityFromEditText()) {
      quantity = getQuantityFromEditText();
    }
    updateButtons();
  }

  public void setMaxQuantity(double maxQuantity) {
    // The cast truncates toward zero, e.g. 4.9 becomes 4, while the check below compares against
    // the untruncated parameter: quantity 5 against 4.9 is clamped to 4.
    this.maxQuantity = (int) maxQuantity;
    if (quantity > maxQuantity) {
      setQuantity(this.maxQuantity);
    }
    updateButtons();
  }

  public void setMinQuantity(double minQuantity) {
    // Truncated the same way; the quantity is raised to the new minimum when it is below the
    // parameter value, e.g. 1.5 sets minQuantity to 1 and quantity 1 is set to 1 again.
    this.minQuantity = (int) minQuantity;
    if (quantity < minQuantity) {
      setQuantity(this.minQuantity);
    }
    updateButtons();
  }

  public void setOnAddToCartClickListener(OnAddToCartClickListener listener) {
    this.listener = listener;
  }

  public void setQuantity(int quantity) {
    if (this.quantity != quantity) {
      this.quantity = quantity;
    }

    // Always rewrites the field, even when the value is unchanged; the text change runs the
    // watcher, which parses the same number back.
    updateQuantityEditText();
  }

  public void updateQuantityEditText() {
    String quantityString = String.format("%d", quantity);
    binding.quantityEditText.setText(quantityString);
    // Puts the cursor after the last digit, so typing appends.
    binding.quantityEditText.setSelection(quantityString.length());
    updateButtons();
  }

  // Entry points used by the separate click and editor-action listener classes.
  public static void dispatchMinusClick(AddToCartBar bar, View view) {
    bar.onMinusButtonClicked(view);
  }

  public static void dispatchPlusClick(AddToCartBar bar, View view) {
    bar.onPlusButtonClicked(view);
  }

  public static void dispatchAddToCartClick(AddToCartBar bar, View view) {
    bar.onAddToCartClicked(view);
  }

  public static boolean dispatchEditorAction(AddToCartBar bar, TextView view, int actionId,
      KeyEvent event) {
    return bar.onQuantityEditorAction(view, actionId, event);
  }

  /**
   * Receives the quantity held at the moment of the click.
   */
  public interface OnAddToCartClickListener {
    void onAddToCartClick(int quantity);
  }
}
