// Written by hand in the form the view binding compiler generates for layout/fragment_email_confirmation.xml.
package com.raldarel.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.core.views.ProgressButtonOutlined;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds typed references to the six views of fragment_email_confirmation, looked up once in bind
 * instead of with findViewById at each use. All fields are final and are set only by the private
 * constructor. bind calls it only after every lookup has found its view, so a binding that exists
 * holds no null view.
 */
public final class FragmentEmailConfirmationBinding implements ViewBinding {
  /**
   * The view bind was given, cast to ConstraintLayout; a root of any other type makes bind throw
   * ClassCastException before a binding is built.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressButtonOutlined fragmentEmailConfirmationBtnResend;

  /**
   * A ConstraintLayout Group: visibility set on it applies to every view it lists in the layout,
   * so those views are shown and hidden together.
   */
  @NonNull
  public final Group fragmentEmailConfirmationGrTimer;

  @NonNull
  public final SenukaiToolbar fragmentEmailConfirmationTlbTitle;

  @NonNull
  public final TextView fragmentEmailConfirmationTvDescription;

  @NonNull
  public final TextView fragmentEmailConfirmationTvTimerSeconds;

  private FragmentEmailConfirmationBinding(@NonNull ConstraintLayout rootView, @NonNull ProgressButtonOutlined fragmentEmailConfirmationBtnResend, @NonNull Group fragmentEmailConfirmationGrTimer, @NonNull SenukaiToolbar fragmentEmailConfirmationTlbTitle, @NonNull TextView fragmentEmailConfirmationTvDescription, @NonNull TextView fragmentEmailConfirmationTvTimerSeconds) {
    this.rootView = rootView;
    this.fragmentEmailConfirmationBtnResend = fragmentEmailConfirmationBtnResend;
    this.fragmentEmailConfirmationGrTimer = fragmentEmailConfirmationGrTimer;
    this.fragmentEmailConfirmationTlbTitle = fragmentEmailConfirmationTlbTitle;
    this.fragmentEmailConfirmationTvDescription = fragmentEmailConfirmationTvDescription;
    this.fragmentEmailConfirmationTvTimerSeconds = fragmentEmailConfirmationTvTimerSeconds;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; with true and no parent, addView is
   * called on null and throws NullPointerException.
   */
  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than
    // parent; passing parent still lets the root's layout attributes be read against it.
    View root = inflater.inflate(R.layout.fragment_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed.
    int id;
    missingId: {
      id = R.id.fragmentEmailConfirmationBtnResend;
      // findViewById searches rootView and all its descendants; a view with this id but another
      // type fails the implied cast with ClassCastException instead of giving null.
      ProgressButtonOutlined fragmentEmailConfirmationBtnResend = rootView.findViewById(id);
      if (fragmentEmailConfirmationBtnResend == null) {
        break missingId;
      }

      id = R.id.fragmentEmailConfirmationGrTimer;
      Group fragmentEmailConfirmationGrTimer = rootView.findViewById(id);
      if (fragmentEmailConfirmationGrTimer == null) {
        break missingId;
      }

      id = R.id.fragmentEmailConfirmationTlbTitle;
      SenukaiToolbar fragmentEmailConfirmationTlbTitle = rootView.findViewById(id);
      if (fragmentEmailConfirmationTlbTitle == null) {
        break missingId;
      }

      id = R.id.fragmentEmailConfirmationTvDescription;
      TextView fragmentEmailConfirmationTvDescription = rootView.findViewById(id);
      if (fragmentEmailConfirmationTvDescription == null) {
        break missingId;
      }

      id = R.id.fragmentEmailConfirmationTvTimerSeconds;
      TextView fragmentEmailConfirmationTvTimerSeconds = rootView.findViewById(id);
      if (fragmentEmailConfirmationTvTimerSeconds == null) {
        break missingId;
      }

      return new FragmentEmailConfirmationBinding((ConstraintLayout) rootView, fragmentEmailConfirmationBtnResend, fragmentEmailConfirmationGrTimer, fragmentEmailConfirmationTlbTitle, fragmentEmailConfirmationTvDescription, fragmentEmailConfirmationTvTimerSeconds);
    }
    // getResourceName gives the id's full resource name, such as
    // package:id/fragmentEmailConfirmationGrTimer when the Group was not found, so the message
    // names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
