// Written by hand in the form the view binding compiler generates for layout/activity_main.xml.
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.comparison.ComparisonView;
import com.raldarel.android.senukai.ui.views.BottomNavView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the views of the main activity layout, each found once by id and kept in a public final
 * field; the constructor is private, so an instance comes only from inflate or bind.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top view, cast to ConstraintLayout in bind and handed out by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavView bottomNavView;

  @NonNull
  public final ExtendedFloatingActionButton comparisonFab;

  @NonNull
  public final ComparisonView comparisonView;

  @NonNull
  public final FragmentContainerView navHostFragmentId;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavView bottomNavView, @NonNull ExtendedFloatingActionButton comparisonFab, @NonNull ComparisonView comparisonView, @NonNull FragmentContainerView navHostFragmentId) {
    this.rootView = rootView;
    this.bottomNavView = bottomNavView;
    this.comparisonFab = comparisonFab;
    this.comparisonView = comparisonView;
    this.navHostFragmentId = navHostFragmentId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own top view rather than parent, which
    // bind needs in order to cast it; parent only lends layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before the null check, so a break out of this block leaves id
    // naming the first view not found; a layout without comparisonView exits with id =
    // R.id.comparisonView, and navHostFragmentId is never looked up.
    missingId: {
      id = R.id.bottomNavView;
      BottomNavView bottomNavView = rootView.findViewById(id);
      if (bottomNavView == null) {
        break missingId;
      }

      id = R.id.comparisonFab;
      ExtendedFloatingActionButton comparisonFab = rootView.findViewById(id);
      if (comparisonFab == null) {
        break missingId;
      }

      id = R.id.comparisonView;
      ComparisonView comparisonView = rootView.findViewById(id);
      if (comparisonView == null) {
        break missingId;
      }

      id = R.id.navHostFragmentId;
      FragmentContainerView navHostFragmentId = rootView.findViewById(id);
      if (navHostFragmentId == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavView, comparisonFab, comparisonView, navHostFragmentId);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
