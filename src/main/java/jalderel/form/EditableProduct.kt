package jalderel.form

import inventory.report.ProductInfo
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import com.garbenia.scanner.features.addproduct.locations.OutletLocation as LocationSource

/**
 * Only name, productInfo, description and productCodes must be given; children, images,
 * locations and the saved codes' ids (by code) start empty.
 */
data class EditableProduct(
    val name: String,
    val products: List<EditableChildProduct> = listOf(),
    val productInfo: ProductInfo,
    val description: String,
    val productCodes: List<String>,
    val images: Map<String, Uploaded> = emptyMap(),
    val locationInfo: ImmutableList<LocationSource> = persistentListOf(),
    val codeIds: Map<String, String> = emptyMap()
)
