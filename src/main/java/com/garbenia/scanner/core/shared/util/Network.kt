/*
 * Turns connectivity changes into a flow: a callback registered for internet-capable networks
 * sends whatever it reports, then one initial state derived from the active network is sent.
 */
package com.garbenia.scanner.core.shared.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import network.ConnectivityNetworkCallback

fun Context.observeConnectivityAsFlow() = callbackFlow {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkCallback = ConnectivityNetworkCallback { trySend(it) }
    connectivityManager.registerNetworkCallback(
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), networkCallback
    )
    val currentNetwork = connectivityManager.activeNetwork
    // Idle only when an active network has capabilities with Wi-Fi or cellular transport; e.g. an
    // Ethernet-only network, or none at all, gives Loading.
    val initialState = if (currentNetwork == null) {
        LoadingState.INSTANCE
    } else {
        val caps = connectivityManager.getNetworkCapabilities(currentNetwork)
        if (caps == null) {
            LoadingState.INSTANCE
        } else {
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            ) {
                IdleState.INSTANCE
            } else {
                LoadingState.INSTANCE
            }
        }
    }
    trySend(initialState)
    // Unregistering on close keeps the callback from outliving the collector.
    awaitClose { connectivityManager.unregisterNetworkCallback(networkCallback) }


}
