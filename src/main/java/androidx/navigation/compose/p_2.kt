package androidx.navigation.compose

/** Shrunk name of DialogNavigator.Destination; g is its content (entry). */
typealias p_2 = DialogNavigator.Destination

val p_2.g get() = DestinationContent.of(this)
