/*
 * Contract for a single-choice list view; the view state restores a selection through setSelected.
 */
package com.raldarel.android.senukai.base.selection;

import com.raldarel.android.senukai.base.view.BaseMvpView;

public interface BaseSelectionView<T> extends BaseMvpView {

    boolean canContinue();

    T getSelected();

    int getSelectedPosition();

    boolean isSelected();

    void setSelected(int position);
}
