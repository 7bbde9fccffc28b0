/*
 * Declares the Dagger component for the checkout screens and the module that builds their
 * presenters. The component takes app-wide objects such as the logger, API client, prefs,
 * repositories and bank link client from ApplicationComponent. Its inject methods list every
 * activity and fragment of the flow that may receive members from it. CheckoutModule turns those
 * objects, plus the activity's Dispatcher, into presenters. Each is marked PerActivity, so one
 * component instance builds each presenter at most once and hands the same object to every class
 * it injects. DaggerCheckoutInjection_Component implements Component, so the two must change
 * together.
 */
package com.raldarel.android.senukai.ui.checkout;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.CartRetryStrategy;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.payment.BillPaymentFragment;
import com.raldarel.android.senukai.ui.checkout.payment.BillPaymentPresenter;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayContainerActivity;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayContainerPresenter;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayFragment;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryFragment;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivityPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryFragment;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryPresenter;
import com.raldarel.android.senukai.ui.checkout.shipping.DeliveryTimeSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.shipping.DeliveryTimeSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.shipping.ShippingMethodSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.shipping.ShippingMethodSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.summary.ConfirmationFragment;
import com.raldarel.android.senukai.ui.checkout.summary.ItemListActivity;
import com.raldarel.android.senukai.ui.checkout.summary.ItemListFragment;
import com.raldarel.android.senukai.ui.checkout.summary.ItemListPresenter;
import com.raldarel.android.senukai.ui.checkout.summary.SummaryFragment;
import com.raldarel.android.senukai.ui.checkout.summary.SummaryPresenter;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import banklink.BanklinkClient;

import dagger.Provides;

/**
 * Dagger wiring for the checkout flow: CheckoutActivity with its step fragments, and the
 * selection and payment activities it opens.
 */
public class CheckoutInjection {

  /**
   * PerActivity: the activity and its step fragments share one presenter of each kind.
   */
  @PerActivity @dagger.Component(
      dependencies = ApplicationComponent.class,
      modules = {
          ActivityModule.class, BaseModule.class, CheckoutModule.class
      }) public interface Component extends BaseActivityComponent {

    // A type can be injected only if it has a method here. Adding one also needs the matching
    // method in DaggerCheckoutInjection_Component, which implements this interface, or that class
    // stops compiling.
    void inject(CheckoutActivity activity);

    void inject(ShippingMethodSelectionFragment fragment);

    void inject(DeliveryTimeSelectionFragment fragment);

    void inject(CourierDeliveryFragment fragment);

    void inject(PickupDeliveryFragment fragment);

    void inject(BillPaymentFragment fragment);

    void inject(SummaryFragment fragment);

    // ConfirmationFragment's presenter has no provider in CheckoutModule. The component builds it
    // from its constructor with no scope, so it is not shared like the presenters below.
    void inject(ConfirmationFragment fragment);

    // ItemListActivity, BankLinkSelectionActivity and PickUpPointSelectionActivity are listed, but
    // the component injects nothing into them; only their fragments get presenters.
    void inject(ItemListActivity activity);

    void inject(ItemListFragment fragment);

    void inject(WebPayContainerActivity activity);

    void inject(WebPayFragment fragment);

    void inject(BankLinkSelectionActivity activity);

    void inject(BankLinkSelectionFragment fragment);

    void inject(PickUpPointSelectionActivity activity);

    void inject(PickUpPointSelectionFragment fragment);

    // ParcelTerminalSelectionActivity and its fragment each take a presenter of their own,
    // ParcelTerminalSelectionActivityPresenter and ParcelTerminalSelectionPresenter.
    void inject(ParcelTerminalSelectionActivity activity);

    void inject(ParcelTerminalSelectionFragment fragment);
  }

  /**
   * Each method is called at most once per component, on the first request for its type, with
   * arguments the component resolves from ApplicationComponent and ActivityModule. The methods
   * only call constructors and hold no state, so the Builder can create this module with its
   * default constructor when none is set.
   */
  @dagger.Module public static class CheckoutModule {

    /**
     * The checkout's main presenter is the only one here that gets the API client, Prefs, the cart
     * retry strategy and the bank link client. The step presenters get at most the logger, the
     * Dispatcher and one repository.
     */
    @Provides @PerActivity public CheckoutPresenter provideCheckoutPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher, MobileAPI mobileAPI, Prefs prefs,
        CartRetryStrategy retryStrategy, BanklinkClient banklinkClient) {
      return new CheckoutPresenter(analyticsLogger, dispatcher, mobileAPI, prefs, retryStrategy,
          banklinkClient);
    }

    /**
     * Adding a dependency to a presenter means adding a parameter here, and
     * DaggerCheckoutInjection_Component's initialize must then pass it, since that class calls
     * these methods directly with provider values.
     */
    @Provides @PerActivity public ShippingMethodSelectionPresenter provideShippingMethodSelectionPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
      return new ShippingMethodSelectionPresenter(analyticsLogger, dispatcher);
    }

    /**
     * Gets only the logger and no Dispatcher, as do the bank link and pick-up point presenters
     * below.
     */
    @Provides @PerActivity public DeliveryTimeSelectionPresenter provideDeliveryTimeSelectionPresenter(
        AnalyticsLogger analyticsLogger) {
      return new DeliveryTimeSelectionPresenter(analyticsLogger);
    }

    /**
     * CourierDeliveryPresenter, PickupDeliveryPresenter and BillPaymentPresenter all receive the
     * AddressRepository. The component asks ApplicationComponent for it afresh for each presenter
     * it builds.
     */
    @Provides @PerActivity public CourierDeliveryPresenter provideCourierDeliveryPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher, AddressRepository addressRepository) {
      return new CourierDeliveryPresenter(analyticsLogger, dispatcher, addressRepository);
    }

    @Provides @PerActivity public PickupDeliveryPresenter providePickupDeliveryPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher, AddressRepository addressRepository) {
      return new PickupDeliveryPresenter(analyticsLogger, dispatcher, addressRepository);
    }

    @Provides @PerActivity public BillPaymentPresenter provideBillPaymentPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher, AddressRepository addressRepository) {
      return new BillPaymentPresenter(analyticsLogger, dispatcher, addressRepository);
    }

    /**
     * SummaryPresenter is the only presenter given the SupportRepository.
     */
    @Provides @PerActivity public SummaryPresenter provideSummaryPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher, SupportRepository supportRepository) {
      return new SummaryPresenter(analyticsLogger, dispatcher, supportRepository);
    }

    @Provides @PerActivity public ItemListPresenter provideItemListPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
      return new ItemListPresenter(analyticsLogger, dispatcher);
    }

    @Provides @PerActivity public WebPayContainerPresenter provideWebPayContainerPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
      return new WebPayContainerPresenter(analyticsLogger, dispatcher);
    }

    @Provides @PerActivity public WebPayPresenter provideWebPayPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
      return new WebPayPresenter(analyticsLogger, dispatcher);
    }

    @Provides @PerActivity public BankLinkSelectionPresenter provideBankLinkSelectionPresenter(
        AnalyticsLogger analyticsLogger) {
      return new BankLinkSelectionPresenter(analyticsLogger);
    }

    @Provides @PerActivity public PickUpPointSelectionPresenter providePickUpPointSelectionPresenter(
        AnalyticsLogger analyticsLogger) {
      return new PickUpPointSelectionPresenter(analyticsLogger);
    }

    /**
     * The parcel terminal screen has two distinct presenters. This one is injected into
     * ParcelTerminalSelectionActivity and the next into ParcelTerminalSelectionFragment; they take
     * the same dependency types but are separate objects.
     */
    @Provides @PerActivity public ParcelTerminalSelectionActivityPresenter provideParcelTerminalSelectionActivityPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
      return new ParcelTerminalSelectionActivityPresenter(analyticsLogger, dispatcher);
    }

    @Provides @PerActivity public ParcelTerminalSelectionPresenter provideParcelTerminalSelectionPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher) {
      return new ParcelTerminalSelectionPresenter(analyticsLogger, dispatcher);
    }
  }
}
