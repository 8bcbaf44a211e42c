package com.garbenia.scanner

/** The lightbox window's close and dismiss actions (kinds 1 and 0) under the name its content builds them by. */
typealias LightboxActivityAction = FinishActivityAction
