package com.garbenia.scanner.core.shared.util

import android.content.Context

/** The connectivity states (IdleState while a Wi-Fi or cellular network is up) under the name the screens call. */
fun Context.observeConnectivity() = observeConnectivityAsFlow()
