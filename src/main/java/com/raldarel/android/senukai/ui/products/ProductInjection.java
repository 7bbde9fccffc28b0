/*
 * Declares the Dagger wiring for the product screens: one per-activity component that injects the
 * product, supply, attributes and delivery-info activities and fragments, and a module that builds
 * their presenters. The component depends on the application component and includes
 * ActivityModule, and ProductActivity builds it once and shares it. Every presenter provider is
 * per-activity scoped, so within one component each injection point gets the same presenter
 * instance.
 */
package com.raldarel.android.senukai.ui.products;

import com.raldarel.android.senukai.ui.products.delivery.DeliveryInfoActivity;
import com.raldarel.android.senukai.ui.products.delivery.DeliveryInfoPresenter;
import com.raldarel.android.senukai.base.location.LocationPresenter;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.ui.products.attributes.AttributesActivity;
import com.raldarel.android.senukai.ui.products.attributes.AttributesFragment;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

public class ProductInjection {

    /**
     * A plain interface with no Dagger annotations that declares injection for the products
     * fragment; the component below does not extend it.
     */
    public interface ProductsFragmentComponent {
        void inject(ProductsFragment fragment);
    }

    /**
     * Arguments the module's providers need beyond these two modules, such as the repositories,
     * logger and dispatcher, have to be supplied through ApplicationComponent or ActivityModule.
     */
    @PerActivity @dagger.Component(
        dependencies = ApplicationComponent.class,
        modules = {ActivityModule.class, ProductModule.class}
    )
    public interface Component extends BaseActivityComponent {
        void inject(ProductActivity activity);
        void inject(SupplyActivity activity);
        void inject(SupplyFragment fragment);
        void inject(AttributesActivity activity);
        void inject(AttributesFragment fragment);
        void inject(DeliveryInfoActivity activity);
    }

    @dagger.Module
    public static class ProductModule {

        /**
         * Dagger resolves all eight arguments from the graph, and the scope keeps one presenter
         * per component, which the activity reaches through Lazy.
         */
        @PerActivity @Provides
        public ProductPresenter provideProductActivityPresenter(
            AnalyticsLogger analyticsLogger,
            Prefs prefs,
            ProductRepository productRepository,
            CartRepository cartRepository,
            ListRepository wishListRepository,
            FirebaseTracker firebaseTracker,
            Features features,
            Dispatcher dispatcher) {
            return new ProductPresenter(analyticsLogger, prefs, productRepository, cartRepository, wishListRepository, firebaseTracker, features, dispatcher);
        }

        @PerActivity @Provides
        public ProductsPresenter provideProductsPresenter(
            AnalyticsLogger analyticsLogger,
            Dispatcher dispatcher,
            ProductRepository productRepository,
            Prefs prefs) {
            return new ProductsPresenter(analyticsLogger, dispatcher, productRepository, prefs);
        }

        @PerActivity @Provides
        public SupplyPresenter provideSupplyPresenter(
            AnalyticsLogger analyticsLogger,
            Dispatcher dispatcher) {
            return new SupplyPresenter(analyticsLogger, dispatcher);
        }

        @PerActivity @Provides
        public DeliveryInfoPresenter provideDeliveryInfoPresenter(AnalyticsLogger analyticsLogger) {
            return new DeliveryInfoPresenter(analyticsLogger);
        }

        @PerActivity @Provides
        public LocationPresenter provideLocationPresenter(AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
            return new LocationPresenter<>(analyticsLogger, dispatcher);
        }
    }
}
