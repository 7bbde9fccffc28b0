/*
 * Wraps one of four targets together with a boolean, so one object can act as an availability
 * callback, an Rx Action1 or a mapping function. Each entry point forwards the stored flag and its
 * argument to a handler on the target. Each entry point casts target without checking type, so the
 * constructor used decides which entry point may be called: onCheck needs the fragment, map needs
 * the advert presenter, and call needs the checkout or suggestions presenter.
 */
package com.raldarel.android.senukai.ui.advert;

import com.raldarel.android.senukai.base.view.BaseAvailabilityChecker;
import com.raldarel.android.senukai.data.models.response.advert.AdvertBase;
import com.raldarel.android.senukai.data.models.response.advert.PromotionList;
import com.raldarel.android.senukai.data.models.response.checkout.Checkout;
import com.raldarel.android.senukai.ui.checkout.CheckoutPresenter;
import com.raldarel.android.senukai.ui.promotion.suggestions.PromoSuggestionsPresenter;

import rx.functions.Action1;

public final class AdvertCallback implements BaseAvailabilityChecker.AvailabilityCallback, Action1 {
    public final Object target;
    /**
     * Passed unchanged to whichever handler the entry point calls; this class never reads it
     * itself.
     */
    public final boolean flag;
    // Selects the target: 0 fragment, 1 advert presenter, 2 checkout presenter, 3 suggestions presenter
    public final int type;

    public AdvertCallback(AdvertPresenter advertPresenter, boolean flag) {
        this.type = 1;
        this.target = advertPresenter;
        this.flag = flag;
    }

    public AdvertCallback(CheckoutPresenter checkoutPresenter, boolean flag) {
        this.type = 2;
        this.target = checkoutPresenter;
        this.flag = flag;
    }

    public AdvertCallback(PromoSuggestionsPresenter promoSuggestionsPresenter, boolean flag) {
        this.type = 3;
        this.target = promoSuggestionsPresenter;
        this.flag = flag;
    }

    /**
     * Routed without looking at type: it always hands the flag and the advert to AdvertPresenter's
     * static loadPromos and returns whatever that produces.
     */
    public Object map(Object advert) {
        return AdvertPresenter.loadPromos((AdvertPresenter) this.target, this.flag, (AdvertBase) advert);
    }

    @Override
    public void call(Object result) {
        // Only type 2 is matched explicitly; every other value, including 0 and 1, falls into the
        // default branch and casts target to the suggestions presenter.
        switch (this.type) {
            case 2:
                CheckoutPresenter.onUpdateCheckoutSuccess((CheckoutPresenter) this.target, this.flag, (Checkout) result);
                return;
            default:
                ((PromoSuggestionsPresenter) this.target).onPromotionsLoaded((PromotionList) result, this.flag);
                return;
        }
    }

    public AdvertCallback(AdvertFragment advertFragment, boolean flag) {
        this.type = 0;
        this.target = advertFragment;
        this.flag = flag;
    }

    @Override // com.raldarel.android.senukai.base.view.BaseAvailabilityChecker.AvailabilityCallback
    public void onCheck(boolean available) {
        AdvertFragment.onAvailabilityCheck((AdvertFragment) this.target, this.flag, available);
    }
}
