package com.garbenia.scanner

/** The view-model component under the name SwitchingProvider2 uses. */
typealias ViewModelComponent2 = ViewModelComponentImpl

/** The worker-factory holder (a SwitchingProvider and the worker's index) under the name SwitchingProvider uses. */
typealias SwitchingFactory = ComposeArgsHolder
