/*
 * Abstract binding for a layout driven by one bindable EnergyLabel. The getter returns the stored
 * label, and the setter is abstract so the concrete binding can flag a rebind. The static inflate
 * and bind overloads add DataBindingUtil's default component where it is missing and pass one
 * layout id to ViewDataBinding, which returns the concrete binding.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.data.models.response.products.EnergyLabel;

public abstract class LayoutEnergyLabelBinding extends ViewDataBinding {
  /**
   * Starts null; the concrete binding then shows fallback texts for the scale and tint 0 until a
   * label is set.
   */
  @Bindable
  public EnergyLabel mEnergyLabel;

  public LayoutEnergyLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout funnel, Guideline guideline1, Guideline guideline2,
      ConstraintLayout funnelContainer, ConstraintLayout valueBackground, Guideline valueGuideline,
      Guideline valueTextGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public EnergyLabel getEnergyLabel() {
    return mEnergyLabel;
  }

  /**
   * Implementations must record the label, set its dirty bit and request a rebind, or the views
   * keep their old content.
   */
  public abstract void setEnergyLabel(@Nullable EnergyLabel energyLabel);

  @NonNull
  public static LayoutEnergyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEnergyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every factory here uses this one layout id, so each returns the binding for the same
    // energy-label layout.
    return ViewDataBinding.<LayoutEnergyLabelBinding>inflateInternal(inflater, 2131558559, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEnergyLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEnergyLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment; the caller places the returned root view itself.
    return ViewDataBinding.<LayoutEnergyLabelBinding>inflateInternal(inflater, 2131558559, null, false, component);
  }

  public static LayoutEnergyLabelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEnergyLabelBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view instead of creating one; the layout id tells the data-binding
    // mapper which binding class to build.
    return (LayoutEnergyLabelBinding)bind(component, view, 2131558559);
  }
}
