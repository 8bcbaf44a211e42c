package tax

import com.garbenia.scanner.core.shared.util.VendApiResponse
import com.garbenia.scanner.features.tax.data.model.TaxGroup
import retrofit2.http.GET

interface TaxApi {
    /** The retailer's tax groups; the default one gives the default tax rate. */
    @GET("/api/2.0/taxes")
    suspend fun get(): VendApiResponse<List<TaxGroup>>
}
