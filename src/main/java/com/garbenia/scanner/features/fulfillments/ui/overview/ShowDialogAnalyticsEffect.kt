/*
 * Records one DialogShown analytics event through the supplied logger.
 */
package com.garbenia.scanner.features.fulfillments.ui.overview

import app.analytics.AnalyticsLogger
import events.AnalyticsEvents

internal suspend fun logDialogShownEvent(analytics : AnalyticsLogger,) {
	analytics.logEvent(AnalyticsEvents.DialogShown)
}
