/*
 * Supplies the catalogue and search services to the graph: Retrofit interfaces built from the
 * shared Retrofit instance, a Room database on the device, and the suggestion repository and
 * interactor layered on them. Every provider is static.
 */
package com.raldarel.android.core.di;

import categories.CategoriesApi;
import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import retrofit2.Retrofit;

/** The catalogue's and the search's endpoints. */
@Module
public final class CategoriesModule {

    /**
     * Private because every provider is static, so Dagger never needs an instance of the module.
     */
    private CategoriesModule() {
    }

    @Provides
    @Singleton
    static CategoriesApi categoriesApi(Retrofit retrofit) {
        return retrofit.create(CategoriesApi.class);
    }

    // The search's suggestions and barcode endpoints, and the search history on the device
    @Provides
    @Singleton
    static api.SearchApi searchApi(Retrofit retrofit) {
        return retrofit.create(api.SearchApi.class);
    }

    @Provides
    @Singleton
    static com.raldarel.android.search.data.storage.SenukaiDatabase senukaiDatabase(android.app.Application application) {
        // @Singleton gives one database object per graph, so the DAO handed to the suggestion
        // repository comes from that single database.
        return androidx.room.Room.databaseBuilder(application, com.raldarel.android.search.data.storage.SenukaiDatabase.class, "Senukai.db").build();
    }

    @Provides
    @Singleton
    static com.raldarel.android.search.data.datasource.SuggestRepo suggestRepo(api.SearchApi api,
            com.raldarel.android.search.data.storage.SenukaiDatabase database) {
        // The singleton repository combines the search endpoints with the history DAO of the
        // shared database.
        return new com.raldarel.android.search.data.datasource.SuggestRepoImpl(api, database.searchHistoryDao());
    }

    /**
     * Unscoped, so each injection gets a new interactor, and all of them share the one singleton
     * repository.
     */
    @Provides
    static com.raldarel.android.search.domain.interactors.SuggestInteractorImpl suggestInteractor(
            com.raldarel.android.search.data.datasource.SuggestRepo repo) {
        return new com.raldarel.android.search.domain.interactors.SuggestInteractorImpl(repo);
    }
}
