/*
 * Implements the add-to-cart bar binding, where the only data flow is minusEnabled enabling or
 * disabling minusButton. setMinusEnabled records the value, sets flag 0x1 and schedules a rebind,
 * and executeBindings clears the flags and applies the value, treating null as false. There are no
 * observable fields, so onFieldChange never asks for a rebind, and the constructor's invalidateAll
 * guarantees one first pass.
 */
package com.raldarel.android.senukai.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.R;

public class LayoutAddToCartBarBindingImpl extends LayoutAddToCartBarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Lists the views that have ids but no binding expressions, in slots 2 to 5; slots 0 and
        // 1, the root and minusButton, are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cart_bar_layout, 2);
        sViewsWithIds.put(R.id.quantity_edit_text, 3);
        sViewsWithIds.put(R.id.plus_button, 4);
        sViewsWithIds.put(R.id.add_to_cart_button, 5);
    }

    public LayoutAddToCartBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private LayoutAddToCartBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, because nothing in this layout is observable. The views are passed in
        // the superclass's parameter order, including the slot-2 container.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        // Only the two tag-mapped views carry binding tags, so only they need clearing.
        this.cartBarLayout.setTag(null);
        this.minusButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 (flag 1) exists only to force the first pass; the 0x3 mask in
                // executeBindings covers both it and the minusEnabled bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for minusEnabled, the same id passed to notifyPropertyChanged; any
        // other id returns false.
        if (8 == variableId) {
            setMinusEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMinusEnabled(@Nullable java.lang.Boolean MinusEnabled) {
        this.mMinusEnabled = MinusEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean minusEnabled = mMinusEnabled;
        // boolean minusEnabled value
        boolean minusEnabledValueBooleanFalse = false;

        // Example: after setMinusEnabled(true) the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // value is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(minusEnabled)
                minusEnabledValueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(minusEnabled);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a call to setMinusEnabled(false) followed by a pass leads to
            // minusButton.setEnabled(false); with no change since the last pass the flags are 0
            // and the button is left alone.
            this.minusButton.setEnabled(minusEnabledValueBooleanFalse);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): minusEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
