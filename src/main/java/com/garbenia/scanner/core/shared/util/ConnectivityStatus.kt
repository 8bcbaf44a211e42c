package com.garbenia.scanner.core.shared.util

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Whether the device is online, as the forms that save to the server check it; Unknown until the first reading. */
enum class ConnectivityStatus {
    Unknown, Connected;

    companion object {
        /** The product form's name for [Connected]. */
        @JvmField
        val Online = Connected
    }
}

/** The device's connectivity: Connected each time a network with internet access is (or becomes) available. */
fun observeConnectivity(context: Context): Flow<ConnectivityStatus> =
    context.observeConnectivityAsFlow().map { ConnectivityStatus.Connected }
