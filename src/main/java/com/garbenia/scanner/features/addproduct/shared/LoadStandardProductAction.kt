/*
 * Turns a fetched product's summary into edit-screen state: SKU codes ordered primary first, an
 * image map, locations built from the current outlet's stock, and product info. These go into the
 * view model's keyed caches and state flows before the EditProduct view is published and the form
 * is seeded; loading, GraphQL errors or a missing product end the run early.
 */
package com.garbenia.scanner.features.addproduct.shared

import android.net.Uri
import com.garbenia.scanner.core.shared.util.StringInput
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import jalderel.form.EditProduct
import jalderel.form.EditableProduct
import jalderel.form.ProductImage
import jalderel.form.UnavailableState
import jalderel.form.UploadStatus
import jalderel.form.ViewStateEmpty
import app.products.ProductResponse
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import inventory.report.ProductInfo
import skucode.SkuCode
import text.normalizeText
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.util.Locale

/**
 * Loads an existing product by [id], emits its data into the view state
 * and seeds the form, image, SKU, and location state registers.
 */
class LoadStandardProductAction(
    private val viewModel: AddEditProductViewModel,
    private val id: String,
) {
    suspend fun run(scope: CoroutineScope) {
        val result = viewModel.productsRepository.fetchProduct(id)
        // ApiLoading is treated like a failure, so a still-loading result shows UnavailableState
        // rather than waiting.
        val productNode = when (result) {
            is ApiLoading, is GraphQlError -> {
                viewModel.emitError(UnavailableState)
                return
            }
            is SuccessResult -> (result.data as ProductResponse).product ?: run {
                viewModel.formView.update { ViewStateEmpty(false) }
                return
            }
        }

        // ── Build SKU list ──────────────────────────────────────────────
        val summary = productNode.summary
        // The primary code gets position 0 and the rest count up from 1 in list order, so codes
        // [A, B, C] with B primary become A=1, B=0, C=2 and sort to B, A, C. Two codes equal to
        // summary.sku would both get 0.
        var skuIndex = 1
        val skuCodes = summary.productCodes.map { skuCode ->
            val isPrimary = skuCode.code == summary.sku
            // valueOf throws if the uppercased type names no SkuCodeType; Locale.ROOT keeps the
            // uppercasing independent of the device locale.
            SkuCode(
                entryId = skuCode.id,
                position = if (isPrimary) 0 else skuIndex++,
                isPrimary = isPrimary,
                sortBy = SkuCodeType.valueOf(skuCode.type.uppercase(Locale.ROOT)),
                sku = skuCode.code,
                error = null,
            )
        }
        // Only this sorted copy is cached; EditableProduct below receives skuCodes in their
        // original order.
        val skuList = skuCodes.sortedWith(compareBy { it.position })
            .toImmutableList()
        viewModel.skuListsByKey[summary.id] = skuList

        // ── Build image list ────────────────────────────────────────────
        var imgIndex = 0
        val imageMap = buildMap<Uri, ProductImage> {
            summary.images.forEach { productImage ->
                val uri = Uri.parse(productImage.image.url)
                // Only the first image is flagged true; a repeated URL overwrites the earlier
                // entry under the same Uri key.
                put(uri, ProductImage(productImage.id, imgIndex++ == 0, UploadStatus(false), null))
            }
        }
        viewModel.imagesState.value = imageMap

        // ── Filter stock for current outlet ─────────────────────────────
        val currentOutlet = viewModel.skuListsView.value
        // With an outlet selected, only stock rows for its id remain; null stock stays null and
        // becomes an empty list below.
        val stockEntries = if (currentOutlet != null) {
            summary.stock?.filter { it.outletId == currentOutlet.id } ?: summary.stock
        } else {
            summary.stock
        }

        // ── Build location list ─────────────────────────────────────────
        val locations = viewModel.locationsRepository
            .buildLocations(viewModel.locationsService.fetchLocations(), stockEntries ?: persistentListOf())
        // Cached under the requested id, whereas SKUs are keyed by summary.id.
        viewModel.locationsByKey[id] = locations

        // ── Build product info ──────────────────────────────────────────
        val hasStock = summary.isTracked || !summary.trackingCode.isNullOrEmpty()
        val productInfo = ProductInfo.fromSummary(summary, false, hasStock = hasStock)

        // ── Emit view state ─────────────────────────────────────────────
        val editableProduct = EditableProduct(
            id = summary.id,
            source = productInfo,
            description = summary.description ?: "-",
            skus = skuCodes,
            images = imageMap,
            locations = locations,
        )
        viewModel.formView.update { EditProduct(null, false, editableProduct) }

        // ── Seed form state ─────────────────────────────────────────────
        viewModel.formState.update {
            it.copy(
                productName = StringInput(summary.name, null),
                description = normalizeText(summary.description) ?: "-",
            )
        }
    }
}
