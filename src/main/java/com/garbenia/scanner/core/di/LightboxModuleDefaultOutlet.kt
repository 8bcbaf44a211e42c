/*
 * Returns the authorised outlet matching the stored outlet id as a Lightbox outlet, or null when
 * no id is stored or no outlet matches it.
 */
package com.garbenia.scanner.core.di

import com.mitenex.lightbox.Outlet as LightboxOutlet
import com.garbenia.scanner.features.account.data.getPreferenceFlow
import kotlinx.coroutines.flow.firstOrNull

suspend fun getDefaultOutlet(provider: OutletIdProvider): LightboxOutlet? {
    val outletId = provider.dataStore.getPreferenceFlow().firstOrNull()

    return provider.outletsRepository.getAuthorisedOutlets().find { it.id == outletId }?.let {
            LightboxOutlet(it.id, it.name)
        }
}
