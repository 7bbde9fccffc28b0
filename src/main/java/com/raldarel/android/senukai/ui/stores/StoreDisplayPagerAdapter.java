/*
 * Supplies a two-page pager, with the store list at position 0 and the store map at position 1.
 * getCount is fixed at 2. Any other position falls back to the list fragment and the list page's
 * title.
 */
package com.raldarel.android.senukai.ui.stores;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raldarel.android.senukai.R;

public class StoreDisplayPagerAdapter extends FragmentPagerAdapter {

    public final Context context;

    public StoreDisplayPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
    }

    @Override public Fragment getItem(int position) {
        switch (position) {
            // default shares case 0, so out-of-range positions still return the list.
            default:
            case 0:
                return StoreListFragment.newInstance();
            case 1:
                return StoreMapFragment.newInstance();
        }
    }

    @Override public int getCount() {
        return 2;
    }

    @Override public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(2131886339);
            case 1:
                return context.getString(R.string.store_map);
        }

        return context.getString(2131886339);
    }
}
