package androidx.compose.ui.semantics

/** Shrunk name of SemanticsConfigurationKt: b(config, key) is getOrNull. */
object l_2 {
    @JvmStatic
    fun b(config: SemanticsConfiguration, key: SemanticsPropertyKey<*>): Any? = config.getOrNull(key)
}
