// Written by hand in the form the view binding compiler generates for layout/fragment_onboarding_notifications.xml.
package com.raldarel.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Instances come only from bind, which checks every required view before the private constructor
 * runs, so no field here is ever null.
 */
public final class FragmentOnboardingNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentOnboardingNotificationsBtnActivate;

  /**
   * A nested binding rather than a view: bind passes the view with this id to
   * LayoutOnboardingDetailsBinding.bind, so title and description are reached through it.
   */
  @NonNull
  public final LayoutOnboardingDetailsBinding fragmentOnboardingNotificationsClDetails;

  @NonNull
  public final TextView fragmentOnboardingNotificationsTvSkip;

  private FragmentOnboardingNotificationsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton fragmentOnboardingNotificationsBtnActivate, @NonNull LayoutOnboardingDetailsBinding fragmentOnboardingNotificationsClDetails, @NonNull TextView fragmentOnboardingNotificationsTvSkip) {
    this.rootView = rootView;
    this.fragmentOnboardingNotificationsBtnActivate = fragmentOnboardingNotificationsBtnActivate;
    this.fragmentOnboardingNotificationsClDetails = fragmentOnboardingNotificationsClDetails;
    this.fragmentOnboardingNotificationsTvSkip = fragmentOnboardingNotificationsTvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root itself when attachToParent is true, so a true
   * flag with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static FragmentOnboardingNotificationsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the button, the details view and the skip text in that order. The first one absent
   * breaks out of missingId while id still holds its resource id, so the message names it.
   * Example: with details and skip both absent, it names fragmentOnboardingNotificationsClDetails.
   */
  @NonNull
  public static FragmentOnboardingNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentOnboardingNotificationsBtnActivate;
      MaterialButton fragmentOnboardingNotificationsBtnActivate = rootView.findViewById(id);
      if (fragmentOnboardingNotificationsBtnActivate == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingNotificationsClDetails;
      View fragmentOnboardingNotificationsClDetails = rootView.findViewById(id);
      if (fragmentOnboardingNotificationsClDetails == null) {
        break missingId;
      }
      // This nested bind can itself throw for a missing title or description, before the skip text
      // is looked up.
      LayoutOnboardingDetailsBinding binding_fragmentOnboardingNotificationsClDetails = LayoutOnboardingDetailsBinding.bind(fragmentOnboardingNotificationsClDetails);

      id = R.id.fragmentOnboardingNotificationsTvSkip;
      TextView fragmentOnboardingNotificationsTvSkip = rootView.findViewById(id);
      if (fragmentOnboardingNotificationsTvSkip == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException after every
      // lookup has passed.
      return new FragmentOnboardingNotificationsBinding((LinearLayout) rootView, fragmentOnboardingNotificationsBtnActivate, binding_fragmentOnboardingNotificationsClDetails, fragmentOnboardingNotificationsTvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
