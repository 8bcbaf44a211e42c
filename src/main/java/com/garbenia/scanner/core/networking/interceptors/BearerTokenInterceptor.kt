/*
 * OkHttp interceptor that adds a Bearer access token and a device User-Agent to outgoing requests.
 * For each request it blocks the calling thread while it gets the current login session's token
 * through AppAuth. AppAuth refreshes the token first when needed, and the session is stored again
 * only if the token changed. When there is no session, the refresh fails, or the state is not
 * authorized, the request is sent unchanged. An OAuth token error also ends the session through
 * handleSessionExpired.
 */
package com.garbenia.scanner.core.networking.interceptors

import android.os.Build
import com.garbenia.scanner.core.shared.util.lazyValue
import com.garbenia.scanner.core.shared.util.logException
import com.garbenia.scanner.features.login.data.local.LoginErrorCode
import com.garbenia.scanner.features.login.data.local.LoginSessionManager
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationService
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class BearerTokenInterceptor(
    private val authorizationService: AuthorizationService,
    private val loginSessionManager: LoginSessionManager,
) : Interceptor {

    private val logger by lazyValue()

    /**
     * runBlocking lets the suspend token refresh run inside OkHttp's synchronous intercept, so the
     * network thread waits until the refresh finishes.
     */
    override fun intercept(chain: Interceptor.Chain): Response = runBlocking {
        val mutatedRequest = attachAuthorizationHeader(chain.request())
        chain.proceed(mutatedRequest)
    }

    private suspend fun attachAuthorizationHeader(request: Request): Request {
        val accessToken = getAndStoreFreshTokens()

        return if (accessToken != null) {
            val device = arrayOf(Build.MANUFACTURER, Build.MODEL).joinToString(" ")
            val sdkInt = Build.VERSION.SDK_INT
            val osVersion =
                if (sdkInt >= Build.VERSION_CODES.R) {
                    Build.VERSION.RELEASE_OR_CODENAME
                } else {
                    Build.VERSION.RELEASE
                }
            val os = "$osVersion API: $sdkInt"
            // The string joins a fixed app label, the OS version with API level, the manufacturer
            // and model, and the security patch level.
            val userAgent = "Scanner - Android / 4.19.1.220 $os($device) ${Build.VERSION.SECURITY_PATCH}"

            request
                .newBuilder()
                .removeHeader("User-Agent")
                .addHeader("User-Agent", userAgent)
                .addHeader("Authorization", "Bearer $accessToken")
                .build()
        } else {
            // Without a token the request goes out as it came, with no Authorization header.
            request
        }
    }

    /**
     * Refreshes the tokens of the current session when needed, stores the session if the access token
     * changed and returns the current access token, or null when there is no session or the refresh failed.
     */
    private suspend fun getAndStoreFreshTokens(): String? {
        try {
            val newToken =
                loginSessionManager
                    .getCurrentSession()
                    ?.let { session ->
                        val previousAccessToken = session.authState.accessToken
                        if (refreshTokens(session.authState)) {
                            val latestToken = session.authState.accessToken
                            // The session is stored only when the token string differs, so
                            // requests that reuse a valid token do not rewrite it.
                            if (previousAccessToken != latestToken) {
                                logger.info("Storing new tokens")
                                loginSessionManager.storeCurrentSession(session)
                            }
                            latestToken
                        } else {
                            null
                        }
                    }

            return newToken
        } catch (authorizationException: Exception) {
            // Only OAuth token errors end the session; any other exception is just logged and
            // yields null, leaving the session for the next request.
            if (authorizationException is AuthorizationException &&
                authorizationException.type == AuthorizationException.TYPE_OAUTH_TOKEN_ERROR
            ) {
                loginSessionManager.handleSessionExpired(LoginErrorCode.ExpiredToken)
                logException(logger, authorizationException)
            } else {
                logger.warning("Could not get and store fresh tokens with exception: $authorizationException")
            }
        }

        return null
    }

    // Suspends until AppAuth has run the action with fresh tokens, refreshing them first if they expired.
    private suspend fun refreshTokens(authState: AuthState): Boolean =
        suspendCoroutine { continuation ->
            authState.performActionWithFreshTokens(authorizationService) { _, _, exception ->
                if (exception != null) {
                    // The exception is rethrown from the suspended call and lands in the catch of
                    // getAndStoreFreshTokens.
                    continuation.resumeWithException(exception)
                } else {
                    // Resumes with isAuthorized, so an unauthorized state makes
                    // getAndStoreFreshTokens return null.
                    continuation.resume(authState.isAuthorized)
                }
            }
        }
}
