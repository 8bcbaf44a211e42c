/*
 * The logout dialog is shown exactly when scanner selling is enabled.
 */
package com.garbenia.scanner.features.account.ui

import kotlinx.coroutines.flow.update

internal fun AccountSettingsViewModel.updateShowLogoutDialog(isScannerSellingEnabled: Boolean) =
    _showLogoutDialog.update { isScannerSellingEnabled }
