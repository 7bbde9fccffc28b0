/*
 * Builds the onboarding screen's data streams: info items, saving a chosen pick-up point, and a
 * searchable pick-up point list grouped under city headers. Each stream starts with a loading
 * resource, and any exception is reported to the error reporter and emitted as an error resource.
 * The list stream joins stores with cities, then combines them with a selection that comes either
 * from a "my location" click, which resolves to the nearest point, or from a direct point click.
 * Every selection also pushes its store id into the caller's selectedStoreId flow.
 */
package com.raldarel.android.onboarding.domain.interactor

import utils.Resource
import common.containsSearchText
import common.normalized
import common.sortedByCollationKey
import errors.ErrorReporter
import infoitems.InfoItem
import interactors.OnboardingInteractor
import interactors.StoreRepository
import coredomain.UserStoreInteractor
import listitems.Header
import listitems.PickUpPoint
import listitems.PickUpPointListItem
import mappers.toPickUpPoint
import pickuppoints.PickUpPointIdAndStoreId
import repositories.OnboardingRepository
import stores.StoreModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * Implementation for the [OnboardingInteractor].
 */
class OnboardingInteractorImpl(
    private val exceptionService: ErrorReporter,
    private val storeInteractor: StoreRepository,
    private val userStoreInteractor: UserStoreInteractor,
    private val onboardingRepo: OnboardingRepository
) : OnboardingInteractor {

    /**
     * Emits loading first, then a single success holding repository items copied into InfoItem; if
     * getInfoItems throws, the failure follows the loading state as an error resource.
     */
    override fun infoItems(): Flow<Resource<List<InfoItem>>> = flow<Resource<List<InfoItem>>> {
        val infoItems = onboardingRepo.getInfoItems().map {
            InfoItem(
                title = it.title,
                description = it.description,
                iconContent = it.iconContent
            )
        }

        emit(Resource.SuccessResource(infoItems))
    }.onStart {
        emit(Resource.LoadingResource())
    }.catch {
        exceptionService.report(it)
        emit(Resource.ErrorResource(it))
    }

    override fun savePickUpPointFlow(
        pickUpPointId: Long?
    ): Flow<Resource<Unit>> {
        // A null id yields a flow that completes without emitting anything, not even loading, so
        // collectors see no state change.
        return if (pickUpPointId != null) {
            flow<Resource<Unit>> {
                userStoreInteractor.savePickUpPoint(pickUpPointId = pickUpPointId)
                emit(Resource.SuccessResource<Unit>(Unit))
            }.onStart {
                emit(Resource.LoadingResource())
            }.catch {
                exceptionService.report(it)
                emit(Resource.ErrorResource(it))
            }
        } else {
            emptyFlow<Resource<Unit>>()
        }
    }

    override fun pickUpPointsFlow(
        searchText: String,
        pickUpPointClicks: MutableSharedFlow<PickUpPointIdAndStoreId>,
        myLocationClicks: MutableSharedFlow<Unit>,
        nearestPickUpPointFlow: Flow<StoreModel?>,
        selectedStoreId: MutableSharedFlow<Long?>
    ): Flow<Resource<Pair<List<PickUpPointListItem>, Int?>>> {
        // getCities is called once per collection; combine emits only after both sides have a
        // value, and later store emissions pair with that same city list.
        val citiesToPointsFlow = storeInteractor.getStores(includeNotActive = false)
            .combine(
                flow {
                    emit(storeInteractor.getCities())
                }
            ) { points, cities ->
                Pair(cities, points)
            }

        // Emits the selected pick-up point id and whether the list should scroll to it.
        val selectedIdFlow = merge(
            myLocationClicks
                .onStart {
                    // This start emission selects the nearest point on first collection; without
                    // it selectedIdFlow would stay silent and the combined list would not emit
                    // until the user clicked something.
                    emit(Unit)
                }
                .map { PickUpPointAction.MyLocationClick },
            pickUpPointClicks.map { pickUpPointClick -> PickUpPointAction.PickUpPointClick(pickUpPointClick) }
        ).flatMapLatest { pickUpPointAction ->
            when (pickUpPointAction) {
                PickUpPointAction.MyLocationClick -> {
                    // filterNotNull waits until a nearest store is known; flatMapLatest cancels
                    // this inner flow on the next point click, so later nearest-point updates
                    // cannot override a manual choice. The true flag requests scrolling.
                    nearestPickUpPointFlow.filterNotNull().map { storeModel ->
                        Pair(PickUpPointIdAndStoreId(storeModel.id, storeModel.storeId), true)
                    }
                }
                is PickUpPointAction.PickUpPointClick -> {
                    // A manual click emits once with the scroll flag false, so
                    // selectedElementIndex comes out null for it.
                    flowOf(Pair(pickUpPointAction.pickUpPointIdAndStoreId, false))
                }
            }.onEach { resource ->
                selectedStoreId.emit(resource.first.storeId)
            }.map { (pickUpPointIdAndStoreId, scrollToSelectedStore) ->
                Pair(pickUpPointIdAndStoreId.pickUpPointId, scrollToSelectedStore)
            }
        }

        return citiesToPointsFlow.combine(selectedIdFlow) { citiesToPoints, selectedId ->
            val (cities, points) = citiesToPoints
            val (pickUpPointId, scrollToSelectedStore) = selectedId
            // Both sides of the lookup are normalized, so store city names match city entries that
            // differ only in ways normalized() removes; output order follows the cities list, and
            // cities without stores add nothing.
            val pointsByCity = points.groupBy { it.cityName.normalized() }

            val pickUpPoints = cities.flatMap { city ->
                pointsByCity[city.name.normalized()]
                    ?.sortedByCollationKey { storeModel -> storeModel.code }
                    ?.let { sortedList ->
                        buildList<PickUpPointListItem> {
                            val header = city.name

                            // With search text "berg", a city named "Heidelberg" matches by header
                            // and shows all its points; for "Mainz" only points whose name or code
                            // contain "berg" are kept.
                            if (searchText.isEmpty() || header.containsSearchText(searchText)) {
                                // If the header matches with the search query
                                // then get all the store objects.

                                add(Header(header))
                                addAll(sortedList.map { storeModel ->
                                    storeModel.toPickUpPoint(header, pickUpPointId)
                                })
                            } else {
                                // Filter store objects if the search query matches with name or code.
                                // If any of the store objects match the search, the header will be displayed.
                                sortedList.filter { storeModel ->
                                    storeModel.name.containsSearchText(searchText)
                                        ||
                                        storeModel.code.containsSearchText(searchText)
                                }.apply {
                                    // An empty filter result adds nothing, so a city never shows a
                                    // header without points under it.
                                    if (isNotEmpty()) {
                                        add(Header(header))
                                        addAll(map { storeModel ->
                                            storeModel.toPickUpPoint(
                                                header,
                                                pickUpPointId
                                            )
                                        })
                                    }
                                }
                            }
                        }
                    } ?: emptyList()
            }

            // The index counts header rows too: for [Header A, Point, Header B, selected Point] it
            // is 3; it is null when no point is selected or scrolling was not requested.
            val selectedElementIndex = if (scrollToSelectedStore) {
                pickUpPoints.withIndex()
                    .firstOrNull { (_, item) -> item is PickUpPoint && item.isSelected }
                    ?.index
            } else {
                null
            }

            val resource: Resource<Pair<List<PickUpPointListItem>, Int?>> =
                Resource.SuccessResource(Pair(pickUpPoints, selectedElementIndex))
            resource
        }.onStart {
            emit(Resource.LoadingResource())
        }.catch {
            // Errors from the store repository, the city lookup or the selection flows all end up
            // here, after the loading state.
            exceptionService.report(it)
            emit(Resource.ErrorResource(it))
        }
    }

    /**
     * A data type that represents the user actions.
     */
    sealed class PickUpPointAction {
        /**
         * Carries no data because the target point comes from nearestPickUpPointFlow rather than
         * from the click.
         */
        object MyLocationClick : PickUpPointAction()

        data class PickUpPointClick(
            val pickUpPointIdAndStoreId: PickUpPointIdAndStoreId
        ) : PickUpPointAction()
    }
}
