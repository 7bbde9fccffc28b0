/*
 * Turns the graph's Retrofit into the order API and wraps it in an order interactor; neither is
 * scoped, so each injection of OrderInteractor builds a new proxy and interactor.
 */
package com.raldarel.android.core.di;

import com.raldarel.android.profile.domain.interactor.OrderInteractor;
import com.raldarel.android.profile.domain.interactor.impl.OrderInteractorImpl;
import dagger.Module;
import dagger.Provides;
import orderapi.OrderApi;
import retrofit2.Retrofit;

/** The profile's shop API. */
@Module
public abstract class ProfileModule {

    @Provides
    static OrderApi orderApi(Retrofit retrofit) {
        return retrofit.create(OrderApi.class);
    }

    @Provides
    static OrderInteractor orderInteractor(OrderApi orderApi) {
        return new OrderInteractorImpl(orderApi);
    }
}
