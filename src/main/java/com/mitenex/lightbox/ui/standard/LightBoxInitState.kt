package com.mitenex.lightbox.ui.standard

/** The lightbox sheet's state as the add-product screens name it: hidden, or showing an outlet's inventory or a location. */
typealias LightBoxInitState = SheetState
