package api

import model.BarcodeSearchResponse
import model.SearchSuggest
import retrofit2.http.GET
import retrofit2.http.Query

/** The new version's search endpoints: suggestions for a typed text, and a product by its barcode. */
interface SearchApi {

    @GET("v2/search/suggest.json")
    suspend fun getSearchSuggest(@Query("q") query: String): SearchSuggest

    /** The scanned code's variant with its product; the shop answers 404 for an unknown code. */
    @GET("v1/scanner.json")
    suspend fun searchByBarcode(@Query("query") barcode: String): BarcodeSearchResponse
}
