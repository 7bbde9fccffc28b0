// Written by hand in the form the view binding compiler generates for layout/bottomsheet_image_view.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.raldarel.android.senukai.R;

/**
 * Holds a sheet's close button, title and image under a LinearLayout root; bind checks each view
 * and throws, naming the first one absent.
 */
public final class BottomsheetImageViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final ImageView imageContent;

  private BottomsheetImageViewBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeBtn, @NonNull TextView titleLabel, @NonNull ImageView imageContent) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.titleLabel = titleLabel;
    this.imageContent = imageContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent, so the root has no layout params from a container.
   */
  @NonNull
  public static BottomsheetImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetImageViewBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false returns the layout's own root instead of parent, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bottomsheet_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetImageViewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the absent view; with no titleLabel,
    // the block exits holding R.id.titleLabel and imageContent is not searched.
    missingId: {
      id = R.id.closeBtn;
      // ViewBindings.findChildViewById looks through rootView's children, not at rootView itself,
      // so an id on the root does not count as found.
      ImageButton closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.imageContent;
      ImageView imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      return new BottomsheetImageViewBinding((LinearLayout) rootView, closeBtn, titleLabel, imageContent);
    }
    // Reached only via a break; getResourceName gives the id's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
