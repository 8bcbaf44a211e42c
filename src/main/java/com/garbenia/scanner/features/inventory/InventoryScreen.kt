package com.garbenia.scanner.features.inventory

import adjustment.AdjustmentInput
import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import java.math.BigDecimal

/** The adjust-inventory view model as the shared screen content names it. */
typealias InventoryViewModel = AdjustInventoryViewModel

/** The adjust-inventory form's parts, with their composer passed by hand (the shared screen content's variant 17). */
object InventoryScreen {
    /** The product's name over the outlet's. */
    @JvmStatic
    fun Header(title: String, outletName: String, composer: Composer, changed: Int) =
        invokeComposable(composer) { AdjustmentSection(AdjustmentInput(title, "", ""), outletName) }

    /** The quantity to take off, with the stock it leaves. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun QuantityField(form: InventoryAdjustment, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        invokeComposable(composer) { InventorySummary(form) { (onChange as (BigDecimal) -> Unit)(it) } }

    /** The reason for the adjustment. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ReasonField(form: InventoryAdjustment, onChange: Function1<*, *>, composer: Composer, changed: Int) =
        invokeComposable(composer) { AdjustmentReasonPicker(form) { (onChange as (String) -> Unit)(it) } }
}

/** The form's change handlers by index: 0 the quantity, 1 the reason (each clears its field's error). */
class InventoryCallbacks(private val viewModel: AdjustInventoryViewModel, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) = AdjustInventoryFieldUpdater(viewModel, if (index == 0) 1 else 0).invoke(value)
}
