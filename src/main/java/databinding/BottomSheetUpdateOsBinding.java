// Written by hand in the form the view binding compiler generates for layout/bottom_sheet_update_os.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the update and do-not-show buttons of the OS update sheet under a LinearLayout root; bind
 * throws at once if the layout lacks either button.
 */
public final class BottomSheetUpdateOsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doNotShowBtn;

  @NonNull
  public final MaterialButton updateBtn;

  private BottomSheetUpdateOsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton doNotShowBtn, @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.doNotShowBtn = doNotShowBtn;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, giving a detached root with no layout params from a container.
   */
  @NonNull
  public static BottomSheetUpdateOsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetUpdateOsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_update_os, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetUpdateOsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the missing view: if doNotShowBtn is
    // absent, the block exits with id = R.id.doNotShowBtn and updateBtn is never searched.
    missingId: {
      id = R.id.doNotShowBtn;
      MaterialButton doNotShowBtn = rootView.findViewById(id);
      if (doNotShowBtn == null) {
        break missingId;
      }

      id = R.id.updateBtn;
      MaterialButton updateBtn = rootView.findViewById(id);
      if (updateBtn == null) {
        break missingId;
      }

      // Reached only when both buttons were found.
      return new BottomSheetUpdateOsBinding((LinearLayout) rootView, doNotShowBtn, updateBtn);
    }
    // The message ends with the missing id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
