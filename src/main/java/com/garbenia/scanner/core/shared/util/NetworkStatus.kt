package com.garbenia.scanner.core.shared.util

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the device has a usable network (Wi-Fi or cellular). */
enum class NetworkStatus { Available, Unavailable }

/** The device's network status, from its connectivity changes. */
fun observeNetworkStatus(context: Context): Flow<NetworkStatus> =
    context.observeConnectivityAsFlow().map { if (it is IdleState) NetworkStatus.Available else NetworkStatus.Unavailable }
