package skucode

import androidx.compose.foundation.text.KeyboardActionScope
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType

/**
 * Passes [skuCode] to [callback]: with a new code type (kind 0), unchanged on a keyboard action (kind 1),
 * or with a new sku (any other kind).
 */
class SkuCodeChangeHandler(
    private val callback: (SkuCode) -> Unit,
    private val skuCode: SkuCode,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // valueOf throws IllegalArgumentException unless value is an exact SkuCodeType name.
            0 -> callback(skuCode.copy(codeType = SkuCodeType.valueOf(value as String)))
            1 -> {
                // The cast only checks the argument type; a mismatch throws ClassCastException
                // before the callback.
                value as KeyboardActionScope
                callback(skuCode)
            }

            else -> callback(skuCode.copy(sku = value as String))
        }
    }
}
