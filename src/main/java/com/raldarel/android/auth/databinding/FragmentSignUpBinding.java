// Written by hand in the form the view binding compiler generates for layout/fragment_sign_up.xml.
package com.raldarel.android.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.raldarel.android.core.views.PrefixTextInputLayout;
import com.raldarel.android.core.views.ProgressButtonContained;
import com.raldarel.android.core.views.ProgressButtonOutlined;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Binds the seventeen views of fragment_sign_up under a ScrollView root. Fields, constructor
 * parameters, lookups in bind and arguments to the constructor all follow one order, alphabetical
 * by id. A new view therefore needs a field, a parameter, a lookup and an argument, each in the
 * same place.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  /**
   * Set from the view passed to bind and cast to ScrollView. A ScrollView has one direct child, so
   * findViewById finds the other views deeper in the tree through its search of all descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ProgressButtonContained buttonSignUpEmail;

  @NonNull
  public final ProgressButtonOutlined buttonSignUpFacebook;

  @NonNull
  public final ProgressButtonOutlined buttonSignUpGoogle;

  @NonNull
  public final ProgressButtonOutlined buttonSignUpGuest;

  /**
   * The only CheckBox bound here; a view with this id but of another class fails the cast in bind
   * with ClassCastException.
   */
  @NonNull
  public final CheckBox checkBoxSignUpCard;

  @NonNull
  public final TextInputEditText editTextSignUpEmail;

  @NonNull
  public final TextInputEditText editTextSignUpFirstName;

  @NonNull
  public final TextInputEditText editTextSignUpLastName;

  @NonNull
  public final TextInputEditText editTextSignUpPassword;

  /**
   * Each edit text has a TextInputLayout field with the same suffix, such as
   * editTextSignUpPersonalCode and textInputSignUpPersonalCode. They are separate views with
   * separate ids, and bind checks them one by one.
   */
  @NonNull
  public final TextInputEditText editTextSignUpPersonalCode;

  /**
   * Bound as PrefixTextInputLayout rather than TextInputLayout, and unlike the five text inputs it
   * has no edit text field of its own in this binding.
   */
  @NonNull
  public final PrefixTextInputLayout prefixTextInputSignUpCardNumber;

  @NonNull
  public final TextInputLayout textInputSignUpEmail;

  @NonNull
  public final TextInputLayout textInputSignUpFirstName;

  @NonNull
  public final TextInputLayout textInputSignUpLastName;

  @NonNull
  public final TextInputLayout textInputSignUpPassword;

  @NonNull
  public final TextInputLayout textInputSignUpPersonalCode;

  @NonNull
  public final TextView textViewSignUpSmartNetDisclaimer;

  /**
   * Eighteen positional parameters with long runs of one type: five TextInputEditText and five
   * TextInputLayout in a row. Swapping two of them in the call in bind still compiles and binds
   * each field to the other's view, so the order must match the field list.
   */
  private FragmentSignUpBinding(@NonNull ScrollView rootView, @NonNull ProgressButtonContained buttonSignUpEmail, @NonNull ProgressButtonOutlined buttonSignUpFacebook, @NonNull ProgressButtonOutlined buttonSignUpGoogle, @NonNull ProgressButtonOutlined buttonSignUpGuest, @NonNull CheckBox checkBoxSignUpCard, @NonNull TextInputEditText editTextSignUpEmail, @NonNull TextInputEditText editTextSignUpFirstName, @NonNull TextInputEditText editTextSignUpLastName, @NonNull TextInputEditText editTextSignUpPassword, @NonNull TextInputEditText editTextSignUpPersonalCode, @NonNull PrefixTextInputLayout prefixTextInputSignUpCardNumber, @NonNull TextInputLayout textInputSignUpEmail, @NonNull TextInputLayout textInputSignUpFirstName, @NonNull TextInputLayout textInputSignUpLastName, @NonNull TextInputLayout textInputSignUpPassword, @NonNull TextInputLayout textInputSignUpPersonalCode, @NonNull TextView textViewSignUpSmartNetDisclaimer) {
    this.rootView = rootView;
    this.buttonSignUpEmail = buttonSignUpEmail;
    this.buttonSignUpFacebook = buttonSignUpFacebook;
    this.buttonSignUpGoogle = buttonSignUpGoogle;
    this.buttonSignUpGuest = buttonSignUpGuest;
    this.checkBoxSignUpCard = checkBoxSignUpCard;
    this.editTextSignUpEmail = editTextSignUpEmail;
    this.editTextSignUpFirstName = editTextSignUpFirstName;
    this.editTextSignUpLastName = editTextSignUpLastName;
    this.editTextSignUpPassword = editTextSignUpPassword;
    this.editTextSignUpPersonalCode = editTextSignUpPersonalCode;
    this.prefixTextInputSignUpCardNumber = prefixTextInputSignUpCardNumber;
    this.textInputSignUpEmail = textInputSignUpEmail;
    this.textInputSignUpFirstName = textInputSignUpFirstName;
    this.textInputSignUpLastName = textInputSignUpLastName;
    this.textInputSignUpPassword = textInputSignUpPassword;
    this.textInputSignUpPersonalCode = textInputSignUpPersonalCode;
    this.textViewSignUpSmartNetDisclaimer = textViewSignUpSmartNetDisclaimer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent; the root's layout_ attributes then have no parent to be read against
   * and are dropped.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; asking to attach with a null parent
   * throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, which would return parent instead of the inflated root;
    // parent is passed only to build the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if it throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Runs the seventeen lookups in order; the first one that returns null ends the labeled block
   * and skips the rest, so only one missing id is reported even if others are missing too.
   */
  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Kept outside the block so the code after it still sees the id of the lookup that broke out.
    int id;
    missingId: {
      id = R.id.buttonSignUpEmail;
      // The result type comes from the variable: findViewById is generic, so a view found with the
      // wrong class throws ClassCastException here rather than giving null.
      ProgressButtonContained buttonSignUpEmail = rootView.findViewById(id);
      if (buttonSignUpEmail == null) {
        break missingId;
      }

      id = R.id.buttonSignUpFacebook;
      ProgressButtonOutlined buttonSignUpFacebook = rootView.findViewById(id);
      if (buttonSignUpFacebook == null) {
        break missingId;
      }

      id = R.id.buttonSignUpGoogle;
      ProgressButtonOutlined buttonSignUpGoogle = rootView.findViewById(id);
      if (buttonSignUpGoogle == null) {
        break missingId;
      }

      id = R.id.buttonSignUpGuest;
      ProgressButtonOutlined buttonSignUpGuest = rootView.findViewById(id);
      if (buttonSignUpGuest == null) {
        break missingId;
      }

      id = R.id.checkBoxSignUpCard;
      CheckBox checkBoxSignUpCard = rootView.findViewById(id);
      if (checkBoxSignUpCard == null) {
        break missingId;
      }

      id = R.id.editTextSignUpEmail;
      TextInputEditText editTextSignUpEmail = rootView.findViewById(id);
      if (editTextSignUpEmail == null) {
        break missingId;
      }

      id = R.id.editTextSignUpFirstName;
      TextInputEditText editTextSignUpFirstName = rootView.findViewById(id);
      if (editTextSignUpFirstName == null) {
        break missingId;
      }

      id = R.id.editTextSignUpLastName;
      TextInputEditText editTextSignUpLastName = rootView.findViewById(id);
      if (editTextSignUpLastName == null) {
        break missingId;
      }

      id = R.id.editTextSignUpPassword;
      TextInputEditText editTextSignUpPassword = rootView.findViewById(id);
      if (editTextSignUpPassword == null) {
        break missingId;
      }

      id = R.id.editTextSignUpPersonalCode;
      TextInputEditText editTextSignUpPersonalCode = rootView.findViewById(id);
      if (editTextSignUpPersonalCode == null) {
        break missingId;
      }

      id = R.id.prefixTextInputSignUpCardNumber;
      PrefixTextInputLayout prefixTextInputSignUpCardNumber = rootView.findViewById(id);
      if (prefixTextInputSignUpCardNumber == null) {
        break missingId;
      }

      id = R.id.textInputSignUpEmail;
      TextInputLayout textInputSignUpEmail = rootView.findViewById(id);
      if (textInputSignUpEmail == null) {
        break missingId;
      }

      id = R.id.textInputSignUpFirstName;
      TextInputLayout textInputSignUpFirstName = rootView.findViewById(id);
      if (textInputSignUpFirstName == null) {
        break missingId;
      }

      id = R.id.textInputSignUpLastName;
      TextInputLayout textInputSignUpLastName = rootView.findViewById(id);
      if (textInputSignUpLastName == null) {
        break missingId;
      }

      id = R.id.textInputSignUpPassword;
      TextInputLayout textInputSignUpPassword = rootView.findViewById(id);
      if (textInputSignUpPassword == null) {
        break missingId;
      }

      id = R.id.textInputSignUpPersonalCode;
      TextInputLayout textInputSignUpPersonalCode = rootView.findViewById(id);
      if (textInputSignUpPersonalCode == null) {
        break missingId;
      }

      id = R.id.textViewSignUpSmartNetDisclaimer;
      TextView textViewSignUpSmartNetDisclaimer = rootView.findViewById(id);
      if (textViewSignUpSmartNetDisclaimer == null) {
        break missingId;
      }

      // Returned from inside the block, so the throw below is reached only through a break.
      return new FragmentSignUpBinding((ScrollView) rootView, buttonSignUpEmail, buttonSignUpFacebook, buttonSignUpGoogle, buttonSignUpGuest, checkBoxSignUpCard, editTextSignUpEmail, editTextSignUpFirstName, editTextSignUpLastName, editTextSignUpPassword, editTextSignUpPersonalCode, prefixTextInputSignUpCardNumber, textInputSignUpEmail, textInputSignUpFirstName, textInputSignUpLastName, textInputSignUpPassword, textInputSignUpPersonalCode, textViewSignUpSmartNetDisclaimer);
    }
    // Example: with the disclaimer TextView missing, sixteen lookups pass and the last breaks. The
    // message then ends with textViewSignUpSmartNetDisclaimer's full resource name, in the form
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
