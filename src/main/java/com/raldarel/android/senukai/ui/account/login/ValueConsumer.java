package com.raldarel.android.senukai.ui.account.login;

import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.utils.TypeUtils;

/**
 * Used with id 0 as the string handler for LoginErrorMapListener. Used with id 1 as the success
 * consumer of the login request.
 */
public final class ValueConsumer implements TypeUtils.Func, rx.functions.Action1 {
    public final int id;
    public final Object target;

    public ValueConsumer(LoginErrorMapListener listener) {
        this.id = 0;
        this.target = listener;
    }

    public ValueConsumer(LoginPresenter loginPresenter) {
        this.id = 1;
        this.target = loginPresenter;
    }

    @Override // com.raldarel.android.senukai.utils.TypeUtils.Func
    public final void call(Object value) {
        // value must be a String for id 0 and a User for id 1, or the cast throws.
        switch (this.id) {
            case 0:
                LoginErrorMapListener.forwardSimpleError((LoginErrorMapListener) this.target, (String) value);
                return;
            default:
                LoginPresenter.forwardHandleResponse((LoginPresenter) this.target, (User) value);
                return;
        }
    }
}
