package com.garbenia.scanner.core.shared.util

/** The screens' connection status (IdleState / LoadingState) as statusFlow's producer sends it. */
typealias StatusEvent = SharedStateBase
