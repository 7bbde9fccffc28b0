/*
 * Callbacks ListsListPresenter uses beyond the base LCI view: opening one list by id, name and
 * notify flag, and showing the create dialog.
 */
package com.raldarel.android.senukai.ui.lists;

import com.raldarel.android.senukai.base.view.lci.BaseMvpLciView;
import com.raldarel.android.senukai.data.models.presentation.ListsPresentationModel;

public interface ListsListView extends BaseMvpLciView<ListsPresentationModel> {

    void openList(long id, String name, boolean notifiable);

    void openCreateDialog();
}
