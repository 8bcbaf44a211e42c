package androidx.navigation.compose

/** DialogNavigator.Destination's content (entry) under its shrunk name g. */
val DialogNavigator.Destination.g get() = DestinationContent.of(this)
