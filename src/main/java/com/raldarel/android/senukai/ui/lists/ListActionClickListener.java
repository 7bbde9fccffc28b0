/*
 * Routes a view click to one of four list screens, choosing the handler by a type code that each
 * constructor fixes together with the target it stores. The constructor overload picked at the
 * call site decides both the code and the class the target is cast back to in onClick, so the two
 * cannot drift apart. Codes 0 to 2 call static handlers that take the target and the clicked view,
 * and code 3 falls to the settings dialog's remove handler.
 */
package com.raldarel.android.senukai.ui.lists;

import android.view.View;

public final /* synthetic */ class ListActionClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ Object target;

    public ListActionClickListener(ListAddAdapter.ListCreateViewHolder target) {
        this.type = 0;
        this.target = target;
    }

    public ListActionClickListener(ListAddDialog target) {
        this.type = 1;
        this.target = target;
    }

    public ListActionClickListener(ListCreateDialog target) {
        this.type = 2;
        this.target = target;
    }

    public ListActionClickListener(ListSettingsDialog target) {
        this.type = 3;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ListAddAdapter.onShowInputClick((ListAddAdapter.ListCreateViewHolder) this.target, view);
                return;
            case 1:
                ListAddDialog.onSubmitClick((ListAddDialog) this.target, view);
                return;
            case 2:
                ListCreateDialog.onCancelClick((ListCreateDialog) this.target, view);
                return;
            default:
                ((ListSettingsDialog) this.target).onRemoveClick(view);
                return;
        }
    }
}
