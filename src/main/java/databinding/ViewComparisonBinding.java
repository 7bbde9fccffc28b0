// Written by hand in the form the view binding compiler generates for layout/view_comparison.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds view_comparison's root LinearLayout plus the button and list inside it. bind refuses to
 * build one unless both are present.
 */
public final class ViewComparisonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton comparisonBtn;

  @NonNull
  public final RecyclerView comparisonRv;

  private ViewComparisonBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton comparisonBtn, @NonNull RecyclerView comparisonRv) {
    this.rootView = rootView;
    this.comparisonBtn = comparisonBtn;
    this.comparisonRv = comparisonRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflating with no parent and no attachment.
   */
  @NonNull
  public static ViewComparisonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attach false lets the inflater give the root layout params for that
   * container while still returning the root itself. addView then attaches it only on request,
   * which needs a non-null parent.
   */
  @NonNull
  public static ViewComparisonBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_comparison, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewComparisonBinding bind(@NonNull View rootView) {
    // comparisonBtn is checked before comparisonRv, and whichever is first absent stays in id and
    // names the exception. Example: with both absent, id is R.id.comparisonBtn and comparisonRv is
    // never looked up.
    int id;
    missingId: {
      id = R.id.comparisonBtn;
      MaterialButton comparisonBtn = rootView.findViewById(id);
      if (comparisonBtn == null) {
        break missingId;
      }

      id = R.id.comparisonRv;
      RecyclerView comparisonRv = rootView.findViewById(id);
      if (comparisonRv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ViewComparisonBinding((LinearLayout) rootView, comparisonBtn, comparisonRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
