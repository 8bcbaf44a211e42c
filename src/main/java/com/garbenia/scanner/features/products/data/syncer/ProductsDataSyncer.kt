/*
 * Fetches one range of products from the remote API and stores it in the local database, as a
 * DataSyncer. syncRange logs the range and hands it to getProducts. getProducts requests a single
 * page, turns the DTOs into Product and ProductCode models, and then writes them in one
 * transaction together with the new local version. getStoredVersion and getRemoteVersion read the
 * product version rows of type MAX_LOCAL and MAX, and throw if a row is missing.
 */
package com.garbenia.scanner.features.products.data.syncer

import androidx.room.withTransaction
import com.garbenia.scanner.core.db.ScannerDatabase
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.syncer.DataSyncer
import com.garbenia.scanner.core.syncer.SyncerRange
import com.garbenia.scanner.features.products.data.remote.ProductsApi
import com.garbenia.scanner.features.products.data.remote.model.request.ProductCodeDto
import com.garbenia.scanner.features.products.data.remote.model.request.ProductDto
import com.garbenia.scanner.features.versions.data.local.model.VendEntity
import com.garbenia.scanner.features.versions.data.local.model.VersionType
import java.util.logging.Logger
import app.product.model2.Product
import app.product.model2.ProductCode
import app.versions.Version
import com.garbenia.scanner.core.shared.util.VendVersion

class ProductsDataSyncer(
    private val database: ScannerDatabase,
    private val productsService: ProductsApi
) : DataSyncer {

    private val versionDao = database.versionDao()
    private val productDao = database.brandDao()

    private val logger: Logger by lazyValue()

    override suspend fun syncRange(range: SyncerRange): VendVersion {
        logger.info("Loading products from version ${range.after} to ${range.before}")
        return getProducts(after = range.after, before = range.before)
    }

    override suspend fun getStoredVersion(): Long =
        versionDao.replaceVersion(
            VendEntity.PRODUCTS,
            type = VersionType.MAX_LOCAL
        )?.value
            ?: throw IllegalStateException("Product local version is not found")

    override suspend fun getRemoteVersion(): Long =
        versionDao.replaceVersion(
            VendEntity.PRODUCTS,
            type = VersionType.MAX
        )?.value
            ?: throw IllegalStateException("Product remote version is not found")

    /**
     * Throws IllegalStateException when the response has no body, before anything is written. The
     * caller gets the response's version object. The stored MAX_LOCAL row gets only its max, or
     * the fallback.
     */
    private suspend fun getProducts(after: Long, before: Long): VendVersion {
        val response = productsService.getProducts(
            after,
            before,
            PRODUCTS_LIMIT,
            IS_ACTIVE_ONLY_SELECTED
        ).body() ?: throw IllegalStateException()

        val productDtos = response.data
        // Without a max in the response, fall back to the stored remote version
        val version = response.version.max ?: getRemoteVersion()

        // The two lists are filled together, so codes are collected only for products that
        // survived mapping. A DTO without an id or sku adds nothing to either list.
        val products = ArrayList<Product>()
        val productCodes = ArrayList<ProductCode>()
        productDtos.forEach { dto ->
            dto.toModel()?.let { (product, codes) ->
                products.add(product)
                productCodes.addAll(codes)
            }
        }

        // Room rolls the transaction back if any step throws. The version, products and codes are
        // then either all written or none are.
        database.withTransaction {
            versionDao.saveVersion(
                Version(
                    VendEntity.PRODUCTS,
                    VersionType.MAX_LOCAL,
                    "",
                    value = version
                )
            )
            // The products' old codes are deleted after the products are inserted and before the
            // new codes go in. This replaces each product's code set rather than adding to it.
            productDao.insertProducts(products)
            // Deleted in chunks to stay below SQLite's bound-parameter limit
            products.map { it.id }.chunked(SQLITE_ITERABLE_SAFE_LIMIT).forEach {
                productDao.deleteProductCodesForProducts(it)
            }
            productDao.insertProductCodes(productCodes)
        }

        return response.version
    }

    /**
     * Returns null when id or sku is null. Other missing strings become empty. A product is marked
     * deleted whenever deletedAt is set.
     */
    private fun ProductDto.toModel(): Pair<Product, List<ProductCode>>? =
        if (id == null || sku == null) null
        else Product(
            id = id,
            variantParentId = variantParentId.orEmpty(),
            name = name.orEmpty(),
            variantName = variantName.orEmpty(),
            sku = sku,
            imageUrl = imageUrl.orEmpty(),
            hasInventory = hasInventory,
            isComposite = isComposite,
            deleted = deletedAt != null
        ) to productCodes.mapNotNull { it.toModel(id) }

    /**
     * Codes with a null code are dropped by the mapNotNull in the ProductDto mapping.
     */
    private fun ProductCodeDto.toModel(productId: String) =
        if (code == null) null
        else ProductCode(productId = productId, code = code)

    private companion object {
        // Page size passed as the limit of each request.
        const val PRODUCTS_LIMIT = 1000L
        const val IS_ACTIVE_ONLY_SELECTED = true
        const val SQLITE_ITERABLE_SAFE_LIMIT = 500
    }
}
