/*
 * Looks up products for a scanned code, first in the local Room database and then over GraphQL,
 * and turns the first hit into the lightbox request the scanner opens. findProductByBarcode tries
 * product codes, then SKUs, then the server, and stops at the first non-empty result;
 * getLightboxRequestForBarcode builds on it. The other calls fetch standard or variant products
 * from the network, reshape one for the edit form, and send a new product from the add form to the
 * REST service. That last call fills inventory from the locally stored authorised outlets.
 * Database work runs on the injected IO dispatcher.
 */
package com.garbenia.scanner.features.products.data

import androidx.room.util.a_2
import app.graphql.response.ApiLoading
import app.graphql.response.ApiResult
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.cache.normalized.FetchPolicy
import com.apollographql.apollo.cache.normalized.fetchPolicy
import com.mitenex.lightbox.data.domain.EntryType
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.features.products.ui.LightboxRequest
import app.variants.VariantQuery
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import inventory.report.EntryTypeParcel
import inventory.report.HiddenEntry
import inventory.report.NoEntry
import app.product.model2.Product
import app.products.ProductResponse
import app.products.QueryData
import app.products.StandardProductQuery
import app.products.VariantProductQuery
import productsearch.ProductByCodeQuery
import productsearch.ProductQueryData
import inventory.report.ProductInfo
import inventory.report.Standard
import jalderel.form.EditableProduct
import android.net.Uri
import com.garbenia.scanner.features.account.data.UserPreferencesRepository
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductImage
import com.garbenia.scanner.features.products.data.remote.model.request.CreateProductRequest
import com.garbenia.scanner.features.products.data.remote.model.request.Inventory
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCode
import jalderel.form.FormState
import jalderel.form.ProductImage
import jalderel.form.Uploaded
import skucode.SkuCode
import java.io.IOException
import java.math.BigDecimal

class ProductsRepository(
    database: ScannerDatabase,
    private val ioDispatcher: CoroutineDispatcher,
    private val apolloClient: ApolloClient,
    private val productService: ProductsApi,
    private val userPreferencesRepository: UserPreferencesRepository,
) {
    /**
     * Taken from the database's brandDao, this DAO is used here only for its db handle, on which
     * both barcode queries run.
     */
    private val productDao = database.brandDao()
    /**
     * Supplies the authorised outlets that each get a zero inventory row in saveNewProduct.
     */
    private val outletDao = database.outletDao()
    private val logger by lazyValue()

    /**
     * Only the first match decides the result; no match at all, locally or on the server, gives
     * null.
     */
    suspend fun getLightboxRequestForBarcode(searchString: String): LightboxRequest? {
        val result = findProductByBarcode(searchString)
        val firstResult = result.firstOrNull()
        return firstResult?.let {
            // Composite is checked first, so a composite product stays hidden even when its names
            // would otherwise give NoEntry.
            val entryType = when {
                // don't show any lightbox if is composite
                it.isComposite -> HiddenEntry
                // don't show any type of lightbox if the product is not variant and the variant search name is the same as the product name
                it.variantParentId.isEmpty() && (it.variantName == it.name || it.variantName.isEmpty()) -> NoEntry
                // show regular lightbox
                else -> EntryTypeParcel(EntryType.SCANNED, it.id)
            }
            // For a variant, the regular lightbox opens on its parent: a scanned variant with
            // parent "p1" gives productId "p1", while a hidden or no-entry result keeps the
            // scanned product's own id.
            LightboxRequest(
                productId = if (entryType is EntryTypeParcel && it.variantParentId.isNotEmpty()) {
                    it.variantParentId
                } else it.id,
                productType = entryType,
                lookupMethod = EntryType.SCANNED,
            )
        }
    }

    /**
     * Returns every matching non-deleted product from the first source that has any; an empty list
     * means neither table nor the server matched.
     */
    internal suspend fun findProductByBarcode(searchString: String): List<Product> =
        withContext(ioDispatcher) {
            // if the searchString is 13 digits long and starts with 0, also search without the leading 0
            val searchStrings =
                if (searchString.length == 13 && searchString.all { it in '0'..'9' }) {
                    if (searchString.startsWith("0")) {
                        // Example: "0123456789012" gives ["123456789012", "0123456789012"]; the
                        // original stays last because the server lookup uses only the last entry.
                        listOf(searchString.substring(1), searchString)
                    } else {
                        // A 13-digit code without a leading zero is searched as-is, as is any
                        // other string, including an empty one or one with letters.
                        listOf(searchString)
                    }
                } else {
                    listOf(searchString)
                }

            logger.info("Searching for barcode $searchStrings")

            // Joining productcodes lets a product match by any of its codes; a product holding
            // both forms of a zero-padded barcode comes back once per matching code.
            val sqliteQuery = buildString {
                append(
                    "SELECT products.* FROM products " +
                        "INNER JOIN productcodes ON productcodes.productId = products.id " +
                        "WHERE products.deleted = 0 " +
                        "AND productcodes.code IN (",
                )
                a_2.a(searchStrings.size, this)
                append(")")
            }
            val query = VariantQuery(sqliteQuery, 0, searchStrings)
            // read-only query, run outside a transaction
            val dbResult = a_2.m(productDao.db, true, false, query) as List<Product>

            // Codes win over SKUs: the SKU query runs only when no product code matched.
            if (dbResult.isNotEmpty()) {
                return@withContext dbResult
            }

            val sqliteQueryProductCode = buildString {
                // The second fallback matches the products' own sku column against the same search
                // strings.
                append("SELECT * FROM products WHERE deleted = 0 AND sku IN (")
                a_2.a(searchStrings.size, this)
                append(")")
            }
            val queryProductCode = VariantQuery(sqliteQueryProductCode, 1, searchStrings)

            val dbResultByProductCode = a_2.m(productDao.db, true, false, queryProductCode) as List<Product>
            if (dbResultByProductCode.isNotEmpty()) {
                return@withContext dbResultByProductCode
            }

            // if not in local database, try to fetch product from API using barcode
            val serverResult = loadProduct(searchStrings.last())
            return@withContext serverResult
        }

    /**
     * NetworkFirst lets Apollo answer from its normalized cache when the network request fails,
     * unlike the NetworkOnly queries below.
     */
    internal suspend fun fetchProduct(sku: String): ApiResult<ProductQueryData> {
        val productsQueryFlow =
            apolloClient.query(ProductByCodeQuery(sku))
                .fetchPolicy(FetchPolicy.NetworkFirst)

        val response = productsQueryFlow.execute()
        return androidx.datastore.preferences.a_2.u(response)
    }

    private suspend fun loadProduct(sku: String): List<Product> {
        when (val result = fetchProduct(sku)) {
            is SuccessResult -> {
                // Only the first edge is used; a missing variant parent or variant name becomes an
                // empty string, which getLightboxRequestForBarcode reads as not a variant, and a
                // non-null deletedAt marks the product deleted.
                return result.data.edges.firstOrNull()?.node?.product?.let { node ->
                    listOf(
                        Product(
                            id = node.id,
                            variantParentId = node.variantParentID ?: "",
                            name = node.name,
                            variantName = node.variantName ?: "",
                            sku = node.sku,
                            imageUrl = node.imageThumbnailURL,
                            hasInventory = node.hasInventory,
                            isComposite = node.isComposite,
                            deleted = node.deletedAt != null,
                        ),
                    )
                } ?: listOf()
            }

            is GraphQlError -> {
                // Errors and loading both fall through to an empty list, so a failed fetch looks
                // the same to callers as no match.
                logger.info("Error syncing product with graphql ${result.message}")
            }

            is ApiLoading -> {
                logger.info("Empty syncing product with graphql}")
            }
        }
        return listOf()
    }

    /**
     * NetworkOnly asks the server every time and never answers from the cache.
     */
    suspend fun getStandardProduct(productId: String): ApiResult<ProductResponse> {
        val productsQueryFlow =
            apolloClient.query(StandardProductQuery(productId))
                .fetchPolicy(FetchPolicy.NetworkOnly)

        return androidx.datastore.preferences.a_2.u(productsQueryFlow.execute())
    }

    /**
     * The same parent id is passed as both query arguments.
     */
    suspend fun getVariantProduct(variantParentId: String): ApiResult<QueryData> {
        val productsQueryFlow =
            apolloClient.query(VariantProductQuery(variantParentId, variantParentId))
                .fetchPolicy(FetchPolicy.NetworkOnly)

        return androidx.datastore.preferences.a_2.u(productsQueryFlow.execute())
    }

    /**
     * The standard product [productId] in the shape the edit form works on. A response without a
     * product is an error.
     */
    suspend fun getEditableProduct(productId: String): ApiResult<EditableProduct> =
        when (val response = getStandardProduct(productId)) {
            is ApiLoading -> ApiLoading()
            is GraphQlError -> response
            is SuccessResult -> response.data.product?.productSummary?.let { summary ->
                SuccessResult(
                    EditableProduct(
                        name = summary.name,
                        productInfo = ProductInfo(
                            summary.name, summary.variantName, summary.variantParentID, summary.hasVariants,
                            ArrayList(), false, ArrayList(), summary.id, Standard(summary.sku), summary.sku
                        ),
                        description = summary.description ?: "-",
                        productCodes = summary.productCodes.map { it.code },
                        codeIds = summary.productCodes.associate { it.code to it.id }
                    )
                )
            } ?: GraphQlError("Product $productId not found")
        }

    /**
     * Creates the add form's product with its codes (the primary one is its SKU) and its uploaded images, the primary
     * image first; the tax-exclusive setting decides which price the retail price fills, and each authorised outlet
     * gets a zero inventory. Gives the created product's id, or an error when it was not created.
     */
    suspend fun saveNewProduct(product: FormState, skus: List<SkuCode>, images: Map<Uri, ProductImage>): ApiResult<String> {
        // The primary SKU falls back to the first entry's SKU, and then to an empty string when
        // skus is empty.
        val primarySku = skus.firstOrNull { it.isPrimary }?.sku ?: skus.firstOrNull()?.sku ?: ""
        // A missing retail price is sent as zero, as are a missing supply price and markup below.
        val retailPrice = product.pricingInfo.retailPrice.inputValue ?: BigDecimal.ZERO
        // Example: a retail price of 10 with tax-exclusive on sends priceExcludingTax 10 and
        // priceIncludingTax null; with it off, the reverse.
        val isTaxExclusive = userPreferencesRepository.getIsTaxExclusive()
        // Outlets are read on the IO dispatcher; blank codes are dropped, and sortedByDescending
        // puts true before false while keeping the other images in map order, after which images
        // not yet uploaded are left out.
        val request = CreateProductRequest(
            name = product.productName.inputValue,
            description = product.productDescription,
            sku = primarySku,
            supplyPrice = product.pricingInfo.supplyPrice.inputValue ?: BigDecimal.ZERO,
            priceIncludingTax = if (isTaxExclusive) null else retailPrice,
            priceExcludingTax = if (isTaxExclusive) retailPrice else null,
            markup = product.pricingInfo.markup.inputValue ?: BigDecimal.ZERO,
            inventory = withContext(ioDispatcher) { outletDao.getAllAuthorisedOutlets() }
                .map { Inventory(it.id, BigDecimal.ZERO, null, null) },
            productCodes = skus.filter { it.sku.isNotBlank() }.map { ProductCode(it.codeType.value, it.sku) },
            images = images.entries.sortedByDescending { it.value.isPrimaryImage }.mapNotNull { toCreateProductImage(it) },
        )
        // Only an IOException becomes an error result; any other exception from the call reaches
        // the caller.
        val response = try {
            productService.createProduct(request)
        } catch (e: IOException) {
            return GraphQlError(e.message)
        }
        // A successful HTTP status without an id in the body's first data entry is still reported
        // as not created, with the status code.
        val createdId = response.body()?.data?.firstOrNull()
        return if (response.isSuccessful && createdId != null) SuccessResult(createdId) else GraphQlError("Product not created: ${response.code()}")
    }

    /** An uploaded image as the create request names it (where the image host keeps it); one not uploaded is none. */
    private fun toCreateProductImage(image: Map.Entry<Uri, ProductImage>): CreateProductImage? =
        (image.value.uploadStatus as? Uploaded)?.let { CreateProductImage(it.imageLocation, it.type, it.imageName, it.bucket) }
}
