/*
 * Concrete cart row binding: static tables tell mapBindings where the included price layout and
 * the id-tagged views go among twelve slots, and the constructor hands those slots to the parent.
 * mDirtyFlags records changes as bits: 0x1 for a change reported by the nested price binding, 0x2
 * for a new price model and 0x4 for a full invalidation. Setters set bits and request a rebind.
 * executeBindings clears the bits, forwards the model when 0x2 or 0x4 is set, then runs the nested
 * binding.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel;

public class LiCartItemLcBindingImpl extends LiCartItemLcBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The include entry says the view in slot 1 holds layout_cart_item_price_lc, whose binding
        // is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_cart_item_price_lc"},
            new int[] {2},
            new int[] {com.raldarel.android.senukai.R.layout.layout_cart_item_price_lc});
        // Maps view ids to slots 3 to 11; slots 0 and 1 are not listed and are found by their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.action_container, 3);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.decreaseButton, 4);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.increaseButton, 5);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.image, 6);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.title, 7);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.imageVoice, 8);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.badgeRight, 9);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.previous_price, 10);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.itemNumber, 11);
    }

    public LiCartItemLcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LiCartItemLcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.raldarel.android.senukai.utils.views.foreground.ForegroundSwipeLayout) bindings[0]
            , (com.raldarel.android.senukai.utils.views.foreground.ForegroundRelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.raldarel.android.senukai.databinding.LayoutCartItemPriceLcBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        this.swipeLayout.setTag(null);
        this.relativeLayout.setTag(null);
        // Registers the nested price binding as contained, so it takes part in this binding's
        // rebind cycle.
        setContainedBinding(this.priceBinding);

        setRootTag(root);
        // Sets the invalidation bit, so the first executeBindings forwards the current model, even
        // a null one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (priceBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is handled; any other id returns false, so the caller knows it was
        // not taken.
        if (16 == variableId) {
            setPriceModel((com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPriceModel(@Nullable CartPricePresentationModel priceModel) {
        this.mPriceModel = priceModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        priceBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePricePayout((com.raldarel.android.senukai.databinding.LayoutCartItemPriceLcBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePricePayout(LayoutCartItemPriceLcBinding PricePayout, int fieldId) {
        // Field id 0 sets bit 0x1, which lies outside the 0x6 mask, so the nested binding is
        // re-run without the model being re-sent.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a setter running during execution sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raldarel.android.senukai.data.models.presentation.CartPricePresentationModel priceModel = mPriceModel;
        // 0x6 covers the model bit and the invalidation bit. For example, flags of 0x2 after
        // setPriceModel give 0x2 & 0x6 = 0x2, so the model is forwarded, while flags of 0x1 alone
        // give 0 and skip it.
        if ((dirtyFlags & 0x6L) != 0) {

            this.priceBinding.setPriceModel(priceModel);
        }
        executeBindingsOn(priceBinding);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceBinding
        flag 1 (0x2L): priceModel
        flag 2 (0x4L): null
    flag mapping end*/
}
