package com.garbenia.scanner.features.receive.ui

import kotlinx.coroutines.flow.StateFlow

/** What the receive screen's header reads from its view model: the header of the order being received. */
interface ReceiveViewModel {
    val headerState: StateFlow<ReceiveHeader>
}
