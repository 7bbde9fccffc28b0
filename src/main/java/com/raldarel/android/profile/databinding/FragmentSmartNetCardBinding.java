// Written by hand in the form the view binding compiler generates for layout/fragment_smart_net_card.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds fragment_smart_net_card: a FrameLayout root, the project toolbar, a RecyclerView, a Button
 * and a ProgressBar, all found in bind.
 */
public final class FragmentSmartNetCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SenukaiToolbar smartNetTlb;

  @NonNull
  public final RecyclerView smartCardRv;

  @NonNull
  public final Button closeBtn;

  @NonNull
  public final ProgressBar smartNetPb;

  /**
   * Private: built only in bind, after the four lookups have all returned a view.
   */
  private FragmentSmartNetCardBinding(@NonNull FrameLayout rootView, @NonNull SenukaiToolbar smartNetTlb, @NonNull RecyclerView smartCardRv, @NonNull Button closeBtn, @NonNull ProgressBar smartNetPb) {
    this.rootView = rootView;
    this.smartNetTlb = smartNetTlb;
    this.smartCardRv = smartCardRv;
    this.closeBtn = closeBtn;
    this.smartNetPb = smartNetPb;
  }

  /**
   * Returns the FrameLayout root, the same instance on every call.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmartNetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSmartNetCardBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout's root, which bind needs; a given
    // parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_smart_net_card, parent, false);
    // parent may be null only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmartNetCardBinding bind(@NonNull View rootView) {
    // Updated before each findViewById so the throw can name the view that was missing.
    int id;
    missingId: {
      id = R.id.smartNetTlb;
      SenukaiToolbar smartNetTlb = rootView.findViewById(id);
      if (smartNetTlb == null) {
        break missingId;
      }

      id = R.id.smartCardRv;
      RecyclerView smartCardRv = rootView.findViewById(id);
      if (smartCardRv == null) {
        break missingId;
      }

      // closeBtn is checked after smartCardRv, so when both are absent the error names
      // smartCardRv.
      id = R.id.closeBtn;
      Button closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.smartNetPb;
      ProgressBar smartNetPb = rootView.findViewById(id);
      if (smartNetPb == null) {
        break missingId;
      }

      // Requires the layout's root to be a FrameLayout; another class throws ClassCastException
      // here.
      return new FragmentSmartNetCardBinding((FrameLayout) rootView, smartNetTlb, smartCardRv, closeBtn, smartNetPb);
    }
    // getResourceName gives the full resource name of the missing ID, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
