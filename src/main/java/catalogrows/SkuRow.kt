package catalogrows

import com.garbenia.scanner.core.shared.util.ParcelableBase
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import skucode.SkuCode

/** A SKU code row of the catalog import list: the copy its scanner fills in (SkuCode.copy with a defaults mask). */
object SkuRow {
    /**
     * A copy of [row]; each bit of [mask] set keeps the row's own value for that constructor slot (0 codeId,
     * 3 codeType, 4 sku, 5 error), otherwise the given value is used. Position, primary flag and deletion stay.
     */
    @JvmStatic
    fun copyWithDefaults(row: SkuCode, codeId: String?, codeType: SkuCodeType, sku: String, error: ParcelableBase?, mask: Int): SkuCode =
        row.copy(
            codeId = if (mask and 1 != 0) row.codeId else codeId,
            codeType = if (mask and 8 != 0) row.codeType else codeType,
            sku = if (mask and 16 != 0) row.sku else sku,
            error = if (mask and 32 != 0) row.error else error,
        )
}
