// Written by hand in the form the view binding compiler generates for layout/fragment_onboarding_info.xml.
package com.raldarel.android.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the FrameLayout root of the onboarding info layout with its next button, a TabLayout,
 * title and subtitle texts, a skip text and a ViewPager2, each resolved once by bind so callers
 * use the fields directly.
 */
public final class FragmentOnboardingInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton fragmentOnboardingInfoBtnNext;

  @NonNull
  public final TabLayout fragmentOnboardingInfoDotsIndicator;

  @NonNull
  public final TextView fragmentOnboardingInfoTvMeasureSubtitle;

  @NonNull
  public final TextView fragmentOnboardingInfoTvMeasureTitle;

  @NonNull
  public final TextView fragmentOnboardingInfoTvSkip;

  @NonNull
  public final ViewPager2 fragmentOnboardingInfoVp;

  /**
   * Private, so instances come only from bind, directly or through inflate, which guarantees every
   * field was found.
   */
  private FragmentOnboardingInfoBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton fragmentOnboardingInfoBtnNext, @NonNull TabLayout fragmentOnboardingInfoDotsIndicator, @NonNull TextView fragmentOnboardingInfoTvMeasureSubtitle, @NonNull TextView fragmentOnboardingInfoTvMeasureTitle, @NonNull TextView fragmentOnboardingInfoTvSkip, @NonNull ViewPager2 fragmentOnboardingInfoVp) {
    this.rootView = rootView;
    this.fragmentOnboardingInfoBtnNext = fragmentOnboardingInfoBtnNext;
    this.fragmentOnboardingInfoDotsIndicator = fragmentOnboardingInfoDotsIndicator;
    this.fragmentOnboardingInfoTvMeasureSubtitle = fragmentOnboardingInfoTvMeasureSubtitle;
    this.fragmentOnboardingInfoTvMeasureTitle = fragmentOnboardingInfoTvMeasureTitle;
    this.fragmentOnboardingInfoTvSkip = fragmentOnboardingInfoTvSkip;
    this.fragmentOnboardingInfoVp = fragmentOnboardingInfoVp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the root then has no layout params from a
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingInfoBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the inflated root rather than the parent,
    // which is what bind needs; attaching is done by hand, and attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_onboarding_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up under rootView and breaks out on null, so the code
    // after the block sees the id of the first absent view. With the next button present but the
    // TabLayout missing, id is left at the TabLayout's id and that name is reported.
    missingId: {
      id = R.id.fragmentOnboardingInfoBtnNext;
      MaterialButton fragmentOnboardingInfoBtnNext = rootView.findViewById(id);
      if (fragmentOnboardingInfoBtnNext == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingInfoDotsIndicator;
      TabLayout fragmentOnboardingInfoDotsIndicator = rootView.findViewById(id);
      if (fragmentOnboardingInfoDotsIndicator == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingInfoTvMeasureSubtitle;
      TextView fragmentOnboardingInfoTvMeasureSubtitle = rootView.findViewById(id);
      if (fragmentOnboardingInfoTvMeasureSubtitle == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingInfoTvMeasureTitle;
      TextView fragmentOnboardingInfoTvMeasureTitle = rootView.findViewById(id);
      if (fragmentOnboardingInfoTvMeasureTitle == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingInfoTvSkip;
      TextView fragmentOnboardingInfoTvSkip = rootView.findViewById(id);
      if (fragmentOnboardingInfoTvSkip == null) {
        break missingId;
      }

      id = R.id.fragmentOnboardingInfoVp;
      ViewPager2 fragmentOnboardingInfoVp = rootView.findViewById(id);
      if (fragmentOnboardingInfoVp == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is of another type throws
      // ClassCastException here instead of building a binding.
      return new FragmentOnboardingInfoBinding((FrameLayout) rootView, fragmentOnboardingInfoBtnNext, fragmentOnboardingInfoDotsIndicator, fragmentOnboardingInfoTvMeasureSubtitle, fragmentOnboardingInfoTvMeasureTitle, fragmentOnboardingInfoTvSkip, fragmentOnboardingInfoVp);
    }
    // The thrown exception is a NullPointerException whose message carries the resource name of
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
