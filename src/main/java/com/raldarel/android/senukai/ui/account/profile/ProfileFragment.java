/*
 * Account profile menu built as a form of four choose rows: personal info, addresses, payer
 * credentials and privacy. On a new view state it reads the current user, builds the rows and logs
 * a screen view. Tapping a row opens the matching screen. Personal info and privacy are started
 * for a result, so an edited user can refresh the first row and a privacy logout can close this
 * activity.
 */
package com.raldarel.android.senukai.ui.account.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.form.BaseFormAdapter;
import com.raldarel.android.senukai.base.form.BaseFormFragment;
import com.raldarel.android.senukai.base.form.FormItem;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.ui.address.AddressesListActivity;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

public class ProfileFragment extends BaseFormFragment {

  @Inject public UserRepository userRepository;
  @Inject public AnalyticsLogger analyticsLogger;

  /**
   * Rows other than personal info carry no description and no object; only their identifier
   * decides where a tap goes.
   */
  private FormItem buildAddressesItem() {
    return FormItem.builder()
        .identifier(FormItem.IDENTIFIER_ADDRESSES)
        .viewType(BaseFormAdapter.VIEW_TYPE_CHOOSE)
        .title(getString(R.string.title_addresses))
        .description("")
        .object(null)
        .build();
  }

  private FormItem buildPayerCredentialsItem() {
    return FormItem.builder()
        .identifier(FormItem.IDENTIFIER_PAYER_CREDENTIALS)
        .viewType(BaseFormAdapter.VIEW_TYPE_CHOOSE)
        .title(getString(R.string.title_payer_credentials))
        .description("")
        .object(null)
        .build();
  }

  /**
   * With a null user the row still appears, with an empty description.
   */
  private FormItem buildPersonalInfoItem(User user) {
    return FormItem.builder()
        .identifier(FormItem.IDENTIFIER_PERSONAL_INFO)
        .viewType(BaseFormAdapter.VIEW_TYPE_CHOOSE)
        .title(getString(R.string.title_account_personal_info))
        .description(user != null ? user.getFormattedInfo(getContext()) : "")
        .object(user)
        .build();
  }

  private FormItem buildPrivacyItem() {
    return FormItem.builder()
        .identifier(FormItem.IDENTIFIER_ACCOUNT_PRIVACY)
        .viewType(BaseFormAdapter.VIEW_TYPE_CHOOSE)
        .title(getString(R.string.title_account_privacy))
        .description("")
        .object(null)
        .build();
  }

  public static ProfileFragment newInstance() {
    return new ProfileFragment();
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((AccountInjection.Component) component).inject(this);
  }

  /**
   * Always true; nothing on this screen blocks continuing.
   */
  @Override
  public boolean canContinue() {
    return true;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Request 105 is the personal-info editor and 800 the privacy screen; other codes go to the
    // base form fragment.
    switch (requestCode) {
      case 105:
        if (resultCode == Activity.RESULT_OK) {
          User user = data.getParcelableExtra("result.user");
          // Index 0 is the personal-info row because onNewViewStateInstance adds it first; the
          // user comes from the result.user extra.
          replaceItem(0, buildPersonalInfoItem(user), true);
        }
        break;
      case 800:
        // 801 is the code PrivacyFragment.logout sets after the account is deleted, so the profile
        // screen closes as well.
        if (resultCode == 801 && getActivity() != null) {
          getActivity().finish();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onToggleItemSelected(int position, @NonNull FormItem item, boolean selected) {
    // NO-OP
  }

  @Override
  public void onChooseItemSelected(int position, @NonNull FormItem item) {
    // Unknown identifiers fall through to the default case and are ignored.
    switch (item.getIdentifier()) {
      case FormItem.IDENTIFIER_ACCOUNT_PRIVACY:
        openPrivacy(item);
        break;
      case FormItem.IDENTIFIER_PAYER_CREDENTIALS:
        openPayerCredentials(item);
        break;
      case FormItem.IDENTIFIER_PERSONAL_INFO:
        openPersonalInfoEdit(item);
        break;
      case FormItem.IDENTIFIER_ADDRESSES:
        openAddresses(item);
        break;
      default:
        break;
    }
  }

  private void openAddresses(@NonNull FormItem item) {
    // Addresses and payer credentials share AddressesListActivity and differ only in the numeric
    // argument and title passed to it.
    Intent intent = AddressesListActivity.getIntent(getContext(),
        1, getString(R.string.title_addresses));
    startActivity(intent);
  }

  private void openPayerCredentials(@NonNull FormItem item) {
    Intent intent = AddressesListActivity.getIntent(getContext(),
        2, getString(R.string.title_payer_credentials));
    startActivity(intent);
  }

  private void openPersonalInfoEdit(@NonNull FormItem item) {
    Intent intent = PersonalInfoEditActivity.getIntent(getContext());
    startActivityForResult(intent, 105);
  }

  private void openPrivacy(@NonNull FormItem item) {
    Intent intent = PrivacyActivity.getIntent(getContext());
    startActivityForResult(intent, 800);
  }

  @Override
  public void onNewViewStateInstance() {
    // Blocks the calling thread until the repository emits its first user; RxJava's first() throws
    // if the observable completes without emitting.
    User user = userRepository.get(1).toBlocking().first();

    // Row order matters: onActivityResult replaces position 0 on the assumption that it is the
    // personal-info row.
    setItems(new ArrayList<>(Arrays.asList(
        buildPersonalInfoItem(user),
        buildAddressesItem(),
        buildPayerCredentialsItem(),
        buildPrivacyItem()
    )));

    analyticsLogger.logScreenView("Profile");
  }
}
