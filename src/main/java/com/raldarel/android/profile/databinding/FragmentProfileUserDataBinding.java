// Written by hand in the form the view binding compiler generates for layout/fragment_profile_user_data.xml.
package com.raldarel.android.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.core.views.PrefixTextInputLayout;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds fragment_profile_user_data: the LinearLayout root and sixteen views found beneath it by
 * ID, every one of them required.
 */
public final class FragmentProfileUserDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SenukaiToolbar profileUserDataTlb;

  /**
   * A ConstraintLayout held apart from rootView; getRoot returns the LinearLayout, not this.
   */
  @NonNull
  public final ConstraintLayout screenCl;

  /**
   * Most form fields come in pairs, a TextInputLayout named …Til and a TextInputEditText named
   * …Et, each looked up by its own ID.
   */
  @NonNull
  public final TextInputLayout nameTil;

  @NonNull
  public final TextInputEditText nameEt;

  @NonNull
  public final TextInputLayout surnameTil;

  @NonNull
  public final TextInputEditText surnameEt;

  @NonNull
  public final TextInputLayout personalCodeTil;

  @NonNull
  public final TextInputEditText personalCodeEt;

  /**
   * emailEt is bound without a TextInputLayout of its own, unlike the name, surname, personal code
   * and birthdate fields.
   */
  @NonNull
  public final TextInputEditText emailEt;

  /**
   * The phone field is bound only through this PrefixTextInputLayout; no edit text for it is
   * looked up.
   */
  @NonNull
  public final PrefixTextInputLayout phonePrefixTil;

  @NonNull
  public final TextInputLayout birthdateTil;

  @NonNull
  public final TextInputEditText birthdateEt;

  @NonNull
  public final TextInputLayout sexTil;

  /**
   * An AutoCompleteTextView, not a TextInputEditText like the other …Et fields.
   */
  @NonNull
  public final AutoCompleteTextView sexEt;

  @NonNull
  public final Button saveBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Seventeen positional parameters, several sharing a type: swapping two TextInputLayout or
   * TextInputEditText arguments still compiles but binds the wrong views, so keep this order and
   * the call in bind in step.
   */
  private FragmentProfileUserDataBinding(@NonNull LinearLayout rootView, @NonNull SenukaiToolbar profileUserDataTlb, @NonNull ConstraintLayout screenCl, @NonNull TextInputLayout nameTil, @NonNull TextInputEditText nameEt, @NonNull TextInputLayout surnameTil, @NonNull TextInputEditText surnameEt, @NonNull TextInputLayout personalCodeTil, @NonNull TextInputEditText personalCodeEt, @NonNull TextInputEditText emailEt, @NonNull PrefixTextInputLayout phonePrefixTil, @NonNull TextInputLayout birthdateTil, @NonNull TextInputEditText birthdateEt, @NonNull TextInputLayout sexTil, @NonNull AutoCompleteTextView sexEt, @NonNull Button saveBtn, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.profileUserDataTlb = profileUserDataTlb;
    this.screenCl = screenCl;
    this.nameTil = nameTil;
    this.nameEt = nameEt;
    this.surnameTil = surnameTil;
    this.surnameEt = surnameEt;
    this.personalCodeTil = personalCodeTil;
    this.personalCodeEt = personalCodeEt;
    this.emailEt = emailEt;
    this.phonePrefixTil = phonePrefixTil;
    this.birthdateTil = birthdateTil;
    this.birthdateEt = birthdateEt;
    this.sexTil = sexTil;
    this.sexEt = sexEt;
    this.saveBtn = saveBtn;
    this.progressBar = progressBar;
  }

  /**
   * Returns the LinearLayout root every time, not screenCl.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout_ attributes are not
    // applied against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileUserDataBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the root of this layout, not parent, is what bind
    // receives; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_profile_user_data, parent, false);
    // This branch needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileUserDataBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; when a check breaks out it still names that view for
    // the error message.
    int id;
    // Sixteen lookups in a fixed order, each leaving the block on null; the return is reached only
    // when all sixteen found a view.
    missingId: {
      id = R.id.profileUserDataTlb;
      SenukaiToolbar profileUserDataTlb = rootView.findViewById(id);
      if (profileUserDataTlb == null) {
        break missingId;
      }

      id = R.id.screenCl;
      ConstraintLayout screenCl = rootView.findViewById(id);
      if (screenCl == null) {
        break missingId;
      }

      id = R.id.nameTil;
      TextInputLayout nameTil = rootView.findViewById(id);
      if (nameTil == null) {
        break missingId;
      }

      // findViewById searches the whole tree under rootView, so nameEt is found wherever it sits,
      // including inside nameTil.
      id = R.id.nameEt;
      TextInputEditText nameEt = rootView.findViewById(id);
      if (nameEt == null) {
        break missingId;
      }

      id = R.id.surnameTil;
      TextInputLayout surnameTil = rootView.findViewById(id);
      if (surnameTil == null) {
        break missingId;
      }

      id = R.id.surnameEt;
      TextInputEditText surnameEt = rootView.findViewById(id);
      if (surnameEt == null) {
        break missingId;
      }

      id = R.id.personalCodeTil;
      TextInputLayout personalCodeTil = rootView.findViewById(id);
      if (personalCodeTil == null) {
        break missingId;
      }

      id = R.id.personalCodeEt;
      TextInputEditText personalCodeEt = rootView.findViewById(id);
      if (personalCodeEt == null) {
        break missingId;
      }

      id = R.id.emailEt;
      TextInputEditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.phonePrefixTil;
      PrefixTextInputLayout phonePrefixTil = rootView.findViewById(id);
      if (phonePrefixTil == null) {
        break missingId;
      }

      id = R.id.birthdateTil;
      TextInputLayout birthdateTil = rootView.findViewById(id);
      if (birthdateTil == null) {
        break missingId;
      }

      id = R.id.birthdateEt;
      TextInputEditText birthdateEt = rootView.findViewById(id);
      if (birthdateEt == null) {
        break missingId;
      }

      id = R.id.sexTil;
      TextInputLayout sexTil = rootView.findViewById(id);
      if (sexTil == null) {
        break missingId;
      }

      id = R.id.sexEt;
      // The generic findViewById casts to AutoCompleteTextView at this assignment; a view of
      // another class under sexEt throws ClassCastException rather than breaking out.
      AutoCompleteTextView sexEt = rootView.findViewById(id);
      if (sexEt == null) {
        break missingId;
      }

      id = R.id.saveBtn;
      Button saveBtn = rootView.findViewById(id);
      if (saveBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      // The root view itself must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentProfileUserDataBinding((LinearLayout) rootView, profileUserDataTlb, screenCl, nameTil, nameEt, surnameTil, surnameEt, personalCodeTil, personalCodeEt, emailEt, phonePrefixTil, birthdateTil, birthdateEt, sexTil, sexEt, saveBtn, progressBar);
    }
    // Only the first missing view is named: with nameEt and saveBtn both absent, the message
    // carries nameEt's full resource name and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
