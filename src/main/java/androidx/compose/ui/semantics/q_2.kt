package androidx.compose.ui.semantics

import androidx.compose.ui.layout.LayoutCoordinates

/** getChildren(includeReplacedChildren, includeFakeNodes): the node's children (the public list, neither replaced nor fake ones). */
@Suppress("UNUSED_PARAMETER")
fun SemanticsNode.g(includeReplacedChildren: Boolean, includeFakeNodes: Boolean): List<SemanticsNode> = children

/** The node's own semantics configuration (its merged one equals it for the nodes scroll capture visits). */
val SemanticsNode.d: SemanticsConfiguration get() = config

/** The coordinates the node's bounds are taken from (null once detached). */
fun SemanticsNode.c(): LayoutCoordinates? = layoutInfo.coordinates.takeIf { it.isAttached }

/** The configuration's properties (the configuration itself answers b = contains). */
val SemanticsConfiguration.a: SemanticsConfiguration get() = this

fun SemanticsConfiguration.b(key: SemanticsPropertyKey<*>): Boolean = contains(key)
