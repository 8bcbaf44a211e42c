/*
 * Makes a suspend action that ignores its scope and returns the repository's tax-exclusive flag.
 */
package com.garbenia.scanner.features.account.data

import kotlinx.coroutines.CoroutineScope

internal fun GetIsTaxExclusiveBlockingAction(repository: UserPreferencesRepository): suspend (CoroutineScope) -> Boolean = {
    scope: CoroutineScope -> repository.getIsTaxExclusive()
}
