/*
 * Asks the product service which of a family's SKU codes are unavailable, sets the error field of
 * each such code in the caller's mutable list to ActionSuccessState, and clears the error on
 * skuCode when the server does not list it. The resulting list is stored in skuCodesByFamilyId
 * under the family id. An IOException instead emits a network error event and sets the import
 * state to ImportErrorState.
 */
package com.garbenia.scanner.features.jalderel.importvariant

import com.garbenia.scanner.core.shared.util.ActionSuccessState
import com.garbenia.scanner.features.jalderel.catalog.CatalogErrorEvent
import com.garbenia.scanner.features.jalderel.catalog.ImportErrorState
import com.garbenia.scanner.features.products.data.remote.model.request.CheckProductCodesRequest
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import skucode.SkuCode
import java.io.IOException

internal suspend fun JaldeRelImportVariantViewModel.checkProductCodesAreAvailable(
    updatedCodes: MutableList<SkuCode>,
    id: String,
    skuCode: SkuCode,
) {
    try {
        val response = productService.checkProductCodes(
            CheckProductCodesRequest(updatedCodes.map { it.sku }, id),
        )
        if (response.isSuccessful) {
            val result = response.body()
            result?.data?.unavailableCodes?.let {
                it.forEach { s ->
                    val index = updatedCodes.indexOfFirst { code -> code.sku == s.code }
                    // A reported code that the list no longer holds gives index -1 and is skipped.
                    if (index != -1) updatedCodes[index] =
                        updatedCodes[index].copy(error = ActionSuccessState)
                }
                if (it.none { code -> code.code == skuCode.sku }) {
                    // indexOf matches by equality, so the replacement with a cleared error keeps
                    // skuCode at its original position.
                    val index = updatedCodes.indexOf(skuCode)
                    updatedCodes.removeAt(index)
                    updatedCodes.add(index, skuCode.copy(error = null))
                }
                // Reached only when the body carries an unavailableCodes list; an unsuccessful
                // response or null data leaves the map unchanged and emits no event.
                skuCodesByFamilyId[id] = updatedCodes.toImmutableList()
            }
        }
    } catch (e: IOException) {
        emitEvent(CatalogErrorEvent.NETWORK_ERROR)
        importStateFlow.update { ImportErrorState }
    }
}
