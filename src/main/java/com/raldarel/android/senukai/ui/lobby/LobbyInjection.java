/*
 * Declares the Dagger graph for the lobby screen: a per-activity component that depends on the
 * application component, and a module that builds the lobby, cart, more and profile presenters.
 * Every provision is marked @PerActivity like the component, so each presenter is created once per
 * component. The activity and the fragments that component injects therefore share that instance.
 * The component also extends the category, account, advert, error and AR component interfaces and
 * lists their modules, so one instance injects those members too. Bindings not provided here must
 * come from those modules or from ApplicationComponent.
 */
package com.raldarel.android.senukai.ui.lobby;

import com.raldarel.android.senukai.base.BaseModule;
import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.CartRepository;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.data.repository.ProductRepository;
import com.raldarel.android.senukai.data.repository.SupportRepository;
import com.raldarel.android.senukai.data.repository.UserRepository;
import com.raldarel.android.senukai.services.MobileAPI;
import com.raldarel.android.senukai.ui.account.AccountInjection;
import com.raldarel.android.senukai.ui.advert.AdvertInjection;
import com.raldarel.android.senukai.ui.ar.ARInjection;
import com.raldarel.android.senukai.ui.cart.CartFragment;
import com.raldarel.android.senukai.ui.cart.CartFragmentPresenter;
import com.raldarel.android.senukai.ui.categories.CategoryInjection;
import com.raldarel.android.senukai.ui.more.MoreFragment;
import com.raldarel.android.senukai.ui.more.MorePresenter;
import com.raldarel.android.senukai.utils.Features;
import com.raldarel.android.senukai.utils.Prefs;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.analytics.FirebaseTracker;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;
import com.raldarel.android.senukai.utils.widgets.error.ErrorInjection;

import dagger.Provides;

public class LobbyInjection {

  /**
   * One component per LobbyActivity. It also injects the fragments of the lobby tabs.
   */
  @PerActivity
  @dagger.Component(dependencies = ApplicationComponent.class, modules = {
      ActivityModule.class,
      BaseModule.class,
      LobbyModule.class,
      CategoryInjection.CategoryModule.class,
      AccountInjection.AccountModule.class,
      AdvertInjection.AdvertModule.class,
      ErrorInjection.ErrorModule.class,
      ARInjection.ARModule.class
  })
  public interface Component extends BaseActivityComponent,
      CategoryInjection.CategoryFragmentComponent,
      AccountInjection.LoginFragmentComponent,
      AdvertInjection.AdvertFragmentComponent,
      ErrorInjection.Component,
      ARInjection.Component {

    // Called from LobbyActivity.injectComponent with the object built in getComponent.
    void inject(LobbyActivity lobbyActivity);

    // The cart, more and profile fragments are injected by this same component, so they receive
    // the scoped presenters of LobbyModule.
    void inject(CartFragment cartFragment);

    void inject(MoreFragment moreFragment);

    void inject(LobbyProfileContainerFragment lobbyProfileContainerFragment);

    void inject(LobbyProfileFragment lobbyProfileFragment);
  }

  /**
   * Holds only presenter factories; every repository, logger and dispatcher they take is provided
   * elsewhere in the graph.
   */
  @dagger.Module
  public static class LobbyModule {

    /**
     * Scoped: repeated requests within one component return the first LobbyPresenter, which is
     * what LobbyActivity's lazy field yields.
     */
    @PerActivity
    @Provides
    public LobbyPresenter provideLobbyPresenter(AnalyticsLogger analyticsLogger,
                                                Dispatcher dispatcher,
                                                Dispatcher globalDispatcher,
                                                Prefs prefs,
                                                FirebaseTracker firebaseTracker,
                                                Features features,
                                                UserRepository userRepository,
                                                SupportRepository supportRepository) {
      return new LobbyPresenter(analyticsLogger, dispatcher, globalDispatcher, prefs,
          firebaseTracker, features, userRepository, supportRepository);
    }

    @PerActivity
    @Provides
    public CartFragmentPresenter provideCartFragmentPresenter(AnalyticsLogger analyticsLogger,
                                                              Dispatcher dispatcher,
                                                              Prefs prefs,
                                                              CartRepository cartRepository,
                                                              ListRepository listRepository,
                                                              ProductRepository productRepository) {
      // Besides the cart repository, the cart presenter takes the list and product repositories,
      // none of which this module provides.
      return new CartFragmentPresenter(analyticsLogger, dispatcher, prefs, cartRepository,
          listRepository, productRepository);
    }

    @PerActivity
    @Provides
    public MorePresenter provideMorePresenter(AnalyticsLogger analyticsLogger,
                                              Dispatcher dispatcher,
                                              MobileAPI mobileAPI) {
      // MorePresenter is given MobileAPI directly rather than a repository.
      return new MorePresenter(analyticsLogger, dispatcher, mobileAPI);
    }

    @PerActivity
    @Provides
    public LobbyProfileContainerPresenter provideLobbyProfileContainerPresenter(
        AnalyticsLogger analyticsLogger, Dispatcher dispatcher, Prefs prefs) {
      return new LobbyProfileContainerPresenter(analyticsLogger, dispatcher, prefs);
    }

    @PerActivity
    @Provides
    public LobbyProfilePresenter provideLobbyProfilePresenter(AnalyticsLogger analyticsLogger,
                                                              Dispatcher dispatcher,
                                                              UserRepository userRepository) {
      return new LobbyProfilePresenter(analyticsLogger, dispatcher, userRepository);
    }
  }
}
