package newproduct

import com.garbenia.scanner.core.shared.util.FieldError
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.shared.AddProductMapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import skucode.SkuCode

/**
 * The SKU rules of a new product: a code typed twice in the form is a duplicate without asking the
 * server, and a blank code is an empty field. Codes the product already owns ([ownCodes]) need no
 * server check.
 */
open class NewProductMapper(private val ownCodes: Collection<String> = emptyList()) : AddProductMapper {

    /** The list with [skuCode] flagged when the form decides it alone, else null (ask the server). */
    override fun buildItems(str: String, skuCode: SkuCode, normalized: Map<*, *>): ImmutableList<*>? {
        @Suppress("UNCHECKED_CAST")
        val list = (normalized[str] as? List<SkuCode>) ?: return null
        return when {
            skuCode.sku in ownCodes -> list.toImmutableList()
            list.any { it.position != skuCode.position && !it.isDeleted && it.sku == skuCode.sku } ->
                list.map { if (it.position == skuCode.position) it.copy(error = FieldError.DuplicateProduct) else it }
                    .toImmutableList()
            else -> null
        }
    }

    /** The lists with blank or repeated codes flagged, or null when no code has a new error. */
    override fun normalize(input: Map<*, *>): Map<*, *>? {
        var changed = false
        val result = input.mapValues { (_, value) ->
            @Suppress("UNCHECKED_CAST")
            val list = value as List<SkuCode>
            val live = list.filterNot { it.isDeleted }
            list.map { code ->
                val error = when {
                    code.isDeleted -> null
                    code.sku.isBlank() -> FieldError.Empty
                    live.count { it.sku == code.sku } > 1 && !code.isPrimary -> FieldError.DuplicateProduct
                    else -> code.error
                }
                if (error != code.error) changed = true
                code.copy(error = error)
            }
        }
        return if (changed) result else null
    }

    /** No blocking event: a new product saves once its fields are clean. */
    override fun toResult(input: Map<*, *>): OneShotValue<*>? = null
}
