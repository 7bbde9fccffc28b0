/*
 * Declares the Dagger setup for the lists screens. Component names the activities and fragments it
 * can inject and takes app-wide objects from ApplicationComponent. ListModule builds the three
 * list presenters from the analytics logger, dispatcher and list repository. PerActivity scoping
 * makes each built component keep one instance of each presenter.
 */
package com.raldarel.android.senukai.ui.lists;

import com.raldarel.android.senukai.dagger.ActivityModule;
import com.raldarel.android.senukai.dagger.ApplicationComponent;
import com.raldarel.android.senukai.dagger.BaseActivityComponent;
import com.raldarel.android.senukai.dagger.PerActivity;
import com.raldarel.android.senukai.data.repository.ListRepository;
import com.raldarel.android.senukai.utils.analytics.AnalyticsLogger;
import com.raldarel.android.senukai.utils.dispatcher.Dispatcher;

import dagger.Provides;

public class ListInjection {

	/**
	 * The generated builder requires ActivityModule and ApplicationComponent, and makes a default
	 * ListModule when none is given.
	 */
	@PerActivity
	@dagger.Component(dependencies = {ApplicationComponent.class},
		modules = { ActivityModule.class, ListModule.class })
	public interface Component extends BaseActivityComponent {
		void inject(ListsListActivity activity);
		void inject(ListsListFragment fragment);
		void inject(ListItemsFragment fragment);
		void inject(ListItemsActivity activity);
	}

	@dagger.Module
	static
	public class ListModule {

		/**
		 * Each provider carries the component's PerActivity scope and is built from the same three
		 * dependencies, so all three presenters share one dispatcher within a component.
		 */
		@PerActivity
		@Provides
		public ListItemsPresenter provideListItemsPresenter(AnalyticsLogger logger,
				Dispatcher dispatcher,
				ListRepository listRepository) {
			return new ListItemsPresenter(logger, dispatcher, listRepository);
		}

		@PerActivity
		@Provides
		public ListItemsContainerPresenter provideListItemsContainerPresenter(
				AnalyticsLogger logger, Dispatcher dispatcher,
				ListRepository listRepository) {
			return new ListItemsContainerPresenter(logger, dispatcher, listRepository);
		}

		@PerActivity
		@Provides
		public ListsListPresenter provideListsListPresenter(AnalyticsLogger logger,
				Dispatcher dispatcher,
				ListRepository listRepository) {
			return new ListsListPresenter(logger, dispatcher, listRepository);
		}
	}
}
