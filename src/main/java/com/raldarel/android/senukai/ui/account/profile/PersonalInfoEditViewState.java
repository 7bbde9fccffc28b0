/*
 * Saved view state for the personal-info edit screen, holding User data; the Parcel constructor
 * hands the parcel to the superclass to restore from.
 */
package com.raldarel.android.senukai.ui.account.profile;

import android.os.Parcel;

import com.raldarel.android.senukai.base.view.viewstate.lci.ParcelableDataLciViewState;
import com.raldarel.android.senukai.data.models.response.users.User;

public class PersonalInfoEditViewState
    extends ParcelableDataLciViewState<User, PersonalInfoEditView> {

  public PersonalInfoEditViewState() {
    super();
  }

  public PersonalInfoEditViewState(Parcel in) {
    super(in);
  }
}
