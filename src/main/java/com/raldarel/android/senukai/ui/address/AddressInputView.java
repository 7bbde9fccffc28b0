/*
 * Declares what an address input screen offers its presenter. The screen switches the form between
 * payer, address and claimer layouts and shows general and per-field errors. It also reports
 * whether the name is valid, builds an Address for a given type and returns a result before
 * closing. AddressUtils.validate drives isNameValid and the field error setters.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.addresses.Address;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface AddressInputView extends BaseMvpView {
    void showError(String errorMessage);

    void setType(@Type int type);

    void setTypePayerCompany(String companyName, String companyCode);

    void setTypePayerPrivate();

    void setTypeAddress();

    void setTypeClaimer();

    /* FIELD ACTIONS */
     void setNameError(String errorMessage);
    boolean isNameValid();

    void setCompanyNameError(String errorMessage);

    void setCompanyCodeError(String errorMessage);

    void setCompanyVatCodeError(String errorMessage);

    void setCompanyAddressError(String errorMessage);

    void setCityError(String errorMessage);

    void setPostalCodeError(String errorMessage);

    void setAddressError(String errorMessage);

    void setInfoError(String errorMessage);

    void setPhoneError(String errorMessage);

    /**
     * The type argument picks which fields go into the returned Address, using the same codes as
     * setType.
     */
    Address getAddressByType(@Type int type);

    void setResult(Address address);

    void close();

    /**
     * Source-only marker for int form types; the AddressUtils parsers yield the values 1 to 4 that
     * carry it.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {
    }
}
