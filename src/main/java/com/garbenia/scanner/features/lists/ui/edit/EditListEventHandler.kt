/*
 * Routes one callback argument to the owner, with the integer kind fixed at construction choosing
 * what happens. Kinds 0 to 3 treat the owner as the EditListViewModel: kind 0 handles a scanned
 * barcode, kind 1 sets a scanner command, kind 2 handles a lightbox request and kind 3 sets
 * loading. Any other kind stores a string in a MutableState. Every branch returns Unit.
 */
package com.garbenia.scanner.features.lists.ui.edit

import androidx.compose.runtime.MutableState
import androidx.lifecycle.i
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.count.ui.scanner.ScannerCommand
import com.garbenia.scanner.features.products.ui.LightboxRequest
import inventory.report.EntryTypeParcel

class EditListEventHandler(
    private val owner: Any,
    private val kind: Int,
) : Function1<@ParameterName(name = "p1") Any?, @ParameterName(name = "p2") Any?> {
    override fun invoke(p1: Any?): Any {
        // The owner and p1 must have the types this kind's branch casts them to; a mismatch throws
        // ClassCastException.
        when (kind) {
            0 -> {
                val barcode = p1 as ScannedBarcode
                val viewModel = owner as EditListViewModel
                viewModel.onProductScanned(barcode)
                return Unit
            }
            1 -> {
                val scannerMode = p1 as ScannerCommand
                (owner as EditListViewModel).setScannerMode(scannerMode)
                return Unit
            }
            2 -> {
                val request = p1 as LightboxRequest
                var resolvedId = request.productId
                val productType = request.productType
                // Example: for a request with productId P and an EntryTypeParcel whose entryName
                // is E, the list scrolls to E. With any other type, or a null entryName, it stays
                // at P.
                val isVariant = productType is EntryTypeParcel && productType.entryName != null
                if (isVariant) {
                    val entryName = (productType as EntryTypeParcel).entryName
                    if (entryName != null) {
                        resolvedId = entryName
                    }
                }
                val viewModel = owner as EditListViewModel
                // indexOfFirst gives -1 when no row has resolvedId, so the event can carry -1.
                viewModel.events.i(
                    OneShotValue(
                        ScrollAndAnimate(
                            resolvedId,
                            viewModel.products.value.indexOfFirst { it.productId == resolvedId },
                        ),
                    ),
                )
                // No cast is needed here because the cast above smart-casts owner to
                // EditListViewModel.
                owner.setLoading(false)
                return Unit
            }
            3 -> {
                val loading = p1 as Boolean
                (owner as EditListViewModel).setLoading(loading)
                return Unit
            }
            else -> {
                // Every kind other than 0 to 3 lands here, so the owner must be a
                // MutableState<String>.
                val barcode = p1 as String
                @Suppress("UNCHECKED_CAST")
                (owner as MutableState<String>).value = barcode
                return Unit
            }
        }
    }
}
