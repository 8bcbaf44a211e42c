/*
 * Logs a login analytics event tagged with the current user's account type, read once from the
 * repository's user flow. Any failure is logged rather than thrown, so callers need no error
 * handling.
 */
package com.garbenia.scanner.features.account

import app.analytics.AnalyticsLogger
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.features.account.data.AccountRepository
import events.AnalyticsEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.first

internal class AccountAnalytics @Inject constructor(
    private val analytics: AnalyticsLogger,
    private val accountRepository: AccountRepository,
) {
    private val logger by lazyValue()

    suspend fun trackLogin() {
        try {
            // The parameter map is built before the event is sent, so first() suspends until the
            // user flow emits, then stops collecting.
            analytics.logEventWithParameters(
                event = AnalyticsEvent.Login,
                additionalParameters = mapOf(
                    "account_type" to accountRepository.userFlow.first().accountType,
                ),
            )
        } catch (e: Exception) {
            // Failures from reading the user or logging the event end here, and no event is
            // recorded.
            logger.logException(e)
        }
    }
}
