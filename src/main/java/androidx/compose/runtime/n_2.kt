@file:OptIn(InternalComposeApi::class)

package androidx.compose.runtime

/*
 * The composer's members under their shrunk names as compiled-shape code calls them: `composer.x()`. They are
 * the extensions below (Kotlin callers import them, e.g. `import androidx.compose.runtime.*`); Java callers use the
 * real Composer methods named on each line.
 */

/** getSkipping() */
fun Composer.x(): Boolean = skipping

/** skipToGroupEnd() */
fun Composer.N() = skipToGroupEnd()

/** startReplaceGroup(key) */
fun Composer.T(key: Int) = startReplaceGroup(key)

/** startReplaceableGroup(key) */
@Suppress("DEPRECATION")
fun Composer.U(key: Int) = startReplaceableGroup(key)

/** startRestartGroup(key) */
fun Composer.V(key: Int): Composer = startRestartGroup(key)

/** endRestartGroup(), its scope's block set through `d` */
fun Composer.r(): RestartScope? = endRestartGroup()?.let(::RestartScope)

class RestartScope(private val scope: ScopeUpdateScope) {
    /** The restart block: any (Composer, Int) function, Java's raw Function2 restart lambdas included. */
    @Suppress("UNCHECKED_CAST")
    var d: Function2<*, *, *>? = null
        set(value) {
            field = value
            if (value != null) {
                val block = value as Function2<Composer, Int, Any?>
                scope.updateScope { composer, changed -> block.invoke(composer, changed) }
            }
        }
}

/** end(isNode): endNode() after a node, else endReplaceGroup() */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** rememberedValue() */
fun Composer.H(): Any? = rememberedValue()

/** updateRememberedValue(value) */
fun Composer.e0(value: Any?) = updateRememberedValue(value)

/** getInserting() */
val Composer.O: Boolean get() = inserting

/** getCompoundKeyHash() */
val Composer.P: Int get() = compoundKeyHash

/** getCurrentCompositionLocalMap() */
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap

/** startReusableNode() */
fun Composer.X() = startReusableNode()

/** createNode(factory) */
fun <T> Composer.l(factory: () -> T) = createNode(factory)

/** useNode() */
fun Composer.h0() = useNode()

/** changed(Object) */
fun Composer.g(value: Any?): Boolean = changed(value)

/** changedInstance(Object) */
fun Composer.i(value: Any?): Boolean = changedInstance(value)

/** changed(int) */
fun Composer.e(value: Int): Boolean = changed(value)

/** changed(boolean) */
fun Composer.h(value: Boolean): Boolean = changed(value)

/** changed(long) */
fun Composer.f(value: Long): Boolean = changed(value)

/** shouldExecute(parametersChanged, flags) */
fun Composer.K(flags: Int, parametersChanged: Boolean): Boolean = shouldExecute(parametersChanged, flags)

/** consume(local) */
fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** apply(value, block): a node's Updater.set write in compiled shape */
@Suppress("UNCHECKED_CAST")
fun Composer.c(value: Any?, block: Function2<*, *, *>) = apply(value, block as Any?.(Any?) -> Unit)
