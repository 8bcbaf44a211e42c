package androidx.navigation.compose

/** Shrunk name of ComposeNavigator (the NavHost's navigator of composable destinations). */
typealias i = ComposeNavigator
