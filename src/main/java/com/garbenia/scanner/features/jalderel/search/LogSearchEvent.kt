/*
 * Hands the view model's analytics and the shared import product route to AnalyticsLogger.log.
 */
package com.garbenia.scanner.features.jalderel.search

import app.analytics.AnalyticsLogger
import com.garbenia.scanner.features.jalderel.ImportProductRouteHolder

fun JaldeRelSearchViewModel.logSearchEvent() {
    AnalyticsLogger.log(analytics, ImportProductRouteHolder.importProductRoute)
}
