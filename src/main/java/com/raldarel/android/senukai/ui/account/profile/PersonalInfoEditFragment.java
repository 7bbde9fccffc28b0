/*
 * Edits the user's name, phone, birth date and gender on a load-content-error screen whose state
 * lives in an injected view state. loadData asks the presenter to load the user, and setData fills
 * the fields from it. The done button builds a new User from the fields and passes it to the
 * presenter's update. The presenter answers with field errors or a snackbar message, or with
 * setResult followed by close, which hands the saved user back to the caller as the activity
 * result.
 */
package com.raldarel.android.senukai.ui.account.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.lci.BaseLciViewStateFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.users.Profile;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.utils.TimeUtils;
import com.raldarel.android.senukai.utils.widgets.StyledSnackBar;

import dagger.Lazy;

import java.util.Calendar;
import java.util.Date;

public class PersonalInfoEditFragment
  extends BaseLciViewStateFragment<View, User,
  PersonalInfoEditView, PersonalInfoEditPresenter> implements PersonalInfoEditView {

  public Lazy<PersonalInfoEditPresenter> presenterLazy;
  public Lazy<PersonalInfoEditViewState> viewStateLazy;

  public EditText firstNameEdit;
  public EditText lastNameEdit;
  public EditText phoneEdit;
  public EditText emailEdit;
  public DateTextView birthDateView;
  public Spinner genderSpinner;
  public View snackBarLayout;

  /**
   * The latest user given to setData; getData returns it to the view state, and hasData tests its
   * email.
   */
  public User user = User.empty();

  public static PersonalInfoEditFragment newInstance() {
    return new PersonalInfoEditFragment();
  }

  @Override
  public void injectComponent(BaseActivityComponent activityComponent) {
    ((AccountInjection.Component) activityComponent).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_personal_info_edit, container, false);

    firstNameEdit = view.findViewById(R.id.first_name_edit);
    lastNameEdit = view.findViewById(R.id.last_name_edit);
    phoneEdit = view.findViewById(R.id.phone_edit);
    emailEdit = view.findViewById(R.id.email_edit);
    birthDateView = view.findViewById(R.id.date_text_view);
    genderSpinner = view.findViewById(R.id.gender_spinner);
    snackBarLayout = view.findViewById(R.id.snack_bar_layout);

    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    view.findViewById(R.id.done_button).setOnClickListener(v -> {
      presenter.update(getUpdatedUser());
    });
    view.findViewById(R.id.dismiss_button).setOnClickListener(v -> presenter.cancel());
  }

  /**
   * Builds a fresh User from the fields only, leaving the email out. The spinner position maps
   * through parsePositionToGender, and the birth date is written as yyyy-MM-dd, so the fifth of
   * March becomes month 03, day 05.
   */
  private User getUpdatedUser() {
    return User.builder()
      .firstName(firstNameEdit.getText().toString())
      .lastName(lastNameEdit.getText().toString())
      .phoneNumber(phoneEdit.getText().toString())
      .profile(Profile.builder()
        .gender(parsePositionToGender(genderSpinner.getSelectedItemPosition()))
        .birthDate(TimeUtils.getFormatter("yyyy-MM-dd").format(birthDateView.getDate().getTime()))
        .build())
      .build();
  }

  @Override
  public boolean hasData() {
    // Reports data as present once the held user has a non-null email, whatever the other fields
    // hold.
    return user.getEmail() != null;
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    presenter.load(pullToRefresh);
  }

  @Override
  public void close() {
    getActivity().finish();
  }

  @Override
  public void setFirstNameError(String errorMessage) {
    firstNameEdit.setError(errorMessage);
  }

  @Override
  public void setLastNameError(String errorMessage) {
    lastNameEdit.setError(errorMessage);
  }

  @Override
  public void setPhoneError(String errorMessage) {
    phoneEdit.setError(errorMessage);
  }

  @Override
  public void setResult(User user) {
    // Returns the saved user to the calling activity under the "result.user" extra with RESULT_OK;
    // the caller receives it when close finishes the activity.
    getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result.user", user));
  }

  @Override
  public void showError(String message) {
    StyledSnackBar.make(snackBarLayout, message, Snackbar.LENGTH_SHORT).show();
  }

  @NonNull
  @Override
  public PersonalInfoEditPresenter createPresenter() {
    return presenterLazy.get();
  }

  @NonNull
  @Override
  public LciViewState<User, PersonalInfoEditView> createViewState() {
    return viewStateLazy.get();
  }

  @Override
  public User getData() {
    return user;
  }

  @Override
  public void setData(User data) {
    // A null user leaves the held user and the fields unchanged. A null field becomes empty text,
    // so an old value in that field is overwritten.
    if (data != null) {
      this.user = data;
      firstNameEdit.setText(this.user.getFirstName() != null ? this.user.getFirstName() : "");
      lastNameEdit.setText(this.user.getLastName() != null ? this.user.getLastName() : "");
      phoneEdit.setText(this.user.getPhoneNumber() != null ? this.user.getPhoneNumber() : "");
      emailEdit.setText(this.user.getEmail() != null ? this.user.getEmail() : "");
      birthDateView.setDate(parseBirthDate(this.user.getBirthDate()));
      genderSpinner.setSelection(parseGenderToPosition(this.user.getGender()));
    }
  }

  /**
   * Returns the stored date when it parses as yyyy-MM-dd. When it is missing or unparseable,
   * returns today rolled back thirty years; roll changes only the year, so the month and day stay
   * today's.
   */
  private Calendar parseBirthDate(String birthDate) {
    Calendar r = Calendar.getInstance();
    if (birthDate != null) {
      Date parsedDate = TimeUtils.parse(birthDate, "yyyy-MM-dd");
      if (parsedDate != null) {
        r.setTime(parsedDate);
      }
      else {
        r.roll(Calendar.YEAR, -30);
      }
    }
    else {
      r.roll(Calendar.YEAR, -30);
    }
    return r;
  }

  /**
   * Spinner positions: 1 is male and 2 is female; any other value, including null or an unknown
   * gender, selects position 0.
   */
  private int parseGenderToPosition(String gender) {
    int r = 0;
    if (Profile.GENDER_MALE.equals(gender)) {
      r = 1;
    }
    else if (Profile.GENDER_FEMALE.equals(gender)) {
      r = 2;
    }
    return r;
  }

  /**
   * The inverse of parseGenderToPosition; position 0 or any other unmatched position yields an
   * empty string, not null.
   */
  private String parsePositionToGender(int genderPosition) {
    String r = "";
    if (genderPosition == 1) {
      r = Profile.GENDER_MALE;
    }
    else if (genderPosition == 2) {
      r = Profile.GENDER_FEMALE;
    }
    return r;
  }

  /**
   * The static entry points of the shared click dispatchers: the done and dismiss buttons.
   */
  public static void onSaveClicked(PersonalInfoEditFragment fragment, View view) {
    // Same as the done button listener, for callers that hold the fragment and the clicked view.
    fragment.presenter.update(fragment.getUpdatedUser());
  }

  public static void onCancelClicked(PersonalInfoEditFragment fragment, View view) {
    fragment.presenter.cancel();
  }
}
