@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package coil.disk

/** Shrunk name of coil's DiskLruCache (internal to coil-base); its `k` is hasJournalErrors. */
internal typealias f_2 = DiskLruCache
