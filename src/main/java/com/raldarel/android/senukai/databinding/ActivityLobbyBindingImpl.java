/*
 * Concrete lobby binding with no variables and no observed fields. The constructor maps the
 * inflated tree into seven slots, hands the typed views to the base constructor, then marks itself
 * dirty. executeBindings only clears the dirty flag, so a rebind pass changes no view.
 */
package com.raldarel.android.senukai.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityLobbyBindingImpl extends ActivityLobbyBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots in the bindings array. Slots 0 and 1 are not listed: they are the
        // root layout and the toolbar, and the constructor clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.search_bar, 2);
        sViewsWithIds.put(2131362838, 3);
        sViewsWithIds.put(2131362538, 4);
        sViewsWithIds.put(2131362729, 5);
        sViewsWithIds.put(2131361981, 6);
    }

    public ActivityLobbyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // The 7 is the bindings array length, covering slots 0 to 6. The search_bar view lands in
        // slot 2 and reaches the base class as contentView.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }
    private ActivityLobbyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // The local field count of 0 matches onFieldChange, which handles no field.
        super(bindingComponent, view, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            , (android.view.View) bindings[2]
            , (com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner) bindings[5]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.toolbar.setTag(null);
        // Stores this binding on the root view, so a later lookup of that root returns this
        // object.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1. requestRebind then
                // schedules the pass that clears it.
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
        // Reports any variable id as accepted and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
