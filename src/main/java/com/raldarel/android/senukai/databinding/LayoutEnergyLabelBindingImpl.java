/*
 * Renders an EnergyLabel into a ConstraintLayout: a background tint taken from the label, plus
 * three texts for the label value and the first and last scale values. setEnergyLabel raises dirty
 * bit 0x1 and requests a rebind. executeBindings reads and clears the flags under a lock and reads
 * the label once. It substitutes string resources for empty scale values and writes all four view
 * properties whenever the label bit or the invalidate bit is set. Tinting runs only on API 21 or
 * newer.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutEnergyLabelBindingImpl extends LayoutEnergyLabelBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views used only for layout are found by id and placed in slots 4 to 10; slots 0 to 3 are
        // the root and the three bound text views.
        sViewsWithIds.put(2131362865, 4);
        sViewsWithIds.put(2131362866, 5);
        sViewsWithIds.put(2131362250, 6);
        sViewsWithIds.put(2131362251, 7);
        sViewsWithIds.put(2131362319, 8);
        sViewsWithIds.put(2131361945, 9);
        sViewsWithIds.put(2131362320, 10);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final com.google.android.material.textview.MaterialTextView mboundView3;

    public LayoutEnergyLabelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots in total: the highest slot index, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private LayoutEnergyLabelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 9, 6, 7, 8, 10, 4 and 5 in its parameter order, so
        // changing an index in sViewsWithIds changes which view each parameter gets.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Called after all views are stored, so the first pass, driven by bit 0x2, can write to
        // them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 3 selects the energy label; any other id returns false.
        if (3 == variableId) {
            setEnergyLabel((com.raldarel.android.senukai.data.models.response.products.EnergyLabel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnergyLabel(@Nullable com.raldarel.android.senukai.data.models.response.products.EnergyLabel EnergyLabel) {
        this.mEnergyLabel = EnergyLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are notified under the same id that setVariable matches.
        notifyPropertyChanged(3);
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
            // Copying and clearing in one locked step keeps a concurrent setEnergyLabel from
            // losing its bit; it schedules a further pass instead.
            mDirtyFlags = 0;
        }
        boolean energyLabelScaleFirstValueIsEmpty = false;
        boolean energyLabelScaleLastValueIsEmpty = false;
        java.lang.String energyLabelScaleLastValue = null;
        int energyLabelTint = 0;
        // Read once into a local so all getters below see one label even if setEnergyLabel runs
        // meanwhile.
        com.raldarel.android.senukai.data.models.response.products.EnergyLabel energyLabel = mEnergyLabel;
        java.lang.String energyLabelValue = null;
        java.lang.String energyLabelScaleFirstValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null label every string stays null and the tint stays 0, so both
                // emptiness checks below come out true and both scale texts fall back to
                // resources.
                if (energyLabel != null) {
                    // read energyLabel.scaleFirstValue
                    energyLabelScaleFirstValue = energyLabel.getScaleFirstValue();
                    // read energyLabel.value
                    energyLabelValue = energyLabel.getValue();
                    // read energyLabel.scaleLastValue
                    energyLabelScaleLastValue = energyLabel.getScaleLastValue();
                    // read energyLabel.tint
                    energyLabelTint = energyLabel.getTint();
                }


                // read TextUtils.isEmpty(energyLabel.scaleFirstValue)
                energyLabelScaleFirstValueIsEmpty = android.text.TextUtils.isEmpty(energyLabelScaleFirstValue);
                // read TextUtils.isEmpty(energyLabel.scaleLastValue)
                energyLabelScaleLastValueIsEmpty = android.text.TextUtils.isEmpty(energyLabelScaleLastValue);
            if((dirtyFlags & 0x3L) != 0) {
                if(energyLabelScaleFirstValueIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(energyLabelScaleLastValueIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        java.lang.String scaleLastValueText = null;
        java.lang.String scaleFirstValueText = null;

        // For example, with scaleLastValue null and scaleFirstValue "A", the last text comes from
        // a string resource and the first text is "A". Each resource is looked up through the view
        // that will show it.
        if ((dirtyFlags & 0x3L) != 0) {

                // an empty scale value falls back to a string resource
                scaleLastValueText = ((energyLabelScaleLastValueIsEmpty) ? (mboundView1.getResources().getString(2131886276)) : (energyLabelScaleLastValue));
                // The pairing crosses over: the last scale value goes to mboundView1 and the first
                // to mboundView2.
                scaleFirstValueText = ((energyLabelScaleFirstValueIsEmpty) ? (mboundView2.getResources().getString(2131886277)) : (energyLabelScaleFirstValue));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // View.setBackgroundTintList exists only from API 21, so on older devices this step is
            // skipped and the background is left unchanged.
            if(getBuildSdkInt() >= 21) {
                // Converters wraps the int tint in a single-colour ColorStateList; tint 0 from a
                // null label is the ARGB value with zero alpha.
                this.mboundView0.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(energyLabelTint));
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, scaleLastValueText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scaleFirstValueText);
            // The label value is shown as it is, with no fallback, so a null label leaves this
            // text null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, energyLabelValue);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): energyLabel
        flag 1 (0x2L): null
        flag 2 (0x4L): scale last value is not empty
        flag 3 (0x8L): scale last value is empty
        flag 4 (0x10L): scale first value is not empty
        flag 5 (0x20L): scale first value is empty
    flag mapping end*/
}
