// Written by hand in the form the view binding compiler generates for layout/fragment_consent_settings.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the consent settings screen under a FrameLayout root: a toolbar, seven SwitchMaterial
 * toggles, a subtitle, two read-more texts, three divider views and a progress bar. All fifteen
 * child views are required.
 */
public final class FragmentConsentSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SenukaiToolbar notificationSettingsTlb;

  /**
   * SwitchMaterial is a CompoundButton, so its state is read with isChecked and changes arrive
   * through setOnCheckedChangeListener.
   */
  @NonNull
  public final SwitchMaterial appNotificationsSwitcher;

  @NonNull
  public final TextView subtitle2Tv;

  @NonNull
  public final SwitchMaterial brandOfferSwitcher;

  /**
   * The dividers are typed as plain View, so bind checks no widget class for them; any view with
   * this ID binds.
   */
  @NonNull
  public final View consentSettingsDivider1;

  @NonNull
  public final SwitchMaterial personalOfferSwitcher;

  @NonNull
  public final View consentSettingsDivider2;

  @NonNull
  public final SwitchMaterial productReviewSwitcher;

  @NonNull
  public final View consentSettingsDivider3;

  @NonNull
  public final SwitchMaterial purchaseReviewSwitcher;

  @NonNull
  public final SwitchMaterial analyticsSwitcher;

  @NonNull
  public final TextView analyticsReadMoreTv;

  @NonNull
  public final SwitchMaterial adPersonalizationSwitcher;

  @NonNull
  public final TextView advertisingReadMoreTv;

  @NonNull
  public final ProgressBar notificationSettingsPb;

  /**
   * The constructor stores its sixteen parameters unchanged. Several share a type: seven
   * SwitchMaterial, three TextView and three View. The positional order of the call in bind is the
   * only thing that keeps each field on its own view.
   */
  private FragmentConsentSettingsBinding(@NonNull FrameLayout rootView, @NonNull SenukaiToolbar notificationSettingsTlb, @NonNull SwitchMaterial appNotificationsSwitcher, @NonNull TextView subtitle2Tv, @NonNull SwitchMaterial brandOfferSwitcher, @NonNull View consentSettingsDivider1, @NonNull SwitchMaterial personalOfferSwitcher, @NonNull View consentSettingsDivider2, @NonNull SwitchMaterial productReviewSwitcher, @NonNull View consentSettingsDivider3, @NonNull SwitchMaterial purchaseReviewSwitcher, @NonNull SwitchMaterial analyticsSwitcher, @NonNull TextView analyticsReadMoreTv, @NonNull SwitchMaterial adPersonalizationSwitcher, @NonNull TextView advertisingReadMoreTv, @NonNull ProgressBar notificationSettingsPb) {
    this.rootView = rootView;
    this.notificationSettingsTlb = notificationSettingsTlb;
    this.appNotificationsSwitcher = appNotificationsSwitcher;
    this.subtitle2Tv = subtitle2Tv;
    this.brandOfferSwitcher = brandOfferSwitcher;
    this.consentSettingsDivider1 = consentSettingsDivider1;
    this.personalOfferSwitcher = personalOfferSwitcher;
    this.consentSettingsDivider2 = consentSettingsDivider2;
    this.productReviewSwitcher = productReviewSwitcher;
    this.consentSettingsDivider3 = consentSettingsDivider3;
    this.purchaseReviewSwitcher = purchaseReviewSwitcher;
    this.analyticsSwitcher = analyticsSwitcher;
    this.analyticsReadMoreTv = analyticsReadMoreTv;
    this.adPersonalizationSwitcher = adPersonalizationSwitcher;
    this.advertisingReadMoreTv = advertisingReadMoreTv;
    this.notificationSettingsPb = notificationSettingsPb;
  }

  /**
   * getRoot narrows ViewBinding's View return type to FrameLayout, so callers can use FrameLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes a null parent and no attach, so the root's layout_ attributes are not
    // applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsentSettingsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached, and attaching happens only through parent.addView afterwards.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_consent_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsentSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Fifteen lookups run in field order, and the first null ends the block. For example, if
    // analyticsSwitcher is absent, the checks through purchaseReviewSwitcher pass. id then becomes
    // R.id.analyticsSwitcher, the lookup returns null, and the message names that id whatever the
    // later views hold.
    missingId: {
      id = R.id.notificationSettingsTlb;
      SenukaiToolbar notificationSettingsTlb = rootView.findViewById(id);
      if (notificationSettingsTlb == null) {
        break missingId;
      }

      id = R.id.appNotificationsSwitcher;
      SwitchMaterial appNotificationsSwitcher = rootView.findViewById(id);
      if (appNotificationsSwitcher == null) {
        break missingId;
      }

      id = R.id.subtitle2Tv;
      TextView subtitle2Tv = rootView.findViewById(id);
      if (subtitle2Tv == null) {
        break missingId;
      }

      id = R.id.brandOfferSwitcher;
      SwitchMaterial brandOfferSwitcher = rootView.findViewById(id);
      if (brandOfferSwitcher == null) {
        break missingId;
      }

      id = R.id.consentSettingsDivider1;
      View consentSettingsDivider1 = rootView.findViewById(id);
      if (consentSettingsDivider1 == null) {
        break missingId;
      }

      id = R.id.personalOfferSwitcher;
      SwitchMaterial personalOfferSwitcher = rootView.findViewById(id);
      if (personalOfferSwitcher == null) {
        break missingId;
      }

      id = R.id.consentSettingsDivider2;
      View consentSettingsDivider2 = rootView.findViewById(id);
      if (consentSettingsDivider2 == null) {
        break missingId;
      }

      id = R.id.productReviewSwitcher;
      SwitchMaterial productReviewSwitcher = rootView.findViewById(id);
      if (productReviewSwitcher == null) {
        break missingId;
      }

      id = R.id.consentSettingsDivider3;
      View consentSettingsDivider3 = rootView.findViewById(id);
      if (consentSettingsDivider3 == null) {
        break missingId;
      }

      id = R.id.purchaseReviewSwitcher;
      SwitchMaterial purchaseReviewSwitcher = rootView.findViewById(id);
      if (purchaseReviewSwitcher == null) {
        break missingId;
      }

      id = R.id.analyticsSwitcher;
      SwitchMaterial analyticsSwitcher = rootView.findViewById(id);
      if (analyticsSwitcher == null) {
        break missingId;
      }

      id = R.id.analyticsReadMoreTv;
      TextView analyticsReadMoreTv = rootView.findViewById(id);
      if (analyticsReadMoreTv == null) {
        break missingId;
      }

      id = R.id.adPersonalizationSwitcher;
      SwitchMaterial adPersonalizationSwitcher = rootView.findViewById(id);
      if (adPersonalizationSwitcher == null) {
        break missingId;
      }

      id = R.id.advertisingReadMoreTv;
      TextView advertisingReadMoreTv = rootView.findViewById(id);
      if (advertisingReadMoreTv == null) {
        break missingId;
      }

      id = R.id.notificationSettingsPb;
      ProgressBar notificationSettingsPb = rootView.findViewById(id);
      if (notificationSettingsPb == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed. Swapping two same-typed arguments
      // here, such as two switches, would still compile but would bind the wrong views to the
      // fields.
      return new FragmentConsentSettingsBinding((FrameLayout) rootView, notificationSettingsTlb, appNotificationsSwitcher, subtitle2Tv, brandOfferSwitcher, consentSettingsDivider1, personalOfferSwitcher, consentSettingsDivider2, productReviewSwitcher, consentSettingsDivider3, purchaseReviewSwitcher, analyticsSwitcher, analyticsReadMoreTv, adPersonalizationSwitcher, advertisingReadMoreTv, notificationSettingsPb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the missing view's full resource name, for example
    // the package:id/name form of analyticsSwitcher.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
