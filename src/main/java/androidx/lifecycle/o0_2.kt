package androidx.lifecycle

/** Shrunk name of androidx.lifecycle.ViewModelStoreOwner. */
typealias o0_2 = ViewModelStoreOwner
