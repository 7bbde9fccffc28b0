/*
 * Adapts two different targets to one callback type. The constructor chosen fixes index and
 * target, and call() casts its argument by index before forwarding it to the matching static
 * helper.
 */
package com.raldarel.android.senukai.ui.account.registration;

import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.utils.TypeUtils;

import rx.functions.Action1;

public final class RegistrationCallback implements TypeUtils.Func, Action1 {
    public final int index;
    public final Object target;

    /**
     * Index 0: call() expects a String and shows it through this listener.
     */
    public RegistrationCallback(RegistrationErrorMapListener listener) {
        index = 0;
        target = listener;
    }

    /**
     * Index 1: call() expects a User and hands it to the presenter's response handling.
     */
    public RegistrationCallback(RegistrationPresenter presenter) {
        index = 1;
        target = presenter;
    }

    // Index 0 forwards a simple error message, any other index a registered user.
    @Override
    public final void call(Object object) {
        switch (index) {
            case 0:
                RegistrationErrorMapListener.forwardSimpleError((RegistrationErrorMapListener)target, (String) object);
                return;
            default:
                RegistrationPresenter.forwardResponse((RegistrationPresenter)target, (User) object);
                return;
        }
    }
}
