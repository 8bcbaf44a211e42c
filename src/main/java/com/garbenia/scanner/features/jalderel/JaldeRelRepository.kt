/*
 * Builds and sends LSPC product-import mutations and product lookup queries through the injected
 * Apollo client. The two import methods turn each input product into a ProductFromLSPCDetail and
 * put its price in either the tax-inclusive or the tax-exclusive field, chosen by the tax flag.
 * The three queries set a network-only fetch policy. Every method executes its call and returns
 * whatever a_2.u gives for the response, typed Any. No method depends on another being called
 * first.
 */
package com.garbenia.scanner.features.jalderel

import androidx.datastore.preferences.a_2
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.apollographql.apollo.api.Optional.Absent
import com.apollographql.apollo.api.Optional.Present
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.MutableStateFlow
import lspc.ImportNewLspcProductMutation
import app.bravilio.ImportProductsToExistingVariantGroupMutation
import lspc.LspcImportedProductDetailsQuery
import app.bravilio.LspcProductLookupQuery
import app.bravilio.LspcVariantFamily
import lspc.LspcVariantFamilyQuery
import api.schema.ProductFromLSPCDetail
import api.schema.ProductFromLSPCProductCode
import api.schema.ProductFromLSPCProductSupplier
import api.schema.ProductFromLSPCVariantAttribute

class JaldeRelRepository(internal val apolloClient: ApolloClient) {

    val itemsState = MutableStateFlow(persistentListOf<Any>())

    /**
     * Sends one mutation with a detail for each product, and an empty list still sends it with no
     * details. registerId goes in as productName. Exactly one price field is Present: with tax
     * disabled the retail price fills priceIncludingTax, and with tax enabled it fills
     * priceExcludingTax. The price is sent as BigDecimal text, such as "12.50". Each detail also
     * carries a single supplier entry that holds only the supply price.
     */
    suspend fun importNewLspcProduct(registerId: String, products: List<ImportNewLspcProduct>, isTaxEnabled: Boolean): Any {
        return a_2.u(
            apolloClient.mutation(
                ImportNewLspcProductMutation(
                    productName = Present(registerId),
                    details = products.map { product ->
                        ProductFromLSPCDetail(
                            lspcID = product.lspcId,
                            priceIncludingTax = if (!isTaxEnabled) Present(product.retailPrice.toString()) else Absent,
                            priceExcludingTax = if (isTaxEnabled) Present(product.retailPrice.toString()) else Absent,
                            imageURLs = Present(product.imageUrls),
                            productCodes = Present(product.productCodes),
                            productSuppliers = Present(listOf(ProductFromLSPCProductSupplier(price = Present(product.supplyPrice.toString())))),
                            variantAttributes = Present(product.variantAttributes)
                        )
                    }
                )
            ).execute()
        )
    }

    /**
     * Unlike the new-product import, no supplier is sent, and the description is always left
     * Absent. The price comes from the first entry of prices; a null or empty list, or a null
     * price, leaves both price fields Absent.
     */
    suspend fun importToExistingVariantFamily(registerId: String, products: ArrayList<LspcVariantFamily>, isTaxEnabled: Boolean): Any {
        // registerId is sent as variantGroupName, and price amounts are passed on exactly as
        // returned, without conversion. Null images or productCodes become Absent, while empty
        // lists stay Present and empty. variantAttributes is always Present, rebuilt from each
        // attribute's name and value.
        return a_2.u(
            apolloClient.mutation(
                ImportProductsToExistingVariantGroupMutation(
                    variantGroupName = Present(registerId),
                    description = Absent,
                    details = products.map { product ->
                        ProductFromLSPCDetail(
                            lspcID = product.id,
                            priceIncludingTax = if (!isTaxEnabled) product.prices?.firstOrNull()?.amount?.let { Present(it) } ?: Absent else Absent,
                            priceExcludingTax = if (isTaxEnabled) product.prices?.firstOrNull()?.amount?.let { Present(it) } ?: Absent else Absent,
                            imageURLs = product.images?.let { Present(it.map { image -> image.url }) } ?: Absent,
                            productCodes = product.productCodes?.let { Present(it.map { code -> ProductFromLSPCProductCode(code.type, code.value) }) } ?: Absent,
                            productSuppliers = Absent,
                            variantAttributes = Present((product.variantAttributes).map { ProductFromLSPCVariantAttribute(it.name, it.value) })
                        )
                    }
                )
            ).execute()
        )
    }

    /**
     * A null id list leaves ids Absent, so no ids argument is sent, while an empty list is sent as
     * Present and empty.
     */
    suspend fun loadImportedProductDetails(productIds: ArrayList<String>?): Any {
        return a_2.u(
            apolloClient.query(
                LspcImportedProductDetailsQuery(
                    ids = productIds?.let { Present(it) } ?: Absent
                )
            ).apply {
                // NetworkOnly fetches from the server instead of answering from the normalized
                // cache, so recently imported products show their current details.
                fetchPolicy(FetchPolicy.NetworkOnly)
            }.execute()
        )
    }

    /**
     * Fetches the variant family of a single product id, always from the network.
     */
    suspend fun loadLspcVariantFamily(productId: String): Any {
        return a_2.u(
            apolloClient.query(
                LspcVariantFamilyQuery(productId)
            ).apply {
                fetchPolicy(FetchPolicy.NetworkOnly)
            }.execute()
        )
    }

    /**
     * Looks up a single product by id, also network-only, so each repeated lookup makes its own
     * request.
     */
    suspend fun lspcStandardProductLookup(productId: String): Any {
        return a_2.u(
            apolloClient.query(
                LspcProductLookupQuery(productId)
            ).apply {
                fetchPolicy(FetchPolicy.NetworkOnly)
            }.execute()
        )
    }
}
