/*
 * Turns the loading flag into the root layout's clickable state and visibility. setLoading stores
 * the value, sets bit 0x1, notifies property 7 and requests a rebind. executeBindings copies and
 * clears mDirtyFlags and unboxes the flag. When bit 0x1 or the invalidate-all bit 0x2 is set, it
 * applies both the clickable state and the visibility.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raldarel.android.senukai.utils.BindingAdapters;

public class LayoutLoadingBindingImpl extends LayoutLoadingBinding {

    /**
     * The root is the only view this binding drives, so it is kept here because the parent class
     * holds no views.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    public LayoutLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot and no id table are used, because only the root is located.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private LayoutLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is separate from the loading bit, and the 0x3 mask catches both, so a full
                // invalidation reapplies the state.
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
        // 7 is the same id that setLoading notifies, and any other id reports false.
        if (7 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        // Starts as false, and it is only read inside the same 0x3 check that assigns it.
        boolean isLoading = false;
        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox maps null to false. For example, setLoading(null) makes the root
            // non-clickable.
            isLoading = ViewDataBinding.safeUnbox(loading);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A clickable view consumes touches, so while the flag is true, taps stop at this
            // layout.
            this.rootLayout.setClickable(isLoading);
            // The boxed Boolean, which may be null, goes to BindingAdapters.setVisibleOrGone, and
            // that adapter decides how null is shown.
            BindingAdapters.setVisibleOrGone(this.rootLayout, loading);
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll sets the
     * mask to 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag mapping end*/
}
