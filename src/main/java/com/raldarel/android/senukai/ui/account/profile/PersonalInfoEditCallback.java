package com.raldarel.android.senukai.ui.account.profile;

import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.utils.TypeUtils;

public final class PersonalInfoEditCallback implements TypeUtils.Func, com.wdullaer.materialdatetimepicker.date.b_2.d_2, rx.functions.Action1 {
    /**
     * kind picks the branch in call(). 0 passes the argument as a String to showSimpleError. Any
     * other value casts target to the presenter and passes a User to onUpdateSuccess.
     */
    public final Object target;
    public final int kind;

    public PersonalInfoEditCallback(final PersonalInfoEditPresenter personalInfoEditPresenter) {
        this.kind = 2;
        this.target = personalInfoEditPresenter;
    }

    public PersonalInfoEditCallback(final PersonalInfoEditPresenter$1 presenterSubscriber) {
        this.kind = 0;
        this.target = presenterSubscriber;
    }

    public PersonalInfoEditCallback(final DateTextView dateTextView) {
        this.kind = 1;
        this.target = dateTextView;
    }

    @Override
    public void call(final Object o) {
        switch (this.kind) {
            case 0: {
                PersonalInfoEditPresenter$1.showSimpleError((PersonalInfoEditPresenter$1)this.target, (String)o);
                return;
            }
            default: {
                PersonalInfoEditPresenter.onUpdateSuccess((PersonalInfoEditPresenter)this.target, (User)o);
            }
        }
    }
}
