/*
 * Concrete banner binding with no variables or observable fields. At construction, mapBindings
 * fills a 3-slot array guided by sViewsWithIds, and the image and text views are cast from slots 1
 * and 2. The rest of the work is keeping mDirtyFlags, which executeBindings simply clears.
 */
package com.raldarel.android.senukai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class LayoutSmartNetBannerBindingImpl extends LayoutSmartNetBannerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each numeric key maps to a bindings slot, 1 or 2, and slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362731, 1);
        sViewsWithIds.put(2131362730, 2);
    }

    public LayoutSmartNetBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots hold the root, the background image and the banner text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LayoutSmartNetBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so a later bind on that view returns the same
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, 0x1 only means a rebind is pending.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so running the bindings just clears the
            // pending state.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set until the constructor's invalidateAll narrows the mask to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
