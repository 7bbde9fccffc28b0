/*
 * Declares the address endpoints as a Retrofit interface and wraps them in AddressService. Most
 * wrapper calls pass straight through, so a failed HTTP call throws out of the suspend function.
 * Only delete turns its failure into a Result, and setDefaultAddress drops the address that comes
 * back.
 */
package remote

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The signed-in user's addresses in the shop API.
 */
interface AddressApi {
    @GET("v3/addresses.json")
    suspend fun getAddresses(): List<AddressResponse>

    @GET("v3/addresses/{id}.json")
    suspend fun getAddress(@Path("id") id: Long): AddressResponse

    @POST("v3/addresses.json")
    suspend fun create(@Body request: AddressRequest): AddressResponse

    @PATCH("v3/addresses/{id}.json")
    suspend fun update(@Path("id") id: Long, @Body request: AddressRequest): AddressResponse

    @DELETE("v3/addresses/{id}.json")
    suspend fun delete(@Path("id") id: Long): Response<Unit>

    @PUT("v3/addresses/{id}/default.json")
    suspend fun setDefaultAddress(@Path("id") id: Long): AddressResponse
}

/**
 * The address calls as the interactor makes them: a failed delete is a failed Result.
 */
class AddressService(private val api: AddressApi) {

    suspend fun getAddresses(): List<AddressResponse> = api.getAddresses()

    suspend fun getAddress(id: Long): AddressResponse = api.getAddress(id)

    suspend fun create(request: AddressRequest): AddressResponse = api.create(request)

    suspend fun update(id: Long, request: AddressRequest): AddressResponse = api.update(id, request)

    /**
     * Retrofit does not throw for a non-2xx Response<Unit>, so the status is checked here.
     * runCatching then catches that HttpException, and any network error, as a failed Result.
     */
    suspend fun delete(id: Long): Result<Unit> = runCatching {
        val response = api.delete(id)
        if (!response.isSuccessful) throw retrofit2.HttpException(response)
    }

    suspend fun setDefaultAddress(id: Long) {
        api.setDefaultAddress(id)
    }
}
