/*
 * Contract for a view that can show a given search text.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface CityQueryView extends BaseMvpView {
    void setQuery(CharSequence text);
}
