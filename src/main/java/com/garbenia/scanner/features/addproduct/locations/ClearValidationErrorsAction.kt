/*
 * Empties the error map of every location row and keeps all other fields.
 */
package com.garbenia.scanner.features.addproduct.locations

import kotlinx.coroutines.flow.update

internal fun LocationViewModel.clearValidationErrors() {
    locationRows.update {
        it.map { r -> r.copy(errors = emptyMap()) }
    }
}
