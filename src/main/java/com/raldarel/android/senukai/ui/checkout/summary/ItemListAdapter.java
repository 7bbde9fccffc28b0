/*
 * RecyclerView adapter for the checkout item list that shows cart items and service items in one
 * row layout. onBindViewHolder picks the bind overload by the item's runtime type. Cart rows get
 * name, price and discount from a ProductPresentationModel, while service rows take name and price
 * straight from the item. Images load at a fixed width of one fifth of the screen.
 */
package com.raldarel.android.senukai.ui.checkout.summary;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.ProductPresentationModel;
import com.raldarel.android.senukai.data.models.response.cart.CartItem;
import com.raldarel.android.senukai.data.models.response.checkout.ServiceItem;
import com.raldarel.android.senukai.data.models.response.wishlists.VariantWishListResponse;
import com.raldarel.android.senukai.ui.products.tags.ProductTagUtils;
import com.raldarel.android.senukai.utils.ColorUtils;
import com.raldarel.android.senukai.utils.CurrencyUtils;
import com.raldarel.android.senukai.utils.Joiner;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.widgets.recycler.adapter.BaseRecyclerArrayAdapter;

class ItemListAdapter extends BaseRecyclerArrayAdapter<Object, ItemListAdapter.ItemListViewHolder> {

  public int imageWidth = 0;

  public ItemListAdapter(Context context) {
    super(context);
    // Truncated to whole pixels, so a 1080 px wide screen gives 216.
    imageWidth = (int) (Utils.getScreenWidth(context) * 0.2);
  }

  @Override public void onBindViewHolder(ItemListViewHolder holder, int position) {
    Object item = getItem(position);
    // Items that are neither type are not bound, so a recycled holder keeps the content of its
    // previous row.
    if (item instanceof CartItem) {
      holder.bind((CartItem) item);
    } else if (item instanceof ServiceItem) {
      holder.bind((ServiceItem) item);
    }
  }

  @Override public ItemListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // One layout serves both item kinds, so viewType is ignored.
    return new ItemListViewHolder(inflater.inflate(2131558620, parent, false));
  }

  public class ItemListViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView priceView;
    public final TextView discountView;
    public final TextView quantityView;

    public ItemListViewHolder(View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.image);
      titleView = itemView.findViewById(R.id.title);
      priceView = itemView.findViewById(2131362585);
      discountView = itemView.findViewById(2131362587);
      quantityView = itemView.findViewById(2131362109);
      // The flag is set once per holder, so whatever the discount view shows is always struck
      // through.
      discountView.setPaintFlags(discountView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public void bind(CartItem item) {
      if (item != null) {
        // An empty wish-list response is passed, so the model is built without wish-list data.
        ProductPresentationModel presentationModel =
            ProductPresentationModel.create(itemView.getContext(), item.getProduct(),
                VariantWishListResponse.empty());
        Utils.loadImage(itemView.getContext(), item.getPreviewPhotoUrl(), imageWidth, imageView,
            "image.loading.tag.list");
        titleView.setText(presentationModel.getName());
        priceView.setText(presentationModel.getFormattedActivePrice());
        boolean hasDiscount = presentationModel.getHasDiscount();
        // Visibility and price colour are set on both branches because holders are reused, and a
        // row must not keep the discount styling of an earlier row.
        discountView.setVisibility(hasDiscount ? View.VISIBLE : View.GONE);
        if (hasDiscount) {
          // The colour of a discounted price comes from the item's info tags.
          priceView.setTextColor(ColorUtils.getColor(context,
              ProductTagUtils.getPriceColor(presentationModel.getInfoTags())));
          discountView.setText(presentationModel.getFormattedDiscountPrice());
        } else {
          priceView.setTextColor(ColorUtils.getColorCached(context, 2131100350));
        }
        // Gives text such as "x 2" for a quantity of 2.
        quantityView.setText(Joiner.on(" ").join("x", item.getQuantity()));
      }
    }

    /**
     * Sets image, title and price. The discount view is hidden and the quantity text is cleared.
     */
    public void bind(ServiceItem item) {
      if (item != null) {
        Utils.loadImage(itemView.getContext(), item.getImageUrl(), imageWidth, imageView,
            "image.loading.tag.list");
        titleView.setText(item.getName());
        priceView.setText(CurrencyUtils.formatCurrency(item.getPrice()));
        // Resets a colour that an earlier cart row may have set from its tags.
        priceView.setTextColor(ColorUtils.getColorCached(context, 2131100350));
        discountView.setVisibility(View.GONE);
        quantityView.setText("");
      }
    }
  }
}
