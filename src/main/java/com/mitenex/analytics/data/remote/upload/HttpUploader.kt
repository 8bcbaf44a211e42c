package com.mitenex.analytics.data.remote.upload

import android.util.Log
import com.mitenex.analytics.UbeEvent
import com.mitenex.analytics.data.remote.AnalyticsApi

class HttpUploader(private val api: AnalyticsApi) {
    suspend fun uploadImmediately(data: List<UbeEvent>): Boolean {
        // A status the server refuses, like any throwable from the request, is logged and reported
        // as false, so callers never see it thrown.
        return runCatching {
            check(api.uploadBulk(data).isSuccessful) { "Upload rejected by server" }
        }.onFailure { error ->
            Log.e("Analytics", error.stackTraceToString())
        }.isSuccess
    }
}
