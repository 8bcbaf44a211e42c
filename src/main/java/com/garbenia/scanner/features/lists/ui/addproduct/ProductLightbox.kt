package com.garbenia.scanner.features.lists.ui.addproduct

import com.mitenex.lightbox.AuthInterceptor
import com.mitenex.lightbox.LightboxClient
import com.mitenex.lightbox.LightboxDependencies
import inventory.InventoryTabState
import inventory.report.EntryTypeParcel
import inventory.report.ParcelableModel
import inventory.report.ProductDetailsState
import inventory.report.ReadyState
import inventory.report.VariantGroup
import inventory.report.VariantProduct
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient

/**
 * Loads one product through the lightbox client for the add-product screen: the product itself as the parent, or the
 * variant it names, with the variants of its group.
 */
class ProductLightbox(
    private val productId: String,
    context: LightboxDependencies,
    private val productType: ParcelableModel,
) {
    private val lightboxClient = LightboxClient(
        context,
        OkHttpClient.Builder().addInterceptor(AuthInterceptor(context.accessTokenProvider)).build()
    )

    val inventoryTabState = MutableStateFlow<InventoryTabState>(InventoryTabState.Loading)

    /** The variant the last load named, or null when it named a product without variants or a group. */
    var productVariant: ProductDetailsState? = null
        private set

    /** The product (or variant group) the last load named, or null when it named a variant. */
    var parentProduct: ProductDetailsState? = null
        private set

    /**
     * Loads the product with the given id (the requested one by default). A variant entry is asked for as a variant
     * product, anything else as a standard product; each ready answer is published as Success.
     */
    suspend fun loadItemsSold(id: String = productId) {
        val answers = if (productType is EntryTypeParcel) lightboxClient.getVariantProduct(id)
        else lightboxClient.getStandardProduct(id)
        answers.collect { answer ->
            val details = (answer as? ReadyState)?.details ?: return@collect
            val variants = (details as? VariantGroup)?.products?.filterIsInstance<ProductDetailsState>() ?: emptyList()
            // A scanned variant opens its family: the variant the entry names is the one chosen.
            productVariant = details.takeIf { it is VariantProduct }
                ?: variants.firstOrNull { it.footer.productId == (productType as? EntryTypeParcel)?.entryName }
            parentProduct = details.takeIf { it !is VariantProduct }
            inventoryTabState.value = InventoryTabState.Success(details, variants.ifEmpty { listOf(details) })
        }
    }
}
