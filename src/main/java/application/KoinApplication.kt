package application

import org.koin.core.module.Module

typealias KoinApplication = org.koin.core.KoinApplication

/** A new container, with [modules] loaded. */
fun KoinApplication(vararg modules: Module): org.koin.core.KoinApplication =
    org.koin.core.KoinApplication.init().modules(modules.toList())
