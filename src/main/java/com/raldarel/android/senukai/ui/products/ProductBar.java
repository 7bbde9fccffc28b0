/*
 * Provides the product action bar: a view that inflates a quantity input, an add-to-cart button
 * with an icon and a label, a wish-list heart with a progress spinner, and an error line. Clicks
 * on the cart button and the heart go to one OnActionClickListener set by the host, and the cart
 * click carries the quantity read from the input. The host sets everything else through the
 * setters: the button's text and icon, the quantity and its error, whether the heart is filled,
 * the spinner in the heart's place, and the error message.
 */
package com.raldarel.android.senukai.ui.products;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.utils.ResourceUtils;

import java.text.NumberFormat;
import java.text.ParsePosition;

public class ProductBar extends LinearLayout {

    public QuantityInputEditText quantityInput;
    public LinearLayout addToCartContainer;
    public ImageView actionImage;
    public TextView actionText;
    public ImageView wishListButton;
    public ProgressBar wishListProgress;
    public TextView errorMessage;

    /**
     * Stays null until the host sets it, and while it is null both click handlers do nothing.
     */
    public OnActionClickListener actionClickListener;

    /**
     * Every constructor ends in inflate, so the child views and click listeners exist whichever
     * constructor the layout inflater calls.
     */
    public ProductBar(Context context) {
        super(context);
        inflate();
    }

    public ProductBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate();
    }

    public ProductBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate();
    }

    public ProductBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate();
    }

    // Index right after the part of the input that parses as a number.
    private int getInputQuantityEnd() {
        NumberFormat format = NumberFormat.getInstance();
        ParsePosition position = new ParsePosition(0);
        format.parse(quantityInput.getText().toString(), position);
        return position.getIndex();
    }

    private void inflate() {
        // Passing true attaches the inflated layout as children of this LinearLayout, so the
        // findViewById calls below search that layout.
        LayoutInflater.from(getContext()).inflate(R.layout.view_product_bar, this, true);
        quantityInput = (QuantityInputEditText) findViewById(R.id.quantity_input);
        addToCartContainer = (LinearLayout) findViewById(R.id.add_to_cart_button);
        actionImage = (ImageView) findViewById(R.id.action_image);
        actionText = (TextView) findViewById(R.id.action_text);
        wishListButton = (ImageView) findViewById(R.id.product_wish_list_button);
        wishListProgress = (ProgressBar) findViewById(R.id.product_wish_list_progress);
        errorMessage = (TextView) findViewById(R.id.product_bar_error);
        addToCartContainer.setOnClickListener(ProductBar.this::handleAddToCartClick);
        wishListButton.setOnClickListener(ProductBar.this::handleWishListClick);
    }

    private void handleAddToCartClick(View view) {
        if (actionClickListener != null) {
            // The quantity is taken at click time from the input's updateAndGetQuantity, so the
            // listener gets the value showing when the button was pressed.
            actionClickListener.onAddToCartClick(quantityInput.updateAndGetQuantity());
        }
    }

    private void handleWishListClick(View view) {
        if (actionClickListener != null) {
            actionClickListener.onAddToWishListClick();
        }
    }

    /**
     * Both arguments are resource ids, so a label and icon pair can be switched together, for
     * example when the action changes.
     */
    public void setActionText(@StringRes int text, @DrawableRes int image) {
        if (actionText != null) {
            actionText.setText(text);
        }
        if (actionImage != null) {
            actionImage.setImageResource(image);
        }
    }

    public void setOnActionClickListener(OnActionClickListener listener) {
        this.actionClickListener = listener;
    }

    public void setQuantity(int quantity, String error) {
        if (quantityInput != null) {
            quantityInput.setValue(quantity, error);
        }
    }

    /**
     * A filled red heart marks the product as present in the wish list, and an empty grey heart
     * marks it as absent.
     */
    public void setWishListPresent(boolean present) {
        wishListButton.setImageDrawable(ResourceUtils.getTintedDrawable(getContext(),
                present ? R.drawable.ic_heart : R.drawable.ic_heart_empty,
                present ? R.color.red : R.color.defaultGrey));
    }

    /**
     * Shows either the heart or the spinner, never both, so the heart can't be tapped again while
     * a request is running.
     */
    public void showWishListProgress(boolean visible) {
        wishListButton.setVisibility(visible ? GONE : VISIBLE);
        wishListProgress.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The text is set even when hiding, so a valid resource id is needed in both cases.
     */
    public void toggleErrorMessage(boolean visible, @StringRes int textRes) {
        if (errorMessage != null) {
            errorMessage.setText(textRes);
            errorMessage.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * The cast truncates toward zero, so 2.9 becomes 2 before it reaches the input.
     */
    public void setQuantity(double quantity, String error) {
        if (quantityInput != null) {
            quantityInput.setValue((int) quantity, error);
        }
    }

    public interface OnActionClickListener {
        void onAddToCartClick(int quantity);

        void onAddToWishListClick();
    }
}
