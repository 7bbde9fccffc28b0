/*
 * Keeps the promo suggestions screen in step with the presenter's four LiveData values
 * (refreshing, result count, has-filters, loading) and routes clicks and pull-to-refresh back to
 * the presenter. Each LiveData change or setPresenter call ORs a bit into mDirtyFlags.
 * executeBindings snapshots and clears the flags, then re-reads and re-registers only the values
 * whose bits are set. It pushes those values to the views and to the included progress bar
 * binding, and attaches the three listeners only on a full invalidate. Callbacks read mPresenter
 * when they fire and do nothing while it is null.
 */
package com.raldarel.android.senukai.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityPromoSuggestionsBindingImpl extends ActivityPromoSuggestionsBinding implements com.raldarel.android.senukai.generated.callback.OnRefreshListener.Listener, com.raldarel.android.senukai.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 12 like the bindings array. The single include places the progress_bar layout
        // inside the view in slot 1 and stores its binding in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"progress_bar"},
            new int[] {8},
            new int[] {2131558773});
        // Ids listed here fill slots 9 to 11. Slots 0 to 7 are the views whose tags the
        // constructor clears, and slot 8 is the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.toolbar, 9);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.filtersLayout, 10);
        sViewsWithIds.put(com.raldarel.android.senukai.R.id.suggestionsRecyclerView, 11);
    }
    // views
    @Nullable
    public final com.raldarel.android.senukai.databinding.ProgressBarBinding mProgressBar;
    /**
     * Slot 3, kept only in this class. Its visibility follows hasFilters together with the clear
     * button and chip group.
     */
    @NonNull
    public final android.widget.ImageView mFiltersImage;
    // listeners
    @Nullable
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    /**
     * The three listeners are created once in the constructor, each with the source id the
     * callbacks switch on: refresh 3, open filters 1, clear filters 2.
     */
    @Nullable
    public final android.view.View.OnClickListener mOpenFiltersListener;
    @Nullable
    public final android.view.View.OnClickListener mClearFiltersListener;

    public ActivityPromoSuggestionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View view) {
        // The 12 slots are: 0 to 7 tagged views, 8 the progress bar binding, and 9 to 11 the views
        // found by id.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPromoSuggestionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View view, Object[] bindings) {
        // The local field count of 4 reserves registration slots 0 to 3. These are the same
        // numbers updateLiveDataRegistration uses and onFieldChange switches on.
        super(bindingComponent, view, 4
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.google.android.material.chip.ChipGroup) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            );
        this.clearFiltersButton.setTag(null);
        this.openFiltersButton.setTag(null);
        this.filtersChipGroup.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]).setTag(null);
        // Registers the included binding as a child of this one. invalidateAll,
        // hasPendingBindings, setLifecycleOwner and executeBindings also forward to it.
        setContainedBinding(this.mProgressBar = (com.raldarel.android.senukai.databinding.ProgressBarBinding) bindings[8]);
        this.mFiltersImage = (android.widget.ImageView) bindings[3];
        this.mFiltersImage.setTag(null);
        this.resultCountText.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(view);
        // listeners
        mRefreshListener = new com.raldarel.android.senukai.generated.callback.OnRefreshListener(this, 3);
        mOpenFiltersListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 1);
        mClearFiltersListener = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 2);
        // Runs last, after the listeners exist, because the pass it schedules is the one that
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone means a full refresh. Every mask in executeBindings includes it,
                // so each value is re-read and the listeners are reattached. Setting it also
                // replaces the all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so its views are recomputed when executeBindingsOn runs
        // it.
        mProgressBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included progress bar counts as pending here, even when this
        // binding's own flags are zero.
        if (mProgressBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 15 is handled. Any other id changes nothing and returns false.
        if (15 == variableId) {
            setPresenter((com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x10 makes the next pass re-read all four LiveData from the new presenter and
            // move the registrations onto them. 0x20 is not set, so listeners are not reattached;
            // they still reach the new presenter because they read mPresenter when fired.
            mDirtyFlags |= 0x10L;
        }
        // The same id 15 that setVariable routes here is announced to property observers of this
        // binding.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner as this one.
        mProgressBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case numbers are the registration slots given to updateLiveDataRegistration: 0
        // refreshing, 1 result count, 2 has-filters, 3 loading. Each cast matches what was
        // registered in that slot, and any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangePresenterRefreshing((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangePresenterResultCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangePresenterHasFilters((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangePresenterLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePresenterRefreshing(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterRefreshing, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Returning true lets the base class schedule a rebind, while
        // false drops the change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterResultCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> PresenterResultCount, int fieldId) {
        // Same pattern with bit 0x2, which later reformats only the result count text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterHasFilters(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterHasFilters, int fieldId) {
        // Same pattern with bit 0x4, which drives the visibility of the three filter views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePresenterLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PresenterLoading, int fieldId) {
        // Same pattern with bit 0x8, which feeds the progress bar's loading value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared inside one lock. A change arriving during the pass
        // therefore sets fresh bits for another pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterRefreshing = null;
        boolean presenterRefreshingUnboxed = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> presenterResultCount = null;
        java.lang.String resultCountString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterHasFilters = null;
        // The presenter is read once, so every value in this pass comes from the same presenter
        // even if setPresenter runs meanwhile.
        com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter presenter = mPresenter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> presenterLoading = null;
        java.lang.Integer presenterResultCountValue = null;
        java.lang.Boolean presenterLoadingValue = null;
        java.lang.Boolean presenterHasFiltersValue = null;
        java.lang.Boolean presenterRefreshingValue = null;

        // 0x3f is the union of all six bits. Each nested mask is 0x30 plus one value bit. For
        // example, a result-count change sets 0x2, and only 0x2 & 0x32 is nonzero, so only the
        // count is re-read and reformatted.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {

                        // read presenter != null ? presenter.refreshing : null
                        presenterRefreshing = (presenter != null) ? presenter.refreshing : null;
                        // Registration runs even when the LiveData is null. Slot 0 then observes
                        // the current object, or nothing when there is no presenter.
                        updateLiveDataRegistration(0, presenterRefreshing);

                        // read androidx.databinding.ViewDataBinding.safeUnbox(presenter.refreshing.getValue())
                        presenterRefreshingValue = (presenterRefreshing != null) ? presenterRefreshing.getValue() : null;
                        // safeUnbox turns a null Boolean into false, so with no presenter or no
                        // value, setRefreshing receives false.
                        presenterRefreshingUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(presenterRefreshingValue);
                }
                if ((dirtyFlags & 0x32L) != 0) {

                        // read presenter != null ? presenter.resultCount : null
                        presenterResultCount = (presenter != null) ? presenter.resultCount : null;
                        updateLiveDataRegistration(1, presenterResultCount);

                        // read presenter.resultCount.getValue()
                        presenterResultCountValue = (presenterResultCount != null) ? presenterResultCount.getValue() : null;

                        // The count, which may be null, is the format argument of a string
                        // resource. The string is rebuilt whenever bit 0x2, 0x10 or 0x20 is set.
                        resultCountString = this.resultCountText.getResources().getString(2131886133, presenterResultCountValue);
                }
                if ((dirtyFlags & 0x34L) != 0) {

                        // read presenter != null ? presenter.hasFilters : null
                        presenterHasFilters = (presenter != null) ? presenter.hasFilters : null;
                        updateLiveDataRegistration(2, presenterHasFilters);

                        // read presenter.hasFilters.getValue()
                        presenterHasFiltersValue = (presenterHasFilters != null) ? presenterHasFilters.getValue() : null;
                }
                if ((dirtyFlags & 0x38L) != 0) {

                        // read presenter != null ? presenter.loading : null
                        presenterLoading = (presenter != null) ? presenter.loading : null;
                        updateLiveDataRegistration(3, presenterLoading);

                        // read presenter.loading.getValue()
                        presenterLoadingValue = (presenterLoading != null) ? presenterLoading.getValue() : null;
                }
        }
        // Listeners are attached only on a full refresh. A presenter swap does not need it,
        // because the callbacks look up mPresenter when fired.
        if ((dirtyFlags & 0x20L) != 0) {

            this.clearFiltersButton.setOnClickListener(mClearFiltersListener);
            this.openFiltersButton.setOnClickListener(mOpenFiltersListener);
            this.swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The clear button, chip group and filter image share the hasFilters value, so they
            // change visibility together.
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.clearFiltersButton, presenterHasFiltersValue);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.filtersChipGroup, presenterHasFiltersValue);
            com.raldarel.android.senukai.utils.BindingAdapters.setVisibleOrGone(this.mFiltersImage, presenterHasFiltersValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The Boolean goes to the child binding as is, null included. executeBindingsOn below
            // applies it in this same pass.
            this.mProgressBar.setLoading(presenterLoadingValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultCountText, resultCountString);
        }
        // Guarded by the same 0x31 mask that computed presenterRefreshingUnboxed, so the value set
        // here is never the unread default unless the flags say so.
        if ((dirtyFlags & 0x31L) != 0) {

            this.swipeRefreshLayout.setRefreshing(presenterRefreshingUnboxed);
        }
        // Runs the child's pending bindings now, after setLoading, so the progress bar updates
        // together with this layout.
        executeBindingsOn(mProgressBar);
    }
    /**
     * Fired by the refresh listener with source id 3. The id is not examined because that listener
     * is the only refresh source, and nothing happens while no presenter is set.
     */
    @Override
    public final void _internalCallbackOnRefresh(int sourceId ) {
        // localize variables for thread safety
        // presenter
        com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = false;

        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {

            presenter.refresh();
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterNotNull = false;

        // Source ids match the constructor's listeners: 2 for the clear-filters button and 1 for
        // the open-filters button. Any other id does nothing, and the clicked view argument is not
        // read.
        switch(sourceId) {
            case 2: {
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                    presenter.clearFilters();
                }

                break;
            }
            case 1: {
                presenterNotNull = (presenter) != (null);
                if (presenterNotNull) {

                    presenter.openFilters();
                }

                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
