package androidx.navigation.compose

/** Shrunk name of ComposeNavigator.Destination; f is its content (scope, entry). */
typealias h_2 = ComposeNavigator.Destination

val h_2.f get() = DestinationContent.of(this)
