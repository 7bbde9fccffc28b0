/*
 * Binds the products screen's views to a ProductsPresenter. Four of the presenter's LiveData
 * values (canSort, canFilter, resultCount, hasFilters) control view visibility and a status text,
 * and four views send clicks back to presenter methods. Setting the presenter, a LiveData change
 * and invalidateAll each set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings later takes and clears those bits, reads and re-registers only the LiveData
 * whose bits are set, and then applies them to views. Clicks arrive through
 * _internalCallbackOnClick with the source id each listener received in the constructor.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.android.senukai.BR;
import com.raldarel.android.senukai.R;

public class FragmentProductsBindingImpl extends FragmentProductsBinding implements com.raldarel.android.senukai.generated.callback.OnClickListener.Listener {

    /**
     * Maps layout view ids to their slots in the 17-entry array that mapBindings fills, so the
     * private constructor can pick each view out of that array by index.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.footer, 9);
        sViewsWithIds.put(R.id.filter_button, 10);
        sViewsWithIds.put(R.id.chip_scroll, 11);
        sViewsWithIds.put(R.id.footer_view, 12);
        sViewsWithIds.put(R.id.update_failed, 13);
        sViewsWithIds.put(R.id.retry_button, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.data_loading_progress, 16);
    }
    // variables
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Built with source id 2, which _internalCallbackOnClick turns into presenter.openSort();
     * attached to filterClearButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    /**
     * Source id 3, routed to presenter.changeViewTypeList(); attached to retry.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    /**
     * Source id 1, routed to presenter.openFilters(); attached to challengeSortButton.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings scans root into a 17-slot array, using sViewsWithIds for the id-mapped views,
     * and passes that array to the private constructor.
     */
    public FragmentProductsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }
    private FragmentProductsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching LiveData slots 0 to 3 used by
        // onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.HorizontalScrollView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.chip.ChipGroup) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (com.raldarel.android.senukai.base.infostate.InfoStateView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (me.zhanghai.android.materialprogressbar.MaterialProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            );
        this.filterClearButton.setTag(null);
        this.filterButton.setTag(null);
        this.productsListContentLayout.setTag(null);
        this.retry.setTag(null);
        this.challengeSortButton.setTag(null);
        this.filterHorizontalLayout.setTag(null);
        this.imageHeader.setTag(null);
        this.infoPanelStatusText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 4);
        // Each listener is created once with this binding and a fixed source id; mCallback6 above
        // uses id 4 (changeViewTypeGrid). None is attached until executeBindings sees flag 0x20.
        mCallback5 = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 3);
        mCallback3 = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 1);
        // Starts a full first pass: click listeners are set and all four LiveData values are read.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so only flag 0x20 remains set, replacing the
                // all-ones initial value. Every mask tested in executeBindings contains 0x20, so a
                // full pass still runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a presenter change, a LiveData change or invalidation,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the only variable id this binding accepts, and it is the same id setPresenter
        // sends through notifyPropertyChanged. Any other id leaves the binding untouched and
        // returns false.
        if (15 == variableId) {
            setPresenter((com.raldarel.android.senukai.ui.products.ProductsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.raldarel.android.senukai.ui.products.ProductsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Flag 0x10 is part of all four LiveData masks, so a new presenter, or null, causes
            // every value to be re-read and re-registered on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and slot n sets dirty bit
        // 1 << n. Any slot outside 0 to 3 is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterCanSort((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterCanFilter((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangePresenterResultCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangePresenterHasFilters((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterCanSort(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterCanSort, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag; any other field id returns false
        // and schedules nothing. The same rule holds in the three handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterCanFilter(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterCanFilter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterResultCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterResultCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterHasFilters(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterHasFilters, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock before any view work. A change that arrives
        // during this pass therefore sets fresh bits and triggers another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean presenterCanSort = null;
        com.raldarel.android.senukai.ui.products.ProductsPresenter presenter = mPresenter;
        java.lang.Integer presenterResultCount = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterCanSort1 = null;
        java.lang.Boolean presenterCanFilter = null;
        java.lang.Boolean presenterHasFilters = null;
        java.lang.String javaLangStringFormatPresenterResultCountAndJavaLangStringPresentersResultsString = null;
        androidx.lifecycle.LiveData<java.lang.Integer> presenterResultCount1 = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterHasFilters1 = null;
        boolean presenterResultCountIntegerGt0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> presenterCanFilter1 = null;

        // 0x3f covers flags 0 to 5, and every apply mask below is a subset of it, so a zero here
        // means the pass does nothing.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 = canSort (0x1) | presenter (0x10) | invalidation (0x20). For example, when
            // only canSort posts a value, just 0x1 is set, so only this block and the
            // filterClearButton update run.
            if ((dirtyFlags & 0x31L) != 0) {

                    // read presenter != null ? presenter.canSort : null
                    presenterCanSort1 = ((presenter != null) ? presenter.canSort : null);

                    // This replaces whatever LiveData slot 0 observed with the current presenter's
                    // canSort, so later changes to that LiveData come back through onFieldChange.
                    updateLiveDataRegistration(0, presenterCanSort1);


                    if (presenterCanSort1 != null) {
                        // read presenter.canSort.getValue()
                        presenterCanSort = presenterCanSort1.getValue();
                    }
            }
            // 0x34 adds resultCount (0x4). With no presenter or no value, presenterResultCount
            // stays null and safeUnbox yields 0, so the count test is false and the status text is
            // hidden.
            if ((dirtyFlags & 0x34L) != 0) {

                    // read presenter != null ? presenter.resultCount : null
                    presenterResultCount1 = ((presenter != null) ? presenter.resultCount : null);

                    updateLiveDataRegistration(2, presenterResultCount1);


                    if (presenterResultCount1 != null) {
                        // read presenter.resultCount.getValue()
                        presenterResultCount = presenterResultCount1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.resultCount.getValue()) > 0
                    presenterResultCountIntegerGt0 = (androidx.databinding.ViewDataBinding.safeUnbox(presenterResultCount)) > (0);


                    // The possibly null count is passed as a format argument to a string resource,
                    // and the result becomes infoPanelStatusText's text below.
                    javaLangStringFormatPresenterResultCountAndJavaLangStringPresentersResultsString = this.infoPanelStatusText.getResources().getString(2131886582, presenterResultCount);
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    // read presenter != null ? presenter.canFilter : null
                    presenterCanFilter1 = ((presenter != null) ? presenter.canFilter : null);

                    updateLiveDataRegistration(1, presenterCanFilter1);


                    if (presenterCanFilter1 != null) {
                        // read presenter.canFilter.getValue()
                        presenterCanFilter = presenterCanFilter1.getValue();
                    }
            }
            // 0x38 adds hasFilters (0x8); the same Boolean controls both filterHorizontalLayout
            // and imageHeader.
            if ((dirtyFlags & 0x38L) != 0) {

                    // read presenter != null ? presenter.hasFilters : null
                    presenterHasFilters1 = ((presenter != null) ? presenter.hasFilters : null);

                    updateLiveDataRegistration(3, presenterHasFilters1);


                    if (presenterHasFilters1 != null) {
                        // read presenter.hasFilters.getValue()
                        presenterHasFilters = presenterHasFilters1.getValue();
                    }
            }
        }
        // The listeners depend on no variable, only on flag 0x20, so they are attached on the
        // first pass and after each invalidateAll. They read mPresenter when clicked, so a later
        // setPresenter needs no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {

            this.filterClearButton.setOnClickListener(mCallback5);
            // mCallback6 carries source id 4, so filterButton clicks reach changeViewTypeGrid().
            this.filterButton.setOnClickListener(mCallback6);
            this.retry.setOnClickListener(mCallback4);
            this.challengeSortButton.setOnClickListener(mCallback3);
        }
        // Apply phase: each block reuses the value read under the same mask above, so a view
        // changes only when its own input was dirty.
        if ((dirtyFlags & 0x32L) != 0) {

            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.challengeSortButton, presenterCanFilter);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.filterHorizontalLayout, presenterHasFilters);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.imageHeader, presenterHasFilters);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoPanelStatusText, javaLangStringFormatPresenterResultCountAndJavaLangStringPresentersResultsString);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.infoPanelStatusText, presenterResultCountIntegerGt0);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.filterClearButton, presenterCanSort);
        }
    }
    /**
     * Dispatches on the source id fixed when each listener was built: 1 openFilters, 2 openSort, 3
     * changeViewTypeList, 4 changeViewTypeGrid. With no presenter set, or an id outside 1 to 4,
     * the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.raldarel.android.senukai.ui.products.ProductsPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.openFilters()
                    presenter.openFilters();
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.openSort()
                    presenter.openSort();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.changeViewTypeList()
                    presenter.changeViewTypeList();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    // presenter.changeViewTypeGrid()
                    presenter.changeViewTypeGrid();
                }
                break;
            }
        }
    }

    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter.canSort
        flag 1 (0x2L): presenter.canFilter
        flag 2 (0x4L): presenter.resultCount
        flag 3 (0x8L): presenter.hasFilters
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
    flag mapping end*/
}
