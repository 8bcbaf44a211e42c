package app.compose

/**
 * ComposeUiNode's companion members (the layout node's constructor and setters) under their own names, for compiled
 * layout code in Kotlin: ComposeUiNode is published-internal to Compose UI, so they are read through
 * androidx.compose.ui.node.g_2.
 */
object ComposeUiNodes {
    @JvmField val Constructor: () -> Any? = androidx.compose.ui.node.g_2.b::invoke
    @JvmField val SetMeasurePolicy: Function2<*, *, *> = androidx.compose.ui.node.g_2.f
    @JvmField val SetResolvedCompositionLocals: Function2<*, *, *> = androidx.compose.ui.node.g_2.e
    @JvmField val SetCompositeKeyHash: Function2<*, *, *> = androidx.compose.ui.node.g_2.g
    @JvmField val SetModifier: Function2<*, *, *> = androidx.compose.ui.node.g_2.d
}
