// Written by hand in the form the view binding compiler generates for layout/fragment_force_update.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the force update layout's root LinearLayout with its toolbar, button and subtitle; only
 * bind calls the private constructor.
 */
public final class FragmentForceUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SenukaiToolbar fragmentForceUpdateTlb;

  @NonNull
  public final MaterialButton forceUpdateBtn;

  @NonNull
  public final TextView forceUpdateSubtitleTv;

  private FragmentForceUpdateBinding(@NonNull LinearLayout rootView, @NonNull SenukaiToolbar fragmentForceUpdateTlb, @NonNull MaterialButton forceUpdateBtn, @NonNull TextView forceUpdateSubtitleTv) {
    this.rootView = rootView;
    this.fragmentForceUpdateTlb = fragmentForceUpdateTlb;
    this.forceUpdateBtn = forceUpdateBtn;
    this.forceUpdateSubtitleTv = forceUpdateSubtitleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForceUpdateBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForceUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // failed. For example, it holds R.id.forceUpdateBtn if the toolbar was found but the button
    // was not.
    missingId: {
      id = R.id.fragmentForceUpdateTlb;
      SenukaiToolbar fragmentForceUpdateTlb = rootView.findViewById(id);
      if (fragmentForceUpdateTlb == null) {
        break missingId;
      }

      id = R.id.forceUpdateBtn;
      MaterialButton forceUpdateBtn = rootView.findViewById(id);
      if (forceUpdateBtn == null) {
        break missingId;
      }

      id = R.id.forceUpdateSubtitleTv;
      TextView forceUpdateSubtitleTv = rootView.findViewById(id);
      if (forceUpdateSubtitleTv == null) {
        break missingId;
      }

      // Only reached when all three views are present; throws ClassCastException if the root is
      // not a LinearLayout.
      return new FragmentForceUpdateBinding((LinearLayout) rootView, fragmentForceUpdateTlb, forceUpdateBtn, forceUpdateSubtitleTv);
    }
    // The resource name, not the raw int, goes into the message, so the log shows which ID the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, the exception this bind uses for each
    // missing ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
