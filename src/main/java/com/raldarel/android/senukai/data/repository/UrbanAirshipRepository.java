/*
 * Links the signed-in user to an Urban Airship contact and clears that link on sign-out.
 */
package com.raldarel.android.senukai.data.repository;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.response.users.User;
import com.urbanairship.UAirship;

public class UrbanAirshipRepository {

    public static UrbanAirshipRepository create() {
        return new UrbanAirshipRepository();
    }

    public boolean registerUser(@Nullable User user) {
        // Calls identify only when the profile's Airship contact id is non-blank after trimming,
        // but it passes the untrimmed id. The return value says whether identify was called.
        if (user != null && user.getProfile() != null
                && user.getProfile().getAirshipContactId() != null
                && !TextUtils.isEmpty(user.getProfile().getAirshipContactId().trim())) {
            String id = user.getProfile().getAirshipContactId();
            UAirship.shared().getContact().identify(id);
            return true;
        }
        return false;
    }

    public void unregisterUser() {
        UAirship.shared().getContact().reset();
    }

}
