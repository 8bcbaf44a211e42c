/*
 * Adapts one untyped callback to many call sites, with a mode number choosing how the incoming
 * argument is cast or converted before it is forwarded. Mode 3 turns a LocalDateTime into a Date,
 * modes 5 to 7 wrap a string in a PricingInput tagged with a price field, and mode 11 forwards
 * only a consignment's id. If the argument has the wrong type for its mode, the cast throws
 * ClassCastException.
 */
package app.ui.callbacks

import app.consignments.model.Consignment
import jalderel.form.PricingInput
import com.garbenia.scanner.features.addproduct.ui.model.PriceField
import inventory.report.CustomField2
import inventory.report.TabType
import java.math.BigDecimal
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date
import kotlinx.coroutines.internal.b

internal class MappingFunction(
    private val callback: (Any?) -> Any,
    private val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any mode outside 0 to 23 falls to the else branch, which expects a String.
        when (mode) {
            0 -> callback(p1 as TabType)
            1 -> callback(p1 as CustomField2)
            2 -> callback(p1 as String)
            3 -> run {
                val localDateTime = p1 as LocalDateTime
                // The system default zone is used, so the same LocalDateTime gives different
                // instants on devices set to different time zones.
                val date = Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant())
                callback(date)
            }
            4 -> callback(p1 as String)
            5 -> callback(PricingInput(p1 as String, PriceField.SUPPLY_PRICE))
            6 -> callback(PricingInput(p1 as String, PriceField.MARKUP))
            7 -> callback(PricingInput(p1 as String, PriceField.RETAIL_PRICE))
            8 -> callback(p1 as String)
            9 -> callback(p1 as String)
            10 -> callback(p1 as String)
            11 -> callback((p1 as Consignment).id)
            12 -> callback(p1 as String)
            13 -> callback(p1 as String)
            14 -> callback(p1 as String)
            15 -> callback(p1 as String)
            16 -> callback(p1 as String)
            17 -> callback(p1 as String)
            18 -> callback(p1 as String)
            19 -> callback(p1 as BigDecimal)
            20 -> callback(p1 as String)
            21 -> callback(p1 as String)
            22 -> callback(p1 as String)
            // Mode 23 is the only mode whose result reaches the caller, and its argument must be a
            // Throwable.
            23 -> return b(callback, p1 as Throwable)
            else -> callback(p1 as String)
        }
        // For every other mode, the callback's own result is discarded.
        return Unit
    }
}
