/*
 * Keeps the row's views in step with a PromoSuggestionPresenterModel. setModel and observable
 * changes only set dirty bits and request a rebind, and executeBindings later reads the bits to
 * decide which views to refresh. Each observable is registered under a local field id so that its
 * change notifications set the matching bit. A reused click listener forwards root clicks to the
 * model's onPromotionClicked.
 */
package com.raldarel.android.senukai.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionPresenterModel;
import com.raldarel.android.senukai.utils.BindingAdapters;

/**
 * Local fields: 0 model.photoUrl, 1 model.showMoreVisible, 2 model.showLessVisible. Dirty bits:
 * 0x1 to 0x4 those fields, 0x8 model, 0x10 full refresh.
 */
public class LiPromoSuggestionBindingImpl extends LiPromoSuggestionBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // child_promotions_layout is the only view looked up by id, at slot 4. Slots 0 to 3 come
        // from the binding tags that the constructor clears.
        sViewsWithIds.put(R.id.child_promotions_layout, 4);
    }

    @NonNull
    public final ConstraintLayout mboundView0;

    @Nullable
    public OnClickListenerImpl mModelOnPromotionClickedAndroidViewViewOnClickListener;

    public LiPromoSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the image, the two marks and the child layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private LiPromoSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (View) bindings[2]
            , (View) bindings[3]
            , (LinearLayout) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The binding tags are only used for mapping views, so they are cleared once the views are
        // in place.
        this.mboundView0.setTag(null);
        this.promoImage.setTag(null);
        this.showMoreView.setTag(null);
        this.showLessView.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view even before a
        // model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, because 0x10 already selects every update branch.
                mDirtyFlags = 0x10L;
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
        // Id 9 is the same id setModel notifies with, so the generic variable path ends in
        // setModel; any other id is reported as not set.
        if (9 == variableId) {
            setModel((PromoSuggestionPresenterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PromoSuggestionPresenterModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Marking 0x8 makes the next pass reread all three observables and rebuild the click
            // listener for the new model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhotoUrl((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelShowMoreVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelShowLessVisible((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhotoUrl(ObservableField<String> ModelPhotoUrl, int fieldId) {
        // Only fieldId 0 counts here, which observables send when their value changes; any other
        // id leaves the flags unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowMoreVisible(ObservableBoolean ModelShowMoreVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowLessVisible(ObservableBoolean ModelShowLessVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the flags and clears them under the lock in one step, so a change that arrives
            // during binding sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoSuggestionPresenterModel model = mModel;
        ObservableField<String> modelPhotoUrl = null;
        String modelPhotoUrlGet = null;
        ObservableBoolean modelShowMoreVisible = null;
        boolean modelShowMoreVisibleGet = false;
        ObservableBoolean modelShowLessVisible = null;
        boolean modelShowLessVisibleGet = false;
        View.OnClickListener modelOnPromotionClicked = null;

        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 is the photoUrl bit, the model bit or the full refresh. A change to photoUrl
            // alone (0x1) reloads the image without touching the marks.
            if ((dirtyFlags & 0x19L) != 0) {
                if (model != null) {
                    modelPhotoUrl = model.photoUrl;
                }
                // Moves the listener registration to the current model's photoUrl; with no model,
                // null is registered and the old observable stops being tracked.
                updateRegistration(0, modelPhotoUrl);
                if (modelPhotoUrl != null) {
                    modelPhotoUrlGet = modelPhotoUrl.get();
                }
            }
            // 0x1a combines showMoreVisible, the model bit and the full refresh.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (model != null) {
                    modelShowMoreVisible = model.showMoreVisible;
                }
                updateRegistration(1, modelShowMoreVisible);
                if (modelShowMoreVisible != null) {
                    modelShowMoreVisibleGet = modelShowMoreVisible.get();
                }
            }
            // 0x1c combines showLessVisible, the model bit and the full refresh.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (model != null) {
                    modelShowLessVisible = model.showLessVisible;
                }
                updateRegistration(2, modelShowLessVisible);
                if (modelShowLessVisible != null) {
                    modelShowLessVisibleGet = modelShowLessVisible.get();
                }
            }
            // The listener is rebuilt only when the model itself changed or on a full refresh; a
            // null model leaves it null.
            if ((dirtyFlags & 0x18L) != 0 && model != null) {
                modelOnPromotionClicked = (((mModelOnPromotionClickedAndroidViewViewOnClickListener == null)
                    ? (mModelOnPromotionClickedAndroidViewViewOnClickListener = new OnClickListenerImpl())
                    : mModelOnPromotionClickedAndroidViewViewOnClickListener).setValue(model));
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // A null listener removes click handling from the root when there is no model.
            this.mboundView0.setOnClickListener(modelOnPromotionClicked);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null model or null photoUrl passes null to loadImage.
            BindingAdapters.loadImage(this.promoImage, modelPhotoUrlGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // With no model, the defaults are false, so both marks are set by setVisibleOrGone
            // with false.
            BindingAdapters.setVisibleOrGone(this.showMoreView, modelShowMoreVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisibleOrGone(this.showLessView, modelShowLessVisibleGet);
        }
    }

    /**
     * A single instance is kept and repointed on each rebind instead of allocating a new listener
     * every time.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private PromoSuggestionPresenterModel value;
        public OnClickListenerImpl setValue(PromoSuggestionPresenterModel value) {
            this.value = value;
            // Returns null for a null model so the root ends up without a listener rather than one
            // that would call through null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPromotionClicked(arg0);
        }
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces the value with 0x10
     * before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.photoUrl
        flag 1 (0x2L): model.showMoreVisible
        flag 2 (0x4L): model.showLessVisible
        flag 3 (0x8L): model
        flag 4 (0x10L): null
        flag mapping end*/
}
