// Written by hand in the form the view binding compiler generates for layout/fragment_marketing_consent.xml.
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
 * Holds the root LinearLayout and the accept, personalize and reject controls of the marketing
 * consent layout, each found once in bind so callers read them as fields instead of looking them
 * up again.
 */
public final class FragmentMarketingConsentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton acceptAllBtn;

  @NonNull
  public final TextView personalizeBtn;

  @NonNull
  public final MaterialButton rejectAllBtn;

  private FragmentMarketingConsentBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton acceptAllBtn, @NonNull TextView personalizeBtn, @NonNull MaterialButton rejectAllBtn) {
    this.rootView = rootView;
    this.acceptAllBtn = acceptAllBtn;
    this.personalizeBtn = personalizeBtn;
    this.rejectAllBtn = rejectAllBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingConsentBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root, which bind needs, while the
    // parent still supplies layout params; attaching is done by hand, so attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_marketing_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingConsentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block on the first null view
    // leaves id naming that view; lookups run in field order, so with several views absent only
    // the first is reported.
    missingId: {
      id = R.id.acceptAllBtn;
      MaterialButton acceptAllBtn = rootView.findViewById(id);
      if (acceptAllBtn == null) {
        break missingId;
      }

      id = R.id.personalizeBtn;
      TextView personalizeBtn = rootView.findViewById(id);
      if (personalizeBtn == null) {
        break missingId;
      }

      id = R.id.rejectAllBtn;
      MaterialButton rejectAllBtn = rootView.findViewById(id);
      if (rejectAllBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new FragmentMarketingConsentBinding((LinearLayout) rootView, acceptAllBtn, personalizeBtn, rejectAllBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
