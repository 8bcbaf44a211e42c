package com.garbenia.scanner.features.fulfillments.ui.transfers.edit

// The edit screen's search results in the compiled shape their list builder (DispatchLambda kind 11) uses:
// items(results) { … } as key-less, one content type, a row per result.

/** Every line item result has the same (null) content type. */
typealias LineItemSearchItemsDefault1 = LineItemProductSearchContentType

/** The content type of the line item result at an index. */
typealias LineItemSearchItemsDefault3 = LineItemProductSearchItemContent

/** Every catalog result has the same (null) content type. */
typealias CatalogSearchItemsDefault1 = CatalogProductSearchContentType

/** The content type of the catalog result at an index. */
typealias CatalogSearchItemsDefault3 = CatalogProductSearchItemContent

/** The line's image address as the search row reads it. */
val com.garbenia.scanner.features.receive.ui.LocalCountLineItem.displayImageUrl: String? get() = getDisplayImageUrl()

/** The row of the line item result at an index; a tap passes the line on. */
class LineItemSearchItemsDefault4(
    private val items: List<com.garbenia.scanner.features.receive.ui.LocalCountLineItem>,
    private val onSelected: Function1<*, *>,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.invokeComposable(composer) {
            LineItemProductSearchRowContent(items, onSelected as (com.garbenia.scanner.features.receive.ui.LocalCountLineItem) -> Unit)(scope, index)
        }
}

/** The row of the catalog result at an index; a tap passes the product on. */
class CatalogSearchItemsDefault4(
    private val items: List<app.inventory.ReceiveProductFragment>,
    private val onSelected: Function1<*, *>,
) : Function4<androidx.compose.foundation.lazy.LazyItemScope, Int, androidx.compose.runtime.Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: androidx.compose.foundation.lazy.LazyItemScope, index: Int, composer: androidx.compose.runtime.Composer, changed: Int) =
        app.compose.invokeComposable(composer) {
            CatalogProductSearchRowContent(items, onSelected as (app.inventory.ReceiveProductFragment) -> Unit)(scope, index)
        }
}
