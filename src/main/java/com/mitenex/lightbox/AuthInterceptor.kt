/*
 * Adds a Bearer Authorization header to each request this interceptor sees. It reads the token
 * from the current login session at the moment of interception.
 */
package com.mitenex.lightbox

import com.garbenia.scanner.core.di.LoginSessionProvider as AccessTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

// Interceptor for passing current access token into headers of requests
internal class AuthInterceptor(
    private val tokenProvider: AccessTokenProvider,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        // With no session, auth state or token, the header is still added, with nothing after
        // Bearer.
        val token = tokenProvider.sessionManager.getCurrentSession()
            ?.authState?.accessToken ?: ""

        // addHeader appends, so any Authorization header already on the request stays next to this
        // one.
        requestBuilder.addHeader("Authorization", "Bearer $token")
        return chain.proceed(requestBuilder.build())
    }
}
