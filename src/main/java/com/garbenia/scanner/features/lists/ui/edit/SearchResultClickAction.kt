/*
 * Turns a click on one SaleVariantGroup result into a LightboxRequest that carries its id and
 * EntryType.SEARCHED, once wrapped in EntryTypeParcel with null and once plain.
 */
package com.garbenia.scanner.features.lists.ui.edit

import com.mitenex.lightbox.data.domain.EntryType
import com.garbenia.scanner.features.products.ui.LightboxRequest
import inventory.report.EntryTypeParcel
import domain.sell.SaleVariantGroup

class SearchResultClickAction(
    private val onProductSelected: (LightboxRequest) -> Unit,
    private val result: SaleVariantGroup
) : () -> Unit {
    override fun invoke() {
        val type = EntryType.SEARCHED
        onProductSelected(LightboxRequest(result.id, EntryTypeParcel(type, null), type))
    }
}
