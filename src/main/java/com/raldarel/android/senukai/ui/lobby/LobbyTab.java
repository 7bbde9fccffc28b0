/*
 * Lists the lobby's five tabs and maps each one to the label sent with Firebase tracking.
 */
package com.raldarel.android.senukai.ui.lobby;

public enum LobbyTab {
    HOME,
    CATEGORIES,
    PROFILE,
    CART,
    MORE;

    public String toFirebaseTrackingString() {
        switch (this) {
            case HOME:
                // HOME is reported as HOMEPAGE, while the other tabs use their own names; the
                // default branch also falls back to HOMEPAGE.
                return "HOMEPAGE";
            case CATEGORIES:
                return "CATEGORIES";
            case PROFILE:
                return "PROFILE";
            case CART:
                return "CART";
            case MORE:
                return "MORE";
            default:
                return "HOMEPAGE";
        }
    }
}
