/*
 * Serves as one shared callback whose behaviour depends on `kind`, which is fixed at construction
 * along with a `target` that each branch casts to a different type. Kind 0 adds one lazy-list item
 * per image URL, and each item loads its image asynchronously. Kind 1 passes a SKU's id to an
 * `(Int) -> Unit`. Any other kind takes a one-shot event and stores it in a `MutableState`.
 */
package com.garbenia.scanner.features.jalderel.catalog

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.util.UiHelpers
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.garbenia.scanner.R
import com.garbenia.scanner.core.shared.util.OneShotValue
import images.ImageDefaults
import kotlinx.collections.immutable.ImmutableList
import skucode.SkuCode

/**
 * `target` and the `invoke` argument must match the types the chosen `kind` casts to, or the cast
 * throws `ClassCastException`.
 */
class CatalogActionHandler(val target: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Row of product images, one item per image URL
                val images: List<String> = target as ImmutableList<String>
                (p1 as LazyListScope).items(images) { url ->
                    val request = ImageRequest.Builder(LocalContext.current)
                        .data(url)
                        .placeholder(R.drawable.ic_image_placeholder_vector_24)
                        .error(R.drawable.ic_image_placeholder_vector_24)
                        .crossfade(true)
                        .build()
                    AsyncImage(
                        model = request,
                        contentDescription = null,
                        modifier = Modifier.size(UiHelpers.productImageSize()),
                        contentScale = ImageDefaults.contentScale,
                    )
                }
            }
            1 -> {
                val sku = p1 as SkuCode
                (target as (Int) -> Unit).invoke(sku.id)
            }
            else -> {
                // `consume()` may return null, and then the state keeps its previous event, so the
                // same event is never written twice.
                val event = (p1 as OneShotValue<CatalogEvent>).consume()
                if (event != null) {
                    (target as MutableState<CatalogEvent>).value = event
                }
            }
        }
    }
}
