package com.raldarel.android.senukai.ui.address;

public class AddressUtils {

    // Maps the API address type to an input type: courier and unknown -> 1, pickup -> 2, company -> 4
    static public @AddressInputView.Type int parseType(String type) {
        // A null type throws NullPointerException from the string switch.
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
     * 2, 3 and 4 pass through unchanged. Anything else, including 0 and negative values, becomes
     * 1.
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
     * Only 2 is kept. Every other value becomes 1.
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
     * Both 2 and 3 map to "pickup", so parseType("pickup") returns 2 and 3 does not survive a
     * round trip.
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


}
