/*
 * Pairs a click target with the position it was built for, so one listener class serves both the
 * header view holder and the category adapter. onClick chooses the handler from type and passes it
 * the stored position and the clicked view.
 */
package com.raldarel.android.senukai.ui.advert;

import android.view.View;

public final class AdvertClickListener implements View.OnClickListener {
    public final Object target;
    // Selects which handler receives the click: 0 for a header view holder, 1 for an adapter
    public final int type;
    /**
     * Final and set once at construction, so a click reports the position the item had when the
     * listener was made.
     */
    public final int position;

    public AdvertClickListener(AdvertCategoryAdapter advertCategoryAdapter, int position) {
        this.type = 1;
        this.target = advertCategoryAdapter;
        this.position = position;
    }

    public AdvertClickListener(AdvertCategoryRecyclerAdapter.HeaderViewHolder headerViewHolder, int position) {
        this.type = 0;
        this.target = headerViewHolder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AdvertCategoryRecyclerAdapter.HeaderViewHolder.onHeaderClick((AdvertCategoryRecyclerAdapter.HeaderViewHolder) this.target, this.position, view);
                return;
            // Type 1 and any other value than 0 land here, so target must then be an
            // AdvertCategoryAdapter.
            default:
                ((AdvertCategoryAdapter) this.target).onItemClicked(this.position, view);
                return;
        }
    }
}
