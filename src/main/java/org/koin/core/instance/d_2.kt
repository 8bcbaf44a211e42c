package org.koin.core.instance

/** Shrunk name of SingleInstanceFactory (one instance per definition, made on first resolution). */
typealias d_2<T> = SingleInstanceFactory<T>
