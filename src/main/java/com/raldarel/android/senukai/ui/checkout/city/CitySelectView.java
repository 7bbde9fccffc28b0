/*
 * Operations the city presenter and view state drive: switch between loading and content, fill the
 * city list, and select a city by list position or by city id.
 */
package com.raldarel.android.senukai.ui.checkout.city;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.cities.City;

import java.util.List;

public interface CitySelectView extends BaseMvpView {
    void showContent();
    void showLoading();
    void setCities(List<City> cities);
    void setSelected(int position);
    void setSelected(long cityId);
}
