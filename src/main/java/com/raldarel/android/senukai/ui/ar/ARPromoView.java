/*
 * MVP view contract whose one addition is receiving an ARPromo to display.
 */
package com.raldarel.android.senukai.ui.ar;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.ar.ARPromo;

public interface ARPromoView extends BaseMvpView
{
    void setPromo(ARPromo injectedPromo);
}
