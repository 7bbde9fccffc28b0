package com.raldarel.android.senukai.base.view;

import android.content.Context;

import androidx.annotation.StringRes;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base view contract: adds context and string-resource lookup to Page.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public interface BaseMvpView extends MvpView {

    /**
     * Get view context.
     * @return context
     */
    Context getContext();

    /**
     * Get string value from string resources by id.
     * @param resId resource id
     * @return string value based on current language
     */
    String getString(@StringRes int resId);
}
