// Written by hand in the form the view binding compiler generates for layout/item_product_tags.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.chip.Chip;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a LinearLayout root holding two Chip views and one ImageView. The constructor is private,
 * so instances come only from bind, which both inflate overloads end in.
 */
public final class ItemProductTagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip firstTagChip;

  @NonNull
  public final ImageView seasonalTagIv;

  @NonNull
  public final Chip secondTagChip;

  private ItemProductTagsBinding(@NonNull LinearLayout rootView, @NonNull Chip firstTagChip,
      @NonNull ImageView seasonalTagIv, @NonNull Chip secondTagChip) {
    this.rootView = rootView;
    this.firstTagChip = firstTagChip;
    this.seasonalTagIv = seasonalTagIv;
    this.secondTagChip = secondTagChip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is detached and carries no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTagsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView lets parent supply layout params
    // while attaching only on request. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_product_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTagsBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to the failed ID. Lookups run in field order, so
    // if firstTagChip is absent the message names it even when others are absent too.
    missingId: {
      id = R.id.firstTagChip;
      // View.findViewById also matches rootView itself, unlike the ViewBindings.findChildViewById
      // helper used elsewhere here, which searches only children.
      Chip firstTagChip = rootView.findViewById(id);
      if (firstTagChip == null) {
        break missingId;
      }

      id = R.id.seasonalTagIv;
      ImageView seasonalTagIv = rootView.findViewById(id);
      if (seasonalTagIv == null) {
        break missingId;
      }

      id = R.id.secondTagChip;
      Chip secondTagChip = rootView.findViewById(id);
      if (secondTagChip == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new ItemProductTagsBinding((LinearLayout) rootView, firstTagChip, seasonalTagIv, secondTagChip);
    }
    // getResourceName gives package:type/entry text; for example, the message ends in
    // id/seasonalTagIv when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
