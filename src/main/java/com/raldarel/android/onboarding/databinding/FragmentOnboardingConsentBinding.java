// Written by hand in the form the view binding compiler generates for layout/fragment_onboarding_consent.xml.
package com.raldarel.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout with allow and don't-allow buttons, a progress bar and a nested
 * binding for an included details layout, all resolved together in bind.
 */
public final class FragmentOnboardingConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentOnboardingConsentBtnAllow;

  @NonNull
  public final MaterialButton fragmentOnboardingConsentBtnDontAllow;

  /**
   * Unlike the other fields this is a binding, not a view, so the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final LayoutOnboardingDetailsBinding fragmentOnboardingConsentClDetails;

  @NonNull
  public final ProgressBar fragmentOnboardingConsentPb;

  private FragmentOnboardingConsentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton fragmentOnboardingConsentBtnAllow, @NonNull MaterialButton fragmentOnboardingConsentBtnDontAllow, @NonNull LayoutOnboardingDetailsBinding fragmentOnboardingConsentClDetails, @NonNull ProgressBar fragmentOnboardingConsentPb) {
    this.rootView = rootView;
    this.fragmentOnboardingConsentBtnAllow = fragmentOnboardingConsentBtnAllow;
    this.fragmentOnboardingConsentBtnDontAllow = fragmentOnboardingConsentBtnDontAllow;
    this.fragmentOnboardingConsentClDetails = fragmentOnboardingConsentClDetails;
    this.fragmentOnboardingConsentPb = fragmentOnboardingConsentPb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root for bind; the parent, when
    // given, still provides layout params, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_onboarding_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingConsentBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being sought, so a break out of this block reports the first missing view
    // in lookup order.
    missingId: {
      id = R.id.fragmentOnboardingConsentBtnAllow;
      MaterialButton fragmentOnboardingConsentBtnAllow = rootView.findViewById(id);
      if (fragmentOnboardingConsentBtnAllow == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingConsentBtnDontAllow;
      MaterialButton fragmentOnboardingConsentBtnDontAllow = rootView.findViewById(id);
      if (fragmentOnboardingConsentBtnDontAllow == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingConsentClDetails;
      // The included layout is found as a plain View first so that its absence is reported through
      // the same missing-id path as the other views.
      View fragmentOnboardingConsentClDetails = rootView.findViewById(id);
      if (fragmentOnboardingConsentClDetails == null) {
        break missingId;
      }
      // The found view is handed to LayoutOnboardingDetailsBinding.bind to resolve its children;
      // this happens before the progress bar is checked.
      LayoutOnboardingDetailsBinding binding_fragmentOnboardingConsentClDetails = LayoutOnboardingDetailsBinding.bind(fragmentOnboardingConsentClDetails);

      id = R.id.fragmentOnboardingConsentPb;
      ProgressBar fragmentOnboardingConsentPb = rootView.findViewById(id);
      if (fragmentOnboardingConsentPb == null) {
        break missingId;
      }

      return new FragmentOnboardingConsentBinding((LinearLayout) rootView, fragmentOnboardingConsentBtnAllow, fragmentOnboardingConsentBtnDontAllow, binding_fragmentOnboardingConsentClDetails, fragmentOnboardingConsentPb);
    }
    // Reaching here means id was left at the missing view's id; getResourceName turns it into a
    // readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
