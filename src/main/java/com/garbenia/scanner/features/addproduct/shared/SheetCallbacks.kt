package com.garbenia.scanner.features.addproduct.shared

/** The image sheet's close (BooleanStateAction kind 8: back to no sheet), as the shared screen content names it. */
typealias SheetCallbacks = BooleanStateAction
