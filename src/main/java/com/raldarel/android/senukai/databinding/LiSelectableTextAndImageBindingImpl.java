/*
 * Pushes title and imageUrl into the two child views lazily. Each setter stores its value, ORs a
 * bit into mDirtyFlags under the object lock, fires notifyPropertyChanged and calls requestRebind.
 * executeBindings later copies and clears the flags in one synchronized block, then updates only
 * the views whose bits are set. invalidateAll, called from the constructor, sets the everything
 * bit so that the first pass writes both views.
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

public class LiSelectableTextAndImageBindingImpl extends LiSelectableTextAndImageBinding  {

    public LiSelectableTextAndImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 3 slots from the inflated tree: slot 0 is the root
        // ConstraintLayout, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }
    private LiSelectableTextAndImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Tags are cleared on every mapped view, then setRootTag attaches this binding to the
        // root.
        this.imageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone matches both masks in executeBindings (0x6
                // and 0x5), so every view is rewritten.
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
        // Any id other than 21 or 4 returns false and leaves all state untouched.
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
    public void setTitle(@Nullable String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The notification goes out before the rebind request, so observers see the new field
        // value while the view update is still pending.
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the flags are cleared; a setter that runs in between sets its
        // bit again, which triggers another pass.
        String title = this.title;
        String imageUrl = this.imageUrl;
        // 0x6 covers imageUrl (0x2) and the everything bit (0x4). For example, after setTitle
        // alone the flags are 0x1, and 0x1 & 0x6 is 0, so the image is not reloaded.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapters.loadImage(this.imageView, imageUrl, 0, (Drawable) null);
        }
        // 0x5 covers title (0x1) and the everything bit (0x4); after setImageUrl alone, 0x2 & 0x5
        // is 0 and the text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
    // dirty bits: 0x1 title, 0x2 imageUrl, 0x4 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
