package androidx.compose.runtime.snapshots

/** Shrunk name of SnapshotStateList. */
typealias q_2<T> = SnapshotStateList<T>
