package com.garbenia.scanner.features.sell.ui.salesHistory

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters

/**
 * The sales history panel as compiled-shape code calls it (composer in hand): Kotlin sees this object, Java the same
 * static methods (the file SalesHistoryPanel.kt's own facade is SalesHistoryPanelKt).
 */
internal object SalesHistoryPanel {
    /** The panel's route (the NavHost's destination): bit 0 of [defaults] (or a null view model) takes it from Hilt. */
    @JvmStatic
    fun SalesHistoryRoute(
        viewModel: SalesHistoryViewModel?,
        filters: SelectedSalesFilters,
        onBackPressed: Function0<*>,
        composer: Composer?,
        changed: Int,
        defaults: Int,
    ) = PanelContent(if (defaults and 1 != 0) null else viewModel, filters, onBackPressed, composer, changed)

    /** The panel for [filters]; back (system or in-panel) runs [onBackPressed]. A null view model comes from Hilt. */
    @JvmStatic
    fun PanelContent(viewModel: SalesHistoryViewModel?, filters: SelectedSalesFilters?, onBackPressed: Function0<*>?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            if (viewModel == null) {
                com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPanel(filters = filters!!, onBackPressed = { onBackPressed?.invoke() })
            } else {
                com.garbenia.scanner.features.sell.ui.salesHistory.SalesHistoryPanel(viewModel, filters!!, { onBackPressed?.invoke() })
            }
        }
}
