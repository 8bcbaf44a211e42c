@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package koinmodule

import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

/** Shrunk Module.indexPrimaryType: registers the factory under its definition's primary type (import koinmodule.register). */
fun Module.register(factory: InstanceFactory<*>) = indexPrimaryType(factory)
