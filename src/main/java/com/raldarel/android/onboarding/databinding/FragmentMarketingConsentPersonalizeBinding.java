// Written by hand in the form the view binding compiler generates for layout/fragment_marketing_consent_personalize.xml.
package com.raldarel.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the root LinearLayout and the six views of the consent personalizing layout: a switch and
 * a read-more text for both advertising and analytics, a SenukaiToolbar and a save button. The
 * fields are final and set once by bind, so a binding stays tied to the view tree it was built
 * from.
 */
public final class FragmentMarketingConsentPersonalizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial consentAdvertisingDescriptionSw;

  @NonNull
  public final TextView consentAdvertisingReadMoreTv;

  @NonNull
  public final SwitchMaterial consentAnalyticsDescriptionSw;

  @NonNull
  public final TextView consentAnalyticsReadMoreTv;

  @NonNull
  public final SenukaiToolbar fragmentMarketingConsentTlb;

  @NonNull
  public final MaterialButton saveBtn;

  private FragmentMarketingConsentPersonalizeBinding(@NonNull LinearLayout rootView, @NonNull SwitchMaterial consentAdvertisingDescriptionSw, @NonNull TextView consentAdvertisingReadMoreTv, @NonNull SwitchMaterial consentAnalyticsDescriptionSw, @NonNull TextView consentAnalyticsReadMoreTv, @NonNull SenukaiToolbar fragmentMarketingConsentTlb, @NonNull MaterialButton saveBtn) {
    this.rootView = rootView;
    this.consentAdvertisingDescriptionSw = consentAdvertisingDescriptionSw;
    this.consentAdvertisingReadMoreTv = consentAdvertisingReadMoreTv;
    this.consentAnalyticsDescriptionSw = consentAnalyticsDescriptionSw;
    this.consentAnalyticsReadMoreTv = consentAnalyticsReadMoreTv;
    this.fragmentMarketingConsentTlb = fragmentMarketingConsentTlb;
    this.saveBtn = saveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketingConsentPersonalizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketingConsentPersonalizeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view the inflated root rather than the
    // parent; attaching, when asked, happens by hand afterwards, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_marketing_consent_personalize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketingConsentPersonalizeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing view jump straight to the error code below. id is
    // assigned before every lookup, so after a break it holds the id of the first view not found;
    // for example, if both switches are missing, only the advertising switch is named, as it is
    // looked up first.
    missingId: {
      id = R.id.consentAdvertisingDescriptionSw;
      SwitchMaterial consentAdvertisingDescriptionSw = rootView.findViewById(id);
      if (consentAdvertisingDescriptionSw == null) {
        break missingId;
      }

      id = R.id.consentAdvertisingReadMoreTv;
      TextView consentAdvertisingReadMoreTv = rootView.findViewById(id);
      if (consentAdvertisingReadMoreTv == null) {
        break missingId;
      }

      id = R.id.consentAnalyticsDescriptionSw;
      SwitchMaterial consentAnalyticsDescriptionSw = rootView.findViewById(id);
      if (consentAnalyticsDescriptionSw == null) {
        break missingId;
      }

      id = R.id.consentAnalyticsReadMoreTv;
      TextView consentAnalyticsReadMoreTv = rootView.findViewById(id);
      if (consentAnalyticsReadMoreTv == null) {
        break missingId;
      }

      id = R.id.fragmentMarketingConsentTlb;
      SenukaiToolbar fragmentMarketingConsentTlb = rootView.findViewById(id);
      if (fragmentMarketingConsentTlb == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      MaterialButton saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      // findViewById also matches rootView itself, and the cast to LinearLayout throws
      // ClassCastException when the layout root is another type.
      return new FragmentMarketingConsentPersonalizeBinding((LinearLayout) rootView, consentAdvertisingDescriptionSw, consentAdvertisingReadMoreTv, consentAnalyticsDescriptionSw, consentAnalyticsReadMoreTv, fragmentMarketingConsentTlb, saveBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
