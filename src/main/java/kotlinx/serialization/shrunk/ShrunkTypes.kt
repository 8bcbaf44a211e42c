package kotlinx.serialization.shrunk

import kotlinx.serialization.KSerializer

/** EnumSerializer and ObjectSerializer are internal to kotlinx.serialization: the app sees them as the KSerializer they are. */
typealias EnumSerializer<T> = KSerializer<T>
typealias ObjectSerializer<T> = KSerializer<T>
