/*
 * Lets a caller that passes the composer and change flags explicitly compose the
 * SalesHistoryScreen composable by running it through invokeComposable.
 */
package com.mitenex.saleshistory.ui

import androidx.compose.runtime.Composer
import app.compose.invokeComposable
import com.mitenex.saleshistory.DetailsContext
import com.mitenex.saleshistory.analytics.AnalyticsHandler
import com.mitenex.saleshistory.ui.filters.SelectedSalesFilters

/** SalesHistoryScreen as the restart lambda (app.ui.lambdas.SwitchingLambda) calls it, composer in hand. */
object SalesHistoryScreen {
    @JvmStatic
    fun Content(selectedFilters: SelectedSalesFilters?, salesHistoriesPage: DetailsContext?, onEvent: AnalyticsHandler?, composer: Composer?, changed: Int) =
        invokeComposable(composer) {
            // The fully qualified name reaches the top-level SalesHistoryScreen function rather
            // than this same-named object; each argument is asserted with !!, so a null one throws
            // when the screen composes.
            com.mitenex.saleshistory.ui.SalesHistoryScreen(selectedFilters!!, salesHistoriesPage!!, onEvent!!)
        }
}
