/*
 * Turns a click on a row or page into a call on one of three adapters, fixed when the listener is
 * built. Each constructor records its adapter in target, sets kind to that adapter's code, and
 * stores the bound position. onClick then switches on kind to pick the cast and the handler. The
 * view that was clicked goes along only to the filter and slider handlers.
 */
package com.raldarel.android.senukai.ui.products;

import android.view.View;

import com.raldarel.android.senukai.ui.promotion.filter.PromotionFilterAdapter;
import com.raldarel.android.senukai.utils.views.imageslider.ImageSlider;

// Forwards a click at a fixed position to the adapter selected by kind.
public final class AdapterClickListener implements View.OnClickListener {

    public final Object target;
    /**
     * Kind is 0 for PhotoPagerAdapter, 1 for PromotionFilterAdapter and 2 for the image slider.
     * Only the constructors set it, so the casts in onClick always match the stored target.
     */
    public final int kind;
    public final int position;

    public AdapterClickListener(PhotoPagerAdapter target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(PromotionFilterAdapter target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    public AdapterClickListener(ImageSlider.InfiniteImagePagerAdapter target, int position) {
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // The photo adapter's listener may be unset. In that case the click does nothing
                // rather than throwing.
                if (((PhotoPagerAdapter) target).photoClickListener != null) {
                    ((PhotoPagerAdapter) target).photoClickListener.onPhotoClick(position);
                }
                break;
            }
            case 1: {
                ((PromotionFilterAdapter) target).toggleFilterAt(position, view);
                break;
            }
            // Kind 2 lands here. The slider's handler is static and takes the adapter as its first
            // argument.
            default:
                ImageSlider.InfiniteImagePagerAdapter.handleImageClick((ImageSlider.InfiniteImagePagerAdapter) target, position, view);
                break;
        }
    }
}
