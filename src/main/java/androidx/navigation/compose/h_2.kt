package androidx.navigation.compose

/** ComposeNavigator.Destination's content (scope, entry) under its shrunk name f. */
val ComposeNavigator.Destination.f get() = DestinationContent.of(this)
