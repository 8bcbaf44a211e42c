package androidx.work

/** Shrunk name of androidx.work.WorkManager. */
typealias E_2 = WorkManager
