/*
 * Describes one child of an editable product: its parent's name, optional flag content, product
 * info, codes and locations.
 */
package jalderel.form

import inventory.report.ProductInfo
import kotlinx.collections.immutable.ImmutableList
import com.garbenia.scanner.features.addproduct.locations.OutletLocation as LocationSource

data class EditableChildProduct(
    val parentName: String,
    val flagContent: String?,
    val productInfo: ProductInfo,
    val productCodes: List<String>,
    val locationInfo: ImmutableList<LocationSource>
)
