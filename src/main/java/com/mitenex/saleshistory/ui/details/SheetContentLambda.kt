package com.mitenex.saleshistory.ui.details

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import saledetails.SaleDetailsLoaded

/**
 * The sale details' action sheet in compiled shape (kind 0): the loaded sale's options (ComposeContentLambda
 * kind 0), the option running onClose and the sale's reference going to onSelect.
 */
class SheetContentLambda(
    private val loaded: SaleDetailsLoaded,
    private val kind: Int,
    private val onClose: () -> Unit,
    private val onSelect: (Any?) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        ComposeContentLambda(loaded, 0, onClose, onSelect).invoke(scope, composer, changed)
    }
}
