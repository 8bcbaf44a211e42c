package com.garbenia.scanner.features.sell.ui.camera

/** The camera screen's alert is the error the view model holds (errorMessage), CameraSection. */
typealias CameraAlert = CameraSection

/** The scanned barcode could not be turned into a line of the sale (the product lookup failed). */
object PrimaryCameraAlert : CameraSection()

/** The scanned product could not be saved into the sale. */
object SecondaryCameraAlert : CameraSection()
