package app.network

/** The device's network state as Datadog reports it. */
typealias NetworkState = com.datadog.android.api.context.NetworkInfo
