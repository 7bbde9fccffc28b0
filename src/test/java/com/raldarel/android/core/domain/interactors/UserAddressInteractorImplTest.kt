/*
 * Checks the signed-in user's shipping addresses against a shop server. Setup signs in before
 * taking the interactor, because the addresses belong to that user. The first test creates a
 * company address, makes it the default and deletes it twice. The second test checks that a
 * company address without its code is refused and nothing is stored.
 */
package com.raldarel.android.core.domain.interactors

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.raldarel.android.core.di.CoreInjector
import com.raldarel.android.core.domain.models.address.AddressType
import com.raldarel.android.core.graphFor
import com.raldarel.android.core.signIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import remote.AddressRequest
import retrofit2.HttpException
import shopserver.ShopServer

@RunWith(RobolectricTestRunner::class)
class UserAddressInteractorImplTest {

    private lateinit var server: ShopServer
    private lateinit var interactor: UserAddressInteractorImpl

    @Before
    fun setUp() {
        server = ShopServer.start(0)
        val graph = graphFor(ApplicationProvider.getApplicationContext(), server)
        // Signs in before the interactor is used, since every call here is for the signed-in
        // user's account.
        signIn(graph, server)
        interactor = graph.userAddressInteractor()
    }

    @After
    fun tearDown() {
        server.stop()
        CoreInjector.graph = null
    }

    @Test
    fun createsACompanyAddressMakesItTheDefaultAndDeletesIt() = runBlocking {
        // The signed-in account starts with exactly one address, and it is the default.
        val seeded = interactor.getShippingAddresses().first().single()
        assertTrue(seeded.isDefault)

        // A null id makes this an insert; the result is the stored address.
        val company = interactor.insertOrUpdateShippingAddress(
            null,
            AddressRequest(
                type = "company", firstName = "Jonas", lastName = "Jonaitis", phoneNumber = "+37060000001",
                cityId = 2, street = "Laisvės al. 10", postalCode = "44001", companyName = "UAB Medis", companyCode = "123456789",
            ),
        ).first()
        assertEquals(AddressType.COMPANY, company.type)
        // Only cityId 2 is sent, and the returned address carries the city's name.
        assertEquals("Kaunas", company.city)
        // Filtering by type returns only the new company address, not the seeded one.
        assertEquals(listOf(company.id), interactor.getAddressesByType(AddressType.COMPANY).first().map { it.id })

        interactor.updateDefaultAddress(company.id).first()
        assertTrue(interactor.getShippingAddressById(company.id).first()!!.isDefault)

        // Deleting reports its outcome as a Result value instead of throwing.
        assertTrue(interactor.deleteShippingAddress(company.id).first().isSuccess)
        val again = interactor.deleteShippingAddress(company.id).first()
        // The repeated delete fails as a Result wrapping an HttpException with code 404.
        assertEquals(404, (again.exceptionOrNull() as HttpException).code())
    }

    @Test
    fun aCompanyAddressWithoutItsCodeIsRefused() = runBlocking {
        // Unlike delete, a failed insert is thrown out of first(), so runCatching is needed to
        // catch it.
        val error = runCatching {
            interactor.insertOrUpdateShippingAddress(
                null,
                AddressRequest(
                    type = "company", firstName = "Jonas", lastName = "Jonaitis", phoneNumber = "+37060000001",
                    cityId = 1, street = "Gedimino pr. 1", postalCode = "01103", companyName = "UAB Medis",
                ),
            ).first()
        }.exceptionOrNull()
        // The shop refuses the company address missing its companyCode with 422.
        assertEquals(422, (error as HttpException).code())
        // After the refusal only the seeded address remains.
        assertEquals(1, interactor.getShippingAddresses().first().size)
    }
}
