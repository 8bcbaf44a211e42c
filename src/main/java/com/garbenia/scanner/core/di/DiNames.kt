package com.garbenia.scanner.core.di

// The providers handed to the lightbox (LightboxDependencies) and the payment terminal under the names their
// callers use.

typealias AccessTokenProvider = LoginSessionProvider
typealias BaseUrlProvider = LoginSessionStore
typealias DefaultOutletIdProvider = OutletIdProvider
typealias IsTaxExclusiveProvider = UserPreferencesProvider
typealias AccountPermissionsProvider = SupplyCostPermissionChecker
typealias LightspeedConnectionTokenProvider = TerminalConnectionTokenProvider
