/*
 * Binds a ProductListPresentationModel to a product list item. The item has a text filled from the
 * model's discount info tag, a tags layout, an image, a name text, an included price layout and
 * the container's alpha. The constructor maps seven view slots, wires the included price binding
 * as a child and calls invalidateAll, so the first pass binds everything. setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock, reads the model once, pushes values to the views
 * through BindingAdapters and finally runs the child price binding.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.raldarel.android.senukai.BR;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel;
import com.raldarel.android.senukai.data.models.response.products.InfoTag;

import java.util.List;

public class LiProductNarrowBindingImpl extends LiProductNarrowBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    static {
        // Describes a seven-slot view layout in which one slot hosts an included layout; the
        // constructor reads every slot by these same indices.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // Slot 3, the price container ConstraintLayout, includes product_list_price, and that
        // layout's binding is stored in slot 6.
        sIncludes.setIncludes(3, new String[]{"product_list_price"}, new int[]{6}, new int[]{R.layout.product_list_price});
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final com.raldarel.android.senukai.ui.products.tags.ProductTagsLayout tagsLayout;
    /**
     * Pending-change bits: 0x1 means the included price binding changed, 0x2 means a model was set
     * and 0x4 means everything was invalidated. The value starts at -1 (all bits set), and the
     * constructor's invalidateAll narrows it to 4.
     */
    public long mDirtyFlags = -1L;

    public LiProductNarrowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a seven-element array indexed as in sIncludes,
        // which the private constructor then casts slot by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, null));
    }

    private LiProductNarrowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, whose only entry (index 0) is handled in
        // onFieldChange. Slots 2, 6, 1 and 4 become the base class's view fields in that order.
        super(bindingComponent, root, 1
                , (android.widget.TextView) bindings[2]
                , (com.raldarel.android.senukai.databinding.ProductListPriceBinding) bindings[6]
                , (android.widget.ImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Each mapped view's tag is cleared after lookup, so the views keep no tag set by the
        // layout.
        this.titleText.setTag(null);
        this.container = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.container.setTag(null);
        androidx.constraintlayout.widget.ConstraintLayout priceContainerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        priceContainerLayout.setTag(null);
        this.tagsLayout = (com.raldarel.android.senukai.ui.products.tags.ProductTagsLayout) bindings[5];
        this.tagsLayout.setTag(null);
        // Registers the price binding as a child of this binding, so the child's rebind requests
        // route through this one.
        setContainedBinding(this.priceBinding);
        this.imageView.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last, because it touches priceBinding and schedules the first executeBindings, so
        // every field must already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, replacing earlier bits with bit 4, which
            // executeBindings' 0x6 mask treats like a new model.
            mDirtyFlags = 4L;
        }
        // The included price views are invalidated too, so a full rebind also refreshes them.
        priceBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any pending bit of its own answers true at once; otherwise the result depends on the
            // child price binding.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9, the same id setModel reports through notifyPropertyChanged, is accepted and
        // any other id returns false. The cast throws ClassCastException for a non-model object,
        // while null passes and clears the model.
        if (9 == variableId) {
            setModel((com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable ProductListPresentationModel Model) {
        // The field is stored before the dirty bit is set, so the executeBindings pass triggered
        // here sees the new model. A null model is allowed, and the views then get default values.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        // Observers of property 9 are told first; the views themselves change only on the rebind
        // requested next, not inside this call.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The child price binding follows the same lifecycle owner, so both stop and resume
        // together.
        this.priceBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, since the constructor passed a count of 1; other ids report
        // no change.
        switch (localFieldId) {
            case 0:
                return onChangePriceContainer((com.raldarel.android.senukai.databinding.ProductListPriceBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangePriceContainer(ProductListPriceBinding PriceContainer, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1, and other field ids return false
        // without marking anything. Bit 0x1 falls outside executeBindings' 0x6 mask, so this
        // layout's own views are not rebound for it.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The bits are taken and cleared together under the lock. A setModel arriving mid-pass
            // sets fresh bits and requests another pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local, so every view in this pass binds from the same
        // object.
        com.raldarel.android.senukai.data.models.presentation.ProductListPresentationModel model = mModel;
        java.lang.String imageUrl = null;
        java.lang.String modelName = null;
        boolean hasDiscountWithCode = false;
        float modelViewAlpha = 0f;
        boolean hasInfoTags = false;
        boolean modelIsSellable = false;
        com.raldarel.android.senukai.data.models.response.products.InfoTag modelDiscountInfoTag = null;
        com.raldarel.android.senukai.data.models.presentation.ProductPricePresentationModel modelPriceModel = null;
        List<InfoTag> modelInfoTagsJavaLangStringModel = null;

        // The 0x6 mask covers a new model (2) or a full invalidation (4). For example, flags 4
        // after construction give 4 & 6 = 4 and every value is read. Flags 1 alone give 0, so the
        // pass goes straight to the child binding.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model every local keeps its default: null strings, tag and list, and
            // false flags, so the item is bound empty.
            if (model != null) {
                // read model.imageUrl
                imageUrl = model.getImageUrl();
                // read model.hasInfoTags
                hasInfoTags = model.getHasInfoTags();
                // read model.hasDiscountWithCode
                hasDiscountWithCode = model.getHasDiscountWithCode();
                // read model.name
                modelName = model.getName();
                // read model.isSellable()
                modelIsSellable = model.isSellable();
                // read model.discountInfoTag
                modelDiscountInfoTag = model.getDiscountInfoTag();
                // read model.priceModel
                modelPriceModel = model.getPriceModel();
                // read model.infoTags
                modelInfoTagsJavaLangStringModel = model.getInfoTags();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (modelIsSellable) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read model.isSellable() ? 1.0f : 0.4f
            modelViewAlpha = modelIsSellable ? 1.0f : 0.4f;
        }
        // Sellable items get alpha 1.0 and others 0.4. A null model reads isSellable as false, so
        // it also gives 0.4.
        if ((dirtyFlags & 0x6L) != 0) {

            // The text is set from the discount info tag even when hasDiscountWithCode is false,
            // and the next call then hides it.
            com.raldarel.android.senukai.utils.BindingAdapters.setInfoTagText(this.titleText, modelDiscountInfoTag);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.titleText, hasDiscountWithCode);
            // The tags layout gets the info tag list and is shown only when hasInfoTags is true,
            // independent of whether the list is null or empty.
            com.raldarel.android.senukai.utils.BindingAdapters.setInfoTagsOnProductCircleTagLayout(this.tagsLayout, modelInfoTagsJavaLangStringModel);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.tagsLayout, hasInfoTags);
            // Only the price model is handed over here; the child applies it during
            // executeBindingsOn below.
            this.priceBinding.setPriceModel(modelPriceModel);
            com.raldarel.android.senukai.utils.BindingAdapters.loadImage(this.imageView, imageUrl, 0, (android.graphics.drawable.Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, modelName);
            // View.setAlpha exists only from API level 11, so on older builds the container keeps
            // its alpha.
            if (getBuildSdkInt() >= 11) {
                this.container.setAlpha(modelViewAlpha);
            }
        }
        // The child pass runs on every call, even when the mask skipped this layout's views, so
        // price changes are applied here.
        executeBindingsOn(priceBinding);
    }
}
