/*
 * Shows a single promotion screen by hosting a PromotionFragment for one promotion id. The id
 * comes either from the "extra.promotion.id" extra that createIntent puts in, or, when that extra
 * is absent, from the intent URI through getDeepLinkPromotionId. That path also needs
 * analyticsLogger to have been injected through the component that getComponent builds. The
 * fragment is added only on a fresh start, so a recreated activity keeps the fragment that was
 * restored.
 */
package com.raldarel.android.senukai.ui.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.raldarel.android.senukai.R;
import com.raldarel.android.senukai.base.view.BaseToolbarActivity;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.ui.advert.AdvertInjection;
import com.raldarel.android.senukai.ui.advert.DaggerAdvertInjection_Component;
import com.raldarel.android.senukai.utils.IntentUtils;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;

public class PromotionActivity extends BaseToolbarActivity {
    public AdvertInjection.Component component;
    public AnalyticsLogger analyticsLogger;

    public static Intent createIntent(Context context,
                                      long promotionId) {
        // Puts the id under the same key that onCreate checks, so an activity opened this way
        // never takes the deep-link path.
        return new Intent(context, PromotionActivity.class).putExtra("extra.promotion.id", promotionId);
    }

    public static Intent createIntent(Context context,
                                      long promotionId,
                                      String promotionTitle) {
        // Also stores the title under "extra.title"; onCreate sets the toolbar title from a fixed
        // string resource, not from this extra.
        return new Intent(context, PromotionActivity.class)
                .putExtra("extra.promotion.id", promotionId)
                .putExtra("extra.title", promotionTitle);
    }

    /**
     * Reads the id from the intent URI and logs a promotion deep-link event with it. In onCreate
     * this call is made only when the extra is absent, so it logs only when the screen is opened
     * by a link.
     */
    private long getDeepLinkPromotionId(Intent intent) {
        long promotionId = IntentUtils.getIdFromIntentUri(intent);
        analyticsLogger.logPromotionDeepLink(promotionId);
        return promotionId;
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Builds the Dagger component once and caches it in the field, so later calls return the
        // same graph instead of building a new one.
        if (component == null) {
            component = DaggerAdvertInjection_Component
                    .builder()
                    .applicationComponent(getSenukaiApplication().component())
                    .activityModule(new ActivityModule(this))
                    .build();
        }
        return component;
    }

    /**
     * The component passed in must be an AdvertInjection.Component; any other type fails the cast
     * with ClassCastException.
     */
    @Override
    public void injectComponent(BaseActivityComponent baseComponent) {
        ((AdvertInjection.Component) baseComponent).inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the launching intent's link data to the AppsFlyer SDK on every creation, including
        // recreations.
        AppsFlyerLib.getInstance().sendDeepLinkData(this);
        setContentView(R.layout.ac_promotion);
        setTitle(getString(R.string.promotion_title));
        // A non-null state means the system is recreating the activity and restores the earlier
        // fragment, so replacing it again would throw that fragment away.
        if (savedInstanceState == null) {
            // An explicit extra wins: with it, getLongExtra reads the id and no deep-link event is
            // logged; without it, the id is parsed from the URI.
            getSupportFragmentManager().beginTransaction().replace(R.id.container, PromotionFragment.newInstance(getIntent()
                    .hasExtra("extra.promotion.id") ? getIntent().getLongExtra("extra.promotion.id", 0L)
                    : getDeepLinkPromotionId(getIntent()))).commit();
        }
    }
}
