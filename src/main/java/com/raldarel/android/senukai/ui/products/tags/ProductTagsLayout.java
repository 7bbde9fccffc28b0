/*
 * A ConstraintLayout that shows a row of tag chips. Each constructor creates an empty tag list and
 * then inflates the binding, attaching it to this view. setInfoTags copies the new tags under a
 * lock and then rebuilds every chip, colouring and labelling each one through ProductTagUtils.
 */
package com.raldarel.android.senukai.ui.products.tags;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import com.raldarel.android.senukai.data.models.response.products.InfoTag;
import com.raldarel.android.senukai.databinding.ProductListTagChipBinding;
import com.raldarel.android.senukai.databinding.ProductTagListBinding;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ProductTagsLayout extends ConstraintLayout {

    /**
     * Set in init, which each constructor calls only after infoTags exists, so updateChips can use
     * both.
     */
    public ProductTagListBinding binding;

    /**
     * Shared by setInfoTags and updateChips, and each of them locks on it while using it.
     */
    public final ArrayList<InfoTag> infoTags;

    public ProductTagsLayout(@NonNull Context context) {
        super(context);
        this.infoTags = new ArrayList<>();
        init();
    }

    private void init() {
        this.binding = ProductTagListBinding.inflate((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        updateChips();
    }

    private void setBorderColor(Drawable drawable, @ColorInt int color) {
        // mutate gives this drawable its own state, so tinting one chip does not change other
        // drawables loaded from the same resource.
        drawable.mutate();
        // SRC_ATOP paints the colour over the drawable's opaque pixels only, which keeps its
        // shape.
        drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP));
    }

    private void updateChips() {
        // Clearing first means each call rebuilds the group rather than adding to it; this step
        // runs before the lock is taken.
        this.binding.tagGroup.removeAllViews();
        synchronized (this.infoTags) {
            Iterator<InfoTag> it = this.infoTags.iterator();
            while (it.hasNext()) {
                InfoTag next = it.next();
                // Inflated without a parent; addView below attaches the root to the group.
                ProductListTagChipBinding inflate =
                        ProductListTagChipBinding.inflate(LayoutInflater.from(getContext()));
                inflate.setColor(ProductTagUtils.getBackgroundColor(getContext(), next));
                inflate.setTagName(ProductTagUtils.getTagText(getContext(), next));
                // The chip container's background drawable is tinted with the same background
                // colour passed to the binding.
                setBorderColor(inflate.chipContainer.getBackground(),
                        ProductTagUtils.getBackgroundColor(getContext(), next));
                this.binding.tagGroup.addView(inflate.getRoot());
            }
        }
    }

    /**
     * The tags are copied, so later changes to the caller's list show only after another call;
     * passing null makes addAll throw NullPointerException.
     */
    public void setInfoTags(List<InfoTag> infoTags) {
        synchronized (this.infoTags) {
            this.infoTags.clear();
            this.infoTags.addAll(infoTags);
        }
        // Runs after the lock is released; updateChips takes the lock again while it reads the
        // tags.
        updateChips();
    }

    public ProductTagsLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.infoTags = new ArrayList<>();
        init();
    }

    public ProductTagsLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.infoTags = new ArrayList<>();
        init();
    }
}
