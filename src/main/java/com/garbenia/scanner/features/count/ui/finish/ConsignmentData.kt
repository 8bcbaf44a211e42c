package com.garbenia.scanner.features.count.ui.finish

/** The finished count's data as the finish screen loads it (its name and count summary, InitialisedState). */
typealias ConsignmentData = FinishEvent
