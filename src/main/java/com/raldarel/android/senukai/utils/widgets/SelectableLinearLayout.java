/*
 * Layout that acts as a Checkable by delegating to a CheckBox child found after inflation. With no
 * such child it reports unchecked and ignores setChecked and toggle.
 */
package com.raldarel.android.senukai.utils.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class SelectableLinearLayout extends LinearLayout implements Checkable {

    public CheckBox checkBox;

    public SelectableLinearLayout(Context context) {
        super(context);
    }

    public SelectableLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelectableLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Runs only for layouts inflated from XML, so an instance built in code never finds its
     * CheckBox.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final int count = getChildCount();
        // Only direct children are scanned; if there are several CheckBoxes, the last one wins.
        for(int i = 0; i < count; i++){
            final View child = getChildAt(i);
            if(child instanceof CheckBox){
                checkBox = (CheckBox)child;
            }
        }
    }

    @Override
    public boolean isChecked() {
        return checkBox != null && checkBox.isChecked();
    }

    @Override
    public void setChecked(boolean checked) {
        if(checkBox != null){
            checkBox.setChecked(checked);
        }
    }

    @Override
    public void toggle() {
        if(checkBox != null){
            checkBox.toggle();
        }
    }
}
