/*
 * Feeds ViewPager2 the lobby pages. The page count follows LobbyTab, and each requested position
 * is mapped to a newly built fragment, which is also kept in a five-slot array.
 */
package com.raldarel.android.senukai.ui.lobby;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.raldarel.android.senukai.ui.advert.AdvertFragment;
import com.raldarel.android.senukai.ui.cart.CartFragment;
import com.raldarel.android.senukai.ui.categories.CategoryFragment;
import com.raldarel.android.senukai.ui.more.MoreFragment;

public class LobbyPagerAdapter extends FragmentStateAdapter {

  /**
   * Allocated on the first createFragment call, not in the constructor; each slot holds the last
   * fragment made for that position.
   */
  public Fragment[] fragments;

  public LobbyPagerAdapter(
      @NonNull FragmentManager fragmentManager,
      @NonNull Lifecycle lifecycle
  ) {
    super(fragmentManager, lifecycle);
  }

  private void initFragments() {
    fragments = new Fragment[5];
  }

  private Fragment newFragment(int index) {
    // Positions 1 to 4 give category (id 0), profile container, cart and more; 0 and any other
    // value give the advert page.
    switch (index) {
      case 1: return CategoryFragment.newInstance(0L);
      case 2: return LobbyProfileContainerFragment.newInstance();
      case 3: return CartFragment.newInstance();
      case 4: return MoreFragment.newInstance();
      default: return AdvertFragment.newInstance();
    }
  }

  @NonNull @Override public Fragment createFragment(int position) {
    if (fragments == null) {
      initFragments();
    }
    // Any position of 5 or more is stored in slot 0 and served by newFragment(0), the advert page.
    if (position < fragments.length) {
      fragments[position] = newFragment(position);
      return fragments[position];
    } else {
      fragments[0] = newFragment(0);
      return fragments[0];
    }
  }

  @Override public int getItemCount() {
    return LobbyTab.values().length;
  }
}
