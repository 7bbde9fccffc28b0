/*
 * Contract for a city field view: open the picker, show a chosen city or an error, and take a
 * returned Intent.
 */
package com.raldarel.android.senukai.ui.address;

import android.content.Intent;

import com.raldarel.android.senukai.base.view.BaseMvpView;
import com.raldarel.android.senukai.data.models.response.cities.City;

public interface CityFieldView extends BaseMvpView {

    void openCitySelection();

    void setCity(City city);

    void setError(CharSequence error);

    void onResult(Intent intent);
}
