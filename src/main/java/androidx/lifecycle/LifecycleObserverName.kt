package androidx.lifecycle

/** Shrunk name of LifecycleObserver (what a DisposableEffect adds to a lifecycle and removes on dispose). */
typealias x_2 = LifecycleObserver
