// Written by hand in the form the view binding compiler generates for layout/range_filter_item.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds a LinearLayout root holding a title, a subtitle, a range group, a RangeSlider, and two
 * TextInputLayout and TextInputEditText pairs, one named From and one named To. Nothing here links
 * the slider to the text fields.
 */
public final class RangeFilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final LinearLayout rangeGroup;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final TextInputLayout tilFrom;

  @NonNull
  public final TextInputEditText tvRangeFrom;

  @NonNull
  public final TextInputLayout tilTo;

  @NonNull
  public final TextInputEditText tvRangeTo;

  private RangeFilterItemBinding(@NonNull LinearLayout rootView, @NonNull TextView titleTv, @NonNull TextView subTitleTv, @NonNull LinearLayout rangeGroup, @NonNull RangeSlider rangeSlider, @NonNull TextInputLayout tilFrom, @NonNull TextInputEditText tvRangeFrom, @NonNull TextInputLayout tilTo, @NonNull TextInputEditText tvRangeTo) {
    this.rootView = rootView;
    this.titleTv = titleTv;
    this.subTitleTv = subTitleTv;
    this.rangeGroup = rangeGroup;
    this.rangeSlider = rangeSlider;
    this.tilFrom = tilFrom;
    this.tvRangeFrom = tvRangeFrom;
    this.tilTo = tilTo;
    this.tvRangeTo = tvRangeTo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeFilterItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so parent only supplies layout params, and addView attaches
    // on request. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.range_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeFilterItemBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress, so a break leaves the failing ID behind.
    int id;
    // Eight lookups run in field order and the first null breaks out, so a layout lacking both
    // tilFrom and tvRangeTo reports tilFrom.
    missingId: {
      id = R.id.titleTv;
      // findViewById also matches rootView itself, so the root's own ID would satisfy a lookup.
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = rootView.findViewById(id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.rangeGroup;
      LinearLayout rangeGroup = rootView.findViewById(id);
      if (rangeGroup == null) {
        break missingId;
      }

      id = R.id.rangeSlider;
      RangeSlider rangeSlider = rootView.findViewById(id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.tilFrom;
      // tilFrom and tilTo share a type, as do tvRangeFrom and tvRangeTo, so swapping their IDs or
      // constructor arguments would compile and bind the wrong views.
      TextInputLayout tilFrom = rootView.findViewById(id);
      if (tilFrom == null) {
        break missingId;
      }

      id = R.id.tvRangeFrom;
      TextInputEditText tvRangeFrom = rootView.findViewById(id);
      if (tvRangeFrom == null) {
        break missingId;
      }

      id = R.id.tilTo;
      TextInputLayout tilTo = rootView.findViewById(id);
      if (tilTo == null) {
        break missingId;
      }

      id = R.id.tvRangeTo;
      TextInputEditText tvRangeTo = rootView.findViewById(id);
      if (tvRangeTo == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast then requires the root itself to be
      // a LinearLayout.
      return new RangeFilterItemBinding((LinearLayout) rootView, titleTv, subTitleTv, rangeGroup, rangeSlider, tilFrom, tvRangeFrom, tilTo, tvRangeTo);
    }
    // getResourceName turns the int ID into package:type/entry text; for a missing rangeSlider the
    // message ends in id/rangeSlider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
