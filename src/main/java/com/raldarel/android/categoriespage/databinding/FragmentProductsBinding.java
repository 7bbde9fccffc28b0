// Written by hand in the form the view binding compiler generates for layout/fragment_catalog_products.xml.
package com.raldarel.android.categoriespage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.raldarel.android.core.views.toolbar.SenukaiToolbar;
import com.raldarel.android.senukai.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

/**
 * Holds the fragment_catalog_products layout's root LinearLayout and nine views. These are the
 * toolbar, an included promo disclaimer bound as its own LayoutPromoDisclaimerBinding, the
 * categories list, the count text, the sort and filter buttons, the view-type check box, the
 * progress bar and the products list.
 */
public final class FragmentProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SenukaiToolbar tlbProducts;

  @NonNull
  public final LayoutPromoDisclaimerBinding clProductsPromoDisclaimer;

  @NonNull
  public final RecyclerView rvProductsCategories;

  @NonNull
  public final TextView tvProductsCount;

  @NonNull
  public final MaterialButton btnProductsSort;

  @NonNull
  public final MaterialButton btnProductsFilter;

  @NonNull
  public final CheckBox cbProductsViewType;

  @NonNull
  public final ProgressBar pbProducts;

  @NonNull
  public final RecyclerView rvProducts;

  /**
   * Private; only bind builds it, after all nine lookups, including the nested binding, have
   * succeeded.
   */
  private FragmentProductsBinding(@NonNull LinearLayout rootView, @NonNull SenukaiToolbar tlbProducts, @NonNull LayoutPromoDisclaimerBinding clProductsPromoDisclaimer, @NonNull RecyclerView rvProductsCategories, @NonNull TextView tvProductsCount, @NonNull MaterialButton btnProductsSort, @NonNull MaterialButton btnProductsFilter, @NonNull CheckBox cbProductsViewType, @NonNull ProgressBar pbProducts, @NonNull RecyclerView rvProducts) {
    this.rootView = rootView;
    this.tlbProducts = tlbProducts;
    this.clProductsPromoDisclaimer = clProductsPromoDisclaimer;
    this.rvProductsCategories = rvProductsCategories;
    this.tvProductsCount = tvProductsCount;
    this.btnProductsSort = btnProductsSort;
    this.btnProductsFilter = btnProductsFilter;
    this.cbProductsViewType = cbProductsViewType;
    this.pbProducts = pbProducts;
    this.rvProducts = rvProducts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates without attaching, then adds the root when attachToParent is true, so bind
    // gets the root itself. A null parent in that case makes addView fail.
    View root = inflater.inflate(R.layout.fragment_catalog_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup in progress; after a break, it is the one that was not found.
    int id;
    missingId: {
      id = R.id.tlbProducts;
      SenukaiToolbar tlbProducts = rootView.findViewById(id);
      if (tlbProducts == null) {
        break missingId;
      }

      id = R.id.clProductsPromoDisclaimer;
      // The included layout is found by its include id as a plain View, since its own views are
      // reached through the nested binding.
      View clProductsPromoDisclaimerView = rootView.findViewById(id);
      if (clProductsPromoDisclaimerView == null) {
        break missingId;
      }
      // The included view is then bound by LayoutPromoDisclaimerBinding.bind, whose own lookups
      // run inside it before the remaining lookups here.
      LayoutPromoDisclaimerBinding clProductsPromoDisclaimer = LayoutPromoDisclaimerBinding.bind(clProductsPromoDisclaimerView);

      id = R.id.rvProductsCategories;
      RecyclerView rvProductsCategories = rootView.findViewById(id);
      if (rvProductsCategories == null) {
        break missingId;
      }

      id = R.id.tvProductsCount;
      TextView tvProductsCount = rootView.findViewById(id);
      if (tvProductsCount == null) {
        break missingId;
      }

      id = R.id.btnProductsSort;
      MaterialButton btnProductsSort = rootView.findViewById(id);
      if (btnProductsSort == null) {
        break missingId;
      }

      id = R.id.btnProductsFilter;
      MaterialButton btnProductsFilter = rootView.findViewById(id);
      if (btnProductsFilter == null) {
        break missingId;
      }

      id = R.id.cbProductsViewType;
      // The check box is looked up like the buttons; its checked state is not read here.
      CheckBox cbProductsViewType = rootView.findViewById(id);
      if (cbProductsViewType == null) {
        break missingId;
      }

      id = R.id.pbProducts;
      ProgressBar pbProducts = rootView.findViewById(id);
      if (pbProducts == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      RecyclerView rvProducts = rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      // Built only when all nine lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new FragmentProductsBinding((LinearLayout) rootView, tlbProducts, clProductsPromoDisclaimer, rvProductsCategories, tvProductsCount, btnProductsSort, btnProductsFilter, cbProductsViewType, pbProducts, rvProducts);
    }
    // Example: a layout without pbProducts breaks with id equal to R.id.pbProducts, and
    // getResourceName turns it into the full name the exception shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
