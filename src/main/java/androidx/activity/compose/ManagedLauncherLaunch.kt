package androidx.activity.compose

/** ManagedActivityResultLauncher.launch under its shrunk name a; a shrunk picker request (e.j) is built first. */
fun ManagedActivityResultLauncher<Any?, Any?>.a(input: Any?) = launch(if (input is e.j) input.build() else input)
