/*
 * Logs the event, signs out, runs the optional callback, and only then clears the database.
 */
package com.garbenia.scanner.features.account.ui

import analytics.logEvent
import events.AnalyticsEvent

internal suspend fun AccountSettingsViewModel.logout(completion: (() -> Unit)? = null) {
    analytics.logEvent(AnalyticsEvent.LOGOUT)
    logoutHelper.logout()
    completion?.invoke()

    logoutHelper.clearDatabase()
}
