/*
 * Loads an image URL and writes a title into this list item's views, tracking changes with one
 * dirty bit per variable. setTitle sets bit 0x1 and notifies id 21, and setImageUrl sets bit 0x2
 * and notifies id 4. Both then request a rebind. executeBindings copies and clears the mask under
 * the lock, then updates each view whose bit, or the invalidate-all bit 0x4, is set. setVariable
 * maps ids 21 and 4 to the same setters.
 */
package com.raldarel.android.senukai.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raldarel.android.senukai.utils.BindingAdapters;

public class LiAdvertCategoryBindingImpl extends LiAdvertCategoryBinding  {

    public LiAdvertCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id table: the root goes in 0, the image in 1 and the title in 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LiAdvertCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.imageView.setTag(null);
        this.titleView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first pass, which both loads the image and sets the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 appears in both masks below, so a full invalidation refreshes the image and
                // the title.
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
        // Ids 21 and 4 are the ones the setters notify, and any other id returns false.
        if (21 == variableId) {
            setTitle((String) variable);
        }
        else if (4 == variableId) {
            setImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Only the 0x6 mask matches this bit. For example, a new URL alone gives 0x2, so 0x2 &
            // 0x6 is nonzero while 0x2 & 0x5 is zero, and only the image reloads.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        // Requests a rebind instead of running it, so changing both variables in a row costs one
        // pass.
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Only the 0x5 mask matches this bit, so changing the title leaves the image load
            // alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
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
            // Copying and clearing under one lock means changes made during the update set bits
            // for the next pass and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.String imageUrl = mImageUrl;
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the URL as stored, possibly null, together with 0 and a null Drawable as the
            // remaining arguments.
            BindingAdapters.loadImage(this.imageView, imageUrl, 0, (Drawable) null);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null title goes to TextViewBindingAdapter.setText unchanged.
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }

    /**
     * Every bit starts set until invalidateAll sets the mask to 0x4.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): imageUrl
        flag mapping end*/
}
