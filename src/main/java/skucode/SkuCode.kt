package skucode

import com.garbenia.scanner.core.shared.util.ParcelableBase
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType

/**
 * A SKU code entry.
 *
 * @param codeId the id of the sku code (if any)
 * @param position the position of the code
 * @param sku the sku code
 * @param error the error, if any
 */
data class SkuCode(
    val codeId: String? = null,
    val position: Int,
    val isPrimary: Boolean,
    val codeType: SkuCodeType = SkuCodeType.CUSTOM,
    val sku: String = "",
    val error: ParcelableBase? = null,
    val isDeleted: Boolean = false
) {
    /** The row's id within its list of codes: its position. */
    val id: Int get() = position
}
