/*
 * Converts between the API's address type strings and the int codes that the input and list
 * screens use. It also checks a filled Address against the required fields of its type and marks
 * each missing one on the view. Some conversions are lossy, so a round trip does not always give
 * back the starting value.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.data.models.response.addresses.Address;

public class AddressUtils {

    // Maps the API address type to an input type: courier and unknown -> 1, pickup -> 2, company -> 4
    static public @AddressInputView.Type int parseType(String type) {
        switch (type) {
            case "courier":
                return 1;
            case "pickup":
                return 2;
            case "company":
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Passes 2, 3 and 4 through and maps anything else, including 0 and negatives, to 1.
     */
    static public @AddressInputView.Type int parseCreationType(int type) {
        switch (type) {
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Only 2 stays a distinct display type; 3 and 4 fall back to 1.
     */
    static public @AddressListView.Type int parseDisplayType(int type) {
        switch (type) {
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Reverse of the string parser, except that 2 and 3 both give "pickup", so
     * parseType(parseType(3)) is 2; unknown codes give "courier".
     */
    static public String parseType(int type) {
        switch (type) {
            case 2:
            case 3:
                return "pickup";
            case 4:
                return "company";
            default:
                return "courier";
        }
    }



    /**
     * Marks each required field of the type that is empty and tells whether none was. Every type
     * needs a name; courier addresses and pickup people a phone; courier addresses a city, street
     * and postal code; companies a name, code and address.
     */
    static boolean validate(AddressInputView view, Address address, @AddressInputView.Type int type,
            String requiredMessage) {
        // Every check runs without stopping at the first failure, so the view marks all missing
        // fields at once.
        boolean valid = true;
        if (!view.isNameValid()) {
            view.setNameError(requiredMessage);
            valid = false;
        }
        // A phone number is required for every type except 4.
        if (type != 4 && isEmpty(address.getPhoneNumber())) {
            view.setPhoneError(requiredMessage);
            valid = false;
        }
        if (type == 1) {
            // City is checked only for null, while the text fields below also reject blank values.
            if (address.getCity() == null) {
                view.setCityError(requiredMessage);
                valid = false;
            }
            if (isEmpty(address.getStreet())) {
                view.setAddressError(requiredMessage);
                valid = false;
            }
            if (isEmpty(address.getPostalCode())) {
                view.setPostalCodeError(requiredMessage);
                valid = false;
            }
        }
        if (type == 4) {
            if (isEmpty(address.getCompanyName())) {
                view.setCompanyNameError(requiredMessage);
                valid = false;
            }
            if (isEmpty(address.getCompanyCode())) {
                view.setCompanyCodeError(requiredMessage);
                valid = false;
            }
            if (isEmpty(address.getCompanyAddress())) {
                view.setCompanyAddressError(requiredMessage);
                valid = false;
            }
        }
        return valid;
    }

    private static boolean isEmpty(String value) {
        // Trimming means a whitespace-only value such as "  " counts as empty and fails a required
        // field.
        return value == null || value.trim().isEmpty();
    }
}
