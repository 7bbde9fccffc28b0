package com.raldarel.android.senukai.ui.products;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Quantity field of the product bar. It keeps the last valid quantity: updateAndGetQuantity reads
 * the typed whole number, falls back to the kept quantity when the text is not one, writes the
 * result back into the field and returns it.
 */
public class QuantityInputEditText extends AppCompatEditText {

    public int quantity = 1;

    public QuantityInputEditText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public QuantityInputEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setValue(int quantity, String error) {
        this.quantity = quantity;
        setText(String.valueOf(quantity));
        setError(error);
    }

    public int updateAndGetQuantity() {
        try {
            int typed = Integer.parseInt(String.valueOf(getText()).trim());
            if (typed > 0) {
                quantity = typed;
            }
        } catch (NumberFormatException ignored) {
            // Not a whole number: the kept quantity stays.
        }
        setText(String.valueOf(quantity));
        return quantity;
    }
}
