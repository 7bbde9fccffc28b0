/*
 * Declares the registration screen's binding: public references to its form fields and layout, a
 * bindable presenter, and static factories that either inflate the fragment_registration layout or
 * attach to a view that is already inflated. Each factory without a component argument calls its
 * component overload with DataBindingUtil.getDefaultComponent(). Storing the presenter is left to
 * the concrete subclass through setPresenter.
 */
package com.raldarel.android.senukai.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.account.registration.RegistrationPresenter;
import com.raldarel.android.senukai.utils.widgets.ErrorStateEditText;
import com.raldarel.android.senukai.utils.widgets.PasswordToggleEditText;

public abstract class FragmentRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final ErrorStateEditText emailEditText;

  @NonNull
  public final ErrorStateEditText nameEditText;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final ErrorStateEditText phoneEditText;

  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final PasswordToggleEditText passwordEditText;

  @NonNull
  public final ErrorStateEditText confirmPasswordEditText;

  /** The same view as confirmPasswordEditText, under the name the implementation binds. */
  @NonNull
  public final ErrorStateEditText physicalCardNumberEditText;

  @NonNull
  public final AppCompatCheckBox agreementCheckBox;

  /** The same view as agreementCheckBox, under the name the implementation binds. */
  @NonNull
  public final AppCompatCheckBox termsNewsCheckBox;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Holds the presenter that the subclass stores in setPresenter; getPresenter returns it and
   * gives null until one is set.
   */
  @Bindable
  public RegistrationPresenter presenter;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the subclass
   * tracks; the views are supplied by the subclass.
   */
  public FragmentRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorStateEditText emailEditText, ErrorStateEditText nameEditText, CheckBox termsCheckBox,
      ErrorStateEditText phoneEditText, CheckBox newsletterCheckBox,
      PasswordToggleEditText passwordEditText, ErrorStateEditText confirmPasswordEditText,
      TextView termsText, AppCompatCheckBox agreementCheckBox, AppCompatTextView titleText,
      CoordinatorLayout coordinatorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailEditText = emailEditText;
    this.nameEditText = nameEditText;
    this.termsCheckBox = termsCheckBox;
    this.phoneEditText = phoneEditText;
    this.newsletterCheckBox = newsletterCheckBox;
    this.passwordEditText = passwordEditText;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.physicalCardNumberEditText = confirmPasswordEditText;
    this.agreementCheckBox = agreementCheckBox;
    this.termsNewsCheckBox = agreementCheckBox;
    this.coordinatorLayout = coordinatorLayout;
  }

  public abstract void setPresenter(@Nullable RegistrationPresenter presenter);

  @Nullable
  public RegistrationPresenter getPresenter() {
    return presenter;
  }

  /**
   * Inflates the layout against root with the default binding component; attachToRoot decides
   * whether the result is added to root.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_registration and returns its binding, passing the
    // component argument through unchanged.
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so the root view is not attached and its XML layout params are not
   * resolved against a container.
   */
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentRegistrationBinding>inflateInternal(inflater, R.layout.fragment_registration, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from fragment_registration, using the default component.
   */
  public static FragmentRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The generic bind call is given the expected layout id, and its result is cast to this type.
    return (FragmentRegistrationBinding)bind(bindingComponent, view, R.layout.fragment_registration);
  }
}
