/*
 * Pushes two bindable strings into the title and subtitle text views, tracking changes with one
 * dirty bit per variable. Each setter stores its value, sets its bit in mDirtyFlags, notifies its
 * property id and requests a rebind. executeBindings later copies and clears the mask under the
 * lock. It then rewrites only the views whose bit, or the invalidate-all bit 0x4, is set.
 * setVariable routes the generic variable ids 5 and 6 to the two setters.
 */
package com.raldarel.android.senukai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldarel.android.senukai.R;

public class LayoutInfoTitleSubtitleArrowBindingImpl extends LayoutInfoTitleSubtitleArrowBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the arrow is looked up by id, into slot 3; mapBindings fills slots 0 to 2 without
        // this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.arrow, 3);
    }

    public LayoutInfoTitleSubtitleArrowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root in 0, title in 1, subtitle in 2 and arrow in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutInfoTitleSubtitleArrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies above both variable bits, and both masks in executeBindings include it,
                // so a full invalidation rewrites both texts.
                mDirtyFlags = 0x4L;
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
        // Ids 5 and 6 match the ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so a caller can see that the variable does not belong to this layout.
        if (5 == variableId) {
            setInfoSubtitle((String) variable);
        }
        else if (6 == variableId) {
            setInfoTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoSubtitle(@Nullable String InfoSubtitle) {
        this.mInfoSubtitle = InfoSubtitle;
        synchronized(this) {
            // Only the 0x5 mask matches this bit. For example, a call to setInfoSubtitle alone
            // leaves 0x1: 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero, so only subtitleText is
            // rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The rebind is requested rather than run, so several setter calls made before it executes
        // are merged into one pass.
        super.requestRebind();
    }
    @Override
    public void setInfoTitle(@Nullable String InfoTitle) {
        this.mInfoTitle = InfoTitle;
        synchronized(this) {
            // Only the 0x6 mask matches this bit, so titleText alone is refreshed when just the
            // title changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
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
            // Copying and clearing inside one lock means a setter that runs during the update sets
            // its bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the lock is released, and a null string reaches
        // TextViewBindingAdapter.setText unchanged.
        java.lang.String infoSubtitle = mInfoSubtitle;
        java.lang.String infoTitle = mInfoTitle;
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, infoSubtitle);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, infoTitle);
        }
    }

    /**
     * Every bit starts set, so every mask matches until the constructor's invalidateAll sets the
     * mask to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): infoSubtitle
        flag 1 (0x2L): infoTitle
        flag mapping end*/
}
