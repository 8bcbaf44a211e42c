package com.mitenex.lightbox

import com.garbenia.scanner.core.di.AccessTokenProvider
import com.garbenia.scanner.core.di.AccountPermissionsProvider
import com.garbenia.scanner.core.di.BaseUrlProvider
import com.garbenia.scanner.core.di.DefaultOutletIdProvider
import com.garbenia.scanner.core.di.IsTaxExclusiveProvider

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
)
