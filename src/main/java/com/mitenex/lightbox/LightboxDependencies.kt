package com.mitenex.lightbox

import com.garbenia.scanner.core.di.LoginSessionProvider as AccessTokenProvider
import com.garbenia.scanner.core.di.SupplyCostPermissionChecker as AccountPermissionsProvider
import com.garbenia.scanner.core.di.LoginSessionStore as BaseUrlProvider
import com.garbenia.scanner.core.di.OutletIdProvider as DefaultOutletIdProvider
import com.garbenia.scanner.core.di.UserPreferencesProvider as IsTaxExclusiveProvider

/**
 * Dependencies class for Lightbox baseline network client.
 *
 * @param accessTokenProvider Live access token provider implementation.
 * @param baseUrlProvider Live base URL provider implementation (used for base url endpoint).
 * @param currencySymbol Currency symbol.
 * @param isTaxExclusiveProvider Live tax-exclusive setting provider implementation.
 * @param defaultOutletIdProvider Live default outlet ID provider implementation.
 * @param accountPermissionsProvider Live user permissions provider implementation.
 */

public class LightboxDependencies(
    public val accessTokenProvider: AccessTokenProvider,
    public val baseUrlProvider: BaseUrlProvider,
    currencySymbol: String,
    public val isTaxExclusiveProvider: IsTaxExclusiveProvider,
    public val defaultOutletIdProvider: DefaultOutletIdProvider,
    public val accountPermissionsProvider: AccountPermissionsProvider,
) {
    /** The user's permissions, under the name the lightbox host's analytics read them by. */
    public val permissions: AccountPermissionsProvider get() = accountPermissionsProvider

    /** The default-outlet provider, under the name the lightbox body asks it for the current outlet by. */
    public val provider: DefaultOutletIdProvider get() = defaultOutletIdProvider
}
