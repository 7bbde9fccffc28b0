/*
 * Applies tagName and color to the chip's text view on demand. The setters store the value, OR a
 * bit into mDirtyFlags, notify observers and request a rebind. executeBindings swaps the flags to
 * zero under the lock and writes only what changed: text for bit 0x1, color for bit 0x2, and both
 * for 0x4 from invalidateAll.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ProductListTagChipBindingImpl extends ProductListTagChipBinding  {

    @NonNull
    public final TextView tagNameView;

    public ProductListTagChipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 2 slots: 0 is the root, handed to the superclass as chipContainer, and
        // 1 is the text view that only this subclass exposes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ProductListTagChipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            );
        this.chipContainer.setTag(null);
        this.tagNameView = (TextView) bindings[1];
        this.tagNameView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both 0x5 and 0x6 in executeBindings, so the first pass sets both the
                // text and the color.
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
        // Id 19 maps to tagName and id 1 to color; passing a non-Integer for id 1 throws
        // ClassCastException at the cast.
        if (19 == variableId) {
            setTagName((String) variable);
        }
        else if (1 == variableId) {
            setColor((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagName(@Nullable String TagName) {
        this.tagName = TagName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setColor(@Nullable Integer Color) {
        this.color = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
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
        String tagName = this.tagName;
        Integer color = this.color;
        int colorSafeUnbox = 0;

        if ((dirtyFlags & 0x6L) != 0) {
                // safeUnbox turns a null color into 0, so setColor(null) ends in setTextColor(0),
                // a fully transparent color int.
                colorSafeUnbox = ViewDataBinding.safeUnbox(color);
        }
        // 0x5 is tagName (0x1) or the everything bit (0x4); after setColor alone the flags are
        // 0x2, 0x2 & 0x5 is 0, and the text is left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.tagNameView, tagName);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.tagNameView.setTextColor(colorSafeUnbox);
        }
    }
    // dirty bits: 0x1 tagName, 0x2 color, 0x4 everything
    public long mDirtyFlags = 0xffffffffffffffffL;
}
