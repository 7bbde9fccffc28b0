/*
 * Binds the promotion suggestion chip, a single MaterialButton at the layout root, to a label and
 * a click listener. Each setter stores its value, marks a dirty bit and requests a rebind, and
 * executeBindings writes the label to the button. Clicks go through a fixed callback attached
 * once, which hands them to the listener stored at click time. No value is observed, so only the
 * setters start a rebind.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.BR;

/**
 * Implements the callback listener so clicks on the button come back as _internalCallbackOnClick.
 */
public class ChipPromotionSuggestionBindingImpl extends ChipPromotionSuggestionBinding implements com.raldarel.android.senukai.generated.callback.OnClickListener.Listener {

    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    // click callback
    @Nullable
    public final android.view.View.OnClickListener clickCallback;

    /**
     * One binding slot, because the button is the root of the layout.
     */
    public ChipPromotionSuggestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ChipPromotionSuggestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots, matching onFieldChange, which always returns false.
        super(bindingComponent, root, 0
            );
        this.button = (com.google.android.material.button.MaterialButton) bindings[0];
        this.button.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pass sees the all-bindings bit and attaches the click callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 overwrites any pending bits and is included in both masks checked by
                // executeBindings.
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
        // An id this layout does not declare returns false and changes nothing.
        boolean variableSet = true;
        if (BR.onClickListener == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.text == variableId) {
            setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Bit 0x1 is not checked by any update block. The callback reads mOnClickListener when
        // clicked, so the new listener applies without touching the button.
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }
    @Override
    public void setText(@Nullable java.lang.String Text) {
        // Bit 0x2 is within the 0x6 mask, so the next pass writes the new label, null included.
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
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
            // Copying and zeroing the flags under the lock keeps changes made during the pass for
            // the following rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;

        // Attached only when all bindings are dirty, in practice once after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.button.setOnClickListener(clickCallback);
        }
        // 0x6 is text or all bindings. Example: after construction the flags are 0x4, and 0x4 AND
        // 0x6 is non-zero, so the initial label is set together with the callback.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, text);
        }
    }

    /**
     * Hands the clicked view to the listener stored when the click happens; with none set the
     * click has no effect. sourceId is ignored because there is only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // onClickListener
        android.view.View.OnClickListener onClickListener = mOnClickListener;



        onClickListenerJavaLangObjectNull = (onClickListener) != (null);
        if (onClickListenerJavaLangObjectNull) {


            onClickListener.onClick(callbackArg_0);
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: onClickListener
        0x2L: text
        0x4L: all bindings
    */
}
