/*
 * Contract between fragment and presenter: the presenter reads the model through getData and
 * returns the chosen item through onItemClick; setData replaces the model.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.presentation.AdvertCategoryFragmentPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;

public interface AdvertCategoryFragmentView extends BaseMvpView {
    AdvertCategoryFragmentPresentationModel getData();

    void onItemClick(ResourceItem resourceItem);

    void setData(AdvertCategoryFragmentPresentationModel data);
}
