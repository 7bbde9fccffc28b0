/*
 * Shows the advert's image slider and a list of its categories, and forwards taps on either to the
 * presenter. When the activity can check AR, loading goes through that check and ends in
 * presenter.load with the pull-to-refresh flag and the answer. Otherwise it loads at once with AR
 * taken as unavailable. Results come back through setData, which stores the model for getData and
 * hasData and feeds both the slider and the category adapter. The presenter and view state are
 * resolved from injected Lazy fields, so injection has to come before the base asks for them.
 */
package com.raldarel.android.senukai.ui.advert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseAvailabilityChecker;
import com.raldarel.android.senukai.base.view.lci.BaseLciRefreshFragment;
import com.raldarel.android.senukai.base.view.viewstate.lci.LciViewState;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.data.models.presentation.AdvertPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.databinding.FragmentAdvertBinding;
import com.raldarel.android.senukai.utils.Utils;
import com.raldarel.android.senukai.utils.infopanel.InfoPanelDisplayManager;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab of the lobby: the advert's image slider and its categories. Loading first asks the
 * activity whether AR is available, so AR promotions are fetched only where they can be shown.
 */
public class AdvertFragment
    extends BaseLciRefreshFragment<FrameLayout, AdvertPresentationModel, AdvertView, AdvertPresenter>
    implements AdvertView {

  public Lazy<AdvertPresenter> lazyPresenter;
  public Lazy<AdvertViewState> lazyViewState;
  public InfoPanelDisplayManager infoPanelDisplayManager;

  /**
   * Starts as the empty model so that getData has something to return before the first load.
   */
  public AdvertPresentationModel data = AdvertPresentationModel.empty();
  public FragmentAdvertBinding binding;
  public SwipeRefreshLayout swipeRefreshLayout;
  public AdvertCategoryAdapter categoryAdapter;

  public static AdvertFragment newInstance() {
    return new AdvertFragment();
  }

  /**
   * Entry point for AdvertCallback: the activity's AR check has answered.
   */
  public static void onAvailabilityCheck(AdvertFragment fragment, boolean pullToRefresh,
                                         boolean available) {
    fragment.presenter.load(pullToRefresh, available);
  }

  @Override
  public void injectComponent(BaseActivityComponent component) {
    ((AdvertInjection.AdvertFragmentComponent) component).inject(this);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding = FragmentAdvertBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    // The base sets the refresh view up in its onViewCreated, so the view is found first.
    swipeRefreshLayout = view.findViewById(R.id.item_advert_refresh_layout);
    super.onViewCreated(view, savedInstanceState);
    // Created after super.onViewCreated. A category selection sends its position to the presenter.
    categoryAdapter = new AdvertCategoryAdapter();
    categoryAdapter.setOnAdvertCategorySelectedListener(position -> presenter.onCategorySelected(position));
    binding.itemAdvertAttributes.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.itemAdvertAttributes.setAdapter(categoryAdapter);
    // The slider loads each URL through the shared image helper.
    binding.itemAdvertImage.setImageLoadDelegate((imageView, url) -> Utils.loadImage(getContext(), url, imageView));
    binding.itemAdvertImage.setOnImageSliderClickListener(this::onSliderItemClick);
    infoPanelDisplayManager.update(binding.itemAdvertInfoPanel);
  }

  /**
   * Looks up the slider's reported position in the model's slider items. A null list, or a
   * position outside it, is ignored.
   */
  private void onSliderItemClick(int position) {
    List<ResourceItem> items = getData().getSliderItems();
    if (items != null && position >= 0 && position < items.size()) {
      presenter.onSliderItemClick(items.get(position));
    }
  }

  @Override
  public SwipeRefreshLayout getSwipeRefreshView() {
    return swipeRefreshLayout;
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    FragmentActivity activity = getActivity();
    // An activity that cannot check AR gets an immediate load with AR taken as unavailable.
    if (activity instanceof BaseAvailabilityChecker) {
      ((BaseAvailabilityChecker) activity).isARAvailable(new AdvertCallback(this, pullToRefresh));
    } else {
      presenter.load(pullToRefresh, false);
    }
  }

  @Override
  public boolean hasData() {
    // Only a non-null category list counts as loaded; slider data alone does not.
    return data.getCategories() != null;
  }

  @Override
  public AdvertPresentationModel getData() {
    return data;
  }

  @Override
  public void setData(AdvertPresentationModel data) {
    this.data = data;
    binding.itemAdvertImage.setImageUrls(data.getSliderUrls());
    List<AdvertCategory> categories = data.getCategories();
    // A null list is replaced with an empty one, so the adapter is cleared instead of keeping the
    // old categories.
    categoryAdapter.setItems(categories != null ? categories : new ArrayList<>());
  }

  @Override
  public void openCategories(List<AdvertCategory> advertCategories, int selectedCategoryPosition) {
    // Passes a new ArrayList copy of the categories together with the chosen position.
    startActivity(AdvertCategoryActivity.getIntent(getContext(), new ArrayList<>(advertCategories),
        selectedCategoryPosition));
  }

  @Override
  public void openResourceItem(ResourceItem resourceItem) {
    AdvertActionHandler.handle(getContext(), resourceItem);
  }

  @NonNull
  @Override
  public AdvertPresenter createPresenter() {
    // The first get on the injected Lazy resolves the presenter, and later calls return that same
    // instance.
    return lazyPresenter.get();
  }

  @NonNull
  @Override
  public LciViewState<AdvertPresentationModel, AdvertView> createViewState() {
    return lazyViewState.get();
  }
}
