/*
 * Implements the promotion filter dialog binding by collecting the layout's views into an array
 * and giving each button its own callback object, which passes clicks to whichever listener is set
 * at that moment. Setters store a listener, set a dirty bit and request a rebind. executeBindings
 * takes and clears the bits under the object lock. Only the 0x8 bit set by invalidateAll attaches
 * the callbacks and the apply label. The callbacks read the listener fields when the click
 * happens, so a listener set later needs no rewiring.
 */
package com.raldarel.android.senukai.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.raldarel.android.senukai.R;

public class DialogPromotionFilterBindingImpl extends DialogPromotionFilterBinding implements com.raldarel.android.senukai.generated.callback.OnClickListener.Listener {

  /**
   * Lists views found by id rather than by tag, with their array slots: 4 to 6. Slots 1 to 3 are
   * the tagged buttons and slot 0 is the root, which is why mapBindings is asked for 7 slots.
   */
  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(2131362634, 5);
    sViewsWithIds.put(2131361998, 6);
  }
  /**
   * Each callback carries a fixed source id (back 1, clear 2, apply 3) that
   * _internalCallbackOnClick switches on.
   */
  @Nullable
  public final android.view.View.OnClickListener mClearCallback;
  @Nullable
  public final android.view.View.OnClickListener mApplyCallback;
  @Nullable
  public final android.view.View.OnClickListener mBackCallback;

  public DialogPromotionFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size, one slot for each index from 0 to 6 read in the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private DialogPromotionFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
    // Once the tagged views are held in fields their tags are cleared; setRootTag then records
    // this binding on the root so a later bind on the same view can find it.
    this.backButton.setTag(null);
    this.applyButton.setTag(null);
    this.clearButton.setTag(null);
    ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // listeners
    mClearCallback = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 2);
    mApplyCallback = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 3);
    mBackCallback = new com.raldarel.android.senukai.generated.callback.OnClickListener(this, 1);
    // Must come after the three callbacks are created, because the first executeBindings hands
    // them to the buttons.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing, leaving only the one-time wiring bit; listener bits need no
        // work because listeners are read at click time.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts as pending, including listener bits that executeBindings does not act
      // on.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 10, 11 and 12 map to apply, back and clear; any other id returns false and changes
    // nothing, while a value that is not an OnClickListener fails the cast.
    if (10 == variableId) {
      setOnApplyClickListener((android.view.View.OnClickListener) variable);
    }
    else if (12 == variableId) {
      setOnClearClickListener((android.view.View.OnClickListener) variable);
    }
    else if (11 == variableId) {
      setOnBackClickListener((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOnApplyClickListener(@Nullable android.view.View.OnClickListener OnApplyClickListener) {
    this.mOnApplyClickListener = OnApplyClickListener;
    synchronized(this) {
      // The bit only records the change; executeBindings has no branch for 0x1, so the new
      // listener takes effect on the next click through mApplyCallback.
      mDirtyFlags |= 0x1L;
    }
    // 10 is the same id setVariable maps to the apply listener, so observers of that property are
    // notified.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setOnBackClickListener(@Nullable android.view.View.OnClickListener OnBackClickListener) {
    this.mOnBackClickListener = OnBackClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }
  @Override
  public void setOnClearClickListener(@Nullable android.view.View.OnClickListener OnClearClickListener) {
    this.mOnClearClickListener = OnClearClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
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
      // The flags are read and reset in one locked step, so a setter running at the same time sets
      // its bit on the new zero and is picked up by the next pass.
      mDirtyFlags = 0;
    }
    // Example: construction leaves 0x8, and setting the apply listener adds 0x1, giving 0x9; 0x9 &
    // 0x8 is nonzero, so the wiring runs. A later pass with only 0x1 skips it.
    if ((dirtyFlags & 0x8L) != 0) {

        this.backButton.setOnClickListener(mBackCallback);
        this.applyButton.setOnClickListener(mApplyCallback);
        // The apply label comes from a string resource looked up through the button's resources
        // each time this branch runs.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.applyButton, this.applyButton.getResources().getString(2131886131));
        this.clearButton.setOnClickListener(mClearCallback);
    }
  }
  /**
   * Each listener is copied into a local before its null check, so the value checked is the value
   * called. A null listener makes that click do nothing, and a sourceId other than 1 to 3 matches
   * no case.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // onApplyClickListener
    android.view.View.OnClickListener onApplyClickListener = mOnApplyClickListener;
    // onApplyClickListener != null
    boolean onApplyClickListenerJavaLangObjectNull = false;
    // onClearClickListener
    android.view.View.OnClickListener onClearClickListener = mOnClearClickListener;
    // onClearClickListener != null
    boolean onClearClickListenerJavaLangObjectNull = false;
    // onBackClickListener
    android.view.View.OnClickListener onBackClickListener = mOnBackClickListener;
    // onBackClickListener != null
    boolean onBackClickListenerJavaLangObjectNull = false;



    switch(sourceId) {
      case 3: {
        // onApplyClickListener != null
        onApplyClickListenerJavaLangObjectNull = (onApplyClickListener) != (null);
        if (onApplyClickListenerJavaLangObjectNull) {



          onApplyClickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 2: {
        // onClearClickListener != null
        onClearClickListenerJavaLangObjectNull = (onClearClickListener) != (null);
        if (onClearClickListenerJavaLangObjectNull) {



          onClearClickListener.onClick(callbackArg_0);
        }
        break;
      }
      case 1: {
        // onBackClickListener != null
        onBackClickListenerJavaLangObjectNull = (onBackClickListener) != (null);
        if (onBackClickListenerJavaLangObjectNull) {



          onBackClickListener.onClick(callbackArg_0);
        }
        break;
      }
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): onApplyClickListener
      flag 1 (0x2L): onClearClickListener
      flag 2 (0x4L): onBackClickListener
      flag 3 (0x8L): null
    flag mapping end*/
}
