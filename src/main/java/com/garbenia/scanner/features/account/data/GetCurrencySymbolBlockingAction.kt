/*
 * Makes a suspend action that ignores its scope and returns the repository's currency symbol.
 */
package com.garbenia.scanner.features.account.data

import kotlinx.coroutines.CoroutineScope

internal fun GetCurrencySymbolBlockingAction(repository: UserPreferencesRepository): suspend (CoroutineScope) -> String = {
    scope: CoroutineScope -> repository.getCurrencyDetails().symbol
}
