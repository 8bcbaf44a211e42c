package koinstart

/** Shrunk name of org.koin.core.KoinApplication: the receiver a Koin start declaration configures. */
typealias KoinStartScope = org.koin.core.KoinApplication
