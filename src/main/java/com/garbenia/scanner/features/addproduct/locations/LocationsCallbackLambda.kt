/*
 * Single function object whose integer variant picks one of seven branches used by location and
 * transfer screens. The branches store typed text in state and forward it, fill a lazy outlet
 * list, turn a scanned barcode into a ScannedBarcode, report a created transfer's outlet id, or
 * parse a decimal amount. Every branch shares the callback and state fields, and each casts the
 * argument and state.value to the type it expects, so pairing a variant with the wrong value
 * throws ClassCastException. invoke returns Unit in every branch.
 */
package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.foundation.lazy.u
import androidx.compose.runtime.MutableState
import com.google.android.gms.internal.mlkit_vision_barcode.zzu
import com.google.android.gms.internal.mlkit_vision_barcode.zzyb
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.addproduct.locations.outlet.OutletComposableSingletons
import com.garbenia.scanner.features.addproduct.locations.outlet.`LocationOutletSelectionKt$LocationOutletSelection$4$invoke$lambda$2$lambda$1$$inlined$items$default$1`
import com.garbenia.scanner.features.addproduct.locations.outlet.`LocationOutletSelectionKt$LocationOutletSelection$4$invoke$lambda$2$lambda$1$$inlined$items$default$3`
import com.garbenia.scanner.features.addproduct.locations.outlet.`LocationOutletSelectionKt$LocationOutletSelection$4$invoke$lambda$2$lambda$1$$inlined$items$default$4`
import com.garbenia.scanner.features.addproduct.ui.model.SkuCodeType
import com.garbenia.scanner.features.fulfillments.ui.transfers.draftdetails.CreateTransferFormState
import com.garbenia.scanner.features.fulfillments.ui.transfers.list.StockTransferCreated
import java.math.BigDecimal
import kotlinx.collections.immutable.ImmutableList

class LocationsCallbackLambda(
    @JvmField val callback: Function1<Any?, Any?>,
    @JvmField val state: MutableState<Any?>,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {

    /**
     * Two-argument form takes state first and always selects variant 1, the outlet-list builder.
     */
    constructor(state: MutableState<Any?>, callback: Function1<Any?, Any?>) : this(callback, state, 1)

    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val text = p1 as String
                this.state.value = text
                // The text is read back from state rather than taken from p1, so the callback
                // receives exactly what was stored.
                this.callback.invoke(this.state.value as String)
            }
            1 -> {
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                androidx.compose.foundation.lazy.o_2.a(scope, OutletComposableSingletons.contentLambda)
                // The outlet list is read once from state here, so count, content types and item
                // content all see the same list.
                val outlets: List<*> = this.state.value as ImmutableList<*>
                val contentType = `LocationOutletSelectionKt$LocationOutletSelection$4$invoke$lambda$2$lambda$1$$inlined$items$default$1`.INSTANCE
                val count = outlets.size
                val contentTypeByIndex = `LocationOutletSelectionKt$LocationOutletSelection$4$invoke$lambda$2$lambda$1$$inlined$items$default$3`(contentType, outlets)
                val itemContent = `LocationOutletSelectionKt$LocationOutletSelection$4$invoke$lambda$2$lambda$1$$inlined$items$default$4`(outlets, this.callback)
                val composableItem = androidx.compose.runtime.internal.a_2(true, -632812321, itemContent)
                (scope as androidx.compose.foundation.lazy.LazyListScope).u(count, null, contentTypeByIndex, composableItem)
            }
            2 -> {
                // A null scan result changes neither the callback nor state.
                val barcode = p1 as j5.a_2?
                if (barcode != null) {
                    val source = barcode.a
                    // The raw value comes from one of two backing objects: a discriminator of 0
                    // reads it through zzyb, and any other value reads the zzu field.
                    val rawValue: String? = when (source.a) {
                        0 -> (source.b as zzyb).zzl()
                        else -> (source.b as zzu).zzc
                    }
                    var displayValue: String? = null
                    var result: Any? = null
                    // With no raw value, result stays null and nothing is reported.
                    if (rawValue != null) {
                        val value = rawValue.trim().toString()
                        val trimmedDisplay = source.b()?.trim()?.toString()
                        // Keep the display value only when it differs from the raw value
                        if (trimmedDisplay != value) {
                            displayValue = trimmedDisplay
                        }
                        var format = source.a()
                        // Formats above 4096 and zero collapse to -1, which matches no case below
                        // and so becomes CUSTOM. For example, 8192 becomes -1 and then CUSTOM,
                        // while 128 stays 128 and maps to ITF.
                        if (format > 4096 || format == 0) {
                            format = -1
                        }
                        val type = when (format) {
                            32, 64 -> SkuCodeType.EAN
                            128 -> SkuCodeType.ITF
                            512 -> SkuCodeType.UPC
                            else -> SkuCodeType.CUSTOM
                        }
                        result = ScannedBarcode(value, displayValue, type)
                    }
                    if (result != null) {
                        this.callback.invoke(result)
                        // State is set to true only after the callback has received the barcode.
                        this.state.value = true
                    }
                }
            }
            3 -> {
                val text = p1 as String
                this.state.value = text
                this.callback.invoke(text)
            }
            4 -> {
                // Only a non-null StockTransferCreated from consume() fires the callback. The
                // callback gets the outlet id from the CreateTransferFormState held in state, not
                // from the event.
                val created = (p1 as OneShotValue<*>).consume() as StockTransferCreated?
                if (created != null) {
                    this.callback.invoke((this.state.value as CreateTransferFormState).outlet.id)
                }
            }
            5 -> {
                val text = p1 as String
                this.state.value = text
                try {
                    // Accept a comma as the decimal separator
                    val normalized = (this.state.value as String).replace(",", ".")
                    // For example, "1,5" becomes "1.5" and yields 1.5.
                    this.callback.invoke(BigDecimal(normalized))
                } catch (e: NumberFormatException) {
                    // Text that BigDecimal cannot parse, such as "abc", reports zero, while state
                    // still keeps the raw text.
                    this.callback.invoke(BigDecimal.ZERO)
                }
            }
            else -> {
                // Behaves like variant 3: the text is stored, then the original argument is
                // forwarded.
                val text = p1 as String
                this.state.value = text
                this.callback.invoke(text)
            }
        }
        return Unit
    }
}
