package com.garbenia.scanner.core.shared.util

import android.content.Context

/** Emits once a network with internet is up (the screens start from IdleState: offline until then), under the name the screens call. */
fun Context.observeConnectivity() = observeConnectivityAsFlow()
