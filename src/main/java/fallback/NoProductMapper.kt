package fallback

import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.features.addproduct.shared.AddProductMapper
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import skucode.SkuCode

/** While no product is loaded: lists stay as they are and nothing is checked. */
class NoProductMapper : AddProductMapper {
    @Suppress("UNCHECKED_CAST")
    override fun buildItems(str: String, skuCode: SkuCode, normalized: Map<*, *>): ImmutableList<*> =
        ((normalized[str] as? List<SkuCode>) ?: emptyList()).toImmutableList()

    override fun normalize(input: Map<*, *>): Map<*, *>? = null

    override fun toResult(input: Map<*, *>): OneShotValue<*>? = null
}
