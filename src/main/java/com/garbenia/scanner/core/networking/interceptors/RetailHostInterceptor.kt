/*
 * OkHttp interceptor that sends every request to a host derived from the current session's domain
 * prefix, forced to https. It keeps the original path and query and passes the result through
 * BackendHost.url. A missing session or an empty prefix expires the session with EmptyBaseUrl, but
 * the request still proceeds to its original URL.
 */
package com.garbenia.scanner.core.networking.interceptors

import com.garbenia.scanner.features.login.data.local.LoginErrorCode
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import com.garbenia.scanner.core.networking.BackendHost
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

class RetailHostInterceptor(
    private val loginSessionManager: LoginSessionManager,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var newRequest = chain.request()

        val session = loginSessionManager.getCurrentSession()
        if (session != null) {
            val domainPrefix = session.domainPrefix
            if (domainPrefix.isEmpty()) {
                loginSessionManager.handleSessionExpired(LoginErrorCode.EmptyBaseUrl)
            } else {
                // For example, the prefix "abc" gives the host "abc.store.example".
                val concatUrl = domainPrefix + ".store.example"

                // toHttpUrl throws if BackendHost.url returns a string that is not a valid URL.
                val newUrl = BackendHost.url(newRequest.url.newBuilder().scheme("https").host(concatUrl).build().toString()).toHttpUrl()
                newRequest = newRequest.newBuilder().url(newUrl).build()
            }
        } else {
            loginSessionManager.handleSessionExpired(LoginErrorCode.EmptyBaseUrl)
        }

        return chain.proceed(newRequest)
    }
}
