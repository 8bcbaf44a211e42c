package di

/** Shrunk name of org.koin.core.Koin, the container (the same class as koin.TypedArrayWrapper). */
typealias TypedArrayWrapper = org.koin.core.Koin
