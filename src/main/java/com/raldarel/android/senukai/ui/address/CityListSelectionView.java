/*
 * Contract for the city list screen: show cities, filter them by text, return the chosen city and
 * close.
 */
package com.raldarel.android.senukai.ui.address;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.cities.City;

import java.util.List;

public interface CityListSelectionView extends BaseMvpView {

    void setCities(List<City> cities);

    void setQuery(CharSequence text);

    void setResult(City city);

    void close();
}
