// Written by hand in the form the view binding compiler generates for layout/fragment_onboarding_store.xml.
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
 * Binds fragment_onboarding_store's choose button, details block and skip text once, so callers
 * read the final fields instead of calling findViewById.
 */
public final class FragmentOnboardingStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton fragmentOnboardingStoreBtnChoose;

  /**
   * Built by LayoutOnboardingDetailsBinding.bind from the view under this id, so a missing title
   * or description fails this binding too.
   */
  @NonNull
  public final LayoutOnboardingDetailsBinding fragmentOnboardingStoreClDetails;

  @NonNull
  public final TextView fragmentOnboardingStoreTvSkip;

  private FragmentOnboardingStoreBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton fragmentOnboardingStoreBtnChoose, @NonNull LayoutOnboardingDetailsBinding fragmentOnboardingStoreClDetails, @NonNull TextView fragmentOnboardingStoreTvSkip) {
    this.rootView = rootView;
    this.fragmentOnboardingStoreBtnChoose = fragmentOnboardingStoreBtnChoose;
    this.fragmentOnboardingStoreClDetails = fragmentOnboardingStoreClDetails;
    this.fragmentOnboardingStoreTvSkip = fragmentOnboardingStoreTvSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the result is not yet
   * in any hierarchy.
   */
  @NonNull
  public static FragmentOnboardingStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; addView attaches the root after
   * inflation, not the inflater.
   */
  @NonNull
  public static FragmentOnboardingStoreBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_onboarding_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so the throw after the labelled block always reports the
   * last id tried. That is the first view found missing, checked in the order choose, details,
   * skip.
   */
  @NonNull
  public static FragmentOnboardingStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fragmentOnboardingStoreBtnChoose;
      MaterialButton fragmentOnboardingStoreBtnChoose = rootView.findViewById(id);
      if (fragmentOnboardingStoreBtnChoose == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingStoreClDetails;
      View fragmentOnboardingStoreClDetails = rootView.findViewById(id);
      if (fragmentOnboardingStoreClDetails == null) {
        break missingId;
      }
      // Runs before the skip text is checked, so a broken details block is reported even when skip
      // is also missing.
      LayoutOnboardingDetailsBinding binding_fragmentOnboardingStoreClDetails = LayoutOnboardingDetailsBinding.bind(fragmentOnboardingStoreClDetails);

      id = R.id.fragmentOnboardingStoreTvSkip;
      TextView fragmentOnboardingStoreTvSkip = rootView.findViewById(id);
      if (fragmentOnboardingStoreTvSkip == null) {
        break missingId;
      }

      // Fails with ClassCastException if rootView is not a LinearLayout.
      return new FragmentOnboardingStoreBinding((LinearLayout) rootView, fragmentOnboardingStoreBtnChoose, binding_fragmentOnboardingStoreClDetails, fragmentOnboardingStoreTvSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
