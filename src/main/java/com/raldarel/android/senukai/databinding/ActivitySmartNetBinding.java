/*
 * Declares the binding for the smart-net screen layout: five of its views as fields, and two
 * bindable variables, a presenter and a presentation model. The static inflate and bind methods
 * create an instance for R.layout.activity_smart_net. The abstract setters are implemented by a
 * subclass, which stores the value in mPresenter or mSmartNetModel and schedules a rebind. The
 * getters just return those fields.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.smartnet.SmartNetPresentationModel;
import com.raldarel.android.senukai.ui.smartnet.SmartNetPresenter;
import com.raldarel.android.senukai.utils.views.BarcodeImageView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

/**
 * Callers use these view fields and the two variables; each view reference is fixed at
 * construction.
 */
public abstract class ActivitySmartNetBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton manageCardButton;

  @NonNull
  public final BarcodeImageView barcodeImage;

  @NonNull
  public final AppCompatTextView cardNumberText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Set only through setPresenter, whose implementation marks the presenter dirty so the next
   * rebind re-reads its LiveData values.
   */
  @Bindable
  public SmartNetPresenter mPresenter;

  @Bindable
  public SmartNetPresentationModel mSmartNetModel;

  /**
   * _localFieldCount tells the base class how many observable slots the implementation may
   * register. The view arguments arrive already cast from the mapped layout.
   */
  public ActivitySmartNetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton manageCardButton, BarcodeImageView barcodeImage, Guideline bottomGuide,
      ImageView cardClick, AppCompatTextView cardNumberText, ConstraintLayout cardLayout,
      TextView cardTitle, TextView edit, Guideline guideline3, MaterialProgressBar progressBar,
      Guideline guideline4, AppCompatTextView rewardsStatus, Guideline topGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.manageCardButton = manageCardButton;
    this.barcodeImage = barcodeImage;
    this.cardNumberText = cardNumberText;
    this.cardLayout = cardLayout;
    this.progressBar = progressBar;
  }

  /**
   * Implementations must store the value and request a rebind; assigning mPresenter directly would
   * leave the views stale.
   */
  public abstract void setPresenter(@Nullable SmartNetPresenter presenter);

  @Nullable
  public SmartNetPresenter getPresenter() {
    return mPresenter;
  }

  /**
   * Same contract as setPresenter, but for the model that supplies card number, balance and
   * barcode.
   */
  public abstract void setSmartNetModel(@Nullable SmartNetPresentationModel smartNetModel);

  @Nullable
  public SmartNetPresentationModel getSmartNetModel() {
    return mSmartNetModel;
  }

  /**
   * Uses the default binding component and inflates R.layout.activity_smart_net; with attachToRoot
   * true the root view is added to root.
   */
  @NonNull
  public static ActivitySmartNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySmartNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component, which may be null; the overloads without one pass
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static ActivitySmartNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySmartNetBinding>inflateInternal(inflater, R.layout.activity_smart_net, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySmartNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the inflated view is not attached anywhere.
    return ViewDataBinding.<ActivitySmartNetBinding>inflateInternal(inflater, R.layout.activity_smart_net, null, false, component);
  }

  /**
   * Binds an existing view inflated from activity_smart_net instead of inflating a new one.
   */
  public static ActivitySmartNetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySmartNetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySmartNetBinding)bind(component, view, R.layout.activity_smart_net);
  }
}
