package androidx.camera.core.impl

/** CameraX's MutableOptionsBundle members under their shrunk names: d reads an option (throws IllegalArgumentException when unset), u sets one. */
fun <T> MutableOptionsBundle.d(option: Config.Option<T>): T? = retrieveOption(option)

fun <T> MutableOptionsBundle.u(option: Config.Option<T>, value: T) = insertOption(option, value)
