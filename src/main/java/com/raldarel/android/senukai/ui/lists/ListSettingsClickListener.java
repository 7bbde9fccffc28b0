/*
 * Click listener for the list settings dialog that calls the name save handler when built with
 * type 0 and the edit handler for any other type.
 */
package com.raldarel.android.senukai.ui.lists;

import android.view.View;

public final /* synthetic */ class ListSettingsClickListener implements View.OnClickListener {
    public final /* synthetic */ int type;
    public final /* synthetic */ ListSettingsDialog target;

    public ListSettingsClickListener(ListSettingsDialog listSettingsDialog, int type) {
        this.type = type;
        this.target = listSettingsDialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.type != 0) {
            this.target.onEditClick(view);
        } else {
            this.target.onNameSaveClick(view);
        }
    }
}
