// Written by hand in the form the view binding compiler generates for layout/fragment_onboarding_sign_up.xml.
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
 * Wraps fragment_onboarding_sign_up: two buttons, the shared details block and the guest text, all
 * found by bind before the private constructor sees them.
 */
public final class FragmentOnboardingSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentOnboardingSignUpBtnLogIn;

  @NonNull
  public final MaterialButton fragmentOnboardingSignUpBtnSignUp;

  /**
   * Holds a LayoutOnboardingDetailsBinding built from the view under this id, so that view must
   * itself contain title and description.
   */
  @NonNull
  public final LayoutOnboardingDetailsBinding fragmentOnboardingSignUpClDetails;

  @NonNull
  public final TextView fragmentOnboardingSignUpTvGuest;

  private FragmentOnboardingSignUpBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton fragmentOnboardingSignUpBtnLogIn, @NonNull MaterialButton fragmentOnboardingSignUpBtnSignUp, @NonNull LayoutOnboardingDetailsBinding fragmentOnboardingSignUpClDetails, @NonNull TextView fragmentOnboardingSignUpTvGuest) {
    this.rootView = rootView;
    this.fragmentOnboardingSignUpBtnLogIn = fragmentOnboardingSignUpBtnLogIn;
    this.fragmentOnboardingSignUpBtnSignUp = fragmentOnboardingSignUpBtnSignUp;
    this.fragmentOnboardingSignUpClDetails = fragmentOnboardingSignUpClDetails;
    this.fragmentOnboardingSignUpTvGuest = fragmentOnboardingSignUpTvGuest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the inflated root gets no layout params from its XML layout attributes
   * until it is added somewhere.
   */
  @NonNull
  public static FragmentOnboardingSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingSignUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; the view is added by hand below, and bind always receives that root.
    View root = inflater.inflate(R.layout.fragment_onboarding_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Four lookups run in the order log-in, sign-up, details, guest. Any null leaves id at that
   * view's id and jumps past the return to the throw. Example: with only the guest text absent,
   * the three earlier checks pass and the details binding is built. The message then names
   * fragmentOnboardingSignUpTvGuest.
   */
  @NonNull
  public static FragmentOnboardingSignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentOnboardingSignUpBtnLogIn;
      MaterialButton fragmentOnboardingSignUpBtnLogIn = rootView.findViewById(id);
      if (fragmentOnboardingSignUpBtnLogIn == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingSignUpBtnSignUp;
      MaterialButton fragmentOnboardingSignUpBtnSignUp = rootView.findViewById(id);
      if (fragmentOnboardingSignUpBtnSignUp == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingSignUpClDetails;
      View fragmentOnboardingSignUpClDetails = rootView.findViewById(id);
      if (fragmentOnboardingSignUpClDetails == null) {
        break missingId;
      }
      LayoutOnboardingDetailsBinding binding_fragmentOnboardingSignUpClDetails = LayoutOnboardingDetailsBinding.bind(fragmentOnboardingSignUpClDetails);

      id = R.id.fragmentOnboardingSignUpTvGuest;
      TextView fragmentOnboardingSignUpTvGuest = rootView.findViewById(id);
      if (fragmentOnboardingSignUpTvGuest == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if the inflated or passed root
      // is any other view type.
      return new FragmentOnboardingSignUpBinding((LinearLayout) rootView, fragmentOnboardingSignUpBtnLogIn, fragmentOnboardingSignUpBtnSignUp, binding_fragmentOnboardingSignUpClDetails, fragmentOnboardingSignUpTvGuest);
    }
    // getResourceName gives the id's full package:type/name form; an id with no resource would
    // throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
