/*
 * Concrete binding for li_promo_suggestion_image that records changes in a bit mask and applies
 * them on the next rebind. setPromoImageUrl and invalidateAll set bits under the instance lock and
 * request a rebind. executeBindings takes and clears the mask under the same lock, then calls
 * BindingAdapters.loadImage on promoImage if either bit is set.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.raldarel.android.senukai.utils.BindingAdapters;

/**
 * Dirty bits: 0x1 promoImageUrl, 0x2 full refresh.
 */
public class LiPromoSuggestionImageBindingImpl extends LiPromoSuggestionImageBinding {

    public LiPromoSuggestionImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 1 and no id table is given, so the only slot is index 0, the root view,
        // which is the ImageView itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private LiPromoSuggestionImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.promoImage.setTag(null);
        setRootTag(root);
        // Marks a full refresh, so the first executeBindings calls loadImage even while the URL is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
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
        // 17 is the id this class also passes to notifyPropertyChanged for promoImageUrl. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (17 == variableId) {
            setPromoImageUrl((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoImageUrl(@Nullable String PromoImageUrl) {
        this.mPromoImageUrl = PromoImageUrl;
        synchronized(this) {
            // ORing keeps any pending full-refresh bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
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
            // Copying and clearing inside the lock means a setter that runs during binding sets
            // its bit again and gets another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoImageUrl = mPromoImageUrl;
        // 0x3 covers a new URL (0x1) or a full refresh (0x2). Example: after construction the mask
        // is 0x2, and 0x2 & 0x3 = 0x2, so loadImage runs.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.promoImage, promoImageUrl);
        }
    }

    /**
     * The all-ones starting value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promoImageUrl
        flag 1 (0x2L): null
        flag mapping end*/
}
