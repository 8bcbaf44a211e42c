/*
 * Renders one row of a lazy variant list. It reads the VariantProduct at the index the list
 * supplies, builds an optional label for the inventory tab, remembers a click handler, and emits a
 * ProductListItem followed by a divider spacer. The label lives in a Ref that
 * VariantLabelContentLambda captures, so the label content shows whatever the tab logic stored
 * last. The index must lie within items, or items[index] throws.
 */
package com.mitenex.lightbox.ui.variant

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.garbenia.scanner.R
import com.mitenex.lightbox.data.domain.EntryType
import divider.Dividers
import inventory.report.InventoryTab
import inventory.InventoryTabs
import inventory.VariantLabel
import inventory.report.VariantProduct
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import listitem.ListItems
import app.ui.theme.AppDimens

class VariantListContentItemRow(
    private val items: List<VariantProduct>,
    private val type: InventoryTab,
    private val loadVariantProductSales: Function1<*, *>?,
    private val onVariantProductSelected: Function1<*, *>?,
    private val selectedVariant: String?,
    private val entryType: EntryType?,
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // Scope and index are compared only when the caller has not already set their bits. Scope
        // uses 4 or 2 for changed or unchanged, and index uses 32 or 16.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        val dirtyWithIndex = if ((changed and 0x30) == 0) {
            dirty or (if (composer.changed(index)) 32 else 16)
        } else {
            dirty
        }
        // For example, changed = 128 with an unchanged scope and index gives 128 or 2 or 16 = 146,
        // and the row is skipped. A new index gives 162, and 162 and 0x93 = 130, so the row is
        // composed.
        if ((dirtyWithIndex and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val item = items[index]
        composer.startReplaceGroup(-1533188610)
        // Label shown under the row; filled in for the inventory tab only.
        val label = Ref.ObjectRef<VariantLabel>()
        val tab = type
        composer.startReplaceGroup(-1989120237)
        // On any other tab, label.element stays null. With 3 outlets, a selected outlet named
        // North and a null variant name, the label becomes (North, the not-tracked text). With 1
        // outlet it becomes (North, "").
        if (tab == InventoryTabs.INVENTORY) {
            val variantName = item.inventoryInfo.variantName()
            composer.startReplaceGroup(-1989117092)
            val title = variantName ?: com.google.common.util.concurrent.c_2.C(composer, R.string.lightbox_not_tracked)
            composer.endReplaceGroup()
            label.element = VariantLabel(title, "")
            val inventory = item.inventoryInfo
            val outletName = inventory.selectedOutlet()?.outletName
            if (outletName != null) {
                composer.startReplaceGroup(-1989106911)
                if (inventory.allOutlets.size > 1) {
                    val secondaryName = inventory.variantName()
                    val subtitle = secondaryName ?: com.google.common.util.concurrent.c_2.C(composer, R.string.lightbox_not_tracked)
                    label.element = VariantLabel(outletName, subtitle)
                } else {
                    label.element = VariantLabel(outletName, "")
                }
                composer.endReplaceGroup()
            }
        }
        composer.endReplaceGroup()
        val name = item.productInfo.displayName()
        val product = item.productInfo
        // imageUrl is null when the product has no custom field values; only the first value's
        // thumb is used.
        val imageUrl = product.customFieldValues.firstOrNull()?.thumb
        val modifier = androidx.compose.foundation.layout.b_2.r(
            androidx.compose.foundation.layout.o0_2.c(Modifier, 1.0f),
            0.0f,
            AppDimens.contentPadding,
            1,
        )
        // The click lambda is rebuilt only when one of the two callbacks, the item instance or the
        // tab changes. Otherwise the remembered instance is reused.
        composer.startReplaceGroup(-1989071784)
        val invalid = composer.changed(loadVariantProductSales) or composer.changedInstance(item) or
            composer.changed(onVariantProductSelected) or composer.changed(type)
        var remembered = composer.rememberedValue()
        if (invalid || remembered === Composer.Empty) {
            remembered = VariantClickLambda(loadVariantProductSales, item, onVariantProductSelected, type)
            composer.updateRememberedValue(remembered)
        }
        val onClick = remembered as Function0<*>
        composer.endReplaceGroup()
        val clickableModifier = androidx.compose.foundation.l_2.c(modifier, false, null, onClick, 7)
        val labelContent = androidx.compose.runtime.internal.b_2.e(603239601, VariantLabelContentLambda(label), composer)
        // The entry type name appears only on rows whose variantParentId equals selectedVariant.
        // Two nulls also count as equal, and it stays null whenever entryType is null.
        val entryName = if (product.variantParentId == selectedVariant) {
            entryType?.name
        } else {
            null
        }
        ListItems.ProductListItem(
            name,
            product.sku,
            imageUrl,
            clickableModifier,
            false,
            false,
            labelContent,
            entryName,
            composer,
            1572864,
            48,
        )
        Dividers.DividerSpacer(null, composer, 0, 1)
        composer.endReplaceGroup()
    }
}
