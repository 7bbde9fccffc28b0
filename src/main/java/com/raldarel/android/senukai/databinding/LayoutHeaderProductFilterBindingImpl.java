/*
 * Concrete binding for the header filter layout, which has no variables or observable fields. Its
 * only work is to locate views at construction and clear its dirty state when a rebind runs. The
 * public constructor asks mapBindings for a 10-slot array guided by sViewsWithIds, then the
 * private constructor casts slots 1 to 9 into the parent and invalidates itself. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public class LayoutHeaderProductFilterBindingImpl extends LayoutHeaderProductFilterBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each numeric key maps to a slot index in the bindings array. Slot 0 is left for the root
        // ConstraintLayout, so the indices run 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361998, 1);
        sViewsWithIds.put(2131362001, 2);
        sViewsWithIds.put(2131362205, 3);
        sViewsWithIds.put(2131362740, 4);
        sViewsWithIds.put(2131362314, 5);
        sViewsWithIds.put(2131362004, 6);
        sViewsWithIds.put(2131362003, 7);
        sViewsWithIds.put(2131362796, 8);
        sViewsWithIds.put(2131362215, 9);
    }

    public LayoutHeaderProductFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots hold the root plus the nine mapped views, and null is passed for include
        // information.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private LayoutHeaderProductFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[7]
            , (MaterialButton) bindings[6]
            , (ImageView) bindings[3]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[5]
            , (MaterialButton) bindings[4]
            , (RecyclerView) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind or getBinding call on the same
        // view finds this instance.
        setRootTag(root);
        // The first rebind must be scheduled here, otherwise hasPendingBindings would rely on the
        // all-ones initial mask.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses. With no variables, it simply means a full
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check reads the mask under the same lock the writers use, so it sees a
            // consistent value.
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
            // There is nothing to write into views, so running the bindings only clears the
            // pending state until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Every bit starts set, so the binding counts as pending until the constructor's invalidateAll
     * narrows the mask to 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
