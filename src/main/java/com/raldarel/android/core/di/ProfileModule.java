package com.raldarel.android.core.di;

import dagger.Module;
import dagger.Provides;
import orderapi.OrderApi;
import retrofit2.Retrofit;

/** The profile part's shop API. */
@Module
public abstract class ProfileModule {

    @Provides
    static OrderApi orderApi(Retrofit retrofit) {
        return retrofit.create(OrderApi.class);
    }
}
