/*
 * Contract between the terminal selection fragment and its presenter: the fragment keeps the full
 * list and the query, shows the filtered list and returns the chosen point.
 */
package com.raldarel.android.senukai.ui.checkout.pickup.terminal;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.checkout.PickUpPoint;

import java.util.List;

public interface ParcelTerminalSelectionView extends BaseMvpView {

    void close();

    List<PickUpPoint> getAvailableParcelTerminals();

    String getQuery();

    void refresh();

    void setAvailableParcelTerminals(List<PickUpPoint> pickUpPoints);

    void setDisplayedParcelTerminals(List<PickUpPoint> pickUpPoints);

    void setQuery(String query);

    void setResult(PickUpPoint pickUpPoint);
}
