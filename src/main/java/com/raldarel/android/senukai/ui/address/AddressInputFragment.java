/*
 * The base form for entering an address, used by both the create and edit screens and driven by
 * the address presenters as their view. onCreateView inflates one layout and keeps every field.
 * setType and the setType methods choose which groups of fields are visible. fill loads an address
 * into the fields and remembers its id, and getAddressByType reads them back into a new Address
 * carrying that id. setResult and close end the host activity with the address as its result.
 */
package com.raldarel.android.senukai.ui.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.google.android.material.snackbar.Snackbar;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.presenter.BasePresenter;
import com.raldarel.android.senukai.base.view.BaseMvpFragment;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

/**
 * The address form that AddressInputView describes, shared by the creation and editing screens:
 * the type picks the fields shown, the filled fields make the address.
 */
public abstract class AddressInputFragment<P extends BasePresenter<AddressInputView>>
        extends BaseMvpFragment<AddressInputView, P> implements AddressInputView {

    /**
     * These fields are set in onCreateView, and the other methods assume it has already run.
     */
    public EditText nameInput;
    public EditText phoneInput;
    public CityFieldLayout cityField;
    public EditText streetInput;
    public EditText postalCodeInput;
    public EditText infoInput;
    public EditText companyNameInput;
    public EditText companyCodeInput;
    public EditText companyVatCodeInput;
    public EditText companyAddressInput;
    public View saveButton;
    /** The id of the address being edited; 0 for a new one. */
    public long addressId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_address_input, container, false);
        nameInput = view.findViewById(R.id.name);
        phoneInput = view.findViewById(R.id.phone);
        cityField = view.findViewById(R.id.city);
        streetInput = view.findViewById(R.id.street);
        postalCodeInput = view.findViewById(R.id.postal_code);
        infoInput = view.findViewById(R.id.info);
        companyNameInput = view.findViewById(R.id.company_name);
        companyCodeInput = view.findViewById(R.id.company_code);
        companyVatCodeInput = view.findViewById(R.id.company_vat_code);
        companyAddressInput = view.findViewById(R.id.company_address);
        saveButton = view.findViewById(R.id.save);
        return view;
    }

    /** Fills the fields from an address, as the editing screen opens. */
    public void fill(Address address) {
        addressId = address.getId();
        // Saving splits this text again at its first space. So a first name containing a space,
        // such as "Ann Marie" with "Lee", comes back as first name "Ann" and last name "Marie
        // Lee".
        nameInput.setText(joinName(address.getFirstName(), address.getLastName()));
        phoneInput.setText(address.getPhoneNumber());
        cityField.setCity(address.getCity());
        streetInput.setText(address.getStreet());
        postalCodeInput.setText(address.getPostalCode());
        infoInput.setText(address.getComment());
        companyNameInput.setText(address.getCompanyName());
        companyCodeInput.setText(address.getCompanyCode());
        companyVatCodeInput.setText(address.getCompanyVatCode());
        companyAddressInput.setText(address.getCompanyAddress());
    }

    /**
     * Joins the parts with one space and drops a missing part: ("Ann", "Lee") gives "Ann Lee",
     * ("Ann", null) gives "Ann", and (null, null) gives "".
     */
    private static String joinName(String firstName, String lastName) {
        if (firstName == null) return lastName == null ? "" : lastName;
        return lastName == null ? firstName : firstName + " " + lastName;
    }

    /**
     * The text is trimmed so that blank input counts as empty in isNameValid and leading or
     * trailing spaces never reach the address.
     */
    private static String text(EditText input) {
        return input.getText().toString().trim();
    }

    /**
     * The name field is never hidden. Phone follows person; city, street, postal code and info
     * follow place; the four company fields follow company. Hidden fields use GONE, so they take
     * no space in the layout.
     */
    private void show(boolean person, boolean place, boolean company) {
        int personVisibility = person ? View.VISIBLE : View.GONE;
        int placeVisibility = place ? View.VISIBLE : View.GONE;
        int companyVisibility = company ? View.VISIBLE : View.GONE;
        phoneInput.setVisibility(personVisibility);
        cityField.setVisibility(placeVisibility);
        streetInput.setVisibility(placeVisibility);
        postalCodeInput.setVisibility(placeVisibility);
        infoInput.setVisibility(placeVisibility);
        companyNameInput.setVisibility(companyVisibility);
        companyCodeInput.setVisibility(companyVisibility);
        companyVatCodeInput.setVisibility(companyVisibility);
        companyAddressInput.setVisibility(companyVisibility);
    }

    @Override
    public void showError(String errorMessage) {
        if (getView() != null) {
            // Nothing is shown once the fragment has no view, and a null message is shown as an
            // empty string.
            Snackbar.make(getView(), errorMessage != null ? errorMessage : "", Snackbar.LENGTH_LONG).show();
        }
    }

    /** 1 courier address, 2 and 3 pickup person, 4 company. */
    @Override
    public void setType(@Type int type) {
        // Types 2 and 3 share one layout, and any value outside 2 to 4, including 1, falls through
        // to the full address layout.
        switch (type) {
            case 2:
            case 3:
                setTypeClaimer();
                break;
            case 4:
                // Passing nulls keeps whatever company text the form already holds, such as values
                // put in by fill.
                setTypePayerCompany(null, null);
                break;
            default:
                setTypeAddress();
        }
    }

    @Override
    public void setTypePayerCompany(String companyName, String companyCode) {
        show(false, false, true);
        if (companyName != null) companyNameInput.setText(companyName);
        if (companyCode != null) companyCodeInput.setText(companyCode);
    }

    @Override
    public void setTypePayerPrivate() {
        // Shows only the place fields and the always-visible name; setType does not choose this
        // layout.
        show(false, true, false);
    }

    @Override
    public void setTypeAddress() {
        show(true, true, false);
    }

    @Override
    public void setTypeClaimer() {
        show(true, false, false);
    }

    @Override
    public void setNameError(String errorMessage) {
        nameInput.setError(errorMessage);
    }

    @Override
    public boolean isNameValid() {
        // Only the name has a validity check here; "  " trims to empty and so is invalid.
        return !text(nameInput).isEmpty();
    }

    @Override
    public void setCompanyNameError(String errorMessage) {
        companyNameInput.setError(errorMessage);
    }

    @Override
    public void setCompanyCodeError(String errorMessage) {
        companyCodeInput.setError(errorMessage);
    }

    @Override
    public void setCompanyVatCodeError(String errorMessage) {
        companyVatCodeInput.setError(errorMessage);
    }

    @Override
    public void setCompanyAddressError(String errorMessage) {
        companyAddressInput.setError(errorMessage);
    }

    @Override
    public void setCityError(String errorMessage) {
        cityField.setError(errorMessage);
    }

    @Override
    public void setPostalCodeError(String errorMessage) {
        postalCodeInput.setError(errorMessage);
    }

    @Override
    public void setAddressError(String errorMessage) {
        streetInput.setError(errorMessage);
    }

    @Override
    public void setInfoError(String errorMessage) {
        infoInput.setError(errorMessage);
    }

    @Override
    public void setPhoneError(String errorMessage) {
        phoneInput.setError(errorMessage);
    }

    /**
     * The first word of the name is the first name, the rest the last name. Company fields go in
     * only for a company (type 4).
     */
    @Override
    public Address getAddressByType(@Type int type) {
        // Example: "Ann Marie Lee" gives first name "Ann" and last name "Marie Lee", and a single
        // word "Ann" gives last name "". Hidden fields are still read, so phone, place and any
        // text put in by fill go into the address whatever the type.
        String name = text(nameInput);
        int space = name.indexOf(' ');
        // The id comes from the last fill call, which is how an edited address is saved under its
        // own id.
        Address.Builder builder = Address.builder()
                .id(addressId)
                .type(AddressUtils.parseType(type))
                .firstName(space < 0 ? name : name.substring(0, space))
                .lastName(space < 0 ? "" : name.substring(space + 1).trim())
                .phoneNumber(text(phoneInput))
                .city(cityField.getCity())
                .street(text(streetInput))
                .postalCode(text(postalCodeInput))
                .comment(text(infoInput));
        // For other types the company setters are not called, so those values stay at whatever
        // Address.builder starts with.
        if (type == 4) {
            builder.companyName(text(companyNameInput))
                    .companyCode(text(companyCodeInput))
                    .companyVatCode(text(companyVatCodeInput))
                    .companyAddress(text(companyAddressInput));
        }
        return builder.build();
    }

    @Override
    public void setResult(Address address) {
        // getActivity is null after the fragment has been detached, so both this method and close
        // do nothing then.
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("result.address", address));
        }
    }

    @Override
    public void close() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
