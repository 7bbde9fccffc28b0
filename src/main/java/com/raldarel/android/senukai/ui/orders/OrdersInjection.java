/*
 * Dagger wiring for the orders screens: an activity-scoped component that depends on
 * ApplicationComponent, includes ActivityModule and ListModule, and injects the order list,
 * details and items activities and fragments as well as the help layout. ListModule builds the
 * four presenters from dependencies the graph supplies. Because each provider is @PerActivity, one
 * component instance creates each presenter once and shares it with every object it injects.
 */
package com.raldarel.android.senukai.ui.orders;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.OrderRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

import banklink.BanklinkClient;

public class OrdersInjection {

  @PerActivity @dagger.Component(
      dependencies = ApplicationComponent.class,
      modules = {
          ActivityModule.class, ListModule.class
      }) public interface Component extends BaseActivityComponent {

    void inject(OrderListActivity activity);

    void inject(OrderListFragment fragment);

    void inject(OrderDetailsFragment fragment);

    void inject(OrderDetailsActivity activity);

    void inject(OrderItemsActivity activity);

    void inject(OrderItemsFragment activity);

    void inject(OrderHelpLayout layout);
  }

  @dagger.Module public static class ListModule {

    @Provides @PerActivity public OrderListPresenter provideOrderListPresenter(AnalyticsLogger analyticsLogger,
        Dispatcher dispatcher, OrderRepository orderRepository) {
      return new OrderListPresenter(analyticsLogger, dispatcher, orderRepository);
    }

    /**
     * A BanklinkClient binding must be reachable from this component through ApplicationComponent
     * or ActivityModule, otherwise Dagger rejects the graph at compile time.
     */
    @Provides @PerActivity public OrderDetailsPresenter provideOrderDetailsPresenter(
        AnalyticsLogger analyticsLogger, OrderRepository orderRepository, BanklinkClient localeHandler) {
      return new OrderDetailsPresenter(analyticsLogger, orderRepository, localeHandler);
    }

    @Provides @PerActivity public OrderItemsPresenter provideOrderItemsPresenter(
        AnalyticsLogger analyticsLogger) {
      return new OrderItemsPresenter(analyticsLogger);
    }

    @Provides @PerActivity public OrderHelpPresenter provideOrderHelpPresenter(
        AnalyticsLogger analyticsLogger) {
      return new OrderHelpPresenter(analyticsLogger);
    }
  }
}
