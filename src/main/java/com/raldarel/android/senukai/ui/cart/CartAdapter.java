/*
 * Shows cart items as swipeable RecyclerView rows and turns row gestures into calls on a
 * CartItemControlEventListener. The adapter keeps the item list in its base class and resolves
 * items by id or by position, returning -1, 0 or absent when nothing matches. ViewHolder.bind
 * fills a row through both its data binding and direct view lookups, then attaches click, editor
 * and focus listeners. The holder's handle methods either open and close the row's swipe layout or
 * report remove, wish-list, click and quantity events. When the listener given at construction is
 * null, these events are dropped. The context must be an Activity, because the constructor casts
 * it to measure the screen.
 */
package com.raldarel.android.senukai.ui.cart;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.selection.ClickRouter;
import com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.products.Product;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.NumberUtils;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.optional.Optional;
import com.raldarel.android.senukai.utils.views.foreground.ForegroundSwipeLayout;
import com.raldarel.android.senukai.utils.widgets.recycler.ClickableViewHolder;
import com.raldarel.android.senukai.utils.widgets.recycler.adapter.RecyclerArraySwipeAdapter;

import java.util.ArrayList;
import java.util.List;

public class CartAdapter extends RecyclerArraySwipeAdapter<CartItem, CartAdapter.ViewHolder> {

  /**
   * Pixel size requested for preview images, one fifth of the screen width: a 1080 px wide screen
   * gives (int) 216.0 = 216.
   */
  public  int previewSize = 0;

  public final LayoutInflater layoutInflater;
  public final Context context;
  public final CartItemControlEventListener eventListener;

  public CartAdapter(Context context, List<CartItem> items,
      CartItemControlEventListener eventListener) {
    // A null list is replaced with an empty ArrayList, so the base class always starts with a
    // usable list.
    super(items != null ? items : new ArrayList<>());
    this.context = context;
    this.layoutInflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    this.eventListener = eventListener;

    // Throws ClassCastException if the context is not an Activity, for example an application
    // context.
    previewSize = (int) (Utils.getScreenWidth((Activity) context) * 0.2);
  }

  /**
   * Linear scan comparing the argument with each item's getId(). It skips null entries and returns
   * the index of the first match, or -1 when there is no match or no list.
   */
  public int getPosition(long productId) {
    List<CartItem> items = getItems();
    if (items == null) {
      return -1;
    }

    final int itemCount = items.size();
    for (int i = 0; i < itemCount; i++) {
      if (items.get(i) != null && items.get(i).getId() == productId) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Absent when the position is at or past the end, the slot holds null, or the item has no
   * product.
   */
  public Optional<Product> getProduct(int position) {
    List<CartItem> items = getItems();
    if (items != null && items.size() > position && items.get(position) != null) {
      return Optional.fromNullable(items.get(position).getProduct());
    } else {
      return Optional.absent();
    }
  }

  /**
   * Returns 0 as a "no item" value when the position is at or past the end or the slot is null.
   */
  public long getProductId(int position) {
    List<CartItem> items = getItems();
    if (items != null && items.size() > position && items.get(position) != null) {
      return items.get(position).getId();
    } else {
      return 0;
    }
  }

  @Override
  public int getSwipeLayoutResourceId(int position) {
    return R.id.swipe_layout;
  }

  @Override
  public void onItemClick(ViewHolder holder, int position) {
    //stub, we handle menu clicks individually
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflates through DataBindingUtil rather than a plain inflate so the holder gets a
    // ViewDataBinding that bind() can set variables on.
    return new ViewHolder(DataBindingUtil
        .inflate(layoutInflater, 2131558603, parent, false));
  }

  @Override
  public void onBindHolder(ViewHolder holder, int position) {
    holder.bind(getItems().get(position), position);
    itemManager.bind(holder.itemView, position);
  }

  @Override
  public void notifyDatasetChanged() {
    notifyDataSetChanged();
  }

  /**
   * A null argument is ignored and the current list kept. Otherwise the caller's list object
   * itself is stored, not a copy, and every row is redrawn.
   */
  public void set(List<CartItem> items) {
    if (items != null) {
      this.items = items;
      notifyDataSetChanged();
    }
  }

  /**
   * Example: ids [10, 20, 30] and removeItem(20) give position 1. That row is removed, rows from 1
   * to the end are rebound with their new positions, and any open swipe rows are closed. An
   * unknown id gives -1 and nothing happens.
   */
  public void removeItem(long productId) {
    Integer position = getPosition(productId);
    if (position >= 0 && position < getItemCount()) {
      // The int cast makes the call select the position overload instead of recursing into this
      // id-based removeItem(long).
      removeItem((int) position);
      notifyItemRangeChanged(position, getItemCount());
      closeAllItems();
    }
  }

  public class ViewHolder extends ClickableViewHolder {

    public final ViewDataBinding binding;
    public ForegroundSwipeLayout swipeLayout;
    public RelativeLayout contentLayout;
    public ImageView previewImage;
    public TextView titleText;
    public TextView priceText;
    public EditText quantityEdit;
    public TextView errorText;
    public ImageView selectButton;
    public FrameLayout deleteButton;
    public FrameLayout wishListButton;

    /**
     * Last quantity shown or reported for this row. The focus listener compares the typed value
     * against it, so leaving the field unchanged sends no event.
     */
    public int quantity = 0;

    public ViewHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
      // getSwipeLayoutResourceId ignores its position, so passing 0 here finds the same swipe
      // layout as any real position.
      swipeLayout = itemView.findViewById(getSwipeLayoutResourceId(0));
      contentLayout = itemView.findViewById(R.id.cart_content);
      LinearLayout actionContainer = itemView.findViewById(R.id.action_container);
      previewImage = itemView.findViewById(R.id.image);
      titleText = itemView.findViewById(R.id.title);
      priceText = itemView.findViewById(R.id.cart_price_text);
      quantityEdit = itemView.findViewById(R.id.cart_quantity_edit);
      errorText = itemView.findViewById(R.id.cart_error_text);
      selectButton = itemView.findViewById(R.id.swipe_button);
      deleteButton = itemView.findViewById(R.id.delete_action);
      wishListButton = itemView.findViewById(R.id.add_to_wishlist_action);
    }

    public void bind(@Nullable CartItem item, int position) {
      if (item != null) {
        // Sets the price presentation model on the data binding, which updates the bound views
        // alongside the direct setText calls below.
        binding.setVariable(16,
            CartPricePresentationModel.create(context, item));
        Resources resources = itemView.getResources();
        titleText.setText(item.getName());
        priceText.setText(resources
            .getString(2131886306,
                resources.getString(2131886498)));
        quantity = item.getQuantity();
        quantityEdit.setText(String.valueOf(quantity));

        Utils.loadImage(context, item.getPreviewPhotoUrl(), previewSize, previewImage);

        selectButton.setOnClickListener(new ClickRouter(this));
        contentLayout.setOnClickListener(new CartItemClickListener(this,
            item, 2));
        quantityEdit.setOnEditorActionListener(new EditorActionListener(this));
        // The text is parsed on every focus change, but it is acted on only when focus is lost.
        // Example: the row shows 2, the user types 5 and leaves the field, so quantity becomes 5
        // and the listener gets 5. Leaving the field again without edits sends nothing.
        quantityEdit.setOnFocusChangeListener((v, hasFocus) -> {
          int requestedQuantity = NumberUtils.parseInt(
              quantityEdit.getText().toString());
          if (!hasFocus) {
            if (requestedQuantity != quantity && eventListener != null) {
              // Updated before the callback, so a second focus loss with the same text is not
              // reported twice.
              quantity = requestedQuantity;
              eventListener.onCartItemChangeQuantity(this, item.getId(),
                  item.getProductId(), requestedQuantity);
            }
          }
        });
        deleteButton.setOnClickListener(new CartItemClickListener(this,
            item, 1));
        wishListButton.setOnClickListener(new CartItemClickListener(this,
            item, 0));

        // Available rows clear the overlay and hide the error. Unavailable rows get a colored
        // foreground overlay, and the error line appears only when the formatted errors are
        // non-empty.
        if (item.isAvailable()) {
          swipeLayout.setForeground(null);
          errorText.setVisibility(View.GONE);
        } else {
          swipeLayout.setForeground(
              new ColorDrawable(ColorUtils.getColor(itemView.getContext(),
                  2131099815)));
          String errors = item.getFormattedErrors();
          if (!TextUtils.isEmpty(errors )) {
            errorText.setText(errors);
            errorText.setVisibility(View.VISIBLE);
          } else {
            errorText.setVisibility(View.GONE);
          }
        }
      }
    }

    /**
     * Animated toggle: an open row closes, and any other status opens it.
     */
    private void toggleSwipe(View v) {
      if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
        swipeLayout.close(true);
      } else {
        swipeLayout.open(true);
      }
    }

    /**
     * When the item has no product, the product and variant ids are sent as 0 so the removal is
     * still reported.
     */
    void handleRemoveClick(CartItem item, View v) {
      if (eventListener != null) {
        Product product = item.getProduct();
        eventListener.onCartItemRemoveClick(this, item.getId(),
            product != null ? product.getId() : 0,
            product != null ? product.getDefaultVariantId() : 0);
      }
    }

    void handleWishListClick(CartItem item, View v) {
      if (eventListener != null) {
        eventListener.onCartItemWishListClick(this, item.getId(),
            item.getProduct().getId(), item.getVariant().getId());
      }
    }

    /**
     * On a row whose swipe menu is open, the first tap only closes it. The click is reported only
     * for a closed row whose item has a product.
     */
    void handleItemClick(CartItem item, View v) {
      if (swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
        swipeLayout.close(true);
      } else if (eventListener != null) {
        Product product = item.getProduct();
        if (product != null) {
          eventListener.onCartItemClick(this, item.getId(), product.getId());
        }
      }
    }

    /**
     * On Done, clearing focus fires the focus listener set in bind(), which submits a changed
     * quantity. Then the keyboard is hidden, and returning true consumes the action. Any other
     * action returns false so default handling continues.
     */
    boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        quantityEdit.clearFocus();
        Utils.hideSoftKeyboard(context, v);
        return true;
      }
      return false;
    }

    // Entry points used by the listener classes set up in bind()
    public static void dispatchRemoveClick(ViewHolder holder, CartItem item, View v) {
      holder.handleRemoveClick(item, v);
    }

    public static void dispatchSwipeToggle(ViewHolder holder, View v) {
      holder.toggleSwipe(v);
    }

    public static void dispatchItemClick(ViewHolder holder, CartItem item, View v) {
      holder.handleItemClick(item, v);
    }

    public static void dispatchWishListClick(ViewHolder holder, CartItem item, View v) {
      holder.handleWishListClick(item, v);
    }

    public static boolean dispatchEditorAction(ViewHolder holder, TextView v, int actionId,
        KeyEvent event) {
      return holder.handleEditorAction(v, actionId, event);
    }
  }

  /**
   * Each callback receives the row's holder together with the ids, so a receiver can update or
   * inspect that row. cartItemId is the CartItem's own getId().
   */
  public interface CartItemControlEventListener {
    void onCartItemRemoveClick(ViewHolder viewHolder, long cartItemId,
        long productId, long productVariantId);

    void onCartItemWishListClick(ViewHolder viewHolder, long cartItemId,
        long productId, long productVariantId);

    void onCartItemClick(ViewHolder viewHolder, long cartItemId,
        long productId);

    void onCartItemChangeQuantity(ViewHolder viewHolder, long cartItemId,
        long productId, int quantity);
  }
}
