package androidx.compose.ui.platform

/**
 * The name compiled-shape Kotlin code gives Compose UI's Android composition locals (the library's file facade,
 * which Kotlin cannot name): a typealias, so no class of the library's name is compiled over the library's own.
 */
typealias AndroidCompositionLocals_androidKt = app.compose.AndroidLocals
