package com.raldarel.android.core.di;

import categories.CategoriesApi;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import retrofit2.Retrofit;

/** The catalogue's and the search's endpoints (the categories and search parts). */
@Module
public final class CategoriesModule {

    private CategoriesModule() {
    }

    @Provides
    @Singleton
    static CategoriesApi categoriesApi(Retrofit retrofit) {
        return retrofit.create(CategoriesApi.class);
    }
}
