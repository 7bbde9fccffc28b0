package com.raldarel.android.core.domain.interactors

import authmodels.AuthItem
import com.raldarel.android.core.domain.session.UserSession
import userstore.SelectedStore
import checkoutstore.CheckoutStore
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import remote.MeResponse
import remote.ProfileApi

/**
 * The signed-in user's profile at the shop: loads it into the shared profile store and changes
 * the user's store. A signed-out user has no profile.
 */
@Singleton
class ConsentsInteractor @Inject constructor(
    private val api: ProfileApi,
    private val userSession: UserSession,
    private val profileStore: CheckoutStore<SelectedStore>,
) {

    private var loaded = false

    /** The profile; loaded from the shop when [force] or when none is loaded yet. */
    suspend fun fetchSelectedStore(force: Boolean): SelectedStore? {
        if (userSession.awaitSession()?.isLoggedIn != true) return null
        if (loaded && !force) return profileStore.get()
        return keep(api.getMe())
    }

    suspend fun sync(force: Boolean) {
        fetchSelectedStore(force)
    }

    /** After a sign-in whose settings carry a revision: loads the profile anew. */
    suspend fun sync(revision: Long, response: AuthItem) = sync(force = true)

    /** Makes [storeId] the user's store at the shop; [pickUpPointId] is not part of the profile. */
    suspend fun setSelectedStoreId(storeId: Long, pickUpPointId: Long?) {
        keep(api.setStore(storeId))
    }

    private fun keep(me: MeResponse): SelectedStore =
        SelectedStore(me.user.profile?.storeId).also {
            profileStore.set(it)
            loaded = true
        }
}

/** The user's profile as it changes; with no store until one is loaded. */
fun CheckoutStore<SelectedStore>.selectedStoreFlow(): Flow<SelectedStore?> = flow
