/*
 * Presenter for the advert landing screen. load fetches adverts from MobileAPI, optionally joins
 * them with AR promotions, maps the pair into an AdvertPresentationModel, and hands the stream to
 * the base class subscribe along with the pull-to-refresh flag. Click handlers read the attached
 * view's current data, open the chosen category or resource item, and report the click through the
 * Firebase tracker. The public static helpers are the functions the Rx chain calls, and each one
 * delegates to a private method.
 */
package com.raldarel.android.senukai.ui.advert;

import android.util.Pair;

import com.raldarel.android.senukai.base.presenter.BaseRxLciPresenter;
import com.raldarel.android.senukai.data.models.presentation.AdvertPresentationModel;
import com.raldarel.android.senukai.data.models.response.advert.AdvertBase;
import com.raldarel.android.senukai.data.models.response.advert.AdvertCategory;
import com.raldarel.android.senukai.data.models.response.advert.ResourceItem;
import com.raldarel.android.senukai.data.models.response.ar.ARPromoList;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import java.util.List;

import rx.Observable;

public class AdvertPresenter extends BaseRxLciPresenter<AdvertView, AdvertPresentationModel> {
  public final MobileAPI api;
  public final FirebaseTracker tracker;

  public AdvertPresenter(
      AnalyticsLogger analyticsLogger,
      Dispatcher dispatcher,
      MobileAPI api,
      FirebaseTracker tracker) {
    super(analyticsLogger, dispatcher);
    this.api = api;
    this.tracker = tracker;
  }

  public void load(boolean pullToRefresh, boolean showArPromotions) {
    subscribe(api.fetchAdverts()
      .flatMap(advert -> loadPromos(this, showArPromotions, advert))
      .map(pair -> toPresentationModel((Pair) pair)), pullToRefresh);
  }

  /**
   * A failed AR promo request is replaced by an empty list so the adverts still load. When
   * promotions are off, no second request is made and the advert is paired with an empty list at
   * once. Either way the pair holds an AdvertBase first and an ARPromoList second, which is what
   * buildPresentationModel casts to.
   */
  private Observable loadArPromos(boolean showArPromotions, AdvertBase advert) {
    if (showArPromotions) return api.getARPromos()
      .onErrorReturn(AdvertPresenter::emptyPromosOnError)
      .map(promos -> pairWithPromos(advert, promos));
    else return Observable.just(Pair.create(advert, ARPromoList.empty()));
  }

  private static Pair pairAdvertWithPromos(AdvertBase advert, ARPromoList arPromoList) {
    return Pair.create(advert, arPromoList);
  }

  private static ARPromoList emptyArPromos(Throwable e) {
    return ARPromoList.empty();
  }

  // Navigation
  public void onCategorySelected(int position) {
    if (isViewAttached()) {
      List<AdvertCategory> categories = getView().getData().getCategories();
      // List.get throws if position is outside the category list. A null entry still opens the
      // categories but skips tracking.
      AdvertCategory advertCategory = categories.get(position);
      if (advertCategory != null) {
        tracker.trackDepartmentClick(advertCategory.getName());
      }
      getView().openCategories(categories, position);
    }
  }

  public void onSliderItemClick(ResourceItem resourceItem) {
    if (isViewAttached()) {
      // The item is opened even when it or its resource is null; only tracking needs both, because
      // it reads the resource id.
      getView().openResourceItem(resourceItem);
      if (resourceItem != null && resourceItem.getResource() != null) {
        tracker.trackLobbyBannerClick(
            resourceItem.getResource().getId(),
            resourceItem.getName());
      }
    }
  }

  // Mappers
  private static AdvertPresentationModel buildPresentationModel(Pair advertArPromoPair) {
    return AdvertPresentationModel.from(
        (AdvertBase) advertArPromoPair.first,
        (ARPromoList) advertArPromoPair.second);
  }

  public static AdvertPresentationModel toPresentationModel(Pair advertArPromoPair) {
    return buildPresentationModel(advertArPromoPair);
  }

  public static ARPromoList emptyPromosOnError(Throwable throwable) {
    return emptyArPromos(throwable);
  }

  public static Pair pairWithPromos(AdvertBase advert, ARPromoList promos) {
    return pairAdvertWithPromos(advert, promos);
  }

  public static Observable loadPromos(AdvertPresenter presenter, boolean showArPromotions,
      AdvertBase advertBase) {
    return presenter.loadArPromos(showArPromotions, advertBase);

  }
}
