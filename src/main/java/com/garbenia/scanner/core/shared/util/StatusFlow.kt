/*
 * Bridges ConnectivityManager callbacks into a flow. Each collector registers its own callback and
 * first gets the current state. It then gets a new state on each network change and unregisters
 * when collection stops.
 */
package com.garbenia.scanner.core.shared.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The device's connection as the screens' status: IdleState while a Wi-Fi or cellular network is up,
 * LoadingState while there is none (the screens hold their actions until it comes back).
 */
fun statusFlow(context: Context): Flow<SharedStateBase> = callbackFlow {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    fun current(): SharedStateBase {
        // No active network, or one without capabilities, counts as unusable; so does one on
        // another transport such as Ethernet.
        val caps = manager.activeNetwork?.let { manager.getNetworkCapabilities(it) }
        val usable = caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
        return if (usable) IdleState.INSTANCE else LoadingState.INSTANCE
    }
    val callback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            val caps = manager.getNetworkCapabilities(network)
            val usable = caps != null && (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
            // A new network without Wi-Fi or cellular does not report offline; it falls back to
            // the active network's state.
            trySend(if (usable) IdleState.INSTANCE else current())
        }
        // Re-reads the active network, so losing one network while another is still up keeps
        // IdleState.
        override fun onLost(network: Network) { trySend(current()) }
    }
    manager.registerNetworkCallback(
        NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(), callback
    )
    // Sent at once so collectors need not wait for a callback; distinctUntilChanged then drops
    // repeats, such as IdleState twice.
    trySend(current())
    awaitClose { manager.unregisterNetworkCallback(callback) }
}.distinctUntilChanged()
