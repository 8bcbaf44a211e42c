package com.mitenex.saleshistory.core.networking

import okhttp3.Interceptor
import okhttp3.Response

/** Sends the session's access token, fixed when the sales history client is built, with every request. */
class AuthInterceptor(private val authToken: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer $authToken").build())
}
