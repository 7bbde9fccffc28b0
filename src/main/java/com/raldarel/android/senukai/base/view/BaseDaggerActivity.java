package com.raldarel.android.senukai.base.view;

import com.raldarel.android.senukai.dagger.BaseActivityComponent;

/**
 * Lets an activity expose its Dagger component and inject itself; BaseFragment and BaseFrameLayout
 * fetch the component through it.
 */
public interface BaseDaggerActivity {

  BaseActivityComponent getComponent();

  void injectComponent(BaseActivityComponent component);

}
