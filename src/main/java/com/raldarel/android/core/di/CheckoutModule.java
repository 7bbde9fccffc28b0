package com.raldarel.android.core.di;

import com.raldarel.android.checkout.cart.domain.interactors.discount.DiscountApi;
import com.raldarel.android.checkout.common.data.CheckoutApi;
import com.raldarel.android.checkout.common.data.CheckoutRepositoryImpl;
import com.raldarel.android.checkout.delivery.domain.interactor.CheckoutInteractorImpl;
import com.raldarel.android.core.domain.models.checkout.CheckoutItem;

import java.util.Collections;

import javax.inject.Singleton;

import com.raldarel.android.core.domain.session.UserSession;
import com.raldarel.android.core.utils.CheckoutUpdater;
import dagger.Module;
import cartholder.CartHolder;
import kotlinx.coroutines.Dispatchers;
import dagger.Provides;
import interactor.CheckoutInteractor;
import checkoutstore.CheckoutStore;
import repository.CheckoutRepository;
import retrofit2.Retrofit;

/** The checkout's pieces of the graph: the shop's checkout and discount calls, and the checkout the screens share. */
@Module
public final class CheckoutModule {
    private CheckoutModule() {}

    /** The checkout in progress; an empty one (no id) until one is loaded. */
    @Provides
    @Singleton
    static CheckoutStore<CheckoutItem> checkoutStore() {
        return new CheckoutStore<>(new CheckoutItem(false, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), null, null, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), false));
    }

    @Provides
    @Singleton
    static CheckoutRepository checkoutRepository(Retrofit retrofit) {
        return new CheckoutRepositoryImpl(retrofit.create(CheckoutApi.class));
    }

    @Provides
    @Singleton
    static CheckoutInteractor checkoutInteractor(CheckoutStore<CheckoutItem> store, CheckoutRepository repository) {
        return new CheckoutInteractorImpl(store, repository);
    }

    /** Reads the checkout's goods again after ten quiet minutes, while the app is in front (MainViewModel runs it). */
    @Provides
    @Singleton
    static CheckoutUpdater checkoutUpdater(CheckoutInteractor interactor, CartHolder cartHolder, UserSession userSession,
                                           CheckoutStore<CheckoutItem> store) {
        return new CheckoutUpdater(Dispatchers.getDefault(), interactor, cartHolder, userSession, store);
    }

    /** Play's in-app review, asked for after an order is placed. */
    @Provides
    static com.google.android.play.core.review.ReviewManager reviewManager(android.app.Application application) {
        return com.google.android.play.core.review.ReviewManagerFactory.create(application);
    }

    /** The shop's orders as the placed order's screen reads them. */
    @Provides
    static com.raldarel.android.profile.domain.interactor.impl.OrderInteractorImpl orderInteractorImpl(orderapi.OrderApi orderApi) {
        return new com.raldarel.android.profile.domain.interactor.impl.OrderInteractorImpl(orderApi);
    }

    @Provides
    static DiscountApi discountApi(Retrofit retrofit) {
        return retrofit.create(DiscountApi.class);
    }
}
