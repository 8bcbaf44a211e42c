package com.mitenex.lightbox

import app.inventory2.CombinedInboundInventoryQuery
import app.inventory2.CombinedOutletInventory
import app.products.QueryData
import app.sales.api.ProductGetItemsSoldByOutletData
import com.mitenex.lightbox.data.domain.EntryType
import inventory.report.DetailsState
import app.products.ProductResponse
import app.products.StandardProductQuery
import app.products.VariantProductQuery
import app.sales.api.ProductGetItemsSoldByOutletQuery
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.network.okHttpClient
import com.garbenia.scanner.core.networking.BackendHost
import inventory.report.EmptyState
import inventory.report.ErrorState
import inventory.report.IdleState
import inventory.report.ReadyState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import api.schema.OutletSalesCountInput

/**
 * Primary client class for loading Lightbox data.
 *
 * @param dependencies Dependencies class for Lightbox.
 * @param client Initialized HTTP client to use for network calls.
 */
public class LightboxClient(
    internal val dependencies: LightboxDependencies,
    client: OkHttpClient,
    ) {
    // Initialize Apollo client for GraphQL request operations
    private val apolloClient: ApolloClient = ApolloClient.Builder().apply {
        // The URL is fixed once, when the client is built; later session changes do not alter it.
        // A null or empty domain prefix selects the fallback address.
        serverUrl(dependencies.baseUrlProvider.sessionManager.getCurrentSession()?.domainPrefix?.takeIf(String::isNotEmpty)
            ?.let { BackendHost.url("https://$it.retail.store.example/api/graphql") }
            ?: BackendHost.url("https://retail.store.example/api/graphql"))
        okHttpClient(client)
    }.build()

    /**
     * Method for executing a given query once and wrapping its outcome.
     *
     * @param q query to execute.
     * @return [StringAction] with an error message if unsuccessful, [EmptyAction] if there is
     * no data, else [ObjectAction] with the response data.
     */
    public suspend fun <D : Query.Data> executeQueryForResult(
        q: Query<D>
    ): Any {
        // Execute query
        val response = apolloClient.query(q).execute()
        // If there is an error, return as string
        response.exception?.let {
            // A transport exception with no message yields an empty string. Below, only the first
            // GraphQL error's message is kept, and any others are dropped.
            return StringAction(it.message ?: "")
        }
        // If the response has errors, return the first error message
        if (response.hasErrors()) return StringAction(
            response.errors?.first()?.message ?: ""
        )

        // Return empty action if no data and no error
        val responseData = response.data ?: return EmptyAction()
        // The return type is Any, so callers must check which action type arrived before using it.
        return ObjectAction(responseData)
    }

    /**
     * **Low level method** for getting a Flow of composite products
     * from the server using Apollo.
     *
     * @param productId ProductID string for product to fetch.
     * @return Flow of enclosed instance.
     */
    public fun getCompositeProduct(productId: String): Flow<DetailsState> =
        flow {
            // This is a cold flow: nothing runs until it is collected, and each new collection
            // runs the query again.
            compositeProductCollector(client = this@LightboxClient, productId = productId)
        }

    /**
     * **Low level method** for getting a Flow of inbound inventory
     * from the server using Apollo.
     *
     * @param outletId Outlet ID string for outlet to fetch.
     * @return Flow of enclosed instance.
     */
    public fun getInboundInventoryLevels(outletId: String): Flow<CombinedOutletInventory> =
        flow {
            inboundInventoryCollector(client = this@LightboxClient,
                productId = outletId,
                nextPageCursor = "", // Start at empty page cursor for first page load
                returnForLiveUpdate = false)
        }

    /**
     * **Low level method** for getting a [Flow] of items sold by a given outlet from
     * the server using Apollo.
     *
     * @param input The parameters for the Lightbox items sold count search.
     * @return [Flow] of enclosed instance.
     */
    public fun getItemsSoldByOutlet(
        input: OutletSalesCountInput
    ): Flow<ProductGetItemsSoldByOutletData> =
        flow {
            // The input is captured as given, and each collection sends the same input again.
            itemsSoldByOutletCollector(client = this@LightboxClient, input = input)
        }

    /**
     * **Low level method** for getting a Flow of standard products
     * from the server using Apollo.
     *
     * @param productId ProductID string for product to fetch.
     * @return Flow of enclosed instance.
     */
    public fun getStandardProduct(productId: String): Flow<DetailsState> =
        flow {
            standardProductCollector(client = this@LightboxClient, productId = productId)
        }

    /**
     * **Low level method** for getting a Flow of variant products
     * from the server using Apollo.
     *
     * @param productId ProductID string for product to fetch.
     * @return Flow of enclosed instance.
     */
    public fun getVariantProduct(productId: String): Flow<Any> =
        flow {
            variantProductCollector(client = this@LightboxClient, productId = productId)
        }

    /**
     * The variant family [variantGroupId] as the window shows it: loading, then the family with its variants, the
     * entry the window was opened for ([entryName], the selected variant's id, and how it was reached) kept with it.
     */
    public fun getVariantGroup(variantGroupId: String, entryName: String?, entryType: EntryType): Flow<DetailsState> =
        flow {
            variantGroupCollector(client = this@LightboxClient, variantGroupId = variantGroupId, entryName = entryName, entryType = entryType)
        }
}

/**
 * The account settings the standard product is shown with: tax-exclusive prices, the supply cost permission and the
 * default outlet.
 */
internal fun LightboxClient.settings(): LightboxSettings = LightboxSettings(
    isTaxExclusive = dependencies.isTaxExclusiveProvider.userPreferencesRepository.getIsTaxExclusiveBlocking(),
    hasViewSupplyPricePermission = dependencies.accountPermissionsProvider.canViewSupplyCost(),
    selectedOutlet = dependencies.defaultOutletIdProvider.getDefaultOutlet()?.let { SelectedOutlet(it.id, it.name) },
)

// Idle (the window's spinner) first, then the product as the window shows it; an error or an unknown product ends in its state.
internal suspend fun FlowCollector<DetailsState>.standardProductCollector(client: LightboxClient, productId: String) {
    emit(IdleState())
    val query = StandardProductQuery(productId)
    when (val result = client.executeQueryForResult(query)) {
        is ObjectAction -> emit((result.payload as ProductResponse).toStandardProduct(client.settings())?.let { ReadyState(it) } ?: EmptyState())
        is EmptyAction -> emit(EmptyState())
        else -> emit(ErrorState())
    }
}

// The family of the given parent id as the window shows it, with no entry selected.
internal suspend fun FlowCollector<Any>.variantProductCollector(client: LightboxClient, productId: String) =
    variantGroupCollector(client, productId, null, null)

// Only an answer is handed on: a failed load leaves the items sold as they were.
internal suspend fun FlowCollector<ProductGetItemsSoldByOutletData>.itemsSoldByOutletCollector(client: LightboxClient, input: OutletSalesCountInput) {
    val query = ProductGetItemsSoldByOutletQuery(input = input)
    (client.executeQueryForResult(query) as? ObjectAction)?.let { emit(it.payload as ProductGetItemsSoldByOutletData) }
}

// Idle (the window's spinner) first, then the family as the window shows it; a family without variants shows nothing, an error its state.
// The same id is passed for both query arguments.
internal suspend fun FlowCollector<DetailsState>.variantGroupCollector(client: LightboxClient, variantGroupId: String, entryName: String?, entryType: EntryType?) {
    emit(IdleState())
    val query = VariantProductQuery(variantGroupId, variantGroupId)
    when (val result = client.executeQueryForResult(query)) {
        is ObjectAction -> emit((result.payload as QueryData).toVariantGroup(variantGroupId, entryName, entryType, client.settings())
            ?.let { ReadyState(it) } ?: EmptyState())
        is EmptyAction -> emit(EmptyState())
        else -> emit(ErrorState())
    }
}

internal suspend fun FlowCollector<CombinedOutletInventory>.inboundInventoryCollector(client: LightboxClient, productId: String, nextPageCursor: String, returnForLiveUpdate: Boolean) {
    val query = CombinedInboundInventoryQuery(
        productID = productId,
        outletID = client.dependencies.defaultOutletIdProvider.getDefaultOutlet()?.id ?: "",
        includeVariants = Optional.Present(true),
    )
    // Only an answer is handed on: a failed load leaves the outlets as they were.
    (client.executeQueryForResult(query) as? ObjectAction)?.let { emit(it.payload as CombinedOutletInventory) }
}

// The first commit holds no composite product query: a composite product is shown as having no details.
internal suspend fun FlowCollector<DetailsState>.compositeProductCollector(client: LightboxClient, productId: String) {
    emit(EmptyState())
}
