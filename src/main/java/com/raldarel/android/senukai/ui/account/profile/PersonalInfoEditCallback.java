package com.raldarel.android.senukai.ui.account.profile;

import com.raldarel.android.senukai.data.models.response.users.User;
import com.raldarel.android.senukai.utils.TypeUtils;

public final class PersonalInfoEditCallback implements TypeUtils.Func, rx.functions.Action1 {
    /**
     * kind picks the branch in call(). 0 passes the argument as a String to the view's showError. 1
     * opens the date view's chooser. Any other value casts target to the presenter and passes a User
     * to onUpdateSuccess.
     */
    public final Object target;
    public final int kind;

    public PersonalInfoEditCallback(final PersonalInfoEditPresenter personalInfoEditPresenter) {
        this.kind = 2;
        this.target = personalInfoEditPresenter;
    }

    public PersonalInfoEditCallback(final PersonalInfoEditView presenterSubscriber) {
        this.kind = 0;
        this.target = presenterSubscriber;
    }

    public PersonalInfoEditCallback(final DateTextView dateTextView) {
        this.kind = 1;
        this.target = dateTextView;
    }

    @Override
    public void call(final Object value) {
        switch (this.kind) {
            case 0: {
                ((PersonalInfoEditView) this.target).showError((String) value);
                return;
            }
            case 1: {
                DateTextView.onDateClicked((DateTextView) this.target, null);
                return;
            }
            default: {
                PersonalInfoEditPresenter.onUpdateSuccess((PersonalInfoEditPresenter)this.target, (User)value);
            }
        }
    }
}
