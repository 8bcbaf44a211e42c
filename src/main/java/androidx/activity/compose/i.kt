package androidx.activity.compose

/** Shrunk name of the activity result launcher of compose: ManagedActivityResultLauncher (Java callers name it). */
typealias i = ManagedActivityResultLauncher<Any?, Any?>
