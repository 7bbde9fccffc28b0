// Written by hand in the form the view binding compiler generates for layout/item_base_product_vertical.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.core.views.carousell.PictureCarousel;
import com.raldarel.android.core.views.price.VerticalProductPriceView;
import com.raldarel.android.core.views.tag.ProductTagsView;
import com.raldarel.android.senukai.R;

/**
 * Holds the views of the vertical product item once they are found under a root. The constructor
 * is private, so an instance comes only from bind, which inflate also ends in. Every public field
 * is final, so a binding keeps the same view references for its whole life.
 */
public final class ItemBaseProductVerticalBinding implements ViewBinding {
  /**
   * This is the view passed to bind. After inflate it is the caller's parent, not a view from the
   * layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView priceTitle;

  @NonNull
  public final TextView nearPriceTitle;

  @NonNull
  public final PictureCarousel carousel;

  @NonNull
  public final TextView addMoreOptions;

  @NonNull
  public final VerticalProductPriceView priceView;

  @NonNull
  public final ProductTagsView productTagsView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingCount;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ImageView compare;

  /**
   * This field is a nested binding, not a view. It is built from the view with ID colors, so its
   * inner view is reached as colors.container.
   */
  @NonNull
  public final ItemProductColorsBinding colors;

  private ItemBaseProductVerticalBinding(@NonNull View rootView, @NonNull TextView priceTitle, @NonNull TextView nearPriceTitle, @NonNull PictureCarousel carousel, @NonNull TextView addMoreOptions, @NonNull VerticalProductPriceView priceView, @NonNull ProductTagsView productTagsView, @NonNull RatingBar ratingBar, @NonNull TextView ratingCount, @NonNull ImageView favorite, @NonNull ImageView compare, @NonNull ItemProductColorsBinding colors) {
    this.rootView = rootView;
    this.priceTitle = priceTitle;
    this.nearPriceTitle = nearPriceTitle;
    this.carousel = carousel;
    this.addMoreOptions = addMoreOptions;
    this.priceView = priceView;
    this.productTagsView = productTagsView;
    this.ratingBar = ratingBar;
    this.ratingCount = ratingCount;
    this.favorite = favorite;
    this.compare = compare;
    this.colors = colors;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaseProductVerticalBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The check is written out because @NonNull is not enforced at run time. Without a parent,
    // bind(parent) would have no tree to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent, the two-argument inflate attaches the layout's views to it. Its
    // return value is dropped because bind then searches parent.
    inflater.inflate(R.layout.item_base_product_vertical, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemBaseProductVerticalBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the ID that was not found.
    int id;
    // Each null lookup breaks out of this labelled block, which skips the constructor and falls
    // through to the exception. Lookup order decides which ID is reported when several are absent.
    missingId: {
      id = R.id.priceTitle;
      // ViewBindings.findChildViewById searches only the children of rootView, never rootView
      // itself. If rootView is not a ViewGroup, this first lookup fails and the message names
      // priceTitle.
      TextView priceTitle = ViewBindings.findChildViewById(rootView, id);
      if (priceTitle == null) {
        break missingId;
      }

      id = R.id.nearPriceTitle;
      TextView nearPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearPriceTitle == null) {
        break missingId;
      }

      id = R.id.carousel;
      PictureCarousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      id = R.id.addMoreOptions;
      TextView addMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (addMoreOptions == null) {
        break missingId;
      }

      id = R.id.priceView;
      VerticalProductPriceView priceView = ViewBindings.findChildViewById(rootView, id);
      if (priceView == null) {
        break missingId;
      }

      id = R.id.productTagsView;
      ProductTagsView productTagsView = ViewBindings.findChildViewById(rootView, id);
      if (productTagsView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingCount;
      TextView ratingCount = ViewBindings.findChildViewById(rootView, id);
      if (ratingCount == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.compare;
      ImageView compare = ViewBindings.findChildViewById(rootView, id);
      if (compare == null) {
        break missingId;
      }

      id = R.id.colors;
      // Fetched as a plain View because only its nested binding is kept.
      // ItemProductColorsBinding.bind casts it to FrameLayout and throws its own exception, naming
      // container, if that child is absent.
      View colors = ViewBindings.findChildViewById(rootView, id);
      if (colors == null) {
        break missingId;
      }
      // If the colors view is not a FrameLayout, the cast inside this call throws
      // ClassCastException rather than the missing-ID message.
      ItemProductColorsBinding binding_colors = ItemProductColorsBinding.bind(colors);

      // Reached only when all eleven lookups succeeded. Arguments must follow the constructor's
      // order, and swapping two TextViews or the two ImageViews would still compile.
      return new ItemBaseProductVerticalBinding(rootView, priceTitle, nearPriceTitle, carousel, addMoreOptions, priceView, productTagsView, ratingBar, ratingCount, favorite, compare, binding_colors);
    }
    // getResourceName turns the int ID into package:type/entry text, so a failed ratingBar lookup
    // gives a message ending in id/ratingBar. An ID unknown to the resources raises
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
