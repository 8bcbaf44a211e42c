@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package app.dispatch3

import app.ui.common.ViewDragCallback
import org.koin.core.Koin
import org.koin.core.KoinApplication
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.InstanceRegistry
import org.koin.dsl.module

// The Koin members the merged DispatchLambda's Koin start (kind 1) reads, joined to the real ones (same package, so
// its lines see them). The start does what KoinApplication.modules(list) does, with the application's own fields.

/** The application's override flag (KoinApplication keeps it private; allowOverride(Boolean) sets it, true by default). */
internal val KoinApplication.allowOverride: Boolean
    get() = KoinApplication::class.java.getDeclaredField("allowOverride").let {
        it.isAccessible = true
        it.getBoolean(this)
    }

/** The container's definitions registry. */
internal val Koin.registry: InstanceRegistry get() = instanceRegistry

/** The registry's definitions by key (a ConcurrentHashMap on the JVM). */
internal val InstanceRegistry.definitions: Map<String, InstanceFactory<*>> get() = instances

/** A module declared by [declaration], which registers its definitions on the module it is given. */
internal fun ViewDragCallback.Companion.buildModule(declaration: (Any?) -> Any?): Module = module { declaration(this) }
