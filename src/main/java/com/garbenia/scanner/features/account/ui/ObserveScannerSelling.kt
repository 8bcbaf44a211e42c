/*
 * Mirrors the scanner-selling feature flag into logout-dialog visibility, suspending while it
 * collects and always acting on the newest value.
 */
package com.garbenia.scanner.features.account.ui

import com.garbenia.scanner.features.features.data.Feature
import kotlinx.coroutines.flow.collectLatest

internal suspend fun AccountSettingsViewModel.observeScannerSelling() = featuresRepository.observeFeature(Feature.SCANNER_SELLING)
    .collectLatest { isScannerSellingEnabled -> updateShowLogoutDialog(isScannerSellingEnabled) }
