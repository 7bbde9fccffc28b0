/*
 * Builds and holds everything the checkout screens are injected with, for one activity. The
 * Builder collects ActivityModule and ApplicationComponent plus the two optional modules, and
 * initialize turns them into provider fields. Each inject method then hands its target a Lazy over
 * one of those providers. Most presenters and view states are therefore created on the target's
 * first get(), not while inject runs. Only SummaryFragment's repository and InfoStateView's
 * Dispatcher are fetched during inject.
 */
package com.raldarel.android.senukai.ui.checkout;

import android.app.Activity;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.base.BaseModule_ProvideBaseSelectionPresenterFactory;
import com.raldarel.android.senukai.base.BaseModule_ProvideBaseSelectionViewStateFactory;
import com.raldarel.android.senukai.base.infostate.InfoStateView;
import com.raldarel.android.senukai.base.infostate.InfoStateView_MembersInjector;
import com.raldarel.android.senukai.base.selection.BaseSelectionPresenter;
import com.raldarel.android.senukai.base.selection.BaseSelectionViewState;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ActivityModule_ActivityFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideDispatcherFactory;
import com.raldarel.android.senukai.dagger.ActivityModule_ProvideSmartNetBannerPresenterFactory;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.data.repository.AddressRepository;
import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.services.retry.CartRetryStrategy;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.payment.BankLinkSelectionViewState_Factory;
import com.raldarel.android.senukai.ui.checkout.payment.BillPaymentFragment;
import com.raldarel.android.senukai.ui.checkout.payment.BillPaymentFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.payment.BillPaymentPresenter;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayContainerActivity;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayContainerActivity_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayContainerPresenter;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayFragment;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.payment.WebPayPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryFragment;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.PickupDeliveryViewState_Factory;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.point.PickUpPointSelectionViewState_Factory;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivity;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivityPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionActivity_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.pickup.terminal.ParcelTerminalSelectionViewState_Factory;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryFragment;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.shipping.CourierDeliveryPresenter;
import com.raldarel.android.senukai.ui.checkout.shipping.DeliveryTimeSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.shipping.DeliveryTimeSelectionFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.shipping.DeliveryTimeSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.shipping.DeliveryTimeSelectionViewState_Factory;
import com.raldarel.android.senukai.ui.checkout.shipping.ShippingMethodSelectionAdapter_Factory;
import com.raldarel.android.senukai.ui.checkout.shipping.ShippingMethodSelectionFragment;
import com.raldarel.android.senukai.ui.checkout.shipping.ShippingMethodSelectionFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.shipping.ShippingMethodSelectionPresenter;
import com.raldarel.android.senukai.ui.checkout.summary.ConfirmationFragment;
import com.raldarel.android.senukai.ui.checkout.summary.ConfirmationFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.summary.ConfirmationPresenter;
import com.raldarel.android.senukai.ui.checkout.summary.ConfirmationViewState_Factory;
import com.raldarel.android.senukai.ui.checkout.summary.ItemListActivity;
import com.raldarel.android.senukai.ui.checkout.summary.ItemListFragment;
import com.raldarel.android.senukai.ui.checkout.summary.ItemListFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.summary.ItemListPresenter;
import com.raldarel.android.senukai.ui.checkout.summary.SummaryFragment;
import com.raldarel.android.senukai.ui.checkout.summary.SummaryFragment_MembersInjector;
import com.raldarel.android.senukai.ui.checkout.summary.SummaryPresenter;
import com.raldarel.android.senukai.ui.checkout.summary.SummaryViewState_Factory;
import com.raldarel.android.senukai.utils.AppRemoteConfig;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBannerPresenter;
import com.raldarel.android.senukai.utils.widgets.smartnet.SmartNetBanner_MembersInjector;

import java.util.Objects;

import javax.inject.Provider;

import banklink.BanklinkClient;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

/**
 * The checkout component, built per activity through Builder. App-wide objects come from
 * ApplicationComponent (read again on every get()), Dispatcher and Activity from ActivityModule,
 * the selection base from BaseModule and the checkout presenters from CheckoutModule, each held
 * once per component (PerActivity).
 */
public final class DaggerCheckoutInjection_Component implements CheckoutInjection.Component {
  /**
   * Each provider field is assigned once, in initialize. The DoubleCheck-wrapped ones keep the
   * first object they produce for as long as this component lives.
   */
  public Provider<Dispatcher> dispatcherProvider;

  public Provider<Activity> activityProvider;

  /**
   * Each get() here calls the ApplicationComponent method again and throws a NullPointerException
   * carrying NON_NULL if it returns null.
   */
  public Provider<AnalyticsLogger> analyticsLoggerProvider;

  public Provider<Prefs> prefsProvider;

  public Provider<AppRemoteConfig> appRemoteConfigProvider;

  public Provider<MobileAPI> mobileApiProvider;

  public Provider<CartRetryStrategy> retryCartProvider;

  public Provider<BanklinkClient> banklinkClientProvider;

  public Provider<AddressRepository> addressRepositoryProvider;

  public Provider<SupportRepository> supportRepositoryProvider;

  public Provider<Features> featuresProvider;

  public Provider<SmartNetBannerPresenter> smartNetBannerPresenterProvider;

  /**
   * These two are not wrapped in DoubleCheck, so this component keeps no single
   * BaseSelectionPresenter or BaseSelectionViewState; what each get() returns is up to
   * BaseModule's factories.
   */
  public Provider<BaseSelectionPresenter> baseSelectionPresenterProvider;

  public Provider<BaseSelectionViewState> baseSelectionViewStateProvider;

  public Provider<CheckoutPresenter> checkoutPresenterProvider;

  public Provider<ShippingMethodSelectionPresenter> shippingMethodSelectionPresenterProvider;

  public Provider<DeliveryTimeSelectionPresenter> deliveryTimeSelectionPresenterProvider;

  public Provider<CourierDeliveryPresenter> courierDeliveryPresenterProvider;

  public Provider<PickupDeliveryPresenter> pickupDeliveryPresenterProvider;

  public Provider<BillPaymentPresenter> billPaymentPresenterProvider;

  public Provider<SummaryPresenter> summaryPresenterProvider;

  /**
   * The only presenter field that is not wrapped in DoubleCheck.
   */
  public Provider<ConfirmationPresenter> confirmationPresenterProvider;

  public Provider<ItemListPresenter> itemListPresenterProvider;

  public Provider<WebPayContainerPresenter> webPayContainerPresenterProvider;

  public Provider<WebPayPresenter> webPayPresenterProvider;

  public Provider<BankLinkSelectionPresenter> bankLinkSelectionPresenterProvider;

  public Provider<PickUpPointSelectionPresenter> pickUpPointSelectionPresenterProvider;

  public Provider<ParcelTerminalSelectionActivityPresenter> parcelTerminalSelectionActivityPresenterProvider;

  public Provider<ParcelTerminalSelectionPresenter> parcelTerminalSelectionPresenterProvider;

  /**
   * Private, so a component is only made through Builder.build(), which has already checked or
   * defaulted every argument.
   */
  private DaggerCheckoutInjection_Component(ActivityModule activityModuleParam,
      BaseModule baseModuleParam, CheckoutInjection.CheckoutModule checkoutModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(activityModuleParam, baseModuleParam, checkoutModuleParam,
        applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before any provider that reads it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityModule activityModuleParam,
      final BaseModule baseModuleParam, final CheckoutInjection.CheckoutModule module,
      final ApplicationComponent app) {
    this.dispatcherProvider =
        DoubleCheck.provider(ActivityModule_ProvideDispatcherFactory.create(activityModuleParam));
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(activityModuleParam));
    // Each lambda captures app and calls it only when get() runs, so initialize itself requests
    // nothing from ApplicationComponent.
    this.analyticsLoggerProvider = () -> Objects.requireNonNull(app.analyticsLogger(), NON_NULL);
    this.prefsProvider = () -> Objects.requireNonNull(app.prefs(), NON_NULL);
    this.appRemoteConfigProvider = () -> Objects.requireNonNull(app.appRemoteConfig(), NON_NULL);
    this.mobileApiProvider = () -> Objects.requireNonNull(app.mobileApi(), NON_NULL);
    this.retryCartProvider = () -> Objects.requireNonNull(app.retryCart(), NON_NULL);
    this.banklinkClientProvider = () -> Objects.requireNonNull(app.banklinkClient(), NON_NULL);
    this.addressRepositoryProvider =
        () -> Objects.requireNonNull(app.addressRepository(), NON_NULL);
    this.supportRepositoryProvider =
        () -> Objects.requireNonNull(app.supportRepository(), NON_NULL);
    this.featuresProvider = () -> Objects.requireNonNull(app.features(), NON_NULL);
    // The factory receives the four provider objects themselves, read from the fields at this
    // moment, which is why all four are assigned above this line.
    this.smartNetBannerPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideSmartNetBannerPresenterFactory.create(activityModuleParam,
            analyticsLoggerProvider, dispatcherProvider, prefsProvider, appRemoteConfigProvider));
    // Handed the scoped Dispatcher provider, so any Dispatcher obtained through it is this
    // component's single one.
    this.baseSelectionPresenterProvider = BaseModule_ProvideBaseSelectionPresenterFactory.create(
        baseModuleParam, analyticsLoggerProvider, dispatcherProvider);
    this.baseSelectionViewStateProvider =
        BaseModule_ProvideBaseSelectionViewStateFactory.create(baseModuleParam);
    // These lambdas read the provider fields when get() runs, not now. DoubleCheck calls the
    // lambda on the first get() only and returns that presenter afterwards. If the module returns
    // null, provided throws, nothing is cached, and the next get() calls the module again.
    this.checkoutPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideCheckoutPresenter(analyticsLoggerProvider.get(), dispatcherProvider.get(),
            mobileApiProvider.get(), prefsProvider.get(), retryCartProvider.get(),
            banklinkClientProvider.get())));
    // The remaining step presenters follow the same pattern: built once, from the module method,
    // on the first get().
    this.shippingMethodSelectionPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideShippingMethodSelectionPresenter(analyticsLoggerProvider.get(),
            dispatcherProvider.get())));
    this.deliveryTimeSelectionPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideDeliveryTimeSelectionPresenter(analyticsLoggerProvider.get())));
    this.courierDeliveryPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideCourierDeliveryPresenter(analyticsLoggerProvider.get(),
            dispatcherProvider.get(), addressRepositoryProvider.get())));
    this.pickupDeliveryPresenterProvider = DoubleCheck.provider(() -> provided(
        module.providePickupDeliveryPresenter(analyticsLoggerProvider.get(),
            dispatcherProvider.get(), addressRepositoryProvider.get())));
    this.billPaymentPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideBillPaymentPresenter(analyticsLoggerProvider.get(),
            dispatcherProvider.get(), addressRepositoryProvider.get())));
    this.summaryPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideSummaryPresenter(analyticsLoggerProvider.get(), dispatcherProvider.get(),
            supportRepositoryProvider.get())));
    // ConfirmationPresenter has an @Inject constructor and no scope: a new one per get().
    this.confirmationPresenterProvider =
        () -> new ConfirmationPresenter(analyticsLoggerProvider.get(), featuresProvider.get());
    this.itemListPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideItemListPresenter(analyticsLoggerProvider.get(), dispatcherProvider.get())));
    this.webPayContainerPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideWebPayContainerPresenter(analyticsLoggerProvider.get(),
            dispatcherProvider.get())));
    this.webPayPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideWebPayPresenter(analyticsLoggerProvider.get(), dispatcherProvider.get())));
    this.bankLinkSelectionPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideBankLinkSelectionPresenter(analyticsLoggerProvider.get())));
    this.pickUpPointSelectionPresenterProvider = DoubleCheck.provider(() -> provided(
        module.providePickUpPointSelectionPresenter(analyticsLoggerProvider.get())));
    this.parcelTerminalSelectionActivityPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideParcelTerminalSelectionActivityPresenter(analyticsLoggerProvider.get(),
            dispatcherProvider.get())));
    this.parcelTerminalSelectionPresenterProvider = DoubleCheck.provider(() -> provided(
        module.provideParcelTerminalSelectionPresenter(analyticsLoggerProvider.get(),
            dispatcherProvider.get())));
  }

  /**
   * Message used for a null from an ApplicationComponent method; provided() below uses its own
   * message for a null from a module method.
   */
  private static final String NON_NULL = "Cannot return null from a non-@Nullable component method";

  /**
   * Wraps every CheckoutModule call, so a null presenter fails at the first get() with a
   * NullPointerException instead of being handed to a screen.
   */
  private static <T> T provided(T instance) {
    return Objects.requireNonNull(instance,
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns the scoped Dispatcher, so every call on this component, and every presenter built
   * here, sees the same object.
   */
  @Override
  public Dispatcher dispatcher() {
    return dispatcherProvider.get();
  }

  /**
   * ActivityModule's Activity, also held once per component.
   */
  @Override
  public Activity activity() {
    return activityProvider.get();
  }

  /**
   * The Dispatcher is passed at once rather than lazily, so injecting an InfoStateView creates it
   * if no earlier get() has.
   */
  @Override
  public void inject(InfoStateView infoStateView) {
    InfoStateView_MembersInjector.injectDispatcher(infoStateView, dispatcherProvider.get());
  }

  /**
   * Each banner injected here gets its own Lazy, but every one resolves to the single scoped
   * SmartNetBannerPresenter, built when a banner first calls get().
   */
  @Override
  public void inject(SmartNetBanner smartNetBanner) {
    SmartNetBanner_MembersInjector.injectLazyPresenter(smartNetBanner,
        DoubleCheck.lazy(smartNetBannerPresenterProvider));
  }

  /**
   * The presenter Lazy resolves to the scoped CheckoutPresenter. The view state Lazy wraps a
   * factory that returns a new empty CheckoutViewState, so a second CheckoutActivity injected by
   * this component would share the presenter but get its own view state, made on its first get().
   */
  @Override
  public void inject(CheckoutActivity instance) {
    CheckoutActivity_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(checkoutPresenterProvider));
    CheckoutActivity_MembersInjector.injectLazyViewState(instance,
        DoubleCheck.lazy(CheckoutViewState_Factory.create()));
  }

  /**
   * Unlike the other fragments, this injector is built from the providers themselves plus the
   * adapter factory and then applied. How each member is filled is left to
   * ShippingMethodSelectionFragment_MembersInjector.
   */
  @Override
  public void inject(ShippingMethodSelectionFragment instance) {
    ShippingMethodSelectionFragment_MembersInjector.create(baseSelectionPresenterProvider,
        baseSelectionViewStateProvider, shippingMethodSelectionPresenterProvider,
        ShippingMethodSelectionAdapter_Factory.create()).injectMembers(instance);
  }

  /**
   * A new Lazy is made for each injected fragment, so the view state factory is asked once per
   * fragment, while the presenter is the shared scoped one.
   */
  @Override
  public void inject(DeliveryTimeSelectionFragment instance) {
    DeliveryTimeSelectionFragment_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(deliveryTimeSelectionPresenterProvider));
    DeliveryTimeSelectionFragment_MembersInjector.injectLazyViewState(instance,
        DoubleCheck.lazy(DeliveryTimeSelectionViewState_Factory.create()));
  }

  /**
   * injectPresenterProvider is handed a Lazy that returns the scoped CourierDeliveryPresenter on
   * every get(). No view state is injected for this fragment or for BillPaymentFragment.
   */
  @Override
  public void inject(CourierDeliveryFragment instance) {
    CourierDeliveryFragment_MembersInjector.injectPresenterProvider(instance,
        DoubleCheck.lazy(courierDeliveryPresenterProvider));
  }

  /**
   * This fragment also gets a view state Lazy, resolved once per injected fragment.
   */
  @Override
  public void inject(PickupDeliveryFragment instance) {
    PickupDeliveryFragment_MembersInjector.injectPresenterProvider(instance,
        DoubleCheck.lazy(pickupDeliveryPresenterProvider));
    PickupDeliveryFragment_MembersInjector.injectViewStateProvider(instance,
        DoubleCheck.lazy(PickupDeliveryViewState_Factory.create()));
  }

  @Override
  public void inject(BillPaymentFragment instance) {
    BillPaymentFragment_MembersInjector.injectPresenterProvider(instance,
        DoubleCheck.lazy(billPaymentPresenterProvider));
  }

  /**
   * The AddressRepository is fetched from ApplicationComponent now, during inject, while the
   * presenter and view state wait for their Lazy's first get(). A null repository therefore throws
   * inside this method.
   */
  @Override
  public void inject(SummaryFragment instance) {
    SummaryFragment_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(summaryPresenterProvider));
    SummaryFragment_MembersInjector.injectLazyViewState(instance,
        DoubleCheck.lazy(SummaryViewState_Factory.create()));
    SummaryFragment_MembersInjector.injectAddressRepository(instance,
        addressRepositoryProvider.get());
  }

  /**
   * ConfirmationPresenter is unscoped, so each injected ConfirmationFragment's Lazy builds its own
   * presenter on first get(), asking ApplicationComponent for the logger and Features each time.
   */
  @Override
  public void inject(ConfirmationFragment instance) {
    ConfirmationFragment_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(confirmationPresenterProvider));
    ConfirmationFragment_MembersInjector.injectLazyViewState(instance,
        DoubleCheck.lazy(ConfirmationViewState_Factory.create()));
  }

  /**
   * These activities have no injected members.
   */
  @Override
  public void inject(ItemListActivity activity) {
  }

  @Override
  public void inject(BankLinkSelectionActivity activity) {
  }

  @Override
  public void inject(PickUpPointSelectionActivity activity) {
  }

  /**
   * The item list presenter is scoped, so repeated ItemListFragment injections in this component
   * share one instance.
   */
  @Override
  public void inject(ItemListFragment instance) {
    ItemListFragment_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(itemListPresenterProvider));
  }

  /**
   * Among the activities, only this one, CheckoutActivity and ParcelTerminalSelectionActivity get
   * a presenter from this component.
   */
  @Override
  public void inject(WebPayContainerActivity instance) {
    WebPayContainerActivity_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(webPayContainerPresenterProvider));
  }

  @Override
  public void inject(WebPayFragment instance) {
    WebPayFragment_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(webPayPresenterProvider));
  }

  @Override
  public void inject(BankLinkSelectionFragment instance) {
    BankLinkSelectionFragment_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(bankLinkSelectionPresenterProvider));
    BankLinkSelectionFragment_MembersInjector.injectLazyViewState(instance,
        DoubleCheck.lazy(BankLinkSelectionViewState_Factory.create()));
  }

  @Override
  public void inject(PickUpPointSelectionFragment instance) {
    PickUpPointSelectionFragment_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(pickUpPointSelectionPresenterProvider));
    PickUpPointSelectionFragment_MembersInjector.injectLazyViewState(instance,
        DoubleCheck.lazy(PickUpPointSelectionViewState_Factory.create()));
  }

  /**
   * The activity and the fragment of parcel terminal selection each resolve to a different scoped
   * presenter.
   */
  @Override
  public void inject(ParcelTerminalSelectionActivity instance) {
    ParcelTerminalSelectionActivity_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(parcelTerminalSelectionActivityPresenterProvider));
  }

  @Override
  public void inject(ParcelTerminalSelectionFragment instance) {
    ParcelTerminalSelectionFragment_MembersInjector.injectLazyPresenter(instance,
        DoubleCheck.lazy(parcelTerminalSelectionPresenterProvider));
    ParcelTerminalSelectionFragment_MembersInjector.injectLazyViewState(instance,
        DoubleCheck.lazy(ParcelTerminalSelectionViewState_Factory.create()));
  }

  /**
   * Every setter rejects null. baseModule and checkoutModule may be left unset: build() then
   * creates the defaults.
   */
  public static final class Builder {
    /**
     * activityModule and applicationComponent have no default; build() throws through
     * checkBuilderRequirement when either is still null.
     */
    public ActivityModule activityModule;

    public BaseModule baseModule;

    public CheckoutInjection.CheckoutModule checkoutModule;

    public ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Objects.requireNonNull(activityModule);
      return this;
    }

    public Builder baseModule(BaseModule baseModule) {
      this.baseModule = Objects.requireNonNull(baseModule);
      return this;
    }

    public Builder checkoutModule(CheckoutInjection.CheckoutModule checkoutModule) {
      this.checkoutModule = Objects.requireNonNull(checkoutModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Objects.requireNonNull(applicationComponent);
      return this;
    }

    /**
     * Checks run in field order, so when both required parts are missing, the error names
     * ActivityModule. Defaults created here are stored in the Builder, so a second build() reuses
     * the same module objects but still returns a new component with its own scoped instances.
     */
    public CheckoutInjection.Component build() {
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      if (baseModule == null) {
        baseModule = new BaseModule();
      }
      if (checkoutModule == null) {
        checkoutModule = new CheckoutInjection.CheckoutModule();
      }
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerCheckoutInjection_Component(activityModule, baseModule, checkoutModule,
          applicationComponent);
    }
  }
}
