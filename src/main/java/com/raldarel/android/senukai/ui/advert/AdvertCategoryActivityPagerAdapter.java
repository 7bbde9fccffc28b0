/*
 * Feeds the category pager by giving each position a fragment. That fragment's arguments carry the
 * category at that position under the activity's categories key. setData replaces the whole list
 * and notifies the pager, and the page count is the list size.
 */
package com.raldarel.android.senukai.ui.advert;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;

import java.util.ArrayList;
import java.util.List;

public class AdvertCategoryActivityPagerAdapter extends FragmentPagerAdapter {

  public final List<AdvertCategory> categories = new ArrayList<>();

  public AdvertCategoryActivityPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @NonNull
  @Override
  public Fragment getItem(int position) {
    Bundle args = new Bundle();
    // A position past the end of the list still gets a fragment, but with empty arguments.
    if (getCount() > position) {
      args.putParcelable(AdvertCategoryActivity.EXTRA_CATEGORIES, getCategory(position));
    }
    return AdvertCategoryFragment.newInstance(args);
  }

  public void setData(@NonNull List<AdvertCategory> data) {
    // Clearing and then copying keeps this final list instance, so the adapter's contents do not
    // depend on the caller's list.
    categories.clear();
    categories.addAll(data);
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return categories.size();
  }

  private AdvertCategory getCategory(int position) {
    return categories.get(position);
  }
}
